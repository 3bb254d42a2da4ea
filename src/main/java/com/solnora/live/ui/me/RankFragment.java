/*
 * Shows a ranking board: a row of period tabs, a header with the top three entries, a scrolling
 * list for the rest, and a footer row for the current user. initView reads the apiUrl and type
 * arguments, builds the tabs, list and header, then calls loadRank. Each tab click calls
 * selectTimeRange and then loadRank, which reads the timeRange that selectTimeRange stored.
 * loadRank empties the list and header before it sends the request; its response handler splits
 * the returned entries between showTopThree and the adapter's list, and fills the user row from
 * myUser. The type value picks the request, the response fields that are read, whether top-three
 * names show, and whether reward or coin is displayed.
 */
package com.solnora.live.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.me.callback.RankAvatarClickListener;
import app.me.callback.RankListListener;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.RankAdapter;
import com.solnora.live.widget.CommonShapeButton;
import com.solnora.live.widget.imageview.CircleImageView;

import app.util.AppGlobals;
import app.util.ListRemarkMapper;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.ApiResponse;
import app.model.CustomerProfile2;
import app.model.RankCustomer;
import app.model.RankingData;

import app.dispatch.AppUtils;
import com.bumptech.glide.Glide;
import base.BaseFragment;
import app.net.BasePresenter;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

public class RankFragment extends BaseFragment {
    /**
     * Request path passed to every ranking call; it stays empty until initView copies it from the
     * arguments.
     */
    public String apiUrl = "";
    /**
     * Ranking kind taken from the arguments. Types 6 and 7 use the category request, reversed
     * period values and reward display; types 6, 7, 8, 9, 11 and 12 read rankingList and the
     * top-level reward and number fields.
     */
    public int type;
    /**
     * Period value sent to the server and set only by selectTimeRange: the tab index 0, 1 or 2, or
     * for types 6 and 7 that index subtracted from 3.
     */
    public int timeRange;
    @BindView(R.id.tv_daily) public TextView mTvDaily;
    @BindView(R.id.tv_weekly) public TextView mTvWeekly;
    @BindView(R.id.tv_monthly) public TextView mTvMonthly;
    @BindView(R.id.rcv_list) public RecyclerView mRcvList;
    @BindView(R.id.swp_view) public SwipeRefreshLayout mSwpView;

    @BindView(R.id.ll_time_type) public LinearLayout mLlTimeType;
    @BindView(R.id.ll_monthly) public LinearLayout mLlMonthly;

    @BindView(R.id.tv_rank) public TextView mMyTvRank;        //自己的排名
    @BindView(R.id.civ_photo) public CircleImageView mMyCivPhoto;
    @BindView(R.id.tv_name) public TextView mMyTvName;        //自己的名称
    @BindView(R.id.iv_gender) public ImageView mMyIvGender;
    @BindView(R.id.tv_age) public TextView mMyTvAge;
    @BindView(R.id.ll_rk_age) public LinearLayout mMyLlRkAge;
    @BindView(R.id.tv_info_tips) public TextView mMyTvInfoTips;

    @BindView(R.id.tv_info) public TextView mMyTvInfo;
    /**
     * Backing list shared with rankAdapter; it holds only the entries from fourth place on,
     * because the first three go to the header.
     */
    public List<RankCustomer> rankList;
    public RankAdapter rankAdapter;
    /**
     * Current user's own row, kept between loads; when a response has no customer, the previous
     * entry is reused with its ranking reset to 0.
     */
    public RankCustomer myUser;

    public CircleImageView topAvatar1, topAvatar2, topAvatar3;
    public CommonShapeButton topName1, topName2, topName3;
    /**
     * Entries now shown in the header slots, or null where a slot is empty; showTopThree resets
     * them on every call.
     */
    public RankCustomer topUser1, topUser2, topUser3;


    @Override
    public int getLayoutId() {
        return R.layout.e6;
    }

    @Override
    public void initView(){
        // The arguments bundle is expected to hold apiUrl and type; a missing type reads as 0.
        Bundle bundle = getArguments();
        String apiUrl = bundle.getString("apiUrl");
        int type = bundle.getInt("type");
        this.apiUrl = apiUrl;
        this.type = type;

        // Type 5 relabels the first two tabs and hides the monthly one, which leaves two periods;
        // all other types keep three. Both paths start on the first tab.
        if(type == 5) {
            mLlTimeType.setVisibility(View.VISIBLE);
            mTvDaily.setText(R.string.uh);
            mTvWeekly.setText(R.string.sx);
            mLlMonthly.setVisibility(View.GONE);
            selectTimeRange(0);
        } else {
            mLlTimeType.setVisibility(View.VISIBLE);
            mTvDaily.setText(R.string.o9);
            mTvWeekly.setText(R.string.a1c);
            mLlMonthly.setVisibility(View.VISIBLE);
            selectTimeRange(0);
        }

        mSwpView.setColorSchemeColors(getResources().getColor(R.color.b3));
        mSwpView.setOnRefreshListener(new RankListListener(this, 0));

        mRcvList.setLayoutManager(new LinearLayoutManager(context));
        rankList = new ArrayList<RankCustomer>();
        // The adapter gets this same list object, so later clear and addAll calls on rankList,
        // followed by notifyDataSetChanged, change what the list shows.
        rankAdapter = new RankAdapter(rankList, this.type);
        mRcvList.setAdapter(rankAdapter);

        rankAdapter.setOnItemClickListener(new RankListListener(this, 1));

        // The top-three block is added as a header of the adapter, so it scrolls with the list;
        // its slot views are looked up once here and reused by showTopThree.
        View topView = View.inflate(context, R.layout.fs, null);
        rankAdapter.addHeaderView(topView);

        topAvatar1 = topView.findViewById(R.id.civ_top1);
        topAvatar2 = topView.findViewById(R.id.civ_top2);
        topAvatar3 = topView.findViewById(R.id.civ_top3);
        topName1 = topView.findViewById(R.id.tv_top1);
        topName2 = topView.findViewById(R.id.tv_top2);
        topName3 = topView.findViewById(R.id.tv_top3);

        // Each slot container gets a listener that carries its zero-based slot index, 0 to 2.
        topView.findViewById(R.id.ll_top1).setOnClickListener(new RankAvatarClickListener(this, 0));
        topView.findViewById(R.id.ll_top2).setOnClickListener(new RankAvatarClickListener(this, 1));
        topView.findViewById(R.id.ll_top3).setOnClickListener(new RankAvatarClickListener(this, 2));

        // The first load runs only after the views, adapter and header slots exist, because
        // loadRank clears the header through showTopThree.
        loadRank();
    }

    /**
     * Resets every tab to the u6 background, then gives the chosen one u0; any index other than 0
     * or 1 highlights the monthly tab. The index is then stored in timeRange, reversed for types 6
     * and 7.
     */
    public final void selectTimeRange(int timeRange) {
        mTvDaily.setBackgroundResource(R.drawable.u6);
        mTvWeekly.setBackgroundResource(R.drawable.u6);
        mTvMonthly.setBackgroundResource(R.drawable.u6);
        if(timeRange == 0) {
            mTvDaily.setBackgroundResource(R.drawable.u0);
        } else if (timeRange == 1) {
            mTvWeekly.setBackgroundResource(R.drawable.u0);
        } else {
            mTvMonthly.setBackgroundResource(R.drawable.u0);
        }
        // types 6 and 7 use the reversed range index
        if(this.type == 6 || this.type == 7) {
            // Example: daily (0) stores 3, weekly (1) stores 2, monthly (2) stores 1.
            this.timeRange = 3 - timeRange;
        } else {
            this.timeRange = timeRange;
        }
    }

    @OnClick({R.id.ll_daily, R.id.ll_weekly, R.id.ll_monthly})
    public void onClick(View v) {
        // Each tab stores its period first and then reloads; the order matters because loadRank
        // reads timeRange when it builds the request.
        switch (v.getId()){
            case R.id.ll_daily:
                selectTimeRange(0);
                loadRank();
                break;
            case R.id.ll_weekly:
                selectTimeRange(1);
                loadRank();
                break;
            case R.id.ll_monthly:
                selectTimeRange(2);
                loadRank();
                break;
        }
    }

    /**
     * Builds the request for the current type and timeRange, clears the visible board, then
     * subscribes; the subscription is registered through addDisposable.
     */
    public final void loadRank(){
        Flowable<ApiResponse<RankingData>> observable;
        if(this.type == 6) {
            // Types 6 and 7 call queryByCategory with the category string "peoples" or "reward"
            // and the reversed period value.
            observable = api.queryByCategory(apiUrl, "peoples", timeRange);
        } else if(this.type == 7) {
            observable = api.queryByCategory(apiUrl, "reward", timeRange);
        } else {
            // Other types post a body built from a one-entry map whose key type holds timeRange,
            // and the reply passes through ListRemarkMapper.LIST.
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", timeRange);
            Flowable<ApiResponse<RankingData>> request = api.service.getRankingData(api.buildRequestBody(apiUrl, AppGlobals.toJson2(map)));
            observable = request.map(ListRemarkMapper.LIST);
        }
        // Old rows and the header are cleared before the reply arrives, so a slow or empty
        // response leaves an empty board rather than the previous period's entries; the adapter's
        // rankType is also refreshed with the current type.
        this.rankList.clear();
        rankAdapter.rankType = this.type;
        rankAdapter.notifyDataSetChanged();
        //清空
        showTopThree(null);
        addDisposable((Disposable) observable
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(
                        new BasePresenter<ApiResponse<RankingData>> (){
                            @Override
                            public void onNext(ApiResponse<RankingData> apiResponse) {
                                // A reply without data leaves the board empty and the user row
                                // unchanged.
                                RankingData data = apiResponse.getData();
                                if(data == null) {
                                    return;
                                }
                                // With no customer in the reply, a previously loaded user keeps
                                // its fields but gets ranking 0, which is later displayed as "-".
                                if(data.customer != null) {
                                    myUser = data.customer;
                                } else if(myUser != null){
                                    myUser.ranking = 0;
                                }

                                List<RankCustomer> rankList = null;
                                // These types read rankingList and take the user's reward and
                                // position from the top-level reward and number fields; number is
                                // applied only when it is not empty. All other types read list.
                                if(type == 7 || type == 11 || type == 6 || type == 12 || type == 8 || type == 9) {
                                    rankList = data.rankingList;
                                    if(myUser != null) {
                                        myUser.reward = "" + data.reward;
                                        if(!TextUtils.isEmpty(data.number)) {
                                            myUser.ranking = Integer.parseInt(data.number);
                                        }
                                    }
                                } else {
                                    rankList = data.list;
                                }

                                // Splits the reply: the first three entries go to the header and
                                // the rest go to the adapter list. Example: 5 entries put places 1
                                // to 3 in the header and 4 to 5 in the list; 2 entries fill two
                                // header slots and leave the list empty.
                                if(rankList!=null && rankList.size() > 0) {
                                    if(rankList.size() >= 3) {
                                        List<RankCustomer> top3 = rankList.subList(0, 3);
                                        showTopThree(top3);

                                        List<RankCustomer> leftList = rankList.subList(3, rankList.size());
                                        // addAll copies the entries out of the subList view into
                                        // the adapter's backing list.
                                        RankFragment.this.rankList.addAll(leftList);
                                    } else {
                                        //只显示前三名，不够的除外
                                        showTopThree(rankList);
                                    }
                                    rankAdapter.notifyDataSetChanged();
                                }

                                if(myUser != null) {
                                    if(TextUtils.isEmpty(myUser.nickName)) {
                                        //显示自己的信息(RankCustomer类型的用户信息字段是空的)
                                        CustomerProfile2 user = AppGlobals.user;
                                        // With no logged-in profile, the fields stay as received.
                                        if (user != null) {
                                            myUser.nickName = user.nickName;
                                            myUser.birthday = user.birthday;
                                            myUser.sex = user.sexType;
                                            myUser.photo = user.headUrl;
                                        }
                                    }
                                    mMyTvName.setText(myUser.nickName);
                                    // The value shown as age is whatever yearsSinceDateString
                                    // returns for the birthday string.
                                    int age = StringUtil.yearsSinceDateString(myUser.birthday);
                                    // Sex "1" selects the tj background and the kd icon; any other
                                    // value, null included, selects tl and kc.
                                    mMyLlRkAge.setBackgroundResource("1".equals(myUser.sex)?R.drawable.tj:R.drawable.tl);
                                    mMyTvAge.setText(age + "");
                                    mMyIvGender.setImageResource("1".equals(myUser.sex)?R.drawable.kd:R.drawable.kc);
                                    Glide.with(RankFragment.this.context).load(myUser.photo).placeholder(R.drawable.he).into(mMyCivPhoto);

                                    // Ranking 0 stands for no position and is shown as "-".
                                    if(myUser.ranking == 0) {
                                        mMyTvRank.setText("-");
                                    } else {
                                        mMyTvRank.setText(myUser.ranking + "");
                                    }

                                    // Types 6 and 7 show the formatted reward string; all other
                                    // types show the coin value.
                                    if(type == 6 || type == 7) {
                                        mMyTvInfo.setText(StringUtil.formatNumericString(myUser.reward));
                                    } else {
                                        mMyTvInfo.setText(StringUtil.doubleToString(myUser.coin));
                                    }
                                }
                            }
                        }
                )
        );
    }

    /**
     * Resets all three header slots to the he placeholder, hidden names and null users, then fills
     * as many slots as the list has, up to three. A null or empty list only resets, and loadRank
     * uses this to clear the header. Names appear only for types other than 6 and 7; INVISIBLE
     * keeps the space they take in the layout.
     */
    public final void showTopThree(List<RankCustomer> rankCustomers) {
        //refresh view
        topAvatar1.setImageResource(R.drawable.he);
        topAvatar2.setImageResource(R.drawable.he);
        topAvatar3.setImageResource(R.drawable.he);
        topName1.setVisibility(View.INVISIBLE);
        topName2.setVisibility(View.INVISIBLE);
        topName3.setVisibility(View.INVISIBLE);
        topUser1 = null;
        topUser2 = null;
        topUser3 = null;

        if(rankCustomers == null || rankCustomers.size() == 0) {
            return;
        }
        topUser1 = rankCustomers.get(0);
        Glide.with(context).load(topUser1.photo).placeholder(R.drawable.he).into(topAvatar1);
        topUser2 = null;
        topUser3 = null;
        if(rankCustomers.size() > 1) {
            topUser2 = rankCustomers.get(1);
            Glide.with(context).load(topUser2.photo).placeholder(R.drawable.he).into(topAvatar2);
        }
        if(rankCustomers.size() > 2) {
            topUser3 = rankCustomers.get(2);
            Glide.with(context).load(topUser3.photo).placeholder(R.drawable.he).into(topAvatar3);
        }
        if(this.type != 6 && this.type != 7) {
            topName1.setText(topUser1.nickName);
            topName1.setVisibility(View.VISIBLE);
            if(topUser2 != null) {
                topName2.setText(topUser2.nickName);
                topName2.setVisibility(View.VISIBLE);
            }
            if(topUser3 != null) {
                topName3.setText(topUser3.nickName);
                topName3.setVisibility(View.VISIBLE);
            }
        }
    }

}
