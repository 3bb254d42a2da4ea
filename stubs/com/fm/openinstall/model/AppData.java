// Stand-in for the OpenInstall SDK (com.fm.openinstall), which no registry serves: the install data (the
// parameters the install link carried); empty here.
package com.fm.openinstall.model;

public class AppData {
    public String getData() {
        return "";
    }
}
