package app.model;

/**
 * Holds a text string and a token string, both null until assigned.
 */
public class TextToken {
    public String text;
    public String token;
}
