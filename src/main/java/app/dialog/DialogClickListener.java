/*
 * Routes clicks on the team member dialog's views by a mode fixed at construction: mode 0
 * dismisses the dialog, and any other mode clears the search box and hides its clear button.
 */
package app.dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final TeamMemberDialog owner;

    public DialogClickListener(TeamMemberDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                owner.dismiss();
                break;
            default:
                owner.searchEdit.setText("");
                owner.clearButton.setVisibility(View.GONE);
                break;
        }
    }
}
