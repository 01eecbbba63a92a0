package cat.ccma.android.tresplay.feature.videoplayer;

public final class R {
  private R() {}

  public static final class dimen {
    public static int fragment_video_player__elevation = 2131165618;

    private dimen() {}
  }

  public static final class id {
    public static int goToHome = 2131362318;

    public static int goToLives = 2131362321;

    public static int nav_graph_video_player_feature = 2131362651;

    public static int videoPlayerFragment = 2131363101;

    public static int videoPlayerWebview = 2131363102;

    private id() {}
  }

  public static final class layout {
    public static int fragment_video_player = 2131558603;

    private layout() {}
  }

  public static final class navigation {
    public static int nav_graph_video_player_feature = 2131820559;

    private navigation() {}
  }

  public static final class string {
    public static int app_name = 2132017198;

    public static int app_name_dev = 2132017199;

    public static int app_name_pre = 2132017200;

    public static int app_name_pro = 2132017201;

    private string() {}
  }
}
