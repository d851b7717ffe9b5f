package com.daltavik.leatherback_checkout_android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.daltavik.leatherback_checkout_android";
  public static final String BUILD_TYPE = "release";
  public static final String DEV_CHECKOUT_URL = "https://dev.paylink.example";
  public static final String PROD_CHECKOUT_URL = "https://pay.paylink.example";
  public static final String STAGING_CHECKOUT_URL = "https://staging.paylink.example";
}
