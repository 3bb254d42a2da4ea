/*
 * One object serves several parts of the homepage info fragment. It creates banner view holders,
 * handles the three-item options menu (remark, blacklist toggle, report) and handles taps on
 * review rows and their child views. Each branch reads or changes fields of the fragment: the
 * homepage bean, the API client, the review adapter and the input popup. Network results go to
 * HomepageFollowObserver or HomepageUnfollowObserver, which change the relation stored on the
 * bean.
 */
package app.me.callback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import app.dispatch.AppUtils;
import app.model.ReviewContent;
import app.model.ReviewDetail;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnSelectListener;
import app.util.AppGlobals;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.me.HomepageActivity;
import com.solnora.live.ui.me.HomepageInfoFragment;
import com.solnora.live.ui.me.RemarkInputListener;
import com.solnora.live.ui.me.ReportActivity;
import com.solnora.live.util.dialog.VideoRatePopView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;

import java.util.List;
import java.util.Objects;

/**
 * It implements the adapter click interfaces, the popup select listener and the banner holder
 * creator, so a single instance can be registered in each of those places.
 */
public final class HomepageClickListener implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, OnSelectListener, MZHolderCreator {

    public final HomepageInfoFragment fragment;

    /**
     * The int argument is not used.
     */
    public HomepageClickListener(HomepageInfoFragment homepageInfoFragment, int i) {
        fragment = homepageInfoFragment;
    }

    @Override
    public MZViewHolder createViewHolder() {
        // BannerImageHolder is an inner class, so it is created through this fragment instance and
        // is bound to it.
        return fragment.new BannerImageHolder();
    }

    /**
     * positon is the index of the menu item: 0 edits a remark, 1 toggles the blacklist, 2 reports
     * the user; any other value does nothing.
     */
    @Override
    public void onSelect(int positon, String title) {
        HomepageInfoFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        if (positon == 0) {
            // Options 0 and 1 need the loaded homepage data; before it arrives a tap is ignored.
            if (fragment.homePageBean == null) {
                return;
            }
            Context context = fragment.mContext;
            PopupInfo popupConfig = new PopupInfo();
            // The remark popup cannot be closed by tapping outside or by dragging, and it opens
            // the keyboard focused on the input field.
            popupConfig.isDismissOnTouchOutside = Boolean.FALSE;
            popupConfig.autoFocusEditText = true;
            popupConfig.autoOpenSoftInput = Boolean.TRUE;
            popupConfig.enableDrag = false;
            popupConfig.isRequestFocus = true;
            // This callback reads fragment.inputPopup when the popup is created, which is why
            // inputPopup is stored before show() below.
            popupConfig.xPopupCallback = new InputFilterPopupListener(fragment);
            String popupTitle = AppGlobals.getString2(R.string.wp);
            String nickName = fragment.homePageBean.baseInfo.nickName;
            String popupHint = AppGlobals.getString2(R.string.r7);
            RemarkInputListener confirmListener = new RemarkInputListener(fragment);
            InputConfirmPopupView inputPopup = new InputConfirmPopupView(context, 0);
            inputPopup.title = popupTitle;
            inputPopup.content = null;
            inputPopup.hint = popupHint;
            // The field starts out holding the user's current nickname.
            inputPopup.inputContent = nickName;
            inputPopup.cancelListener = null;
            inputPopup.inputConfirmListener = confirmListener;
            inputPopup.popupInfo = popupConfig;
            // Must come before show(): if the order is reversed, the creation callback finds no
            // stored popup.
            fragment.inputPopup = inputPopup;
            inputPopup.show();
        } else if (positon == 1) {
            if (fragment.homePageBean == null) {
                return;
            }
            // A relation of 3 means the user is blacklisted, so the option removes them; on
            // success HomepageFollowObserver sets the relation to 0. Any other relation adds them,
            // and HomepageUnfollowObserver sets it to 3 and closes the screen.
            if (3 == fragment.homePageBean.relation) {
                fragment.addDisposable(fragment.api.removeFromBlackList(AppGlobals.accessId, fragment.customerId)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new HomepageFollowObserver(fragment, fragment.mContext, false)));
            } else {
                fragment.addDisposable(fragment.api.addToBlackList(AppGlobals.accessId, fragment.customerId)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new HomepageUnfollowObserver(fragment, fragment.mContext, false)));
            }
        } else if (positon == 2) {
            // 举报
            if (fragment.customerId.equals(AppGlobals.accessId)) {
                // 不能举报自己
                AppUtils.showToastText(fragment.getString(R.string.b9));
            } else {
                Context context = fragment.mContext;
                String customerId = fragment.customerId;
                // accusationTargetType 1 is added to the intent beside the target id.
                Intent newIntent = IntentFactory.newIntent(context, ReportActivity.class, "customId", customerId);
                newIntent.putExtra("accusationTargetType", 1);
                context.startActivity(newIntent);
            }
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        HomepageInfoFragment fragment = this.fragment;
        // Opens the reviewer's homepage. The item at the tapped position must be a ReviewDetail.
        HomepageActivity.startWithChat(fragment.mContext,
                ((ReviewDetail) fragment.rateAdapter.getItem(position)).reviewCustomerId, false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        HomepageInfoFragment fragment = this.fragment;
        List<ReviewContent> list = ((ReviewDetail) fragment.rateAdapter.getItem(position)).contentVOList;
        // The full-review popup opens only when there are more than two content entries; with two
        // or fewer the tap does nothing.
        if (list.size() > 2) {
            PopupInfo popupConfig = new PopupInfo();
            BasePopupView videoRatePopView = new VideoRatePopView(fragment.mContext, list, fragment.rateTags);
            videoRatePopView.popupInfo = popupConfig;
            videoRatePopView.show();
        }
    }
}
