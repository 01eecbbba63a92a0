package cat.ccma.android.tresplay.feature.launcher;

public final class R {
  private R() {}

  public static final class color {
    public static int bg__launcher = 2131099687;

    private color() {}
  }

  public static final class drawable {
    public static int ic_splash = 2131231333;

    private drawable() {}
  }

  public static final class id {
    public static int fragmentLauncherLottie = 2131362304;

    public static int goToHome = 2131362318;

    public static int goToOnboarding = 2131362323;

    public static int launcherFragment = 2131362421;

    public static int nav_graph__launcher_feature = 2131362642;

    private id() {}
  }

  public static final class layout {
    public static int fragment__launcher = 2131558591;

    private layout() {}
  }

  public static final class navigation {
    public static int nav_graph__launcher_feature = 2131820550;

    private navigation() {}
  }

  public static final class raw {
    public static int home__lottie__default_animation = 2131951619;

    private raw() {}
  }

  public static final class string {
    public static int app_name = 2132017198;

    public static int app_name_dev = 2132017199;

    public static int app_name_pre = 2132017200;

    public static int app_name_pro = 2132017201;

    private string() {}
  }
}
