package cat.ccma.android.tresplay.feature.home;

public final class R {

    public static final class drawable {
        public static int ic_arrow_circle_down_white = 2131231082;

        private drawable() {
        }
    }

    public static final class id {
        public static int goToAZShows = 2131362315;
        public static int goToGenericWebViewFragment = 2131362317;
        public static int goToHome = 2131362318;
        public static int goToLastDays = 2131362319;
        public static int goToLives = 2131362321;
        public static int goToPlayerFragment = 2131362324;
        public static int goToProgramDetail = 2131362325;
        public static int goToSearcher = 2131362326;
        public static int goToSectionDetail = 2131362328;
        public static int goToSections = 2131362329;
        public static int goToSettings = 2131362330;
        public static int goToUserSpace = 2131362331;
        public static int homeFragment = 2131362363;
        public static int homeWebView = 2131362364;
        public static int nav_graph__home_feature = 2131362640;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment__home = 2131558589;

        private layout() {
        }
    }

    public static final class navigation {
        public static int nav_graph__home_feature = 2131820548;

        private navigation() {
        }
    }

    public static final class raw {
        public static int home__lottie__default_animation = 2131951619;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2132017198;
        public static int app_name_dev = 2132017199;
        public static int app_name_pre = 2132017200;
        public static int app_name_pro = 2132017201;
        public static int date_format = 2132017324;
        public static int get_last_open_time = 2132017633;
        public static int home = 2132017641;
        public static int transition__date = 2132017882;
        public static int transition__description = 2132017883;

        private string() {
        }
    }

    private R() {
    }
}
