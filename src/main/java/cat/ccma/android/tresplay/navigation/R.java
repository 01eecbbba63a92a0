package cat.ccma.android.tresplay.navigation;

public final class R {
  private R() {}

  public static final class id {
    public static int main_navigator = 2131362492;

    public static int nav_graph__az_shows_feature = 2131362638;

    public static int nav_graph__generic_webview_feature = 2131362639;

    public static int nav_graph__home_feature = 2131362640;

    public static int nav_graph__last_days_feature = 2131362641;

    public static int nav_graph__launcher_feature = 2131362642;

    public static int nav_graph__onboarding_feature = 2131362643;

    public static int nav_graph__section_detail_feature = 2131362644;

    public static int nav_graph__section_feature = 2131362645;

    public static int nav_graph__settings_feature = 2131362646;

    public static int nav_graph_lives_feature = 2131362647;

    public static int nav_graph_login_feature = 2131362648;

    public static int nav_graph_program_detail_feature = 2131362649;

    public static int nav_graph_searcher_feature = 2131362650;

    public static int nav_graph_video_player_feature = 2131362651;

    private id() {}
  }

  public static final class navigation {
    public static int main_navigator = 2131820544;

    public static int nav_graph__az_shows_feature = 2131820546;

    public static int nav_graph__generic_webview_feature = 2131820547;

    public static int nav_graph__home_feature = 2131820548;

    public static int nav_graph__last_days_feature = 2131820549;

    public static int nav_graph__launcher_feature = 2131820550;

    public static int nav_graph__onboarding_feature = 2131820551;

    public static int nav_graph__section_detail_feature = 2131820552;

    public static int nav_graph__section_feature = 2131820553;

    public static int nav_graph__settings_feature = 2131820554;

    public static int nav_graph_lives_feature = 2131820555;

    public static int nav_graph_login_feature = 2131820556;

    public static int nav_graph_program_detail_feature = 2131820557;

    public static int nav_graph_searcher_feature = 2131820558;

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
