package com.pritatec.sdk.baozoutaikongshaML;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.pritatec.wdtks.mi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mi";
  public static final int VERSION_CODE = 10015;
  public static final String VERSION_NAME = "1.0.15";
}
