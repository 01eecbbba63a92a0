package cat.ccma.android.tresplay.feature.onboarding;

public final class R {
  private R() {
  }

  public static final class style {
    public static int OnboardingButtonLogin=0x7f1501d0;
    public static int OnboardingButtonRegister=0x7f1501d1;
    public static int OnboardingSubtitleItem=0x7f1501d2;
    public static int OnboardingTabLayout=0x7f1501d3;
    public static int OnboardingText=0x7f1501d4;
    public static int OnboardingTitleItem=0x7f1501d5;

    private style() {
    }
  }

  public static final class layout {
    public static int fragment_onboarding=0x7f0d00c6;
    public static int onboarding_list_item=0x7f0d012a;

    private layout() {
    }
  }

  public static final class navigation {
    public static int nav_graph__onboarding_feature=0x7f110007;

    private navigation() {
    }
  }

  public static final class drawable {
    public static int onboarding_default_dot=0x7f0802e6;
    public static int onboarding_selected_dot=0x7f0802e7;
    public static int onboarding_tab_selector=0x7f0802e8;

    private drawable() {
    }
  }

  public static final class dimen {
    public static int onboarding_button_login_margin_bottom=0x7f0704a1;
    public static int onboarding_button_padding_bottom=0x7f0704a2;
    public static int onboarding_button_padding_top=0x7f0704a3;
    public static int onboarding_button_register_margin_bottom=0x7f0704a4;
    public static int onboarding_button_tablayout_container_height=0x7f0704a5;
    public static int onboarding_button_text_size=0x7f0704a6;
    public static int onboarding_buttons_bottom_guideline=0x7f0704a7;
    public static int onboarding_buttons_end_guideline=0x7f0704a8;
    public static int onboarding_buttons_start_guideline=0x7f0704a9;
    public static int onboarding_subtitle_big_text_size=0x7f0704aa;
    public static int onboarding_subtitle_line_spacing_extra=0x7f0704ab;
    public static int onboarding_subtitle_small_text_size=0x7f0704ac;
    public static int onboarding_subtitle_with_title_margin_bottom=0x7f0704ad;
    public static int onboarding_subtitle_without_title_margin_bottom=0x7f0704ae;
    public static int onboarding_tablayout_bottom_guideline=0x7f0704af;
    public static int onboarding_tablayout_icon_size=0x7f0704b0;
    public static int onboarding_tablayout_margin_bottom=0x7f0704b1;
    public static int onboarding_title_margin_bottom=0x7f0704b2;
    public static int onboarding_title_text_size=0x7f0704b3;
    public static int onboarding_viewpager_text_bottom_guideline=0x7f0704b4;
    public static int onboarding_viewpager_text_end_guideline=0x7f0704b5;
    public static int onboarding_viewpager_text_start_guideline=0x7f0704b6;

    private dimen() {
    }
  }

  public static final class id {
    public static int goToLogin=0x7f0a0212;
    public static int goToOnboarding=0x7f0a0213;
    public static int nav_graph__onboarding_feature=0x7f0a0353;
    public static int onBoardingButtonBottomGuideline=0x7f0a0375;
    public static int onBoardingButtonBottomGuidelinex=0x7f0a0376;
    public static int onBoardingButtonBottomGuidelinex2=0x7f0a0377;
    public static int onBoardingButtonEndGuideline=0x7f0a0378;
    public static int onBoardingButtonStartGuideline=0x7f0a0379;
    public static int onBoardingTabLayoutGuideline=0x7f0a037a;
    public static int onboardingButtonLogin=0x7f0a037c;
    public static int onboardingButtonRegister=0x7f0a037d;
    public static int onboardingConstraintLayout=0x7f0a037e;
    public static int onboardingFragment=0x7f0a037f;
    public static int onboardingImgItem=0x7f0a0380;
    public static int onboardingTabLayout=0x7f0a0381;
    public static int onboardingViewPager=0x7f0a0382;

    private id() {
    }
  }

  public static final class string {
    public static int app_name=0x7f14002e;
    public static int app_name_dev=0x7f14002f;
    public static int app_name_pre=0x7f140030;
    public static int app_name_pro=0x7f140031;

    private string() {
    }
  }
}
