/*
 * Holds a title, body text and a URL string, with no logic.
 */
package app.model;

public class LinkInfo {
    public String content;
    public String url;
    public String title;
}
