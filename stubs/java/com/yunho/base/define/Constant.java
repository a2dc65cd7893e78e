// Stand-in for the SDK's constants: the storage directories that the application sets.
package com.yunho.base.define;

public class Constant {
    public static String rootDir;
    public static String appDir;
    public static String logDir;
}
