/*
 * Text watcher for the chat input. onTextChanged records where new text landed, toggles the send
 * button and, in team chats, opens a member picker when a lone '@' is typed. afterTextChanged then
 * turns emoji codes inside that recorded range into image spans. The two callbacks share state
 * through selectionStart and selectionCount, so afterTextChanged depends on onTextChanged having
 * run for the same edit.
 */
package app.chat.listener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.style.ImageSpan;

import com.solnora.live.R;
import com.solnora.live.ui.msg.ChatActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;
import java.util.regex.Matcher;

import app.dialog.TeamMemberDialog;
import app.emoticon.EmojiManager;
import app.emoticon.EmojiTextUtils;
import app.main.handlers.AuthTipDialogListener;
import app.util.AppGlobals;
import app.util.SimpleTextWatcher;

public class MentionTextWatcher extends SimpleTextWatcher {

    public final ChatActivity activity;

    /**
     * These hold the start and length of the text inserted by the latest edit, as reported to
     * onTextChanged.
     */
    public int selectionStart, selectionCount;

    public MentionTextWatcher(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Context context = activity.context;
        int start = selectionStart;
        int count = selectionCount;
        // Replace emoji codes in the changed range with image spans
        if (count > 0) {
            int end = count + start;
            // Span work is skipped when the recorded range no longer fits inside the current text.
            if (editable.length() >= end) {
                CharSequence changed = editable.subSequence(start, end);
                Matcher matcher = EmojiManager.pattern.matcher(changed);
                while (matcher.find()) {
                    // Matcher offsets are relative to the changed slice, so start is added back.
                    // Example: with start 10, a match at 2..6 spans 12..16 in the full text.
                    int spanStart = matcher.start() + start;
                    int spanEnd = matcher.end() + start;
                    Drawable drawable = EmojiTextUtils.getDrawable(context,
                            editable.subSequence(spanStart, spanEnd).toString(), 0.45F);
                    if (drawable != null) {
                        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does
                        // not join the emoji span; a code with no drawable stays plain text.
                        editable.setSpan(new ImageSpan(drawable, 0), spanStart, spanEnd, 33);
                    }
                }
            }
        }
        // The watcher is detached around setSelection so that it does not see its own cursor
        // update.
        int cursor = activity.mEditTextMessage.getSelectionEnd();
        activity.mEditTextMessage.removeTextChangedListener(this);
        activity.mEditTextMessage.setSelection(cursor);
        activity.mEditTextMessage.addTextChangedListener(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        selectionStart = start;
        selectionCount = count;

        String text = s.toString();
        if (text.length() > 0) {
            activity.mIvSend.setEnabled(true);
        } else {
            activity.mIvSend.setEnabled(false);
            activity.mEditTextMessage.setHint(R.string.rr);
        }
        
        // Only team sessions have members to mention, so other sessions stop here.
        if (activity.sessionType != SessionTypeEnum.Team) {
            return;
        }

        /*
         * typing '@' in a team chat opens the member picker without the current user
         */
        if (s.subSequence(start, start + count).toString().equals("@")) {
            TeamMemberDialog selectDialog = new TeamMemberDialog(activity.context);
            List<TeamMember> members = activity.teamMembers;
            // The dialog's list is cleared and then refilled from activity.teamMembers. If that
            // list is null, the picker stays empty and its adapter is not notified.
            selectDialog.members.clear();
            if (members != null) {
                if (members.size() > 0) {
                    for (TeamMember member : members) {
                        if (member.getAccount().equals(AppGlobals.accessId)) {
                            continue;
                        }
                        selectDialog.members.add(member);
                    }
                }
                selectDialog.adapter.notifyDataSetChanged();
            }
            // The dismiss listener receives this watcher and the offset of the typed '@'.
            selectDialog.dismissListener = new AuthTipDialogListener(this, start);
            selectDialog.show();
        }
    }
}
