package com.mr.el_ahly;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
