/*
 * Makes a commenter's name inside comment text tappable: a tap opens that user's homepage for the
 * comment's interactive customer id, with false as the second option. The link is drawn without an
 * underline.
 */
package app.ui.misc;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.solnora.live.ui.adapter.MomentCommentsAdapter;
import com.solnora.live.ui.me.HomepageActivity;

import app.model.DynamicDetail;

/**
 * 评论用户跨度（可点击用户名跳转主页）
 */
public class CommentUserSpan extends ClickableSpan {
    public final DynamicDetail.DynamicReviewItem info;
    public final MomentCommentsAdapter adapter;

    public CommentUserSpan(MomentCommentsAdapter adapter, DynamicDetail.DynamicReviewItem info) {
        super();
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View widget) {
        HomepageActivity.startWithChat(widget.getContext(), info.interactiveCustomerInfo.customerId, false);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Since super is not called, the span also keeps the paint's normal text colour instead of
        // the link colour.
        ds.setUnderlineText(false);
    }
}
