package cat.ccma.android.tresplay.feature.sectiondetail;

public final class R {

    public static final class drawable {
        public static int selected_section_background = 2131231512;

        private drawable() {
        }
    }

    public static final class id {
        public static int detailsSectionWebView = 2131362147;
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
        public static int goToUserSpace = 2131362331;
        public static int nav_graph__section_detail_feature = 2131362644;
        public static int sectionDetailFragment = 2131362795;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment__details_section = 2131558587;

        private layout() {
        }
    }

    public static final class navigation {
        public static int nav_graph__section_detail_feature = 2131820552;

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
