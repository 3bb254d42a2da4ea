/*
 * Confirm callback that does nothing. The screen passed in is not kept, so confirming only closes
 * the dialog's own flow.
 */
package app.moment;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import com.solnora.live.ui.moment.TopicDetailActivity;

/**
 * 主题详情空监听
 */
public class TopicDetailEmptyListener implements OnConfirmListener {

    public TopicDetailEmptyListener(TopicDetailActivity activity) {
    }

    @Override
    public void onConfirm() {

    }
}
