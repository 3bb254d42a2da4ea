/*
 * Appends a localized label and an entry's value to sb, then appends all of sb's text to
 * tipBuilder.
 */
package app.chat.message;

import java.util.Map;

import app.util.AppGlobals;

public final class EntryTextAppender {

    public static void appendEntry(int resId, StringBuilder sb, Map.Entry entry, StringBuilder tipBuilder) {
        sb.append(AppGlobals.getString2(resId)).append(entry.getValue());
        tipBuilder.append(sb.toString());
    }
}
