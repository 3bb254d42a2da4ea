/*
 * Wraps a single boolean mIsTranslate passed to its constructor.
 */
package app.model2;

public class TranslateState {
    public boolean mIsTranslate;
    public TranslateState(boolean isTranslate){
        mIsTranslate = isTranslate;
    }
}
