/*
 * Two fixed resource attribute id arrays, built once when the class loads.
 */
package app.dispatch;

public final class StyleIds {
    public static final int[] layoutAttrs;
    public static final int[] styleAttrs;

    static {
        styleAttrs = new int[]{2130968832, 2130968836, 2130968837, 2130968838, 2130968839, 2130968844};
        layoutAttrs = new int[]{2130968835, 2130968842};
    }
}
