package com.solnora.live.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solnora.live.App;
import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.http.rx.RxUtil;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

import app.model.CustomerProfile2;
import app.net.BasePresenter;
import app.util.AppUtils;
import app.util.StringUtil;

/**
 * The gift store: the gifts in pages of GIFTS_PER_PAGE (five columns, two rows), the user's coin
 * balance, a recharge button and a send button that hands the chosen gift to the builder's
 * listener. In a team chat (teamMode) a button above the pages shows the chosen recipient.
 * Built with Builder.create().
 */
public class GiftStoreDialog extends Dialog {
    /**
     * Pages are cut in order. For example, 23 gifts make pages of 10, 10 and 3.
     */
    public static final int GIFTS_PER_PAGE = 10;

    public Builder builder;
    /** The balance request; disposed when the dialog closes. */
    public BasePresenter<CustomerProfile2> balanceRequest;

    public GiftStoreDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Shows the dialog and refreshes the coin balance each time it opens. */
    @Override
    public void show() {
        super.show();
        // builder is null for a dialog made with the constructor rather than create(); then no
        // balance is loaded.
        if (builder != null) {
            builder.loadBalance();
        }
    }

    @Override
    public void dismiss() {
        // Disposing stops a pending reply from writing the balance after the dialog closes. The
        // field is cleared so the next load starts fresh.
        if (balanceRequest != null) {
            balanceRequest.dispose();
            balanceRequest = null;
        }
        super.dismiss();
    }

    public static class Builder {
        public final Context context;
        public final List<AppGiftBean> gifts;
        /** Receives the gift when send is tapped. */
        public OnGiftSelectedListener listener;
        /** Told when the recipient button (team chats) is tapped. */
        public OnGiftStoreListener storeListener;
        /** In a team chat the gift goes to a chosen member, shown on mBtnSelUser. */
        public boolean teamMode;
        /** The selected gift's position within the current page (GiftStorePage sets it). */
        public int selectedGiftPosition;
        /**
         * Index into pages, updated by the page change listener.
         */
        public int currentPage;
        public List<List<AppGiftBean>> pages;

        public GiftStoreDialog dialog;
        public MZBannerView<List<AppGiftBean>> mBannerView;
        public Button mBtnSelUser;
        public TextView mTvCoins;

        public Builder(Context context, List<AppGiftBean> gifts) {
            this.context = context;
            // Null gifts become an empty list, so there are no pages and send does nothing.
            this.gifts = gifts != null ? gifts : new ArrayList<AppGiftBean>();
        }

        /** Builds the dialog, shows it and returns it; later opens call show() on it again. */
        @SuppressWarnings("unchecked")
        public GiftStoreDialog create() {
            dialog = new GiftStoreDialog(context, R.style.uy);
            // Must be set before dialog.show() at the end of create(), since show() loads the
            // balance through builder.
            dialog.builder = this;
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_gift_store, null);
            mBannerView = layout.findViewById(R.id.gift_banner);
            mBtnSelUser = layout.findViewById(R.id.btn_sel_user);
            mTvCoins = layout.findViewById(R.id.tv_gift_coins);

            pages = new ArrayList<>();
            // Each page copies its subList, so later changes to gifts do not reach the pages.
            for (int i = 0; i < gifts.size(); i += GIFTS_PER_PAGE) {
                pages.add(new ArrayList<>(gifts.subList(i, Math.min(gifts.size(), i + GIFTS_PER_PAGE))));
            }
            // The indicator shows only with more than one page.
            mBannerView.setIndicatorVisible(pages.size() > 1);
            mBannerView.addPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Each page starts with its first gift selected, as its adapter shows.
                    currentPage = position;
                    selectedGiftPosition = 0;
                }
            });
            mBannerView.setPages(pages, new GiftStoreFactory(this));

            // teamMode is read once here, so it must be set before create().
            mBtnSelUser.setVisibility(teamMode ? View.VISIBLE : View.GONE);
            mBtnSelUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeListener != null) {
                        storeListener.onSelectUser();
                    }
                }
            });
            layout.findViewById(R.id.btn_gift_recharge).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.showRechargePopup(context);
                }
            });
            layout.findViewById(R.id.btn_gift_send).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppGiftBean gift = getSelectedGift();
                    // Without a gift or a listener, send does nothing and the dialog stays open.
                    if (gift != null && listener != null) {
                        listener.onGiftSelected(gift);
                    }
                }
            });

            dialog.setContentView(layout);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            // getWindow() can be null; then the default placement is kept. Otherwise the dialog
            // sits at the bottom, full width, without decor padding.
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
            return dialog;
        }

        /** The gift selected on the current page, or null when there are no gifts. */
        public AppGiftBean getSelectedGift() {
            // With no gifts, page 0 does not exist, so this returns null.
            if (pages == null || currentPage >= pages.size()) {
                return null;
            }
            List<AppGiftBean> page = pages.get(currentPage);
            if (page.isEmpty()) {
                return null;
            }
            // Clamps the position to the page. For example, position 12 on a page of 3 gifts gives
            // index 2, and a negative position gives 0.
            return page.get(Math.max(0, Math.min(selectedGiftPosition, page.size() - 1)));
        }

        /** Asks the server for the user's coin balance and shows it. */
        public void loadBalance() {
            // mTvCoins is set in create() after dialog, so a non-null mTvCoins means dialog is set
            // too. Before create() this does nothing.
            if (mTvCoins == null) {
                return;
            }
            // Each open drops the previous request, so only one reply sets the text.
            if (dialog.balanceRequest != null) {
                dialog.balanceRequest.dispose();
            }
            dialog.balanceRequest = App.getInstance().getApiClient().getCustomerCenter()
                    .compose(RxUtil.<app.model.ApiResponse<CustomerProfile2>>rxSchedulerHelper())
                    .compose(RxUtil.<CustomerProfile2>handleResult())
                    .subscribeWith(new BasePresenter<CustomerProfile2>() {
                        @Override
                        public void onNext(CustomerProfile2 profile) {
                            mTvCoins.setText(context.getString(R.string.uy) + " "
                                    + StringUtil.doubleToString(profile.rechargeBal) + " "
                                    + context.getString(R.string.nv));
                        }
                    });
        }

        /** Receives the gift chosen in the store. */
        public interface OnGiftSelectedListener {
            void onGiftSelected(AppGiftBean gift);
        }

        /** Hears the store's other buttons; a listener overrides what it needs. */
        public interface OnGiftStoreListener {
            /** The recipient button of a team chat was tapped. */
            default void onSelectUser() {
            }
        }
    }
}
