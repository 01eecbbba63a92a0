package cat.ccma.android.tresplay;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_launcher_background = 0x7f0801ae;

    private drawable() {
    }
  }

  public static final class id {
    public static int completeScreenLoading = 0x7f0a012b;

    public static int container = 0x7f0a0131;

    public static int customViewLoginStatusError = 0x7f0a0148;

    public static int customViewScreenNetworkStatusError = 0x7f0a014e;

    public static int goToAZShows = 0x7f0a020b;

    public static int goToHome = 0x7f0a020e;

    public static int goToLives = 0x7f0a0211;

    public static int goToOnboarding = 0x7f0a0213;

    public static int goToSearcher = 0x7f0a0216;

    public static int goToSections = 0x7f0a0219;

    public static int goToUserSpace = 0x7f0a021b;

    public static int main_navigation = 0x7f0a02bb;

    private id() {
    }
  }

  public static final class layout {
    public static int activity__nav_host = 0x7f0d001c;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f100001;

    public static int ic_launcher_foreground = 0x7f100002;

    public static int ic_launcher_round = 0x7f100003;

    private mipmap() {
    }
  }

  public static final class navigation {
    public static int main_navigator = 0x7f110000;

    private navigation() {
    }
  }

  public static final class string {
    public static int app_name = 0x7f14002e;

    public static int app_name_dev = 0x7f14002f;

    public static int app_name_pre = 0x7f140030;

    public static int app_name_pro = 0x7f140031;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f140088;

    public static int default_web_client_id = 0x7f1400af;

    public static int firebase_database_url = 0x7f1401de;

    public static int gcm_defaultSenderId = 0x7f1401e0;

    public static int google_api_key = 0x7f1401e4;

    public static int google_app_id = 0x7f1401e5;

    public static int google_crash_reporting_api_key = 0x7f1401e6;

    public static int google_storage_bucket = 0x7f1401e7;

    public static int project_id = 0x7f1402ac;

    private string() {
    }
  }

  public static final class xml {
    public static int network_security_config = 0x7f170004;

    private xml() {
    }
  }
}
