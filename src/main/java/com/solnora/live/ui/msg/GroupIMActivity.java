/*
 * Shows the user's group-message templates, the count of notes they have left, and actions to
 * send, delete or add a template. initData builds an adapter over contentList, and then starts
 * three requests: the template list, the profile behind the note count, and the group-message copy
 * text handled by GroupCopyObserver. Adding a template starts GroupMsgAddActivity with request
 * code 31, and a RESULT_OK reply reloads the list. The item buttons either open a send dialog that
 * posts to a fans or a random endpoint, or confirm and then post a delete.
 */
package com.solnora.live.ui.msg;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.GroupIMAdapter;
import com.solnora.live.util.dialog.GroupIMSendDialog;

import app.api.JsonRequests;
import base.BaseActivity2;
import app.dialog.PopupDialogs;
import app.model.ApiResponse;
import app.model.ContentPage;
import app.model.CustomerProfile2;
import app.model.SendRecord;
import app.net.ApiException;
import app.net.BasePresenter;
import app.chat.listener.GroupCopyObserver;
import app.chat.listener.GroupDismissObserver;
import app.chat.listener.GroupQuitObserver;
import app.chat.listener.GroupRemoveObserver;
import app.chat.message.ParamMapBuilder;
import app.util.AppGlobals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives the adapter's item-button clicks and its load-more callbacks.
 */
public class GroupIMActivity extends BaseActivity2 implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /** This screen, handed to a callback that acts on it later. */
    public static class ActivityRef {
        /**
         * Wraps this screen for GroupMsgAddClickListener and GroupIMCancelListener, which the
         * empty-list dialog receives.
         */
        public final GroupIMActivity activity;

        public ActivityRef(GroupIMActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The only response code loadContentList accepts; any other code is dropped without a message.
     */
    public static final int defaultCode = 0;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_right)
    public TextView mTvRight;
    @BindView(R.id.rcv_group_im)
    public RecyclerView mRcvGroupIm;
    @BindView(R.id.tv_pay_paper)
    public TextView mTvPayPaper;
    @BindView(R.id.tv_left_paper)
    public TextView mTvLeftPaper;

    /**
     * The adapter is built over contentList itself, so loadContentList updates the display by
     * clear(), addAll() and notifyDataSetChanged(). Giving contentList a new list after initData
     * would leave the adapter on the old one.
     */
    public GroupIMAdapter adapter;
    public View headerView;
    public List<SendRecord> contentList;
    public GroupIMSendDialog sendDialog;

    /**
     * Passed to GroupMsgAddActivity as the "hintTips" extra, but only when it is non-empty.
     */
    public String hintTips;

    /**
     * Posts the item id to groupIm/delete, and hands position to GroupRemoveObserver to act on the
     * list. The position is the one recorded at click time, so it matches the list only if nothing
     * changed it in between.
     */
    public static void deleteItem(GroupIMActivity activity, String id, int position) {
        HashMap map = ParamMapBuilder.buildParams(activity.api, "id", id);
        activity.addSubscription(activity.api.service.postNoResult(activity.api.buildPostBody("groupIm/delete", AppGlobals.toJson2(map)))
                .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new GroupRemoveObserver(activity, position)));
    }

    /**
     * The list and the adapter have to exist before loadContentList runs, because its callback
     * writes into both.
     */
    @Override public void initData() {
        mTvTitle.setText(R.string.oz);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.lj);
        contentList = new ArrayList<>();
        mRcvGroupIm.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GroupIMAdapter(contentList);
        mRcvGroupIm.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, mRcvGroupIm);
        loadContentList();
        loadPaperCount();
        addSubscription(api.service.getCopyWriting(api.buildRequestBody("groupIm/home", "")).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult()).subscribeWith(new GroupCopyObserver(this)));
    }

    /**
     * Fetches the whole template list in one request and swaps it in, so there is no paging.
     */
    public final void loadContentList() {
        addSubscription(api.service.getContentPage(api.buildRequestBody("groupIm/canGroupImContentList", ""))
                .compose(RxUtil.rxSchedulerHelper()).subscribeWith(
                new BasePresenter<ApiResponse<ContentPage>>() {
                    @Override
                    public void onNext(ApiResponse<ContentPage> apiResponse) {
                        if (apiResponse.getCode() != defaultCode) return;
                        ContentPage page = apiResponse.getData();
                        if (page == null) return;
                        List<SendRecord> recordList = page.contentList;
                        // With no templates, a dialog offers to add one, and the current list and
                        // header are left as they are.
                        if (recordList == null || recordList.size() == 0) {
                            PopupDialogs.showConfirmWithButtons(GroupIMActivity.this.context, getString(R.string.va),
                                    getString(R.string.lj), getString(R.string.mw),
                                    new GroupMsgAddClickListener(new ActivityRef(GroupIMActivity.this)), new GroupIMCancelListener(new ActivityRef(GroupIMActivity.this)));
                            return;
                        }
                        contentList.clear();
                        contentList.addAll(recordList);
                        // Tells the adapter there are no more pages; passing true also hides the
                        // end-of-list footer.
                        adapter.loadMoreEnd(true);
                        adapter.notifyDataSetChanged();
                        // The header is inflated and added only once, so later reloads don't stack
                        // copies of it.
                        if (headerView == null) {
                            headerView = LayoutInflater.from(GroupIMActivity.this.context).inflate(R.layout.f8, null);
                            adapter.addHeaderView(headerView);
                        }
                    }
                }
        ));
    }

    /**
     * Shows the note count behind the t0 prefix text.
     */
    public final void loadPaperCount() {
        addSubscription(api.getCustomerCenter().compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<CustomerProfile2>() {
            @Override
            public void showError(ApiException e) {
                super.showError(e);
            }

            @Override
            public void onNext(CustomerProfile2 customerProfile) {
                String string = customerProfile.noteCount;
                mTvLeftPaper.setText(getString(R.string.t0) + string);
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request code 31, the code used when the add screen is opened, and only
        // when that screen returned RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 31) {
            loadContentList();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final SendRecord record = contentList.get(position);
        // Items with checkStatus 1 ignore both buttons.
        if (record.checkStatus == 1) return;
        if (view.getId() == R.id.btn_send_msg) {
            // The send popup closes on the back key or on a touch outside it.
            com.lxj.xpopup.core.PopupInfo config = new com.lxj.xpopup.core.PopupInfo();
            config.isDismissOnBackPressed = config.isDismissOnTouchOutside = true;
            sendDialog = new GroupIMSendDialog(context, record);
            sendDialog.popupInfo = config;
            sendDialog.show();
            // Set after show(), which works because the callback fires only on a later user tap.
            sendDialog.onSendListener = new GroupIMSendDialog.OnSendListener() {
                @Override
                public void onSend(SendRecord record, boolean toFans) {
                    String id = record.id;
                    // toFans chooses the groupIm/send/fans endpoint with GroupQuitObserver, and
                    // otherwise groupIm/send/random with GroupDismissObserver.
                    if (toFans) {
                        addSubscription((io.reactivex.disposables.Disposable) JsonRequests.postJson(ParamMapBuilder.buildParams(api, "id", id), api, "groupIm/send/fans", api.service)
                                .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new GroupQuitObserver(GroupIMActivity.this)));
                    } else {
                        addSubscription((io.reactivex.disposables.Disposable) JsonRequests.postJson(ParamMapBuilder.buildParams(api, "id", id), api, "groupIm/send/random", api.service)
                                .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new GroupDismissObserver(GroupIMActivity.this)));
                    }
                    // Closes the dialog as soon as the request is subscribed, without waiting for
                    // its result.
                    sendDialog.dismiss();
                }
            };
        } else if (view.getId() == R.id.btn_content) {
            // Deletion waits for confirmation, and cancelling does nothing.
            PopupDialogs.showConfirmWithCallbacks(context, getString(R.string.ol),
                    new com.lxj.xpopup.interfaces.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            deleteItem(GroupIMActivity.this, record.id, position);
                        }
                    },
                    new com.lxj.xpopup.interfaces.OnCancelListener() {
                        @Override
                        public void onCancel() {
                        }
                    }
            );
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Reloads the full list only when something is already shown. Because each successful load
        // ends with loadMoreEnd(true), the adapter stops asking after that.
        if (contentList.size() > 0) loadContentList();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.btn_view_history})
    public void onViewClicked(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.tv_right) {
            // At 3 or more items, adding is refused with a notice whose confirm button does
            // nothing. For example, with 2 items the add screen opens, while with 3 only the
            // notice appears.
            if (adapter != null && adapter.getData().size() >= 3) {
                PopupDialogs.showConfirmWithCallback(context, getString(R.string.or), new com.lxj.xpopup.interfaces.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                    }
                });
            } else {
                Intent intent = new Intent(context, GroupMsgAddActivity.class);
                if (!TextUtils.isEmpty(hintTips)) {
                    intent.putExtra("hintTips", hintTips);
                }
                // Request code 31 matches the check in onActivityResult, which reloads the list.
                activity.startActivityForResult(intent, 31);
            }
        } else if (i == R.id.btn_view_history) {
            startActivity(new Intent(context, GroupIMRecordActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.b_;
    }
}
