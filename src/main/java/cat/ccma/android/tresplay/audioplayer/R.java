package cat.ccma.android.tresplay.audioplayer;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099688;
        public static int grey = 2131099848;
        public static int grey_black = 2131099851;
        public static int progress_color = 2131100557;
        public static int seekbar_background_color = 2131100577;
        public static int transparent = 2131100601;
        public static int white = 2131100604;

        private color() {
        }
    }

    public static final class dimen {
        public static int album_text_size = 2131165265;
        public static int audio_player__advertising__container__margin_top = 2131165269;
        public static int audio_player__advertising__container__padding_bottom = 2131165270;
        public static int audio_player__advertising__container__padding_top = 2131165271;
        public static int audio_player__advertising__subtitle_line_spacing_extra_size = 2131165272;
        public static int audio_player__advertising__subtitle_text_size = 2131165273;
        public static int audio_player__advertising__title_text_size = 2131165274;
        public static int audio_player__constraint__container__height = 2131165275;
        public static int audio_player__constraint__container__margin_top = 2131165276;
        public static int audio_player__container__info_music__padding_horizontal = 2131165277;
        public static int audio_player__container__info_music__padding_top = 2131165278;
        public static int audio_player__guideline__bottom_advertising_info = 2131165279;
        public static int audio_player__guideline__end_advertising_info = 2131165280;
        public static int audio_player__guideline__end_info = 2131165281;
        public static int audio_player__guideline__start_advertising_buttons = 2131165282;
        public static int audio_player__guideline__start_media_buttons = 2131165283;
        public static int audio_player__guideline__top_advertising_info = 2131165284;
        public static int audio_player__img__advertising__button_container_margin_start = 2131165285;
        public static int audio_player__img__advertising__play_pause_button_size = 2131165286;
        public static int audio_player__img__advertising__skip_button_size = 2131165287;
        public static int audio_player__img__advertising_play_pause_button__margin_end = 2131165288;
        public static int audio_player__img__advertising_skip_button__margin_end = 2131165289;
        public static int audio_player__img__image_live__height = 2131165290;
        public static int audio_player__img__image_live__width = 2131165291;
        public static int audio_player__img__image_music__height = 2131165292;
        public static int audio_player__img__image_music__width = 2131165293;
        public static int audio_player__label__advertising_title_margin_top = 2131165294;
        public static int audio_player__label__error__margin_horizontal = 2131165295;
        public static int audio_player__label__time_elapsed__text_size = 2131165296;
        public static int audio_player__label__total_duration__text_size = 2131165297;
        public static int audio_player__progress__loading__size = 2131165298;
        public static int audio_player_container_duration_margin_bottom = 2131165299;
        public static int audio_player_container_duration_margin_top = 2131165300;
        public static int audio_player_container_horizontal_padding = 2131165301;
        public static int audio_player_container_live_icon_margin_top = 2131165302;
        public static int audio_player_label_subtitle_margin_top = 2131165303;
        public static int audio_player_label_title_margin_bottom = 2131165304;
        public static int audio_player_label_title_margin_top = 2131165305;
        public static int audio_player_seekbar_max_height = 2131165306;
        public static int audio_player_seekbar_min_height = 2131165307;
        public static int audio_player_seekbar_padding_end = 2131165308;
        public static int audio_player_seekbar_padding_start = 2131165309;
        public static int audio_player_seekbar_padding_top = 2131165310;
        public static int audio_player_seekbar_thumb_offset = 2131165311;
        public static int audio_player_total_duration_margin_top = 2131165312;
        public static int close_image_margin_end = 2131165364;
        public static int live_icon_margin_start = 2131165650;
        public static int shadow_margin_top = 2131166454;
        public static int time_elapsed_margin_top = 2131166470;
        public static int title_text_size = 2131166471;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int audio_player_background = 2131230857;
        public static int default_placeholder = 2131230959;
        public static int ic_advertising_skip = 2131231079;
        public static int ic_close_audio_player = 2131231102;
        public static int ic_forward = 2131231114;
        public static int ic_forward_disabled = 2131231115;
        public static int ic_forward_enabled = 2131231116;
        public static int ic_live = 2131231151;
        public static int ic_live_icon_state_1 = 2131231153;
        public static int ic_live_icon_state_2 = 2131231154;
        public static int ic_live_icon_state_3 = 2131231155;
        public static int ic_pause = 2131231320;
        public static int ic_play = 2131231323;
        public static int ic_play_pause_container_background = 2131231324;
        public static int ic_rewind = 2131231325;
        public static int ic_rewind_disabled = 2131231326;
        public static int ic_rewind_enabled = 2131231327;
        public static int live_animated_icon = 2131231356;
        public static int logo_catradio_provisional = 2131231357;
        public static int play_pause_background_container = 2131231466;
        public static int seek_bar_thumb = 2131231509;
        public static int seekbar_background = 2131231510;
        public static int seekbar_thumb = 2131231511;
        public static int view_shadow = 2131231554;

        private drawable() {
        }
    }

    public static final class font {
        public static int roboto_bold = 2131296259;
        public static int roboto_regular = 2131296267;

        private font() {
        }
    }

    public static final class id {
        public static int audio_player__advertising_container = 2131361893;
        public static int audio_player__constraint__container = 2131361894;
        public static int audio_player__container = 2131361895;
        public static int audio_player__container__control_music = 2131361896;
        public static int audio_player__container__duration = 2131361897;
        public static int audio_player__container__error = 2131361898;
        public static int audio_player__container__info_music = 2131361899;
        public static int audio_player__container__live_icons = 2131361900;
        public static int audio_player__container__loading = 2131361901;
        public static int audio_player__guideline__end_advertising_info = 2131361902;
        public static int audio_player__guideline__end_info = 2131361903;
        public static int audio_player__guideline__start_media_buttons = 2131361904;
        public static int audio_player__img__advertising_play_pause_button = 2131361905;
        public static int audio_player__img__advertising_skip_button = 2131361906;
        public static int audio_player__img__close = 2131361907;
        public static int audio_player__img__forward_button = 2131361908;
        public static int audio_player__img__image_live = 2131361909;
        public static int audio_player__img__image_music = 2131361910;
        public static int audio_player__img__play_pause_button = 2131361911;
        public static int audio_player__img__rewind_button = 2131361912;
        public static int audio_player__label__advertising_subtitle = 2131361913;
        public static int audio_player__label__advertising_title = 2131361914;
        public static int audio_player__label__error = 2131361915;
        public static int audio_player__label__time_elapsed = 2131361916;
        public static int audio_player__label__title_music = 2131361917;
        public static int audio_player__label__total_duration = 2131361918;
        public static int audio_player__progress__loading = 2131361919;
        public static int audio_player__seek__duration = 2131361920;
        public static int audio_player_label_subtitle_music = 2131361921;

        private id() {
        }
    }

    public static final class integer {
        public static int max_lines = 2131427384;

        private integer() {
        }
    }

    public static final class layout {
        public static int audio_player_shrink_view = 2131558429;

        private layout() {
        }
    }

    public static final class string {
        public static int advertising_subtitle = 2132017179;
        public static int advertising_title = 2132017180;
        public static int app_name = 2132017198;
        public static int app_name_dev = 2132017199;
        public static int app_name_pre = 2132017200;
        public static int app_name_pro = 2132017201;
        public static int close_player = 2132017286;
        public static int error_message = 2132017529;
        public static int go_back_10_seconds_player = 2132017634;
        public static int go_forward_10_seconds_player = 2132017635;
        public static int pause_player = 2132017824;
        public static int start_duration_label = 2132017859;
        public static int subtitle_default = 2132017865;
        public static int subtitle_label = 2132017866;
        public static int time_default = 2132017876;
        public static int title_default = 2132017877;
        public static int title_label = 2132017878;

        private string() {
        }
    }

    public static final class style {
        public static int AudioPlayerAdvertisingContainer = 2132082711;
        public static int AudioPlayerContainer = 2132082712;
        public static int AudioPlayerContainerDuration = 2132082713;
        public static int AudioPlayerContainerError = 2132082714;
        public static int AudioPlayerContainerInfo = 2132082715;
        public static int AudioPlayerContainerLiveIcons = 2132082716;
        public static int AudioPlayerContainerLiveImageIcon = 2132082717;
        public static int AudioPlayerContainerLiveImageMusic = 2132082718;
        public static int AudioPlayerImageForward = 2132082719;
        public static int AudioPlayerImagePlayAndPause = 2132082720;
        public static int AudioPlayerImageRewind = 2132082721;
        public static int AudioPlayerLabelAdvertisingSubTitle = 2132082722;
        public static int AudioPlayerLabelAdvertisingTitle = 2132082723;
        public static int AudioPlayerLabelError = 2132082724;
        public static int AudioPlayerLabelSubtitle = 2132082725;
        public static int AudioPlayerLabelTimeElapsed = 2132082726;
        public static int AudioPlayerLabelTitle = 2132082727;
        public static int AudioPlayerLabelTotalDuration = 2132082728;
        public static int AudioPlayerLoading = 2132082729;
        public static int AudioPlayerSeekBar = 2132082730;
        public static int Theme_SeekBar = 2132083567;

        private style() {
        }
    }

}
