package app.emoticon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.regex.Matcher;

/**
 * Text with emoji: the emoji codes of EmojiManager shown as their pictures.
 */
public class EmojiTextUtils {
    /** The size of an emoji in a chat bubble, as a share of its picture's own size. */
    public static final float DEF_SCALE = 0.6f;

    /** Shows text in textView with its emoji codes as pictures. */
    public static void setEmojiText(Context context, TextView textView, String text, int align) {
        // At DEF_SCALE, a 100 by 100 picture is drawn 60 by 60.
        setEmojiText(textView, buildEmojiText(context, text, DEF_SCALE, align, false));
    }

    /** Shows text prepared by buildEmojiText. */
    public static void setEmojiText(TextView textView, CharSequence text) {
        textView.setText(text);
    }

    /**
     * text with each emoji code replaced by its picture at scale. align is an ImageSpan alignment
     * (ALIGN_BOTTOM 0, ALIGN_BASELINE 1); a negative align sizes the pictures to the line height
     * instead. Links are plain text here, whatever tagClickable says.
     */
    public static SpannableString buildEmojiText(Context context, String text, float scale, int align, boolean tagClickable) {
        // A null text gives an empty spannable instead of throwing.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (text == null) {
            return spannable;
        }
        Matcher matcher = EmojiManager.pattern.matcher(text);
        while (matcher.find()) {
            // Bracketed text that is not a known code stays as plain text.
            Drawable drawable = getDrawable(context, matcher.group(), scale);
            if (drawable == null) {
                continue;
            }
            ImageSpan span = align < 0 ? new EmoticonSpan(drawable) : new ImageSpan(drawable, align);
            // EXCLUSIVE_EXCLUSIVE: text typed right before or after the code does not join the
            // span.
            spannable.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** The picture of the emoji code at scale, or null when the code is not an emoji. */
    public static Drawable getDrawable(Context context, String code, float scale) {
        Drawable drawable = EmojiManager.loadDrawable(context, code);
        if (drawable != null) {
            // Sizes truncate: a width of 46 at 0.6 becomes 27. loadDrawable returns a new drawable
            // each call, so these bounds stay with it.
            drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale),
                    (int) (drawable.getIntrinsicHeight() * scale));
        }
        return drawable;
    }
}
