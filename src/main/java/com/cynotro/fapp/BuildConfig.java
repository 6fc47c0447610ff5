package com.cynotro.fapp;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
