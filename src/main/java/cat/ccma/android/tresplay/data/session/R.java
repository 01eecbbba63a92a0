package cat.ccma.android.tresplay.data.session;

public final class R {
  private R() { }

  public static final class string {
    private string() { }

    public static int app_name = 0x7f14002e;

    public static int app_name_dev = 0x7f14002f;

    public static int app_name_pre = 0x7f140030;

    public static int app_name_pro = 0x7f140031;
  }
}
