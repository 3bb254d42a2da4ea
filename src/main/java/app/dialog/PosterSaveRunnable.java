/*
 * Runnable that passes its dialog and poster file to SharePosterDialog.shareFile when run. Every
 * action value takes the single default branch, so the code passed to the constructor does not
 * change what run does.
 */
package app.dialog;

import com.solnora.live.util.dialog.SharePosterDialog;

import java.io.File;

public final class PosterSaveRunnable implements Runnable {
    public final SharePosterDialog dialog;
    public final File posterFile;
    public final int action;

    public PosterSaveRunnable(SharePosterDialog dialog, File posterFile, int action) {
        this.action = action;
        this.dialog = dialog;
        this.posterFile = posterFile;
    }

    public final void run() {
        switch (action) {
            default:
                SharePosterDialog.shareFile(dialog, posterFile);
        }
    }
}
