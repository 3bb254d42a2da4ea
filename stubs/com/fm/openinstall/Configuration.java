// Stand-in for the OpenInstall SDK (com.fm.openinstall), which no registry serves: the SDK's settings.
package com.fm.openinstall;

public class Configuration {
    private static final Configuration DEFAULT = new Configuration();

    public static Configuration getDefault() {
        return DEFAULT;
    }
}
