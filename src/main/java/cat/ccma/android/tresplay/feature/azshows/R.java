package cat.ccma.android.tresplay.feature.azshows;

public final class R {
  private R() { }

  public static final class dimen {
    public static int azshowFilterErrorListItems__default_elevation = 0x7f070081;

    public static int azshowFilterLoadingListItems__default_elevation = 0x7f070082;

    private dimen() { }
  }

  public static final class drawable {
    public static int ic_audio_multimedia = 0x7f08016e;

    public static int ic_filter_audio_selected = 0x7f080186;

    public static int ic_filter_audio_unselected = 0x7f080187;

    public static int ic_filter_video_selected = 0x7f080188;

    public static int ic_filter_video_unselected = 0x7f080189;

    private drawable() { }
  }

  public static final class id {
    public static int AZShowsFragment = 0x7f0a0001;

    public static int azShowsSectionListItems = 0x7f0a0087;

    public static int azshowFilterErrorListItems = 0x7f0a0088;

    public static int azshowFilterLoadingListItems = 0x7f0a0089;

    public static int azshowsAlphabetListItems = 0x7f0a008a;

    public static int azshowsButtonFilter = 0x7f0a008b;

    public static int azshowsDivider = 0x7f0a008c;

    public static int azshowsError = 0x7f0a008d;

    public static int azshowsImgItem = 0x7f0a008e;

    public static int azshowsLabelAlphabet = 0x7f0a008f;

    public static int azshowsLabelNameProgram = 0x7f0a0090;

    public static int azshowsListItems = 0x7f0a0091;

    public static int azshowsSectionTitle = 0x7f0a0092;

    public static int filterAudio = 0x7f0a01ec;

    public static int filterVideo = 0x7f0a01ee;

    public static int filtersAZView = 0x7f0a01ef;

    public static int goToHome = 0x7f0a020e;

    public static int goToLives = 0x7f0a0211;

    public static int goToProgramDetail = 0x7f0a0215;

    public static int goToSearcher = 0x7f0a0216;

    public static int goToSections = 0x7f0a0219;

    public static int goToUserSpace = 0x7f0a021b;

    public static int nav_graph__az_shows_feature = 0x7f0a034e;

    private id() { }
  }

  public static final class layout {
    public static int az_shows_alphabet_list_item = 0x7f0d001e;

    public static int az_shows_audio_list_item = 0x7f0d001f;

    public static int az_shows_filters_list_item = 0x7f0d0020;

    public static int az_shows_tots_list_item = 0x7f0d0021;

    public static int az_shows_video_list_item = 0x7f0d0022;

    public static int fragment__az_shows = 0x7f0d00ba;

    private layout() { }
  }

  public static final class navigation {
    public static int nav_graph__az_shows_feature = 0x7f110002;

    private navigation() { }
  }

  public static final class string {
    public static int app_name = 0x7f14002e;

    public static int app_name_dev = 0x7f14002f;

    public static int app_name_pre = 0x7f140030;

    public static int app_name_pro = 0x7f140031;

    private string() { }
  }

  public static final class style {
    public static int AZShowsAllItem = 0x7f150000;

    public static int AZShowsAlphabet = 0x7f150001;

    public static int AZShowsAlphabetList = 0x7f150002;

    public static int AZShowsButtonFilters = 0x7f150003;

    public static int AZShowsList = 0x7f150004;

    public static int AZShowsListItem = 0x7f150005;

    public static int AZShowsPosterItemImage = 0x7f150006;

    public static int AZShowsSection = 0x7f150007;

    public static int AZShowsSquareItemImage = 0x7f150008;

    private style() { }
  }
}
