package app.dialog;

import androidx.viewpager.widget.ViewPager;

import com.solnora.live.util.dialog.SharePosterDialog;

/**
 * Keeps the share dialog's shareType equal to the page shown, so the bottom button acts on the
 * poster (0), link (1) or tiktok (2) page.
 */
public class SharePosterPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final SharePosterDialog dialog;

    public SharePosterPageListener(SharePosterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageSelected(int position) {
        // The page index is used directly as shareType, so the pages must stay in poster, link,
        // tiktok order.
        dialog.shareType = position;
    }
}
