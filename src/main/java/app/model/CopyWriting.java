/*
 * Holds two display text strings, one for the body and one for the bottom.
 */
package app.model;

public class CopyWriting{


    public String contentCopyWriting;
    public String bottomCopyWriting;

}
