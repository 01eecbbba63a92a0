package cat.ccma.android.tresplay.data.local;

public final class R {
  private R() {
  }

  public static final class string {
    public static int app_name = 2132017198;

    public static int app_name_dev = 2132017199;

    public static int app_name_pre = 2132017200;

    public static int app_name_pro = 2132017201;

    private string() {
    }
  }
}
