package com.cynenix.rider;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.transit";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 6771;
  public static final String VERSION_NAME = "3.18.6771";
  public static final String appNameSuffix = "";
  public static final String deepLinkHost = "rider.transit.example";
  public static final String appName = "Transit Rider";
  public static final String GRAPHQL_PATH = "/secure-api";
  public static final boolean crashlyticsEnabled = true;
  public static final boolean firebaseMessagingEnabled = true;
}
