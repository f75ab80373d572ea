package cn.elmelor.zltjx;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
