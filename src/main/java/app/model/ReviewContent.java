/*
 * Pairs a content string with a count, both stored as text.
 */
package app.model;

public class ReviewContent {
    public String content;
    public String count;
}
