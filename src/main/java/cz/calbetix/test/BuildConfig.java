package cz.calbetix.test;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "cz.calbetix.autotest";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "autoPaid";
  public static final String FLAVOR_application = "auto";
  public static final String FLAVOR_variant = "paid";
  public static final int VERSION_CODE = 480;
  public static final String VERSION_NAME = "4.8";
  public static final int COIN_MAX_AMOUNT = 0;
  public static final String API_URL = "http://api.drivingtests.example";
  public static final boolean EXPLANATION_SUPPORT = true;
  public static final String FULL_VERSION_PACKAGE = "cz.calbetix.autotest";
  public static final boolean FULL_VERSION = true;
  public static final boolean POINTS_SUPPORT = true;
}
