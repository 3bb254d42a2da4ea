/*
 * Serves two buttons on the team screen through one click handler. Type 0 closes the activity, and
 * any other type clears the text in mEditText.
 */
package app.chat.listener;

import android.view.View;

import com.solnora.live.ui.msg.MyTeamActivity;

public final class MyTeamClickListener implements View.OnClickListener {

    public final int type;
    public final MyTeamActivity activity;

    public MyTeamClickListener(MyTeamActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                activity.finish();
                break;
            default:
                activity.mEditText.setText("");
                break;
        }
    }
}
