package cat.ccma.android.tresplay.feature.lives;

public final class R {
    private R() {
    }

    public static final class navigation {
        public static int nav_graph_lives_feature = 2131820555;

        private navigation() {
        }
    }

    public static final class layout {
        public static int fastchannel_lives_list_item = 2131558584;
        public static int fastchannel_section_list_item = 2131558585;
        public static int fragment_lives = 2131558595;
        public static int good_morning_lives_list_item = 2131558605;
        public static int good_morning_section_list_item = 2131558606;
        public static int lives_empty_list_item = 2131558611;
        public static int lives_left_list_item = 2131558612;
        public static int lives_right_list_item = 2131558613;
        public static int lives_section_list_item = 2131558614;

        private layout() {
        }
    }

    public static final class id {
        public static int channelIconImageView = 2131362051;
        public static int channelImageViewShadow = 2131362052;
        public static int channelTextViewNotAvailable = 2131362053;
        public static int fastChannelCenterGuideline = 2131362271;
        public static int fastChannelImageViewPlayIcon = 2131362272;
        public static int fastChannelLiveChannelIconImageView = 2131362273;
        public static int fastChannelLiveSectionNameLabel = 2131362274;
        public static int fastChannelLiveThumbnailImageView = 2131362275;
        public static int fastChannelLiveTitleLabel = 2131362276;
        public static int fastChannelNotAvailableLabel = 2131362277;
        public static int fastChannelSectionsListRecyclerView = 2131362278;
        public static int goToHome = 2131362318;
        public static int goToLives = 2131362321;
        public static int goToPlayerFragment = 2131362324;
        public static int goToProgramDetail = 2131362325;
        public static int goToSearcher = 2131362326;
        public static int goToSections = 2131362329;
        public static int goToSettings = 2131362330;
        public static int goToUserSpace = 2131362331;
        public static int goodMorningCenterGuideline = 2131362333;
        public static int goodMorningLiveChannelIconImageView = 2131362334;
        public static int goodMorningLiveContainer = 2131362335;
        public static int goodMorningLiveImageViewPlayIcon = 2131362336;
        public static int goodMorningLiveSectionNameLabel = 2131362337;
        public static int goodMorningLiveThumbnailImageView = 2131362338;
        public static int goodMorningLiveTitleLabel = 2131362339;
        public static int goodMorningNotAvailableLabel = 2131362340;
        public static int goodMorningSectionsListRecyclerView = 2131362341;
        public static int liveCenterGuideline = 2131362464;
        public static int liveDescriptionLabel = 2131362465;
        public static int liveImageViewPlayIcon = 2131362466;
        public static int liveLeftContainer = 2131362467;
        public static int liveLeftDescriptionLabel = 2131362468;
        public static int liveProgressBar = 2131362469;
        public static int liveRightContainer = 2131362470;
        public static int liveSectionContainer = 2131362471;
        public static int liveSectionNameLabel = 2131362472;
        public static int liveThumbnailImageView = 2131362473;
        public static int liveTitleLabel = 2131362474;
        public static int livesContainerSwipeToRefresh = 2131362479;
        public static int livesFragment = 2131362480;
        public static int livesListItems = 2131362481;
        public static int livesSectionsListRecyclerView = 2131362482;
        public static int nav_graph_lives_feature = 2131362647;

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

    public static final class style {
        public static int GoodMorningLiveListItemContainer = 2132083104;
        public static int GoodMorningLiveListItemThumbnail = 2132083105;
        public static int GoodMorningLiveListItemTitleLabel = 2132083106;
        public static int LiveLeftListItemContainer = 2132083107;
        public static int LiveListItemChannelIcon = 2132083108;
        public static int LiveListItemDescriptionLabel = 2132083109;
        public static int LiveListItemNotAvailableLabel = 2132083110;
        public static int LiveListItemPlayIcon = 2132083111;
        public static int LiveListItemProgress = 2132083112;
        public static int LiveListItemThumbnail = 2132083113;
        public static int LiveListItemTitleLabel = 2132083114;
        public static int LiveRightListItemContainer = 2132083115;
        public static int LiveSectionListItemTitleLabel = 2132083116;

        private style() {
        }
    }

    public static final class drawable {
        public static int ic_live_head_phone = 2131231152;
        public static int ic_live_play = 2131231156;

        private drawable() {
        }
    }

    public static final class dimen {
        public static int good_morning_lives_container_margin_end = 2131165619;
        public static int good_morning_lives_container_margin_start = 2131165620;
        public static int good_morning_lives_program_line_spacing = 2131165621;
        public static int good_morning_lives_program_title_margin_top = 2131165622;
        public static int good_morning_lives_thumbnail_margin_end = 2131165623;
        public static int good_morning_lives_title_text_size = 2131165624;
        public static int lives_channel_app_icon_margin_bottom = 2131165651;
        public static int lives_channel_app_icon_margin_start = 2131165652;
        public static int lives_channel_icon_height = 2131165653;
        public static int lives_channel_icon_width = 2131165654;
        public static int lives_channel_margin_top = 2131165655;
        public static int lives_container_margin_bottom = 2131165656;
        public static int lives_container_margin_end = 2131165657;
        public static int lives_container_margin_horizontal = 2131165658;
        public static int lives_container_margin_start = 2131165659;
        public static int lives_container_margin_top = 2131165660;
        public static int lives_description_title_line_spacing = 2131165661;
        public static int lives_description_title_text_size = 2131165662;
        public static int lives_guideline_center_vertical = 2131165663;
        public static int lives_guideline_end_vertical = 2131165664;
        public static int lives_guideline_start_vertical = 2131165665;
        public static int lives_list_padding_bottom = 2131165666;
        public static int lives_list_padding_horizontal = 2131165667;
        public static int lives_list_padding_top = 2131165668;
        public static int lives_play_icon_height = 2131165669;
        public static int lives_play_icon_margin_top = 2131165670;
        public static int lives_play_icon_width = 2131165671;
        public static int lives_play_not_available_margin = 2131165672;
        public static int lives_play_not_available_padding_horizontal = 2131165673;
        public static int lives_play_not_available_padding_vertical = 2131165674;
        public static int lives_play_not_available_text_size = 2131165675;
        public static int lives_play_not_available_title_text_size = 2131165676;
        public static int lives_program_description_margin_top = 2131165677;
        public static int lives_program_progress_margin_end = 2131165678;
        public static int lives_program_progress_margin_start = 2131165679;
        public static int lives_program_title_line_spacing = 2131165680;
        public static int lives_program_title_margin_end = 2131165681;
        public static int lives_program_title_margin_start = 2131165682;
        public static int lives_program_title_margin_top = 2131165683;
        public static int lives_program_title_text_size = 2131165684;
        public static int lives_progress_margin_top = 2131165685;
        public static int lives_section_container_margin_end = 2131165686;
        public static int lives_section_container_margin_start = 2131165687;
        public static int lives_section_title_margin_bottom = 2131165688;
        public static int lives_section_title_margin_start = 2131165689;
        public static int lives_section_title_margin_top = 2131165690;
        public static int lives_section_title_text_size = 2131165691;
        public static int lives_track_corner_radius = 2131165692;
        public static int lives_track_thickness = 2131165693;
        public static int lives_unavailable_program_title_text_size = 2131165694;
        public static int toolbar_live_chromecast_margin_end = 2131166478;
        public static int toolbar_live_title_margin_start = 2131166479;

        private dimen() {
        }
    }

    public static final class color {
        public static int lives_background_color = 2131099854;
        public static int lives_background_container_color = 2131099855;
        public static int lives_chapter_title_text_color = 2131099856;
        public static int lives_occasional_text_color = 2131099857;
        public static int lives_program_title_available_text_color = 2131099858;
        public static int lives_progress_background_color = 2131099860;
        public static int lives_progress_indicator_color = 2131099862;
        public static int lives_toolbar_background_color = 2131099864;

        private color() {
        }
    }
}
