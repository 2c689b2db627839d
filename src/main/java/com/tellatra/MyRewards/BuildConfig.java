package com.tellatra.MyRewards;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.tellatra.MyRewards";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "free";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "5.0";
  public static final String dev_bd = "MyRewards/NodoTest";
  public static final String pro_bd = "MyRewards/NodoPro";
  public static final String codigointerastc = "ca-app-pub-0000000000000000/0000000000";
  public static final String codigoapp = "ca-app-pub-0000000000000000~0000000000";
  public static final Boolean ModoDios = false;
}
