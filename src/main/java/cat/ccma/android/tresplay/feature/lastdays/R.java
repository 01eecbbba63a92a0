package cat.ccma.android.tresplay.feature.lastdays;

public final class R {
    private R() {
    }

    public static final class navigation {
        public static int nav_graph__last_days_feature = 2131820549;

        private navigation() {
        }
    }

    public static final class layout {
        public static int fragment__last_days = 2131558590;

        private layout() {
        }
    }

    public static final class id {
        public static int goToAZShows = 2131362315;
        public static int goToGenericWebViewFragment = 2131362317;
        public static int goToLives = 2131362321;
        public static int goToPlayerFragment = 2131362324;
        public static int goToProgramDetail = 2131362325;
        public static int goToSectionDetail = 2131362328;
        public static int lastDaysFragment = 2131362419;
        public static int lastDaysWebView = 2131362420;
        public static int nav_graph__last_days_feature = 2131362641;

        private id() {
        }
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
