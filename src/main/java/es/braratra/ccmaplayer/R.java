package es.braratra.ccmaplayer;

public final class R {
  private R() {
  }

  public static final class array {
    public static int cast_expanded_controller_control_buttons = 0x7f030000;

    public static int cast_mini_controller_control_buttons = 0x7f030002;

    private array() {
    }
  }

  public static final class bool {
    public static int player_isTablet = 0x7f050009;

    private bool() {
    }
  }

  public static final class color {
    public static int darkOpacity = 0x7f060065;

    private color() {
    }
  }

  public static final class dimen {
    public static int dp0 = 0x7f070163;

    public static int dp10 = 0x7f070165;

    public static int dp20 = 0x7f07016d;

    public static int dp6 = 0x7f07017f;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int bg_placeholder = 0x7f080092;

    public static int cast_btn_play_default = 0x7f0800a1;

    public static int cast_btn_play_enabled = 0x7f0800a2;

    public static int cast_video_play = 0x7f0800d5;

    public static int ccmaplayer_top_gradient = 0x7f0800d6;

    public static int ic_arrow_back = 0x7f080168;

    public static int ic_error_outline = 0x7f080181;

    private drawable() {
    }
  }

  public static final class id {
    public static int ccmaplayer__btn__back = 0x7f0a00ed;

    public static int ccmaplayer__container__parent = 0x7f0a00ee;

    public static int ccmaplayer__container__top = 0x7f0a00ef;

    public static int ccmaplayer__fs__player = 0x7f0a00f0;

    public static int ccmaplayer__include__cast = 0x7f0a00f1;

    public static int ccmaplayer__include__error = 0x7f0a00f2;

    public static int ccmaplayer__webview__main = 0x7f0a00f3;

    public static int ccmaplayer_cast__image__bg = 0x7f0a00f4;

    public static int ccmaplayer_cast__image__play = 0x7f0a00f5;

    public static int ccmaplayer_error__image__error = 0x7f0a00f6;

    public static int ccmaplayer_error__label__error = 0x7f0a00f7;

    public static int media_route_menu_item = 0x7f0a02df;

    private id() {
    }
  }

  public static final class layout {
    public static int ccmaplayer_cast = 0x7f0d002b;

    public static int ccmaplayer_error = 0x7f0d002c;

    public static int ccmaplayer_fullscreen = 0x7f0d002d;

    public static int ccmaplayer_webview = 0x7f0d002e;

    private layout() {
    }
  }

  public static final class menu {
    public static int expanded_controller = 0x7f0f0001;

    private menu() {
    }
  }

  public static final class string {
    public static int app_id = 0x7f14002d;

    public static int app_name = 0x7f14002e;

    public static int ccmaplayer__cast__error = 0x7f140076;

    public static int ccmaplayer__cast__playing = 0x7f140077;

    public static int ccmaplayer__container = 0x7f140078;

    public static int ccmaplayer__error = 0x7f140079;

    public static int ccmaplayer__error__fs = 0x7f14007a;

    public static int ccmaplayer__error__no_internet = 0x7f14007b;

    public static int ccmaplayer__menu__cast = 0x7f14007c;

    private string() {
    }
  }

  public static final class style {
    public static int AppBaseTheme = 0x7f150014;

    public static int AppTheme = 0x7f150015;

    public static int CustomCastExpandedController = 0x7f15014d;

    public static int Theme_Cast = 0x7f150317;

    private style() {
    }
  }
}
