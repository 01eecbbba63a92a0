package cat.ccma.android.tresplay.feature.genericwebview;

public final class R {

    public static final class id {
        public static int genericWebView = 2131362310;
        public static int genericWebViewFragment = 2131362311;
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
        public static int nav_graph__generic_webview_feature = 2131362639;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment__generic_webview = 2131558588;

        private layout() {
        }
    }

    public static final class navigation {
        public static int nav_graph__generic_webview_feature = 2131820547;

        private navigation() {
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

    private R() {
    }
}
