package app.model;

/**
 * Original content and its translation.
 */
public class TranslatedText {

    /**
     * content : <String>
     * translated : <String>
     */

    public String content;
    public String translated;
}
