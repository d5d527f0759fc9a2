package com.fenvetro.dxmarket.library;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.fenvetro.dxmarket.library";
  public static final String BUILD_TYPE = "release";
  public static final String GIT_SHA = "0acbe1182a";
  public static final int VERSION_CODE = 1170204600;
  public static final String VERSION_NAME = "20.46";
}
