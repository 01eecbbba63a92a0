package cat.ccma.android.tresplay.searcher;

public final class R {

  private R() {
  }

  public static final class color {
    private color() {
    }

    public static int searcher_background_color = 2131100562;
    public static int searcher_input_background_color = 2131100563;
    public static int searcher_input_hint_text_color = 2131100564;
    public static int searcher_input_text_color = 2131100565;
    public static int searcher_maybe_looking_for_label_color = 2131100566;
    public static int searcher_multimedia_age_container_color = 2131100567;
    public static int searcher_placeholder_content_label_text_color = 2131100568;
    public static int searcher_placeholder_title_label_text_color = 2131100569;
    public static int searcher_progress_background_color = 2131100570;
    public static int searcher_separator_background_color = 2131100571;
    public static int searcher_video_progress_indicator_color = 2131100572;
  }


  public static final class dimen {
    private dimen() {
    }

    public static int custom_view_image_aspect_ratio_landscape = 2131165416;
    public static int fragmentSearcherList__margin_top = 2131165617;
    public static int multimediaImageViewDuration__size = 2131166352;
    public static int multimedia_item__margin_horizontal = 2131166353;
    public static int searcher_custom_view_margin_start = 2131166399;
    public static int searcher_guideline_searcher_end = 2131166401;
    public static int searcher_guideline_searcher_start = 2131166402;
    public static int searcher_list_padding_bottom = 2131166403;
    public static int searcher_margin_top = 2131166404;
    public static int searcher_maybe_looking_for_label_margin_bottom = 2131166405;
    public static int searcher_maybe_looking_for_label_margin_top = 2131166406;
    public static int searcher_maybe_looking_for_label_text_size = 2131166407;
    public static int searcher_maybe_looking_for_list_margin_top = 2131166408;
    public static int searcher_multimedia_item_duration_text_size = 2131166409;
    public static int searcher_multimedia_item_ethic_code_margin_end = 2131166410;
    public static int searcher_multimedia_item_height = 2131166411;
    public static int searcher_multimedia_item_text_duration_margin_horizontal = 2131166412;
    public static int searcher_multimedia_item_top_margin = 2131166413;
    public static int searcher_multimedia_item_width = 2131166414;
    public static int searcher_placeholder_guideline_end = 2131166415;
    public static int searcher_placeholder_guideline_start = 2131166416;
    public static int searcher_placeholder_margin_start = 2131166417;
    public static int searcher_program_item_aspect_ratio = 2131166418;
    public static int searcher_program_item_width = 2131166419;
    public static int searcher_separator_line_height = 2131166420;
    public static int searcher_separator_line_horizontal_margin = 2131166421;
    public static int searcher_text_size = 2131166422;
    public static int searcher_video_item_container_duration_margin_horizontal = 2131166423;
    public static int searcher_video_item_ethic_code_text_size = 2131166424;
    public static int searcher_video_progress_margin_top = 2131166425;
    public static int searcher_video_subtitle_label_text_size = 2131166426;
    public static int searcher_video_title_label_text_size = 2131166427;
    public static int searcher_video_track_corner_radius = 2131166428;
    public static int searcher_video_track_thickness = 2131166429;
  }


  public static final class drawable {
    private drawable() {
    }

    public static int ic_audio_play = 2131231087;
    public static int ic_magnifying_glass = 2131231162;
    public static int ic_searcher_clean = 2131231329;
    public static int ic_video_duration = 2131231335;
    public static int ic_video_info = 2131231336;
    public static int ic_video_play = 2131231337;
    public static int icon_audio_selected = 2131231346;
    public static int icon_audio_unselected = 2131231347;
    public static int icon_program_audio = 2131231348;
    public static int icon_tot_selected = 2131231349;
    public static int icon_tot_unselected = 2131231350;
    public static int icon_video_selected = 2131231351;
    public static int icon_video_unselected = 2131231352;
  }


  public static final class id {
    private id() {
    }

    public static int customViewMaybeLookingForLabelTitle = 2131362121;
    public static int customViewMaybeLookingForList = 2131362122;
    public static int customViewPlaceholderContainer = 2131362123;
    public static int customViewPlaceholderLabelContent = 2131362124;
    public static int customViewPlaceholderLabelTitle = 2131362125;
    public static int customViewSearcherPlaceholderGuidelineEnd = 2131362127;
    public static int customViewSearcherPlaceholderGuidelineStart = 2131362128;
    public static int filterAll = 2131362283;
    public static int filterAudio = 2131362284;
    public static int filterSearcherView = 2131362285;
    public static int filterVideo = 2131362286;
    public static int fragmentSearcherList = 2131362305;
    public static int goToHome = 2131362318;
    public static int goToLives = 2131362321;
    public static int goToPlayerFragment = 2131362324;
    public static int goToProgramDetail = 2131362325;
    public static int goToSearcher = 2131362326;
    public static int goToSearcherFragment = 2131362327;
    public static int goToSections = 2131362329;
    public static int goToUserSpace = 2131362331;
    public static int maybeLookingForImgAudio = 2131362519;
    public static int maybeLookingForImgItem = 2131362520;
    public static int maybeLookingForRecyclerview = 2131362521;
    public static int maybeLookingForTitleLabel = 2131362522;
    public static int maybeSearchFragment = 2131362523;
    public static int muldimediaTitleLabel = 2131362626;
    public static int multimediaEthicCodeLabel = 2131362627;
    public static int multimediaImageView = 2131362628;
    public static int multimediaImageViewDuration = 2131362629;
    public static int multimediaInfoContainer = 2131362630;
    public static int multimediaLabelDuration = 2131362631;
    public static int multimediaPlayImage = 2131362632;
    public static int multimediaProgressBar = 2131362633;
    public static int multimediaSubtitleLabel = 2131362634;
    public static int nav_graph_searcher_feature = 2131362650;
    public static int placeholder = 2131362721;
    public static int programImageRadio = 2131362731;
    public static int programImageView = 2131362732;
    public static int programList = 2131362733;
    public static int programTitleLabel = 2131362734;
    public static int searchView = 2131362778;
    public static int searcherContainer = 2131362790;
    public static int searcherFragment = 2131362791;
    public static int searcherGuidelineSearcherEnd = 2131362792;
    public static int searcherGuidelineSearcherStart = 2131362793;
    public static int searcherList = 2131362794;
    public static int separatorSearcherView = 2131362811;
  }


  public static final class layout {
    private layout() {
    }

    public static int custom_view_maybe_search = 2131558454;
    public static int custom_view_searcher_placeholder = 2131558455;
    public static int fragment_maybe_search = 2131558597;
    public static int fragment_searcher = 2131558600;
    public static int maybe_search_item = 2131558634;
    public static int multimedia_item = 2131558682;
    public static int program_item = 2131558715;
    public static int program_list = 2131558716;
    public static int searcher_list = 2131558717;
  }


  public static final class navigation {
    private navigation() {
    }

    public static int nav_graph_searcher_feature = 2131820558;
  }


  public static final class string {
    private string() {
    }

    public static int app_name = 2132017198;
    public static int app_name_dev = 2132017199;
    public static int app_name_pre = 2132017200;
    public static int app_name_pro = 2132017201;
    public static int searcher_video_duration_with_hour = 2132017849;
    public static int searcher_video_duration_without_hour = 2132017850;
  }


  public static final class style {
    private style() {
    }

    public static int MaybeLookingForItem = 2132083137;
    public static int MaybeLookingForItemImage = 2132083138;
    public static int MaybeLookingForItemProgramName = 2132083139;
    public static int MaybeLookingForList = 2132083140;
    public static int MaybeLookingForTitle = 2132083141;
    public static int MultimediaImage = 2132083147;
    public static int MultimediaItem = 2132083148;
    public static int MultimediaListItemProgress = 2132083149;
    public static int MultimediaSubtitle = 2132083150;
    public static int MultimediaTitle = 2132083151;
    public static int Placeholder = 2132083158;
    public static int Placeholder_Content = 2132083159;
    public static int Placeholder_Title = 2132083160;
    public static int ProgramItem = 2132083206;
    public static int ProgramList = 2132083207;
    public static int ProgramPlaceholderName = 2132083208;
    public static int VideoList = 2132083771;
  }
}
