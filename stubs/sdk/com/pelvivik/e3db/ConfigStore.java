// Stands in for the Pelvivik E3DB SDK (com.pelvivik.e3db), whose package is not served: a small
// replacement with only the members this project calls.
package com.pelvivik.e3db;

/**
 * Where the app keeps its client's {@link Config} (as {@link Config#toJson()} text), between runs.
 * The app supplies the store; {@link Config#loadConfigSecurely} reads through it.
 */
public interface ConfigStore {
    /** Keeps the config text, replacing any kept before. */
    void save(String config);

    /** Reads the kept config text and tells the handler how that went. */
    void load(LoadHandler handler);

    /** Told exactly once how a {@link #load} went. */
    interface LoadHandler {
        void loadConfigDidSucceed(String config);

        void loadConfigDidCancel();

        void loadConfigNotFound();

        void loadConfigDidFail(Throwable e);
    }
}
