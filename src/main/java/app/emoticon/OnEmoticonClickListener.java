package app.emoticon;

/**
 * Told which emoji the user picked: its code, or "/DEL" for the delete key.
 */
public interface OnEmoticonClickListener {
    /**
     * Check for "/DEL" first; any other value is an emoji code.
     */
    void onEmojiClick(String emoji);
}
