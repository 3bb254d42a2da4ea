/*
 * Wraps one text string, which is set through the constructor.
 */
package app.model;

public class TextContent {
    public TextContent(String content) {
        this.content = content;
    }

    public String content;
}
