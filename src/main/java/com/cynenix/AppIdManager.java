package com.cynenix;

/**
 * Keeps the id that names this installation of the app to the backend. Java, so Kotlin callers
 * can read and write it both as {@code appId} and through {@code getAppId()} / {@code setAppId()}.
 */
public interface AppIdManager {
    /**
     * Returns the stored id, first creating and storing one when there is none yet.
     */
    String getAppId();

    /**
     * Stores {@code value} as the id, for example one carried over from an older install.
     */
    void setAppId(String value);
}
