/*
 * Lets the user give a star score and pick review tags for the session named by the sessionNo
 * extra, then posts them to video/review. initData reads the intent extras and closes the screen
 * if sessionNo is missing. It builds the tag list from one string resource, preselects the first
 * two tags and shows them in a four-column grid, where each tap toggles a tag. onClick posts the
 * score and the selected tag indices; after a successful reply it sets submitted, so a later press
 * of submit closes the screen.
 */
package com.solnora.live.ui.video;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.widget.CommonShapeButton;
import com.solnora.live.widget.RatingBar;
import com.solnora.live.widget.imageview.HeadImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import base.BaseActivity2;
import app.dialog.PopupDialogs;
import app.model.ApiResponse;
import app.model.RateInfo;
import app.net.BasePresenter;
import app.util.AppGlobals;

public class LiveRateActivity extends BaseActivity2 {
    @BindView(R.id.view_rate)
    public RatingBar mViewRate;
    @BindView(R.id.rc_view)
    public RecyclerView mRcView;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.iv_header)
    public HeadImageView mIvHeader;

    /**
     * Required intent extra; if it is missing, initData finishes the activity before any list is
     * built.
     */
    public String sessionNo;
    public List<RateInfo> rateItems;
    /**
     * Holds instances taken from rateItems, so contains and remove find them as the same objects.
     */
    public List<RateInfo> selectedItems = new ArrayList<>();
    /**
     * Set only once the server reply arrives; from then on the submit button closes the screen
     * instead of posting again.
     */
    public boolean submitted;
    /**
     * Default used when the rating bar is never touched.
     */
    public int score = 5;

    @Override
    public int getLayoutId() {
        return R.layout.an;
    }

    @Override
    public void initData() {
        mTvTitle.setText(R.string.wa);
        Intent intent = getIntent();
        sessionNo = intent.getStringExtra("sessionNo");
        String time = intent.getStringExtra("timeStr");
        String headUrl = intent.getStringExtra("headUrl");
        String nickName = intent.getStringExtra("nickName");
        // finish() does not stop this method, so the return is what keeps the code below from
        // running without a session.
        if (TextUtils.isEmpty(sessionNo)) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(nickName)) {
            mTvName.setText(nickName);
        }
        if (!TextUtils.isEmpty(time)) {
            mTvTime.setText(time);
        }
        mIvHeader.loadPhoto(headUrl);
        mViewRate.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onTouchRatin(float i) {
                // The float rating is truncated, so a touch giving 3.5 stores 3.
                score = (int) i;
            }

            @Override
            public void onCheckRatin(float i) {
            }
        });
        rateItems = new ArrayList<>();
        String rates = getString(R.string.w_);
        // The tag names arrive as one string; a single element means no ASCII comma was found,
        // which triggers the retry below. A string that holds only one tag also lands there and
        // still yields one element.
        String[] split = rates.split(",");
        if (split.length == 1) {
            // some locales separate the items with the Arabic comma
            rates = getString(R.string.w_);
            split = rates.split("\u060c");
        }
        for (int i = 0; i < split.length; i++) {
            // Each tag's type is its index in the split string, and that index is what gets
            // submitted, so reordering the resource changes the values sent.
            rateItems.add(new RateInfo(i, split[i].trim()));
        }
        // The first two tags start selected; this requires the resource to give at least two
        // items, or get(1) throws IndexOutOfBoundsException.
        selectedItems.add(rateItems.get(0));
        selectedItems.add(rateItems.get(1));
        mRcView.setLayoutManager(new GridLayoutManager(context, 4));
        BaseQuickAdapter<RateInfo, BaseViewHolder> quickAdapter = new BaseQuickAdapter<RateInfo, BaseViewHolder>(R.layout.fv, rateItems) {
            @Override
            public void convert(BaseViewHolder helper, RateInfo item) {
                helper.setText(R.id.cbtn_rate, item.rateName);
                CommonShapeButton button = helper.getView(R.id.cbtn_rate);
                // Both colors come from selectedItems on every bind, so after a toggle a refresh
                // of the adapter is enough to repaint the button.
                boolean selected = selectedItems.contains(item);
                button.setFillColor(getResources().getColor(selected ? R.color.bd : R.color.b8));
                button.setTextColor(getResources().getColor(selected ? R.color.ki : R.color.jd));
            }
        };
        mRcView.setAdapter(quickAdapter);
        // tapping an item toggles its selection
        quickAdapter.setOnItemClickListener((baseQuickAdapter, itemView, position) -> {
            RateInfo item = rateItems.get(position);
            if (selectedItems.contains(item)) {
                selectedItems.remove(item);
            } else {
                selectedItems.add(item);
            }
            // Redraws all items so that the toggled one runs convert again and shows its new
            // colors.
            baseQuickAdapter.notifyDataSetChanged();
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (submitted) {
                    finish();
                } else {
                    // Only type indices are sent, in the order the tags were selected; for
                    // example, picking tag 4 after the two defaults sends [0, 1, 4].
                    List<Integer> list = new ArrayList<>();
                    for (int i = 0; i < selectedItems.size(); i++) {
                        list.add(selectedItems.get(i).type);
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("sessionNo", sessionNo);
                    map.put("contentList", list);
                    map.put("score", score);
                    // The request is added to the activity's disposables and moved onto its
                    // schedulers by RxUtil. Only onNext is handled here, so if no reply arrives,
                    // submitted stays false and submit posts again.
                    addDisposable(api.service.postNoResult(api.buildRequestBody("video/review", AppGlobals.getGson().toJson(map)))
                            .compose(RxUtil.rxSchedulerHelper())
                            .subscribeWith(new RateCallback() {
                                @Override
                                public void onNext(ApiResponse<Object> apiResponse) {
                                    submitted = true;
                                    // The dialog's callback gets this RateCallback rather than the
                                    // activity, and reaches the screen through its activity field.
                                    PopupDialogs.showConfirmWithCancel(LiveRateActivity.this.context, LiveRateActivity.this.getString(R.string.zw), LiveRateActivity.this.getString(R.string.vg), new RateActivityFinishCallback(this));
                                }
                            }));
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
        }
    }

    /**
     * Takes the reply to the review; its helpers reach the screen through activity.
     */
    public abstract class RateCallback extends BasePresenter<ApiResponse<Object>> {
        /**
         * The captured outer instance, exposed so that code holding only the callback can reach
         * LiveRateActivity.
         */
        public final LiveRateActivity activity = LiveRateActivity.this;

        public RateCallback() {
            super(LiveRateActivity.this.context);
        }
    }
}
