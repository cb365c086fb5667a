package ca.fenrinix.iSMSFree;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
