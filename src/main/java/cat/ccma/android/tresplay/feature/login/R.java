package cat.ccma.android.tresplay.feature.login;

public final class R {
  private R() {
  }

  public static final class layout {
    public static int fragment_login=0x7f0d00c4;

    private layout() {
    }
  }

  public static final class navigation {
    public static int nav_graph_login_feature=0x7f11000c;

    private navigation() {
    }
  }

  public static final class id {
    public static int fragment_login__webview__login=0x7f0a0203;
    public static int goToHome=0x7f0a020e;
    public static int loginFragment=0x7f0a02b5;
    public static int nav_graph_login_feature=0x7f0a0358;

    private id() {
    }
  }

  public static final class string {
    public static int app_name=0x7f14002e;
    public static int app_name_dev=0x7f14002f;
    public static int app_name_pre=0x7f140030;
    public static int app_name_pro=0x7f140031;

    private string() {
    }
  }
}
