package cat.ccma.android.tresplay.programdetail;

public final class R {
    private R() {
    }

    public static final class id {
        public static int goToAZShows = 0x7f0a020b;
        public static int goToGenericWebViewFragment = 0x7f0a020d;
        public static int goToHome = 0x7f0a020e;
        public static int goToLastDays = 0x7f0a020f;
        public static int goToLives = 0x7f0a0211;
        public static int goToPlayerFragment = 0x7f0a0214;
        public static int goToProgramDetail = 0x7f0a0215;
        public static int goToSearcher = 0x7f0a0216;
        public static int goToSectionDetail = 0x7f0a0218;
        public static int goToUserSpace = 0x7f0a021b;

        public static int nav_graph_program_detail_feature = 0x7f0a0359;
        public static int programDetailFragment = 0x7f0a03a9;
        public static int programDetailWebView = 0x7f0a03aa;
        public static int goToSections = 0x7f0a0219;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_program_detail = 0x7f0d00c7;

        private layout() {
        }
    }

    public static final class navigation {
        public static int nav_graph_program_detail_feature = 0x7f11000d;

        private navigation() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f14002e;

        public static int app_name_dev = 0x7f14002f;

        public static int app_name_pre = 0x7f140030;

        public static int app_name_pro = 0x7f140031;

        private string() {
        }
    }
}
