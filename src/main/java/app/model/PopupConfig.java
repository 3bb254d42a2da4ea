/*
 * Holds a popup flag and one Description object, with no logic.
 */
package app.model;

public class PopupConfig {
    public boolean needPop;
    public Description headUrlNotifyPopUpImage;
}
