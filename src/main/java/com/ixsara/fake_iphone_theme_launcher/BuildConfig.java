package com.ixsara.fake_iphone_theme_launcher;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
