/*
 * Receives server copywriting for the group chat screen and copies it into the screen's hint text
 * and bottom label.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.GroupIMActivity;

import app.model.CopyWriting;
import app.net.ApiException;
import app.net.BasePresenter;

public class GroupCopyObserver extends BasePresenter<CopyWriting> {
    public final GroupIMActivity activity;

    public GroupCopyObserver(GroupIMActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void showError(ApiException exception) {
        super.showError(exception);
    }

    @Override
    public void onNext(CopyWriting copyWriting) {
        // A null result changes nothing. Otherwise the content text is stored in hintTips and the
        // bottom text is shown in mTvPayPaper at once.
        if (copyWriting != null) {
            GroupIMActivity host = activity;
            host.hintTips = copyWriting.contentCopyWriting;
            host.mTvPayPaper.setText("" + copyWriting.bottomCopyWriting);
        }
    }
}
