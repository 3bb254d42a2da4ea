package app.util;

/**
 * Builds short display texts by appending a value and a suffix: a recording's seconds with "'", an age
 * or a country code as text.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** e.g. format(new StringBuilder(), 12, "'") is "12'". */
    public static String format(StringBuilder sb, int value, String suffix) {
        // This appends to the given builder, so a reused builder keeps its earlier text. For
        // example, a builder holding "a" with 12 and "'" gives "a12'".
        return sb.append(value).append(suffix).toString();
    }

    /**
     * Same result as format, including the effect on the builder.
     */
    public static String appendTo(StringBuilder sb, int value, String suffix) {
        return format(sb, value, suffix);
    }

    public static String concat(StringBuilder sb, int value, String suffix) {
        return format(sb, value, suffix);
    }
}
