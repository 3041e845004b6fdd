// Stands in for the Pelvivik E3DB SDK (com.pelvivik.e3db), whose package is not served: a small
// replacement with only the members this project calls.
package com.pelvivik.e3db;

/**
 * The outcome of a remote call: a value, or an error. An error is either the server's refusal
 * ({@link Error#error()}, an answer outside 2xx) or any other failure ({@link Error#other()}:
 * no connection, a malformed answer, a key that doesn't open); exactly one of the two is set.
 */
public final class Result<T> {
    private final T value;
    private final Error error;

    private Result(T value, Error error) {
        this.value = value;
        this.error = error;
    }

    static <T> Result<T> value(T value) {
        return new Result<>(value, null);
    }

    static <T> Result<T> serverError(Throwable refusal) {
        return new Result<>(null, new Error(refusal, null));
    }

    static <T> Result<T> otherError(Throwable failure) {
        return new Result<>(null, new Error(null, failure));
    }

    public boolean isError() {
        return error != null;
    }

    /** The value; throws IllegalStateException on an error result. */
    public T asValue() {
        if (error != null) {
            throw new IllegalStateException("result is an error", error.error != null ? error.error : error.other);
        }
        return value;
    }

    /** The error; throws IllegalStateException on a value result. */
    public Error asError() {
        if (error == null) {
            throw new IllegalStateException("result is a value");
        }
        return error;
    }

    /** What went wrong: the server's refusal, or another failure. */
    public static final class Error {
        private final Throwable error;
        private final Throwable other;

        private Error(Throwable error, Throwable other) {
            this.error = error;
            this.other = other;
        }

        /** The server's refusal (its status and message), or null when the failure was another. */
        public Throwable error() {
            return error;
        }

        /** Any other failure, or null when the server refused. */
        public Throwable other() {
            return other;
        }
    }
}
