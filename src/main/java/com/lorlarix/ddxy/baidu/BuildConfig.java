package com.lorlarix.ddxy.baidu;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
