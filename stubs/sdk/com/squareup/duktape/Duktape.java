/*
 * Stand-in for Duktape (com.squareup.duktape): the served library's native engine can't load on the
 * JVM, so this class offers only the members the app calls (create, evaluate, close) and hands the
 * JavaScript on to Rhino (org.mozilla:rhino), keeping one global scope per instance.
 */
package com.squareup.duktape;

import java.io.Closeable;

import org.mozilla.javascript.ConsString;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

/** A JavaScript engine with one global scope; not for use from several threads at once. */
public final class Duktape implements Closeable {

    private ScriptableObject scope;

    private Duktape() {
        Context context = enter();
        try {
            scope = context.initStandardObjects();
        } finally {
            Context.exit();
        }
    }

    /** A new engine with the standard global objects. */
    public static Duktape create() {
        return new Duktape();
    }

    /**
     * Runs {@code script} in this engine's global scope and returns the value of its last statement:
     * a String, a Double, a Boolean, or null (for undefined and null).
     *
     * @throws IllegalStateException when the engine is closed
     * @throws RuntimeException when the script fails to compile or throws
     */
    public synchronized Object evaluate(String script, String fileName) {
        if (scope == null) {
            throw new IllegalStateException("closed");
        }
        Context context = enter();
        try {
            return toJava(context.evaluateString(scope, script, fileName, 1, null));
        } catch (RhinoException e) {
            // Compile errors and script throws surface here as a plain RuntimeException carrying
            // Rhino's message, the file name and the line, unlike Duktape, which throws its own
            // DuktapeException.
            throw new RuntimeException(e.details() + " (" + fileName + ":" + e.lineNumber() + ")", e);
        } finally {
            Context.exit();
        }
    }

    /** {@link #evaluate(String, String)} under the file name "?". */
    public Object evaluate(String script) {
        return evaluate(script, "?");
    }

    /** Releases the scope; later evaluations fail. */
    @Override
    public synchronized void close() {
        scope = null;
    }

    private static Context enter() {
        Context context = Context.enter();
        // Interpreted mode: no classes are generated at run time, as on a device.
        context.setOptimizationLevel(-1);
        return context;
    }

    private static Object toJava(Object value) {
        if (value == null || value instanceof Undefined) {
            return null;
        }
        if (value instanceof ConsString || value instanceof CharSequence) {
            return value.toString();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return value;
        }
        return Context.toString(value);
    }
}
