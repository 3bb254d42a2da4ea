// Stand-in for the OpenInstall SDK (com.fm.openinstall), which no registry serves: told the install data.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);
}
