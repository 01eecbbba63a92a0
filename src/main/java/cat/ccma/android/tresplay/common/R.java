package cat.ccma.android.tresplay.common;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int fade_in_dark_gradient=0x7f020028;

    public static int fade_in_light_gradient=0x7f020029;

    public static int fade_out_dark_gradient=0x7f02002a;

    public static int fade_out_light_gradient=0x7f02002b;

    public static int rotate=0x7f020041;

    public static int slide_in_left=0x7f020042;

    public static int slide_in_right=0x7f020043;

    public static int slide_out_left=0x7f020044;

    public static int slide_out_right=0x7f020045;


    private anim() {
    }
  }


  public static final class attr {
    public static int ratio=0x7f04044f;

    private attr() {
    }
  }


  public static final class bool {
    public static int isTablet=0x7f050006;


    private bool() {
    }
  }


  public static final class color {
    public static int background_az_shows_color=0x7f06001d;

    public static int background_login_status_error_color=0x7f060020;

    public static int background_network_status_error_color=0x7f060023;

    public static int background_searcher_color=0x7f060024;

    public static int background_section=0x7f060025;

    public static int background_settings_color=0x7f060026;

    public static int black=0x7f060028;

    public static int bottom_black_gradient_color=0x7f060029;

    public static int bottom_navigation_view_avatar_background=0x7f06002a;

    public static int bottom_navigation_view_avatar_logged_selected_text_color=0x7f06002b;

    public static int bottom_navigation_view_avatar_logged_unselected_text_color=0x7f06002c;

    public static int bottom_navigation_view_background=0x7f06002d;

    public static int bottom_navigation_view_background_android_13=0x7f06002e;

    public static int bottom_navigation_view_background_android_less_13=0x7f06002f;

    public static int colorAccent=0x7f060057;

    public static int colorPrimary=0x7f060058;

    public static int colorPrimaryDark=0x7f060059;

    public static int dark_grey=0x7f060066;

    public static int ethic_code_adult=0x7f0600b6;

    public static int ethic_code_all=0x7f0600b7;

    public static int ethic_code_not_adult=0x7f0600b8;

    public static int grey=0x7f0600c8;

    public static int grey_10=0x7f0600c9;

    public static int grey_20=0x7f0600ca;

    public static int lives_background_color=0x7f0600ce;

    public static int lives_background_container_color=0x7f0600cf;

    public static int lives_chapter_title_text_color=0x7f0600d0;

    public static int lives_program_title_available_text_color=0x7f0600d2;

    public static int lives_program_title_unavailable_text_color=0x7f0600d3;

    public static int lives_progress_dark_background_color=0x7f0600d5;

    public static int lives_progress_indicator_color=0x7f0600d6;

    public static int lives_progress_light_background_color=0x7f0600d7;

    public static int lives_unavailable_background_color=0x7f0600d9;

    public static int orange=0x7f060382;

    public static int placeholder_text_color=0x7f060383;

    public static int progress_indicator_color=0x7f06038e;

    public static int red=0x7f06038f;

    public static int text_normal=0x7f0603b3;

    public static int text_title=0x7f0603b4;

    public static int toolbar_background_color=0x7f0603b5;

    public static int transparent=0x7f0603b9;

    public static int white=0x7f0603bc;


    private color() {
    }
  }


  public static final class dimen {
    public static int alert_time_title_margin_top=0x7f070052;

    public static int alpha_screen_alert_time=0x7f070053;

    public static int button_default_text_size=0x7f070085;

    public static int carnet_guideline_center=0x7f07008b;

    public static int carnet_list_item_height_size=0x7f07008c;

    public static int carnet_list_item_margin_end=0x7f07008d;

    public static int carnet_list_item_margin_start=0x7f07008e;

    public static int club_button_carnet_margin_sides=0x7f0700b5;

    public static int club_button_carnet_margin_top=0x7f0700b6;

    public static int club_button_carnet_padding=0x7f0700b7;

    public static int commonErrorCustomViewLabelContent__text_size=0x7f0700b8;

    public static int commonErrorCustomViewLabelTitle__text_size=0x7f0700b9;

    public static int common__font__age_validator=0x7f0700ba;

    public static int common__font__body1=0x7f0700bb;

    public static int common__font__body2=0x7f0700bc;

    public static int common__font__button=0x7f0700bd;

    public static int common__font__caption=0x7f0700be;

    public static int common__font__content_error=0x7f0700bf;

    public static int common__font__h1=0x7f0700c0;

    public static int common__font__h2=0x7f0700c1;

    public static int common__font__h3=0x7f0700c2;

    public static int common__font__h4=0x7f0700c3;

    public static int common__font__h5=0x7f0700c4;

    public static int common__font__h6=0x7f0700c5;

    public static int common__font__h7=0x7f0700c6;

    public static int common__font__overline=0x7f0700c7;

    public static int common__font__searcher=0x7f0700c8;

    public static int common__font__subtitle1=0x7f0700c9;

    public static int common__font__subtitle2=0x7f0700ca;

    public static int common__font__tablayout=0x7f0700cb;

    public static int common__font__toolbar=0x7f0700cc;

    public static int common_error_custom_view_guideline_bottom=0x7f0700cd;

    public static int common_error_custom_view_guideline_center=0x7f0700ce;

    public static int common_error_custom_view_guideline_end=0x7f0700cf;

    public static int common_error_custom_view_guideline_start=0x7f0700d0;

    public static int common_error_custom_view_guideline_top=0x7f0700d1;

    public static int common_error_custom_view_margin_top=0x7f0700d2;

    public static int cookiesWallGuideLineCenter__percent=0x7f0700dd;

    public static int cookiesWallGuidelineEndIcon__percent=0x7f0700de;

    public static int cookiesWallGuidelineEnd__percent=0x7f0700df;

    public static int cookiesWallGuidelineStart__percent=0x7f0700e0;

    public static int cookiesWallGuidelineTop__percent=0x7f0700e1;

    public static int cookies_wall_content_margin_top=0x7f0700e2;

    public static int cookies_wall_guideline_center=0x7f0700e3;

    public static int cookies_wall_guideline_end=0x7f0700e4;

    public static int cookies_wall_guideline_start=0x7f0700e5;

    public static int cookies_wall_guideline_top=0x7f0700e6;

    public static int custom_bottom_black_gradient_view_height=0x7f0700e7;

    public static int custom_view_image_aspect_ratio_landscape=0x7f0700e8;

    public static int custom_view_image_aspect_ratio_portrait=0x7f0700e9;

    public static int custom_view_image_aspect_ratio_square=0x7f0700ea;

    public static int custom_view_login_status_error_padding_bottom=0x7f0700eb;

    public static int custom_view_login_status_error_padding_top=0x7f0700ec;

    public static int custom_view_login_status_error_retry_button_text_size=0x7f0700ed;

    public static int custom_view_login_status_error_text_margin_bottom=0x7f0700ee;

    public static int dialogFragmentTimeFinishedBtnCheckOperation__margin_top=0x7f070120;

    public static int dialogFragmentTimeFinishedBtnCheckOperation__padding_horizontal=0x7f070121;

    public static int dialogFragmentTimeFinishedBtnCheckOperation__padding_vertical=0x7f070122;

    public static int dialogFragmentTimeFinishedBtnCheckOperation__text_size=0x7f070123;

    public static int dialogFragmentTimeFinishedGuideLineOne__percent=0x7f070124;

    public static int dialogFragmentTimeFinishedLabelIsAdult__text_size=0x7f070125;

    public static int dialogFragmentTimeFinishedLabelOperationMath__margin=0x7f070126;

    public static int dialogFragmentTimeFinishedLabelOperationMath__text_size=0x7f070127;

    public static int dialogFragmentTimeFinishedLabelTitleLabelTitle__margin_horizontal=0x7f070128;

    public static int dialogFragmentTimeFinishedLabelTitle__text_size=0x7f070129;

    public static int dialogFragmentTimeFinishedLinearResultMath__margin_top=0x7f07012a;

    public static int dialogTimeFinished__marginBottom_toCenter=0x7f07012b;

    public static int dialogTimeFinished__marginTop_toCenter=0x7f07012c;

    public static int dp0=0x7f070163;

    public static int dp1=0x7f070164;

    public static int dp10=0x7f070165;

    public static int dp12=0x7f070166;

    public static int dp14=0x7f070167;

    public static int dp15=0x7f070168;

    public static int dp16=0x7f070169;

    public static int dp18=0x7f07016a;

    public static int dp19=0x7f07016b;

    public static int dp2=0x7f07016c;

    public static int dp20=0x7f07016d;

    public static int dp22=0x7f07016e;

    public static int dp24=0x7f07016f;

    public static int dp26=0x7f070170;

    public static int dp28=0x7f070171;

    public static int dp30=0x7f070172;

    public static int dp300=0x7f070173;

    public static int dp32=0x7f070174;

    public static int dp34=0x7f070175;

    public static int dp36=0x7f070176;

    public static int dp38=0x7f070177;

    public static int dp4=0x7f070178;

    public static int dp40=0x7f070179;

    public static int dp42=0x7f07017a;

    public static int dp44=0x7f07017b;

    public static int dp450=0x7f07017c;

    public static int dp5=0x7f07017d;

    public static int dp50=0x7f07017e;

    public static int dp6=0x7f07017f;

    public static int dp60=0x7f070180;

    public static int dp64=0x7f070181;

    public static int dp7=0x7f070182;

    public static int dp8=0x7f070183;

    public static int fragmentAlertTimeDialogImgCloseDialog__margin=0x7f0701aa;

    public static int fragmentAlertTimeDialogLabelSubtitle__margin_bottom=0x7f0701ab;

    public static int fragmentAlertTimeDialogLabelSubtitle__margin_horizontal=0x7f0701ac;

    public static int fragmentAlertTimeDialogLabelSubtitle__text_size=0x7f0701ad;

    public static int fragmentAlertTimeDialogLabelTitle__margin_horizontal=0x7f0701ae;

    public static int fragmentAlertTimeDialogLabelTitle__margin_top=0x7f0701af;

    public static int fragmentAlertTimeDialogLabelTitle__text_size=0x7f0701b0;

    public static int height_toolbar=0x7f0701ba;

    public static int image_aspect_ratio=0x7f0701c2;

    public static int launcher_button_error_top_margin=0x7f0701c6;

    public static int launcher_label_error_top_margin=0x7f0701c7;

    public static int menu_header_empty_place=0x7f0703ac;

    public static int menu_header_guideline_end=0x7f0703ad;

    public static int menu_image_margin_top=0x7f0703ae;

    public static int menu_item_height=0x7f0703af;

    public static int menu_item_icon_height=0x7f0703b0;

    public static int menu_item_icon_width=0x7f0703b1;

    public static int menu_item_left_icon_margin_start=0x7f0703b2;

    public static int menu_item_min_height=0x7f0703b3;

    public static int menu_item_padding_start=0x7f0703b4;

    public static int menu_item_right_icon_margin_start=0x7f0703b5;

    public static int menu_item_section_separator_height=0x7f0703b6;

    public static int menu_max_width=0x7f0703b7;

    public static int min_height_button=0x7f0703b8;

    public static int min_width_button=0x7f0703b9;

    public static int recyclerview_default_bottom_padding=0x7f0704be;

    public static int searcher_custom_view_margin_top=0x7f0704c0;

    public static int section_item_text_size=0x7f0704e5;

    public static int select_environment_bottom_image_guideline_top=0x7f0704e9;

    public static int select_environment_guideline_end_vertical=0x7f0704ea;

    public static int select_environment_guideline_start_vertical=0x7f0704eb;

    public static int select_environment_title_text_size=0x7f0704ec;

    public static int select_environment_top_image_guideline_bottom=0x7f0704ed;

    public static int sp18=0x7f070503;

    public static int sp28=0x7f070504;

    public static int tab_layout_min_width=0x7f070505;

    public static int toolbar_button_chromecast_icon_margin_end=0x7f070508;

    public static int toolbar_button_default_size=0x7f070509;

    public static int toolbar_chromecast_button_height=0x7f07050a;

    public static int toolbar_chromecast_button_margin_end=0x7f07050b;

    public static int toolbar_chromecast_button_width=0x7f07050c;

    public static int toolbar_guideline_end=0x7f07050d;

    public static int toolbar_max_button_height=0x7f070510;

    public static int toolbar_onboarding_padding_start=0x7f070511;

    public static int toolbar_padding_end=0x7f070512;

    public static int toolbar_padding_start=0x7f070513;

    public static int toolbar_settings_button_height=0x7f070514;

    public static int toolbar_settings_button_width=0x7f070515;

    public static int toolbar_settings_button_with_chromecast_icon_margin_end=0x7f070516;

    public static int toolbar_settings_button_without_chromecast_icon_margin_end=0x7f070517;

    public static int toolbar_title_font_size=0x7f070518;

    public static int toolbar_title_margin_start=0x7f070519;

    public static int toolbar_user_icon_size=0x7f07051a;

    public static int toolbar_user_info_margin_start=0x7f07051b;

    public static int toolbar_user_initial_test_size=0x7f07051c;

    public static int toolbar_user_name_font_size=0x7f07051d;

    public static int toolbar_user_name_margin_start=0x7f07051e;

    public static int toolbar_user_start=0x7f07051f;


    private dimen() {
    }
  }


  public static final class drawable {
    public static int animation_alpha=0x7f080087;

    public static int animation_transparent=0x7f080088;

    public static int background_gradient_toolbar_scroll_dark=0x7f08008c;

    public static int background_gradient_toolbar_scroll_light=0x7f08008d;

    public static int background_rounded=0x7f08008e;

    public static int background_toolbar_filled=0x7f08008f;

    public static int background_toolbar_gradient=0x7f080090;

    public static int background_toolbar_transparent=0x7f080091;

    public static int common_bottom_black_gradient_background=0x7f0800d7;

    public static int common_gradient_toolbar_background_home=0x7f0800eb;

    public static int common_gradient_toolbar_background_onboarding=0x7f0800ec;

    public static int common_gradient_toolbar_background_section_detail=0x7f0800ed;

    public static int common_gradient_toolbar_background_user_space=0x7f0800ee;

    public static int ic_back=0x7f080172;

    public static int ic_chromecast=0x7f08017a;

    public static int ic_etic_code_circle_background=0x7f080182;

    public static int ic_etic_code_rectangle_background=0x7f080183;

    public static int ic_etic_code_rounded_corner_background=0x7f080184;

    public static int ic_etic_code_triangle_background=0x7f080185;

    public static int ic_live_unavailabe_background=0x7f0801b5;

    public static int ic_logo_3play=0x7f0801b6;

    public static int ic_menu_home_selected=0x7f0801c1;

    public static int ic_menu_home_selector=0x7f0801c2;

    public static int ic_menu_home_unselected=0x7f0801c3;

    public static int ic_menu_lives_selected=0x7f0801c4;

    public static int ic_menu_lives_selector=0x7f0801c5;

    public static int ic_menu_lives_unselected=0x7f0801c6;

    public static int ic_menu_searcher_selected=0x7f0801c7;

    public static int ic_menu_searcher_selector=0x7f0801c8;

    public static int ic_menu_searcher_unselected=0x7f0801c9;

    public static int ic_menu_sections_selected=0x7f0801ca;

    public static int ic_menu_sections_selector=0x7f0801cb;

    public static int ic_menu_sections_unselected=0x7f0801cc;

    public static int ic_menu_user_logged_selected=0x7f0801cd;

    public static int ic_menu_user_logged_unselected=0x7f0801ce;

    public static int ic_menu_user_not_logged=0x7f0801cf;

    public static int ic_placeholder_landscape=0x7f080259;

    public static int ic_placeholder_portrait=0x7f08025a;

    public static int ic_settings=0x7f080262;

    public static int ic_share=0x7f080263;

    public static int ic_spinner=0x7f080264;

    public static int placeholder_background=0x7f0802e9;

    public static int toolbar_background_user_name=0x7f08031e;


    private drawable() {
    }
  }


  public static final class font {
    public static int museo_slab_900=0x7f090000;

    public static int roboto_black=0x7f090001;

    public static int roboto_black_italic=0x7f090002;

    public static int roboto_bold=0x7f090003;

    public static int roboto_bold_italic=0x7f090004;

    public static int roboto_italic=0x7f090005;

    public static int roboto_light=0x7f090006;

    public static int roboto_light_italic=0x7f090007;

    public static int roboto_medium=0x7f090008;

    public static int roboto_medium_italic=0x7f090009;

    public static int roboto_regular=0x7f09000b;

    public static int roboto_thin=0x7f09000c;

    public static int roboto_thin_italic=0x7f09000d;


    private font() {
    }
  }


  public static final class id {
    public static int audioPlayer=0x7f0a0063;

    public static int bottomNavigationView=0x7f0a00a1;

    public static int commonCircularProgressContainer=0x7f0a0113;

    public static int commonCircularProgressLoading=0x7f0a0114;

    public static int commonErrorCustomViewButton=0x7f0a0115;

    public static int commonErrorCustomViewGuidelineEnd=0x7f0a0116;

    public static int commonErrorCustomViewGuidelineStart=0x7f0a0117;

    public static int commonErrorCustomViewLabelContent=0x7f0a0118;

    public static int commonLoginStatusErrorContainer=0x7f0a0119;

    public static int commonLoginStatusErrorGuidelineCenter=0x7f0a011a;

    public static int commonLoginStatusErrorGuidelineEnd=0x7f0a011b;

    public static int commonLoginStatusErrorGuidelineStart=0x7f0a011c;

    public static int commonLoginStatusErrorLabelContent=0x7f0a011d;

    public static int commonLoginStatusErrorLoading=0x7f0a011e;

    public static int commonLoginStatusErrorRetryButton=0x7f0a011f;

    public static int commonNetWorkStatusCustomViewGuidelineEnd=0x7f0a0120;

    public static int commonNetWorkStatusCustomViewGuidelineStart=0x7f0a0121;

    public static int commonToolbar=0x7f0a0122;

    public static int commonToolbarContainer=0x7f0a0123;

    public static int commonToolbarContainerStartIcons=0x7f0a0124;

    public static int commonToolbarImageViewBack=0x7f0a0125;

    public static int commonToolbarImageViewSettings=0x7f0a0126;

    public static int commonToolbarImageViewStartIcon=0x7f0a0127;

    public static int commonToolbarImgBackground=0x7f0a0128;

    public static int commonToolbarLabelTitle=0x7f0a0129;

    public static int container=0x7f0a0131;

    public static int customViewError=0x7f0a0146;

    public static int customViewLoading=0x7f0a0147;

    public static int customViewToolbar=0x7f0a0151;

    public static int customViewUserInfo=0x7f0a0152;

    public static int drawerLayoutMainContent=0x7f0a0189;

    public static int drawerLayoutMediaRouteBtn=0x7f0a018a;

    public static int drawerLayoutNavHostFragment=0x7f0a018b;

    public static int home=0x7f0a0239;

    public static int listview_background_shape=0x7f0a029f;

    public static int lives=0x7f0a02ae;

    public static int placeholder=0x7f0a03a1;

    public static int searcher=0x7f0a03e5;

    public static int sections=0x7f0a03f1;

    public static int toolbarImageViewUserIcon=0x7f0a04d1;

    public static int toolbarLabelUserInitial=0x7f0a04d2;

    public static int toolbarLabelUserName=0x7f0a04d3;

    public static int user=0x7f0a04ed;


    private id() {
    }
  }


  public static final class integer {
    public static int az_span_count=0x7f0b0003;

    public static int default_progress_to_show_view=0x7f0b0009;

    public static int double_line=0x7f0b000f;

    public static int progressbar_max_value=0x7f0b0055;

    public static int row_max_lines=0x7f0b0056;

    public static int section_span_count_2=0x7f0b0057;

    public static int section_span_count_3=0x7f0b0058;

    public static int section_span_count_4=0x7f0b0059;

    public static int section_span_count_5=0x7f0b005a;

    public static int single_line=0x7f0b005c;

    public static int span_count=0x7f0b005d;

    public static int toolbar_max_lines=0x7f0b005f;

    public static int toolbar_padding_start_by_code=0x7f0b0060;


    private integer() {
    }
  }


  public static final class layout {
    public static int common_bottom_navigation_container=0x7f0d002f;

    public static int common_circular_progress_custom_view=0x7f0d0030;

    public static int common_error_custom_view=0x7f0d0031;

    public static int common_login_status_error_custom_view=0x7f0d0032;

    public static int common_network_status_custom_view=0x7f0d0033;

    public static int custom_toolbar=0x7f0d0035;

    public static int custom_view_toolbar_user_info=0x7f0d0038;


    private layout() {
    }
  }


  public static final class menu {
    public static int bottom_navigation_view_menu=0x7f0f0000;


    private menu() {
    }
  }


  public static final class string {
    public static int alert_login_disable=0x7f14001d;

    public static int alert_login_disable_retry=0x7f14001e;

    public static int alert_login_disable_short=0x7f14001f;

    public static int alert_logout_accept_title=0x7f140020;

    public static int alert_logout_cancel_title=0x7f140021;

    public static int alert_logout_message=0x7f140022;

    public static int alert_logout_title=0x7f140023;

    public static int alert_notification_system_message=0x7f140024;

    public static int alert_notification_system_title=0x7f140025;

    public static int alert_notificaton_system_button_configuration=0x7f140026;

    public static int alert_user_expired_accept_title=0x7f140027;

    public static int alert_user_expired_message=0x7f140028;

    public static int alert_user_expired_title=0x7f140029;

    public static int all_program_accessibility=0x7f14002a;

    public static int all_results_accessibility=0x7f14002b;

    public static int app_name=0x7f14002e;

    public static int app_name_dev=0x7f14002f;

    public static int app_name_pre=0x7f140030;

    public static int app_name_pro=0x7f140031;

    public static int az_the_entire_catalog=0x7f140034;

    public static int az_title=0x7f140035;

    public static int back_button_accessibility=0x7f140036;

    public static int backward_accessibility=0x7f140038;

    public static int buttonAirplay_accessibility=0x7f14003f;

    public static int buttonChromecast_accessibility=0x7f140040;

    public static int cancella=0x7f140048;

    public static int cercador_message_not_found=0x7f14007d;

    public static int cercador_message_not_found_desc=0x7f14007e;

    public static int cercador_potser_busques=0x7f14007f;

    public static int cercador_que_vols_veure=0x7f140080;

    public static int condicions_legals_button_consulta_avis=0x7f14009b;

    public static int condicions_legals_button_consulta_politica=0x7f14009c;

    public static int condicions_legals_button_declaracio_accessibilitat=0x7f14009d;

    public static int condicions_legals_button_modifica_dades=0x7f14009e;

    public static int condicions_legals_subtitle=0x7f14009f;

    public static int condicions_legals_subtitle_2=0x7f1400a0;

    public static int condicions_legals_subtitle_3=0x7f1400a1;

    public static int condicions_legals_subtitle_4=0x7f1400a2;

    public static int condicions_legals_title=0x7f1400a3;

    public static int connection_error=0x7f1400a4;

    public static int contrasenya=0x7f1400a5;

    public static int contrasenya_oblidat=0x7f1400a6;

    public static int copiat_al_porta_retalls=0x7f1400a7;

    public static int crea_new_compte=0x7f1400aa;

    public static int daccord=0x7f1400ab;

    public static int direccion_electronica=0x7f140163;

    public static int directes=0x7f140164;

    public static int error_button_exit=0x7f140167;

    public static int error_conection=0x7f140168;

    public static int error_connexio=0x7f140169;

    public static int error_generic=0x7f140177;

    public static int error_retry=0x7f14017c;

    public static int error_title=0x7f14017e;

    public static int espai_usuari_ajuda_label=0x7f14018c;

    public static int espai_usuari_atencio_audencia_label=0x7f14018d;

    public static int espai_usuari_canvia_contrasenya_label=0x7f14018e;

    public static int espai_usuari_canvia_correu_label=0x7f14018f;

    public static int espai_usuari_canvia_usuari_label=0x7f140190;

    public static int espai_usuari_condicions_legals_label=0x7f140191;

    public static int espai_usuari_configuracio_title=0x7f140192;

    public static int espai_usuari_donat_baixa_label=0x7f140193;

    public static int espai_usuari_edita_perfil_label=0x7f140194;

    public static int espai_usuari_gestiona_compte_label=0x7f140195;

    public static int espai_usuari_notificacions_label=0x7f140196;

    public static int espai_usuari_rebre_alertes_label=0x7f140197;

    public static int espai_usuari_sobre_app_label=0x7f140198;

    public static int espai_usuari_tanca_sessio_label=0x7f140199;

    public static int espai_usuari_title=0x7f14019a;

    public static int espai_usuari_versio_label=0x7f14019b;

    public static int fast_channel_section_title=0x7f1401dc;

    public static int forward_accessibility=0x7f1401df;

    public static int info_c33_unavailable=0x7f1401ee;

    public static int inicia_sessio=0x7f1401ef;

    public static int last_days_title=0x7f1401f1;

    public static int live_digital_exclusives=0x7f1401f2;

    public static int live_good_day_tv=0x7f1401f3;

    public static int login_button_acceder=0x7f1401f4;

    public static int login_error_clau_usuari_error=0x7f1401f5;

    public static int login_screen_message_label=0x7f1401f6;

    public static int message_error_generic=0x7f14021e;

    public static int message_error_offline=0x7f14021f;

    public static int more_info=0x7f140220;

    public static int network_notConnected=0x7f140284;

    public static int network_timeOut=0x7f140285;

    public static int noMoreElements=0x7f140286;

    public static int noResults=0x7f140287;

    public static int no_disponible=0x7f140288;

    public static int no_disponible_estat_espanyol=0x7f140289;

    public static int no_informat=0x7f14028a;

    public static int onboarding_promo_1_subtitle=0x7f14028f;

    public static int onboarding_promo_1_title=0x7f140290;

    public static int onboarding_promo_2_subtitle=0x7f140291;

    public static int onboarding_promo_2_title=0x7f140292;

    public static int onboarding_promo_3_subtitle=0x7f140293;

    public static int onboarding_promo_3_title=0x7f140294;

    public static int onboarding_promo_4_subtitle=0x7f140295;

    public static int onboarding_promo_4_title=0x7f140296;

    public static int onboarding_promo_5_subtitle=0x7f140297;

    public static int onboarding_promo_5_title=0x7f140298;

    public static int onboarding_text_no_registrat=0x7f140299;

    public static int pause_accessibility=0x7f14029f;

    public static int play_accessibility=0x7f1402a6;

    public static int program_info_ad=0x7f1402a8;

    public static int program_info_llista=0x7f1402a9;

    public static int program_info_subs=0x7f1402aa;

    public static int program_info_watch_eng=0x7f1402ab;

    public static int radio_program_accessibility=0x7f1402b2;

    public static int radio_results_accessibility=0x7f1402b3;

    public static int retry=0x7f1402b6;

    public static int share=0x7f1402bf;

    public static int skip_ad_accessibility=0x7f1402c2;

    public static int tab_finder_accessibility=0x7f1402ce;

    public static int tab_home_accessibility=0x7f1402cf;

    public static int tab_lives_accessibility=0x7f1402d0;

    public static int tab_sections_accessibility=0x7f1402d1;

    public static int tab_user_profile_accessibility=0x7f1402d2;

    public static int title_program_no_informat=0x7f1402d7;

    public static int tv_program_accessibility=0x7f1402dc;

    public static int video_results_accessibility=0x7f14032d;

    public static int vols_fer_ho_tancar_sessio=0x7f14032e;

    public static int with=0x7f14032f;


    private string() {
    }
  }


  public static final class style {
    public static int AppTheme=0x7f150015;

    public static int CustomMediaRouteButtonStyle=0x7f15014f;

    public static int CustomMediaRouterTheme=0x7f150150;

    public static int CustomViewErrorButton=0x7f150151;

    public static int CustomViewLoginStatusErrorButtonRetry=0x7f150152;

    public static int CustomViewLoginStatusErrorTextLabel=0x7f150153;

    public static int SectionText=0x7f15021c;

    public static int Text=0x7f150270;

    public static int Text_Small=0x7f150271;

    public static int Text_Title=0x7f150272;

    public static int ToolbarText=0x7f1503e4;

    public static int ToolbarText_Title=0x7f1503e5;

    public static int ToolbarText_UserName=0x7f1503e6;

    public static int ToolbarText_UserNameInitial=0x7f1503e7;


    private style() {
    }
  }


  public static final class styleable {
    public static int CommonAspectRatioImageView_ratio=0;

    public static int[] CommonAspectRatioImageView={
      0x7f04044f
    };


    private styleable() {
    }
  }

}
