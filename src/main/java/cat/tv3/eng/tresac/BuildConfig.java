package cat.tv3.eng.tresac;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
