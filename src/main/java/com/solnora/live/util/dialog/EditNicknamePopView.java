/*
 * A bottom popup with one text field, a live "length/max" counter capped at maxLength characters,
 * a title and a save button. Save trims the text, rejects blank input with a toast, and sends the
 * text through the NIM TeamService. It updates either the name or the introduction of the team
 * held by the listener's TeamInfoEditInfoActivity; TeamInfoUpdateCallback handles the result.
 * title and initialNickname are read only in onCreate, so they must be set before the popup is
 * shown.
 */
package com.solnora.live.util.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.chat.listener.TeamInfoUpdateCallback;
import app.dispatch.AppUtils;
import app.me.callback.InviteDialogListener;
import app.util.SimpleTextWatcher;

import com.solnora.live.R;
import com.solnora.live.ui.msg.TeamInfoEditInfoActivity;
import com.lxj.xpopup.core.BottomPopupView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;

public class EditNicknamePopView extends BottomPopupView {

    @BindView(R.id.iv_down)
    public ImageView mIvDown;
    @BindView(R.id.edit_nickname)
    public EditText mEditNickname;
    @BindView(R.id.tv_num)
    public TextView mTvNum;
    @BindView(R.id.tv_name_t)
    public TextView mTvNameT;
    @BindView(R.id.tv_save)
    public TextView mTvSave;

    public String title;
    public String initialNickname;
    public Context context;
    public int maxLength = 30;
    /**
     * Written when overlong input is cut back; nothing in this class reads it.
     */
    public String latestText;

    public OnNicknameEditListener listener;

    public EditNicknamePopView(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.gn;
    }

    @OnClick({R.id.iv_down, R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_down: {
                dismiss();
                break;
            }
            case R.id.tv_save: {
                // Input of only spaces trims to empty, shows the toast and leaves the popup open.
                String nickname = mEditNickname.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    AppUtils.showToastText(context.getString(R.string.h_));
                    return;
                }

                if (null != listener) {
                    // updates the team name or the team introduction, depending on the listener
                    InviteDialogListener editListener = (InviteDialogListener) listener;
                    TeamInfoEditInfoActivity activity = (TeamInfoEditInfoActivity) editListener.target;
                    boolean isName = editListener.accept;
                    NIMClient.getService(TeamService.class)
                            .updateTeam(activity.teamId, isName ? TeamFieldEnum.Name : TeamFieldEnum.Introduce, nickname)
                            .setCallback(new TeamInfoUpdateCallback(activity, isName, nickname));
                }
                // The update is asynchronous, so the popup closes without waiting for it. With no
                // listener, save just closes.
                dismiss();
                break;
            }
        }
    }

    @Override
    public void onCreate() {
        ButterKnife.bind(this, this);

        // Cached here for the toasts in onClick and in the watcher.
        context = getContext();

        mEditNickname.setText(initialNickname);
        // A null or empty initialNickname counts as length 0.
        int initialLength = TextUtils.isEmpty(initialNickname) ? 0 : initialNickname.length();
        mEditNickname.setSelection(initialLength);
        mTvNum.setText(initialLength + "/" + maxLength);
        int finalInitialLength = initialLength;
        mEditNickname.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mTvNum.setText(s.length() + "/" + maxLength);
                int curLength = s.length();
                // Example with maxLength 30 and a 5-character start: pasting up to 34 characters
                // first shows "34/30", then "5/30", then cuts the text to its first 30 characters.
                // The setText call fires this watcher again with length 30, which sets the counter
                // to "30/30" and truncates no further.
                if (curLength > maxLength) {
                    mTvNum.setText(finalInitialLength + "/" + maxLength);
                    AppUtils.showToastText(context.getString(R.string.fc));
                    latestText = s.toString().substring(0, maxLength);
                    mEditNickname.setText(latestText);
                    mEditNickname.setSelection(maxLength);
                }
            }
        });

        if (!TextUtils.isEmpty(title)) {
            mTvNameT.setText(title);
        }
    }

    /**
     * An empty marker type; save only works with a listener that is also an InviteDialogListener.
     */
    public interface OnNicknameEditListener {
    }
}
