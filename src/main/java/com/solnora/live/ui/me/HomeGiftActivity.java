/*
 * Shows a 4-column grid of gifts for a customer, either the gifts they sent or the gifts they
 * received, chosen by the sendGift intent extra. The id is sent to the matching list endpoint. For
 * sent gifts the server list is shown as is. For received gifts the full local gift catalogue from
 * DaoManager is shown, each starting at a count of zero, with the server's counts copied on by
 * gift id.
 */
package com.solnora.live.ui.me;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnora.live.R;
import com.solnora.live.greendao.AppGiftBean;
import com.solnora.live.greendao.DaoManager;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.ReceiveGiftAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiClient;
import base.BaseActivity2;
import app.model.GiftList;
import app.net.BasePresenter;
import app.chat.message.ParamMapBuilder;
import app.util.AppGlobals;

public class HomeGiftActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.recycler_gift)
    public RecyclerView mRecyclerGift;

    /**
     * Read once in initView and used again inside the async callback to pick how the result is
     * shown.
     */
    public boolean sendGift;

    @Override
    public int getLayoutId() {
        return R.layout.ba;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String customerId = intent.getStringExtra("customerId");
        // Defaults to true, so an intent without this extra shows sent gifts.
        sendGift = intent.getBooleanExtra("sendGift", true);
        mTvTitle.setText(sendGift ? R.string.f9 : R.string.f8);
        ApiClient apiClient = api;
        // The customer id goes into the request parameters, and the endpoint path depends on
        // sendGift.
        HashMap map = ParamMapBuilder.buildParams(apiClient, "customerId", customerId);
        addDisposable(apiClient.service.getGiftPage(apiClient.buildRequestBody(sendGift ? "customer/sendGift/list" : "customer/receiveGift/list", AppGlobals.toJson2(map)))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<GiftList>() {
            @Override
            public void onNext(GiftList result) {
                // The layout manager is set only once the result arrives, so the grid stays empty
                // until the request succeeds.
                mRecyclerGift.setLayoutManager(new GridLayoutManager(activity, 4));
                if (sendGift) {
                    ReceiveGiftAdapter adapter = new ReceiveGiftAdapter(result.giftList);
                    mRecyclerGift.setAdapter(adapter);
                } else {
                    // Builds one item per locally stored gift with a count of ZERO. An empty local
                    // catalogue yields an empty grid, whatever the server returned.
                    DaoManager daoManager = DaoManager.getInstance();
                    List<AppGiftBean> giftList = daoManager.getAllGift();
                    List<GiftList.GiftItem> gifts = new ArrayList<>();
                    if (giftList.size() > ZERO) {
                        for (AppGiftBean bean : giftList) {
                            GiftList.GiftItem giftItem = new GiftList.GiftItem(bean.giftId,
                                    bean.getShowGiftName(), bean.getShowImage(), bean.giftCoins, ZERO, bean.getGiftStatus());
                            gifts.add(giftItem);
                        }
                    }

                    // copy the received counts onto the full local gift list
                    for (GiftList.GiftItem item : result.giftList) {
                        // A server item whose giftId is not in the local list is dropped. Because
                        // of the break, only the first local item with a matching id gets the
                        // count. For example, a server entry for gift 7 with giftNum 3 sets the
                        // local gift 7 to 3, and gifts the server omits stay at 0.
                        for (GiftList.GiftItem item1 : gifts) {
                            if (item.giftId.equals(item1.giftId)) {
                                item1.giftNum = item.giftNum;
                                break;
                            }
                        }
                    }

                    ReceiveGiftAdapter adapter = new ReceiveGiftAdapter(gifts);
                    mRecyclerGift.setAdapter(adapter);
                }
            }
        }));
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Used as the starting count for each received-gift item and in the local list size check.
     */
    public static final int ZERO = 0;
}
