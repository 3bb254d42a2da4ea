package com.solnora.live.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Shares text or a file through the system share sheet (ACTION_SEND with a chooser).
 */
public class ShareHelper {
    public final Activity activity;
    public final String type;
    public final String title;
    public final String text;
    public final Uri uri;

    private ShareHelper(ShareBuilder builder) {
        activity = builder.activity;
        type = builder.type;
        title = builder.title;
        text = builder.text;
        uri = builder.uri;
    }

    /**
     * Opens the chooser. A file share grants the receiving app read access to uri; nothing happens
     * when the activity is gone or there is nothing to share.
     */
    public void share() {
        // A file share may have empty text and a text share needs no uri. Only when both are
        // missing, or the activity is null or finishing, does this return without sharing.
        if (activity == null || activity.isFinishing() || (uri == null && TextUtils.isEmpty(text))) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // An empty type falls back to "text/plain", so a file share must set its own type.
        intent.setType(TextUtils.isEmpty(type) ? "text/plain" : type);
        if (uri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        Intent chooser = Intent.createChooser(intent, title);
        // Without a receiving app, startActivity would throw ActivityNotFoundException, so the
        // chooser is started only when something resolves.
        if (chooser.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(chooser);
        }
    }

    /** Set the fields, then build().share(). */
    public static class ShareBuilder {
        public final Activity activity;
        /** The MIME type, such as "text/plain" or "image/*". */
        public String type;
        /** The chooser's title. */
        public String title;
        public String text;
        /** The file to share, as a content:// (FileProvider) or file:// Uri. */
        public Uri uri;

        /**
         * A null activity is accepted here; share() then does nothing.
         */
        public ShareBuilder(Activity activity) {
            this.activity = activity;
        }

        public ShareHelper build() {
            return new ShareHelper(this);
        }
    }
}
