package com.example.cloudsignadgev;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.example.cloudsignadgev";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "acme";
  public static final int VERSION_CODE = 117;
  public static final String VERSION_NAME = "6.7.7";
  // Fields from build type: debug
  // Fields from product flavor
  public static final String VENDOR_NAME = "acme";
}
