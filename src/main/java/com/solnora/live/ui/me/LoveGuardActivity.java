/*
 * Shows a paged list of the people who guard or love a given customer, chosen by the guard flag,
 * and lets the user send the matching gift. initView reads the extras, sets the title and wires
 * the swipe refresh, item click and load-more callbacks to LoveGuardListener. It then starts
 * loadList and loadGiftInfo and resolves the customer's user-type text, first from the local store
 * and then from the server. loadList asks for page number page and passes each successful reply to
 * showPage, which fills or extends items and advances page. loadGiftInfo picks the gift id from
 * the app config, and onClick needs that gift before it can open GuardLoveDialog.
 */
package com.solnora.live.ui.me;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.BaseActivity2;

import butterknife.BindView;
import butterknife.OnClick;

import app.me.callback.IntentFactory;
import app.me.callback.LoveGuardListener;

import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.greendao.UserTypeBean;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.GuardLoveAdapter;
import com.solnora.live.util.dialog.GuardLoveDialog;
import com.solnora.live.widget.CommonShapeButton;
import com.solnora.live.widget.imageview.HeadImageView;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.dispatch.AppUtils;
import app.model.AppConfig;
import app.model.ApiResponse;
import app.model.BeLoveResult;
import app.model.BeWatchItem;
import app.model.BeWatchResult;
import app.model.CustomerInfo;
import app.model.ThirdCustomerType;
import app.net.ApiException;
import app.net.BasePresenter;
import app.util.AppGlobals;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

public class LoveGuardActivity extends BaseActivity2 {
    public static final int NONE;
    public GuardLoveAdapter adapter;
    public String customerId;
    /**
     * Stays null until loadGiftInfo looks up the gift for targetId; onClick treats null as not yet
     * loaded.
     */
    public AppGiftBean gift;
    /**
     * True selects the guard list and gift, false the love list and gift; set once from the intent
     * in initView.
     */
    public boolean guard;
    public AppConfig info;
    /**
     * Backing list shared with the adapter. showPage changes it in place and then notifies the
     * adapter, so it must not be replaced with a new list.
     */
    public List<BeWatchItem> items;
    @BindView(R.id.btn_send)
    public CommonShapeButton mBtnSend;
    @BindView(R.id.iv_center)
    public ImageView mIvCenter;
    @BindView(R.id.iv_gift)
    public ImageView mIvGift;
    @BindView(R.id.iv_left)
    public HeadImageView mIvLeft;
    @BindView(R.id.iv_right)
    public HeadImageView mIvRight;
    @BindView(R.id.ll_empty_container)
    public LinearLayout mLlEmptyContainer;
    @BindView(R.id.rcv_list)
    public RecyclerView mRcvList;
    @BindView(R.id.swp_view)
    public SwipeRefreshLayout mSwpView;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    /**
     * Next page to request, starting at 0; showPage raises it only when a reply brings at least
     * one item.
     */
    public int page;
    public String targetId;
    public String userTypeText;
    /** 1 while a guard gift is being sent (GuardLoveDialog), 0 again once the reply arrives. */
    public int requestState;
    public BasePopupView loadingPopup;

    static {
        NONE = 0;
    }

    /**
     * Merges one reply into the list. Example: a first reply with 3 items loads the customer's
     * photo on the left and the first item's photo on the right, replaces items with those 3 and
     * moves page from 0 to 1. A later empty reply calls loadMoreEnd(true), so the adapter stops
     * asking for more.
     */
    public static void showPage(LoveGuardActivity activity, int total, CustomerInfo customer, List list) {
        if (activity.page == 0) {
            // The first page also fills the two avatars at the top.
            if (customer != null) {
                activity.mIvLeft.loadPhoto(customer.photo);
            }
            if (list.size() > 0) {
                BeWatchItem first = (BeWatchItem) list.get(0);
                activity.mIvRight.loadPhoto(first.customerCommonViewDto.photo);
                activity.items.clear();
                activity.items.addAll(list);
                activity.adapter.notifyDataSetChanged();
                activity.adapter.loadMoreComplete();
                activity.page++;
            } else {
                // An empty first page shows the empty placeholder (0 is View.VISIBLE) and leaves
                // page at 0, so the next load asks for page 0 again.
                activity.mLlEmptyContainer.setVisibility(0);
            }
        } else if (list.size() > 0) {
            activity.items.addAll(list);
            activity.adapter.notifyDataSetChanged();
            activity.adapter.loadMoreComplete();
            activity.page++;
        } else {
            activity.adapter.loadMoreEnd(true);
        }
    }

    /**
     * Opens the screen for customerId; guard picks the guard or love variant and is read back in
     * initView.
     */
    public static void start(Context context, String customerId, boolean guard) {
        Intent intent = IntentFactory.newIntent(context, LoveGuardActivity.class, "customerId", customerId);
        intent.putExtra("guard", guard);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bj;
    }

    @Override
    public void initView() {
        Intent data = getIntent();
        this.customerId = data.getStringExtra("customerId");
        // A missing guard extra defaults to true, the guard variant.
        boolean booleanExtra = data.getBooleanExtra("guard", true);
        this.guard = booleanExtra;
        if (booleanExtra) {
            this.mTvTitle.setText(R.string.we);
        } else {
            this.mTvTitle.setText(R.string.wf);
            // Only the love variant swaps the gift icon; the guard variant keeps the icon set in
            // the layout.
            this.mIvGift.setImageResource(R.drawable.g3);
        }
        this.mSwpView.setColorSchemeColors(getResources().getColor(R.color.b3));
        // The second argument selects which action the listener runs.
        this.mSwpView.setOnRefreshListener(new LoveGuardListener(this, 1));
        this.items = new ArrayList<>();
        this.adapter = new GuardLoveAdapter(this.items);
        this.mRcvList.setLayoutManager(new LinearLayoutManager(this.activity));
        this.mRcvList.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new LoveGuardListener(this, 2));
        this.adapter.setOnLoadMoreListener(new LoveGuardListener(this, 3), this.mRcvList);
        // The list and gift requests start together; until the gift arrives, a send tap fetches it
        // again instead of opening the dialog.
        loadList();
        loadGiftInfo();
        // The stored user type is tried first, so the request below runs only when nothing
        // non-empty is stored for this customer.
        UserTypeBean userTypeBean = DaoManager.getInstance().getUserType(this.customerId);
        if (userTypeBean != null) {
            this.userTypeText = userTypeBean.thirdCustomerTypeText;
        }
        if (TextUtils.isEmpty(this.userTypeText)) {
            this.addDisposable(this.api.getThirdChannelInfo(this.customerId).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new BasePresenter<ThirdCustomerType>() {
                @Override
                public void showError(ApiException t) {
                    // Failing to resolve the user type closes the screen.
                    super.showError(t);
                    LoveGuardActivity.this.finish();
                }

                @Override
                public void onNext(ThirdCustomerType thirdCustomerType) {
                    // A null reply, an empty text and "solnora" are all stored as "solnora". The
                    // next visit then finds a non-empty stored value and skips this request.
                    if (thirdCustomerType == null || TextUtils.isEmpty(thirdCustomerType.thirdCustomerTypeText) || "solnora".equals(thirdCustomerType.thirdCustomerTypeText)) {
                        LoveGuardActivity.this.userTypeText = "solnora";
                        DaoManager.getInstance().saveUserType(new UserTypeBean(LoveGuardActivity.this.customerId, "solnora", 0));
                        return;
                    }
                    LoveGuardActivity loveActivity = LoveGuardActivity.this;
                    loveActivity.userTypeText = thirdCustomerType.thirdCustomerTypeText;
                    DaoManager.getInstance().saveUserType(new UserTypeBean(loveActivity.customerId, LoveGuardActivity.this.userTypeText, 0));
                }
            }));
        }
    }

    /**
     * Fetches the app config on each call, so each send tap made while gift is null starts a new
     * fetch.
     */
    public final void loadGiftInfo() {
        this.addDisposable(this.api.initApp().compose(RxUtil.rxSchedulerHelper()).subscribeWith(new BasePresenter<ApiResponse<AppConfig>>(this.activity) {
            @Override
            public void onNext(ApiResponse<AppConfig> response) {
                LoveGuardActivity.this.info = response.getData();
                // When the config comes back null, targetId and gift keep their earlier values.
                if (LoveGuardActivity.this.info != null) {
                    if (LoveGuardActivity.this.guard) {
                        LoveGuardActivity.this.targetId = LoveGuardActivity.this.info.guardId;
                    } else {
                        LoveGuardActivity.this.targetId = LoveGuardActivity.this.info.loveId;
                    }
                    LoveGuardActivity.this.gift = DaoManager.getGift(LoveGuardActivity.this.targetId);
                }
            }
        }));
    }

    public final void loadList() {
        if (this.guard) {
            ApiClient apiClient = this.api;
            String str = this.customerId;
            // The third argument is 1 when the viewed customer equals AppGlobals.accessId,
            // otherwise 0. Both branches handle the reply the same way and differ only in the
            // endpoint and the list field they read.
            this.addDisposable(apiClient.getBeWatchList(str, this.page, AppGlobals.accessId.equals(str) ? 1 : 0).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new BasePresenter<ApiResponse<BeWatchResult>>() {
                @Override
                public void onNext(ApiResponse<BeWatchResult> response) {
                    // The refresh spinner stops on every reply, whether or not it succeeded.
                    LoveGuardActivity.this.mSwpView.setRefreshing(false);
                    BeWatchResult result = response.getData();
                    // A non-zero code shows the server's message and leaves items and page
                    // unchanged.
                    if (response.getCode() != 0) {
                        AppUtils.showToastText(response.getMessage());
                    } else if (result != null) {
                        List watchList = result.beWatchDtoList;
                        LoveGuardActivity loveActivity = LoveGuardActivity.this;
                        LoveGuardActivity.showPage(loveActivity, result.total, result.customerCommonViewDto, watchList);
                    } else if (LoveGuardActivity.this.page == 0) {
                        LoveGuardActivity.this.mLlEmptyContainer.setVisibility(0);
                    }
                }
            }));
            // Returning here keeps the love request below from also running for the guard variant.
            return;
        }
        ApiClient apiClient2 = this.api;
        String str2 = this.customerId;
        this.addDisposable(apiClient2.getBeLoveList(str2, this.page, AppGlobals.accessId.equals(str2) ? 1 : 0).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new BasePresenter<ApiResponse<BeLoveResult>>() {
            @Override
            public void onNext(ApiResponse<BeLoveResult> response) {
                LoveGuardActivity.this.mSwpView.setRefreshing(false);
                BeLoveResult result = response.getData();
                if (response.getCode() != 0) {
                    AppUtils.showToastText(response.getMessage());
                } else if (result != null) {
                    List loveList = result.beLoveDtoList;
                    LoveGuardActivity loveActivity = LoveGuardActivity.this;
                    LoveGuardActivity.showPage(loveActivity, result.total, result.customerCommonViewDto, loveList);
                } else if (LoveGuardActivity.this.page == 0) {
                    LoveGuardActivity.this.mLlEmptyContainer.setVisibility(0);
                }
            }
        }));
    }

    /** Closes the loading popup shown while the gift was sent. */
    public void dismissLoading() {
        // Nulling the field after dismiss makes a second call do nothing.
        if (this.loadingPopup != null) {
            this.loadingPopup.dismiss();
            this.loadingPopup = null;
        }
    }

    @OnClick({R.id.btn_send, R.id.iv_back, R.id.iv_gift, R.id.iv_left, R.id.iv_right})
    public void onClick(View view) {
        // The left avatar opens the viewed customer's homepage and the right avatar opens the
        // first listed person's. The send button and the gift icon share the gift flow.
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_left) {
            HomepageActivity.startWithChat(this.activity, this.customerId, false);
        } else if (id != R.id.iv_right) {
            if (id == R.id.btn_send || id == R.id.iv_gift) {
                // Without a gift the tap only starts another fetch, and the user has to tap again
                // once it has arrived.
                if (this.gift == null) {
                    loadGiftInfo();
                } else {
                    PopupInfo popupConfig = new PopupInfo();
                    Boolean bool = Boolean.TRUE;
                    popupConfig.isDismissOnBackPressed = bool;
                    popupConfig.isDismissOnTouchOutside = bool;
                    GuardLoveDialog guardLoveDialog = new GuardLoveDialog(this.activity);
                    guardLoveDialog.popupInfo = popupConfig;
                    // The dialog's listener, image and text are assigned after show().
                    guardLoveDialog.show();
                    guardLoveDialog.listener = new LoveGuardListener(this, 0);
                    guardLoveDialog.imageUrl = this.gift.getShowImage();
                    String string = this.getString(R.string.t7);
                    Object[] objArr = new Object[2];
                    AppGiftBean appGiftBean = this.gift;
                    objArr[0] = appGiftBean.giftCoins;
                    objArr[1] = appGiftBean.getShowGiftName();
                    // The t7 format gets the gift's coin price as its first argument and its
                    // display name as its second.
                    guardLoveDialog.infoText = String.format(string, objArr);
                }
            }
        } else if (this.items.size() > 0) {
            HomepageActivity.startWithChat(this.activity, this.items.get(0).customerCommonViewDto.customerId, false);
        }
    }

}
