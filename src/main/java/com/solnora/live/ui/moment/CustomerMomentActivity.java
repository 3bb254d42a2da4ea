/*
 * Shows one customer's profile header and their list of moments. initView reads the profile from
 * intent extras, sizes the toolbar for a transparent status bar, wires the adapter and the
 * collapse listener, subscribes to like-state events, and then calls loadDynamics for the first
 * page. Taps on a moment's child views open an action sheet, send a like, open a gift dialog or
 * launch MomentDetailActivity with the whole list as JSON. Back hides the pop-up message panel
 * first and closes the screen only when that panel is gone.
 */
package com.solnora.live.ui.moment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.CustomerDetail;
import app.model.CustomerInfo2;
import app.model.CustomerProfile2;
import app.model.DynamicItem;
import app.model.DynamicLikeState;
import app.model.DynamicListPage;
import app.moment.CustomerMomentListener;
import app.moment.MomentActionCallback;
import app.moment.MomentLikeObserver;
import app.net.BasePresenter;
import app.ui.auth.TextViewUpdater;
import app.util.AppGlobals;
import app.util.AppUtils;
import app.util.EventBus;
import app.util.StatusBarUtil;
import app.util.StringUtil;

import base.BaseActivity2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.CustomerMomentsAdapter;
import com.solnora.live.util.dialog.GiftStoreDialog;
import com.lxj.xpopup.XPopup;

import com.solnora.live.util.easyglide.EasyGlide;

import java.util.ArrayList;
import java.util.List;


public class CustomerMomentActivity extends BaseActivity2 implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.iv_bg)
    public ImageView mIvBg;
    @BindView(R.id.iv_header)
    public ImageView mIvHeader;
    @BindView(R.id.iv_sex)
    public ImageView mIvSex;
    @BindView(R.id.item_tv_age)
    public TextView mItemTvAge;
    @BindView(R.id.layout_age_sex)
    public LinearLayout mLayoutAgeSex;
    @BindView(R.id.tv_nickname)
    public TextView mTvNickname;

    @BindView(R.id.tv_country)
    public TextView mTvCountry;
    @BindView(R.id.tv_online)
    public TextView mTvOnline;
    @BindView(R.id.tv_title)
    public TextView mTvNickTile;
    @BindView(R.id.view_temp)
    public View mViewTemp;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.app_bar)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler_comments)
    public RecyclerView mRecyclerComments;
    @BindView(R.id.coordinator)
    public CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.moment_pop)
    public MomentPopMsgView mMomentPopMsgView;

    /**
     * 客户的id
     */
    public String customerId = "";
    /**
     * The adapter's list. loadDynamics replaces this reference with the list from each fetched
     * page.
     */
    public List<DynamicItem> dynamics ;
    /**
     * Paging cursor: reset to "0" for the first request, then set to the id of the page's last
     * item.
     */
    public String lastDynamicId = "";
    public CustomerMomentsAdapter momentsAdapter;
    /**
     * Assigned 0 in the static block at the end of the class, and given to the item-click
     * listener.
     */
    public static final int START_INDEX;
    public String nickName = "";
    public String sexType = "";
    public String headUrl = "";
    /**
     * A default instance, so the country label has an object to read when no baseInfo extra is
     * given.
     */
    public CustomerDetail.CountryItem countryInfo = new CustomerDetail.CountryItem();

    public int age;
    public GiftStoreDialog giftStoreDialog;
    /**
     * Id of the moment that giftStoreDialog was built for. It decides whether the cached dialog
     * can be reused.
     */
    private String giftDynamicId;

    @Override
    public void initView() {
        transparentStatusBar = false;
        Intent intent = getIntent();
        String json = intent.getStringExtra("customerBean");
        customerId = intent.getStringExtra("customerId");
        String baseInfo = intent.getStringExtra("baseInfo");
        // Profile fields come from customerBean first, and age is worked out from the birthday
        // string.
        if (!TextUtils.isEmpty(json)) {
            CustomerProfile2 customerProfile2 = JSON.parseObject(json, CustomerProfile2.class);
            if (customerProfile2 != null) {
                nickName = customerProfile2.nickName;
                sexType = customerProfile2.sexType;
                age = StringUtil.yearsSinceDateString(customerProfile2.birthday);
                headUrl = customerProfile2.headUrl;

            }
        }
        // When present, baseInfo overrides every field set from customerBean and also supplies the
        // country.
        if (!TextUtils.isEmpty(baseInfo)) {
            CustomerInfo2.BaseInfo info2 = JSON.parseObject(baseInfo, CustomerInfo2.BaseInfo.class);
            age = info2.age;
            nickName = info2.nickName;
            sexType = info2.sexType;
            headUrl = info2.headUrl;
            countryInfo = info2.queryCountryDto;
        }
        // Lets the window draw under a see-through status bar. The toolbar and the spacer view are
        // then padded by the status-bar height, read from the system "status_bar_height" dimen.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        activity.getWindow().setStatusBarColor(0);
        StatusBarUtil.applyTransparentStatusBar(activity, 0, null);
        int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = activity.getResources().getDimensionPixelSize(identifier);
        ViewGroup.LayoutParams params = mToolbar.getLayoutParams();
        // Toolbar height is the status-bar height plus 50 dp converted by AppUtils.dpToPx. The
        // spacer view gets the status-bar height alone.
        int height = 50;
        params.height = statusBarHeight + AppUtils.dpToPx(activity, height);
        mToolbar.setLayoutParams(params);
        ViewGroup.LayoutParams temp = mViewTemp.getLayoutParams();
        temp.height = statusBarHeight;
        mViewTemp.setLayoutParams(temp);
        // sexType "1" picks one badge background and icon, and any other value picks the other
        // pair.
        boolean equals = sexType.equals("1");
        EasyGlide.loadCircleImage(activity, headUrl, mIvHeader, R.color.jl);
        mLayoutAgeSex.setBackgroundResource(equals ? R.drawable.tj : R.drawable.tl);
        mIvSex.setImageResource(equals ? R.drawable.kd : R.drawable.kc);
        TextViewUpdater.appendAndSetText(new StringBuilder(), age,"",mItemTvAge);
        mTvNickname.setText(nickName);
        mTvNickTile.setText(nickName);
        mTvCountry.setText(countryInfo.country);
        EasyGlide.loadBlurImage(activity, headUrl, 30, mIvBg, R.color.jl);
        // The header is filled before this check, so it is drawn even when the screen closes for a
        // missing customerId.
        if (TextUtils.isEmpty(customerId)) {
            finish();
            return;
        }
        customerId.equals(AppGlobals.accessId);
        dynamics = new ArrayList<>();
        mRecyclerComments.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        momentsAdapter = new CustomerMomentsAdapter(dynamics);
        // Taps on a whole row go to CustomerMomentListener with START_INDEX. Taps on child views
        // come back to onItemChildClick.
        momentsAdapter.setOnItemClickListener(new CustomerMomentListener(this, START_INDEX));
        momentsAdapter.setOnItemChildClickListener(this);
        mRecyclerComments.setAdapter(momentsAdapter);
        // Sets a placeholder title so the toolbar's title TextView can be found by its text. That
        // view is then centred with WRAP_CONTENT by MATCH_PARENT params and CENTER gravity, and
        // the saved title is put back.
        Toolbar toolbar = mToolbar;
        CharSequence temTitle = toolbar.getTitle();
        toolbar.setTitle("title");
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View view =  toolbar.getChildAt(i);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                if ("title".equals(textView.getText())) {
                    textView.setGravity(Gravity.CENTER);
                    Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.gravity = Gravity.CENTER;
                    textView.setLayoutParams(layoutParams);
                }
            }
            toolbar.setTitle(temTitle);
        }
        // The nickname in the toolbar shows only when the app bar is fully collapsed. Expanded or
        // in-between states hide it.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    mTvNickTile.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    mTvNickTile.setVisibility(View.VISIBLE);
                } else {
                    mTvNickTile.setVisibility(View.GONE);
                }
            }
        });
        // Keeps like counts in step with DynamicLikeState events on the shared EventBus. The first
        // item whose dynamicId matches takes likeMySelf from the event, and its likeCount moves by
        // one: 4 becomes 5 on a like, or 3 on an unlike.
        addDisposable(EventBus.Holder.INSTANCE.subject
                .ofType(DynamicLikeState.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BasePresenter<DynamicLikeState>() {
                    @Override
                    public void onNext(DynamicLikeState dynamicLikeState) {
                        JSON.toJSONString(dynamicLikeState);
                        List<DynamicItem> items = momentsAdapter.getData();
                        for (int i = 0,max = items.size(); i < max; i++) {
                            DynamicItem item = items.get(i);
                            if (item.dynamicId.equals(dynamicLikeState.dynamicId)) {
                                item.likeMySelf = dynamicLikeState.likeMySelf;
                                if (item.likeMySelf) {
                                    item.likeCount++;
                                } else {
                                    item.likeCount--;
                                }
                                momentsAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }));

        loadDynamics();
    }
    /**
     * Always requests the first page, with cursor "0", for customerId. A null or empty list, or
     * lastPageType 1, takes the empty-view branch whatever the list holds.
     */
    public final void loadDynamics() {
        lastDynamicId = "0";
        addDisposable(api.getOwnDynamicList(lastDynamicId, customerId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<DynamicListPage>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(DynamicListPage page) {
                        int index = 1;
                        dynamics = page.dynamics;
                        if (dynamics == null || dynamics.size() == 0 || page.lastPageType == 1) {
                            //空容器
                            momentsAdapter.setEmptyView(View.inflate(activity, R.layout.gt,null));
                        } else {
                            // The next-page cursor is taken from the item index places from the end
                            // (the last one), and the same index is given to the load-more listener.
                            lastDynamicId = ((DynamicItem) dynamics.get(dynamics.size() - index)).dynamicId;
                            // Load more is switched on only after a non-empty first page, bound to
                            // mRecyclerComments. setNewData then hands the adapter the same list
                            // that dynamics now points to.
                            momentsAdapter.setEnableLoadMore(true);
                            momentsAdapter.setOnLoadMoreListener(new CustomerMomentListener(CustomerMomentActivity.this, index), mRecyclerComments);
                            momentsAdapter.setNewData(dynamics);
                        }
                    }
                })
        );

    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.b4;
    }

    /**
     * Acts on which child view of the moment at position was tapped.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        DynamicItem item = (DynamicItem) momentsAdapter.getItem(position);
        switch (viewId) {
            case R.id.iv_more: {
                // Your own moment gets menu d. Other people's get menu b when followMySelf is set,
                // or menu e otherwise. MomentActionCallback receives isSelf, the item and the
                // position to act on the choice.
                boolean isSelf = item.customerInfoDto.customerId.equals(AppGlobals.accessId);
                String[] arrays;
                if (isSelf) {
                    arrays = getResources().getStringArray(R.array.d);
                } else {
                    if (item.followMySelf) {
                        arrays = getResources().getStringArray(R.array.b);
                    } else {
                        arrays = getResources().getStringArray(R.array.e);
                    }
                }
                new XPopup.Builder(activity)
                        .asBottomList("", arrays,
                                null,
                                -1,
                                new MomentActionCallback(this, isSelf, item, position))
                        .show();
            } break;
            // The like response is handled by MomentLikeObserver for this item.
            case R.id.layout_item_like:
                //点赞

                addDisposable(api.likeDynamic(item.dynamicId)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new MomentLikeObserver(this, activity, item))
                );


                break;
            case R.id.layout_item_gift:
                String dynamicId = item.dynamicId;
                List<AppGiftBean> allGifts = DaoManager.getAllGift();
                // With no gifts in the local store, the gift list is requested and this tap ends
                // without a dialog.
                if (allGifts == null || allGifts.size() == 0) {
                    addDisposable(api.fetchGifts());
                    return;
                }
                // The gift dialog is built once per moment and kept in giftStoreDialog for reuse.
                Dialog dialog = giftStoreDialog;
                // Reuse needs a cached dialog and the same moment id. Otherwise a builder with the
                // gift list and a CustomerMomentGiftListener for this moment replaces the cached
                // dialog and records its id.
                if (dialog != null && TextUtils.equals(dynamicId, giftDynamicId)) {
                    dialog.show();
                } else {
                    GiftStoreDialog.Builder  builder = new GiftStoreDialog.Builder(activity, allGifts);
                    builder.listener = new CustomerMomentGiftListener(this, dynamicId);
                    giftStoreDialog = builder.create();
                    giftDynamicId = dynamicId;
                }
                break;
            case R.id.iv_pic:
                //查看大图
                Context context = activity;

                List<DynamicItem> list = momentsAdapter.getData();

                // The detail screen receives the tapped position, isCustomer set to true, and the
                // adapter's whole current list serialized by fastjson.
                Intent intent = new Intent(context, MomentDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("isCustomer", true);
                intent.putExtra("list", JSON.toJSONString(list));
                context.startActivity(intent);

                break;


        }

    }



    /**
     * Back is always consumed. It closes the screen when the pop-up panel is GONE, and in any
     * other visibility it only hides the panel. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mMomentPopMsgView.getVisibility() == View.GONE) {
                finish();
            } else {
                mMomentPopMsgView.hidePanel();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    static {
        START_INDEX = 0;
    }

}
