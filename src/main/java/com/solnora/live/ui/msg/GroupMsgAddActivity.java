/*
 * Lets the user write a message and submit it to groupIm/contentReview. initView sets the hint
 * from the launching intent's "hintTips" extra and keeps a live character counter. The submit
 * button ignores blank text and asks for confirmation. Only after confirmation does it post the
 * trimmed text, and GroupMsgAddObserver handles the reply.
 */
package com.solnora.live.ui.msg;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;

import app.api.ApiClient;
import base.BaseActivity2;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnCancelListener;
import app.dialog.PopupDialogs;
import app.chat.listener.GroupMsgAddObserver;
import app.util.AppGlobals;
import app.util.SimpleTextWatcher;

import java.util.HashMap;

import app.chat.message.ParamMapBuilder;

public class GroupMsgAddActivity extends BaseActivity2 {

    @BindView(R.id.edit_text)
    public EditText mEditText;
    @BindView(R.id.rcv_list)
    public RecyclerView mRcvList;
    @BindView(R.id.tv_sum)
    public TextView mTvSum;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;


    @Override
    public int getLayoutId() {
        return R.layout.al;
    }

    @Override
    public void initView() {
        mTvTitle.setText(R.string.q1);
        // A missing extra yields null, which setHint accepts by showing no hint.
        String hintTips = getIntent().getStringExtra("hintTips");
        mEditText.setHint(hintTips);
        mEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the untrimmed length, so spaces count. For example, "hi " shows
                // 3/99.
                String trim = s.toString();
                mTvSum.setText(trim.length() + "/99");
            }
        });
    }


    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                // Blank or whitespace-only input returns here, before any dialog is shown.
                String trim = mEditText.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    return;
                }

                PopupDialogs.showConfirmWithCallbacks(activity, getString(R.string.xa), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ApiClient client = api;
                        // The text is read again when the user confirms, rather than reusing the
                        // value checked before the dialog opened.
                        String trim = mEditText.getText().toString().trim();
                        //发布
                        HashMap map = ParamMapBuilder.buildParams(client, "contentText", trim);
                        // The map built from the trimmed text is serialized with
                        // AppGlobals.toJson2 and sent through buildPostBody. The reply goes to
                        // GroupMsgAddObserver for this activity.
                        addDisposable(client.service.postNoResult(client.buildPostBody("groupIm/contentReview", AppGlobals.toJson2(map)))
                                .compose(RxUtil.rxSchedulerHelper())
                                .subscribeWith(new GroupMsgAddObserver(GroupMsgAddActivity.this)));
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });

                break;
        }
    }

}
