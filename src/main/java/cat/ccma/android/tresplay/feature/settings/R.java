package cat.ccma.android.tresplay.feature.settings;

public final class R {

    public static final class color {
        public static int gdpr_button_text_color = 2131099843;
        public static int gdpr_container_color = 2131099844;
        public static int gdpr_separator_color = 2131099845;
        public static int gdpr_title_text_color = 2131099846;
        public static int gdpr_toolbar_color = 2131099847;
        public static int settings_background = 2131100578;
        public static int settings_divider_background = 2131100579;
        public static int settings_switch_track_background = 2131100580;
        public static int settings_toolbar_background = 2131100581;
        public static int switch_thumb_color = 2131100585;
        public static int switch_track_color = 2131100592;

        private color() {
        }
    }

    public static final class dimen {
        public static int legal_conditions_button_margin_top = 2131165640;
        public static int legal_conditions_button_text_size = 2131165641;
        public static int legal_conditions_container_margin_end = 2131165642;
        public static int legal_conditions_container_margin_start = 2131165643;
        public static int legal_conditions_divider_margin_top = 2131165644;
        public static int legal_conditions_first_item_text_margin_top = 2131165645;
        public static int legal_conditions_internal_padding_button = 2131165646;
        public static int legal_conditions_space_between_lines = 2131165647;
        public static int legal_conditions_text_margin_top = 2131165648;
        public static int legal_conditions_text_size = 2131165649;
        public static int settings_bold_label_text_size = 2131166446;
        public static int settings_item_center_margin_top = 2131166447;
        public static int settings_item_label_text_size = 2131166448;
        public static int settings_notification_switch_margin_start = 2131166449;
        public static int settings_padding_horizontal = 2131166450;
        public static int settings_padding_vertical_bottom = 2131166451;
        public static int settings_switch_scale_x = 2131166452;
        public static int settings_switch_scale_y = 2131166453;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_close = 2131231101;
        public static int settings_toolbar_background = 2131231513;

        private drawable() {
        }
    }

    public static final class id {
        public static int changeEmailLabel = 2131362048;
        public static int changePasswordLabel = 2131362049;
        public static int changeUserSeparatorView = 2131362050;
        public static int editProfileLabel = 2131362194;
        public static int goToAZShows = 2131362315;
        public static int goToGenericWebViewFragment = 2131362317;
        public static int goToHome = 2131362318;
        public static int goToLastDays = 2131362319;
        public static int goToLegalConditions = 2131362320;
        public static int goToLives = 2131362321;
        public static int goToLogin = 2131362322;
        public static int goToPlayerFragment = 2131362324;
        public static int goToProgramDetail = 2131362325;
        public static int goToSearcher = 2131362326;
        public static int goToSectionDetail = 2131362328;
        public static int goToSections = 2131362329;
        public static int goToSettings = 2131362330;
        public static int goToUserSpace = 2131362331;
        public static int helpLabel = 2131362357;
        public static int legalConditionsFragment = 2131362442;
        public static int legalConditionsLabel = 2131362443;
        public static int logoutLabel = 2131362486;
        public static int logoutSeparatorView = 2131362487;
        public static int nav_graph__settings_feature = 2131362646;
        public static int notificationContainer = 2131362669;
        public static int notificationSeparatorView = 2131362670;
        public static int notificationTitleLabel = 2131362671;
        public static int receiveAlertsLabel = 2131362743;
        public static int receiveAlertsSwitch = 2131362744;
        public static int settingsFragment = 2131362812;
        public static int unsubscribeLabel = 2131363050;
        public static int userSpaceFragment = 2131363054;
        public static int userSpaceWebView = 2131363055;
        public static int versionLabel = 2131363099;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_settings = 2131558601;
        public static int fragment_user_space = 2131558602;

        private layout() {
        }
    }

    public static final class navigation {
        public static int nav_graph__settings_feature = 2131820554;

        private navigation() {
        }
    }

    public static final class string {
        public static int app_name = 2132017198;
        public static int app_name_dev = 2132017199;
        public static int app_name_pre = 2132017200;
        public static int app_name_pro = 2132017201;
        public static int settings_clipboard_value = 2132017854;

        private string() {
        }
    }

    public static final class style {
        public static int BoldLabelNotification = 2132083013;
        public static int Close = 2132083020;
        public static int SeparatorItem = 2132083230;
        public static int SeparatorItem_Default = 2132083231;
        public static int SeparatorItem_Notifications = 2132083232;
        public static int Settings = 2132083233;
        public static int SettingsItem = 2132083234;
        public static int SettingsItem_Center = 2132083235;
        public static int SettingsItem_Center_Bold = 2132083236;
        public static int SettingsItem_Center_Regular = 2132083237;
        public static int SettingsItem_Default = 2132083238;
        public static int SettingsItem_Default_Bold = 2132083239;
        public static int SettingsItem_Default_Regular = 2132083240;
        public static int SettingsItem_Top = 2132083241;
        public static int SettingsItem_Top_Bold = 2132083242;
        public static int SettingsItem_Top_Regular = 2132083243;
        public static int Switch = 2132083309;
        public static int SwitchContainer = 2132083310;
        public static int SwitchText = 2132083311;

        private style() {
        }
    }

    private R() {
    }
}
