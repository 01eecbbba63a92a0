package cat.ccma.android.tresplay;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "cat.tv3.eng.tresac";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "local";

  public static final int VERSION_CODE = 2024112113;

  public static final String VERSION_NAME = "6.3.0";

  public static final String BUILD_VARIANT = "prod";
}
