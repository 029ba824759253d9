package com.ellazo.mystack;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ellazo.mystack";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "live";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "4.0.2";
}
