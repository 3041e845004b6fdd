package com.cynenix;

/**
 * Remembers when the app last reached the backend ("phoned home"). Java, so Kotlin callers can
 * read the time both as {@code lastUpdatedTime} and through {@code getLastUpdatedTime()}.
 */
public interface PhoneHomeRepository {
    /**
     * Records now as the last time the backend was reached.
     */
    void updateLastUpdatedTimeToNow();

    /**
     * The last time the backend was reached, in epoch seconds; 0 when it never was.
     */
    long getLastUpdatedTime();
}
