/*
 * XPopup callback that caps the chat input popup's text at 30 characters as soon as the popup is
 * created.
 */
package app.chat.listener;

import android.text.InputFilter;

import com.solnora.live.ui.msg.ChatActivity;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class ChatInputLimiter extends SimpleCallback {
    public final ChatActivity activity;

    public ChatInputLimiter(ChatActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCreated(BasePopupView popupView) {
        // setFilters replaces any filters already on the field, so this 30-character length limit
        // is the only one left.
        activity.inputPopup.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
    }
}
