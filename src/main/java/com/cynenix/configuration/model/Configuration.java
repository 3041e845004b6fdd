/*
 * Plain fields filled by Gson through reflection, with getters only, so nothing changes a loaded
 * configuration through this class. Any field missing from the JSON stays null, and every getter
 * can return null.
 */
package com.cynenix.configuration.model;

import com.cynenix.validatedmodel.GeneratedValidators;
import com.cynenix.validatedmodel.GeneratedValidators_ConfigurationKt;
import com.cynenix.validatedmodel.ValidatedModel;

/**
 * The app configuration of one agency, as downloaded or bundled: who it is for and the rider app's
 * settings. Deserialised by Gson and read only through its getters.
 */
public class Configuration implements ValidatedModel {

    /**
     * The nested rider-app settings, returned by getRiderApp.
     */
    private RiderAppConfiguration riderApp;
    private String scope;
    private String agency;
    private String name;
    private String logo;
    private String hash;

    /** The rider app's settings: style, features, layouts and ticket layouts. */
    public RiderAppConfiguration getRiderApp() {
        return riderApp;
    }

    /** The agency scope that requests to the backend carry. */
    public String getScope() {
        return scope;
    }

    public String getAgency() {
        return agency;
    }

    public String getName() {
        return name;
    }

    /** The agency's logo, by file name. */
    public String getLogo() {
        return logo;
    }

    /** The hash of a downloaded configuration; null for the bundled one. */
    public String getHash() {
        return hash;
    }

    @Override
    public void validateModel(String loggingJsonPath) {
        // Java calls the Kotlin extension validate through its file class,
        // GeneratedValidators_ConfigurationKt, passing the GeneratedValidators object as the
        // receiver.
        GeneratedValidators_ConfigurationKt.validate(GeneratedValidators.INSTANCE, this, loggingJsonPath);
    }
}
