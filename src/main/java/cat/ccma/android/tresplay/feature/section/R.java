package cat.ccma.android.tresplay.feature.section;

public final class R {
  private R() {
  }

  public static final class dimen {
    private dimen() {
    }

    public static int guideline_end_separator = 2131165625;

    public static int section_item_height = 2131166430;

    public static int section_item_padding_bottom = 2131166431;

    public static int section_item_padding_end = 2131166432;

    public static int section_item_padding_start = 2131166433;

    public static int section_item_separator_height = 2131166434;

    public static int section_item_separator_margin_top = 2131166435;

    public static int section_item_text_padding_bottom = 2131166436;

    public static int section_item_text_size = 2131166437;

    public static int section_item_underlines_height = 2131166438;

    public static int section_list_padding_bottom = 2131166439;

    public static int section_list_padding_top = 2131166440;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int selected_section_background = 2131231512;
  }

  public static final class id {
    private id() {
    }

    public static int detailsSectionWebView = 2131362147;

    public static int goToAZShows = 2131362315;

    public static int goToDetails = 2131362316;

    public static int goToGenericWebViewFragment = 2131362317;

    public static int goToHome = 2131362318;

    public static int goToLastDays = 2131362319;

    public static int goToLives = 2131362321;

    public static int goToPlayerFragment = 2131362324;

    public static int goToProgramDetail = 2131362325;

    public static int goToSearcher = 2131362326;

    public static int goToSections = 2131362329;

    public static int goToUserSpace = 2131362331;

    public static int guidelineEndSeparator = 2131362347;

    public static int nav_graph__section_feature = 2131362645;

    public static int sectionFragment = 2131362796;

    public static int sectionLabelName = 2131362797;

    public static int sectionListItems = 2131362798;

    public static int sectionSeparator = 2131362799;

    public static int sectionViewUnderline = 2131362800;
  }

  public static final class layout {
    private layout() {
    }

    public static int fragment__details_section = 2131558587;

    public static int fragment__section = 2131558592;

    public static int section_item = 2131558718;
  }

  public static final class navigation {
    private navigation() {
    }

    public static int nav_graph__section_feature = 2131820553;
  }

  public static final class string {
    private string() {
    }

    public static int app_name = 2132017198;

    public static int app_name_dev = 2132017199;

    public static int app_name_pre = 2132017200;

    public static int app_name_pro = 2132017201;
  }

  public static final class style {
    private style() {
    }

    public static int SectionList = 2132083226;

    public static int SectionSeparator = 2132083227;

    public static int SectionText = 2132083228;

    public static int SectionUnderline = 2132083229;
  }
}
