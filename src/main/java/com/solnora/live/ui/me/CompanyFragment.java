/*
 * Shows one ranking list page inside CompanyActivity and fetches its data from the server.
 * getInstance stores the page type, manager type and optional customer id as arguments, and
 * onCreate reads them back. loadData sets up an empty list adapter and fetches at once only for
 * page type 3; the activity triggers the other pages when they are selected. loadRanking posts the
 * type, date range and manager filters, fills the list and copies totals into the activity's
 * header and companyInfo. The date picker and item taps change the range or open related screens.
 */
package com.solnora.live.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.CompanyAdapter;
import com.solnora.live.util.dialog.CompanySelectDialog;
import com.solnora.live.widget.CheckableTextView;

import app.api.ApiClient;
import app.model.RewardStatistics;
import app.me.callback.IntentFactory;
import app.net.BasePresenter;
import app.util.AppGlobals;
import app.ui.auth.MapBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompanyFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_select)
    public TextView      mTvSelect;
    @BindView(R.id.recycler)
    public RecyclerView  mRecycler;

    public int     type;
    /**
     * Date range code sent as shareRankingDateType. It starts at "3", which the picker shows as
     * its first option.
     */
    public String  rankingDateType ="3";
    public String  managerType;
    public String  managerCustomerId;

    public CompanyAdapter  adapter;
    /**
     * Set on the first response, even an empty one, so CompanyActivity does not request the page
     * again when it is reselected.
     */
    public boolean         loaded;

    public CompanyActivity activity2;

    public static final int DEFAULT_INDEX = 0;

    public static CompanyFragment getInstance(int type, String managerType, String managerCustomerId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("managerType", managerType);
        // An empty id is left out, so onCreate reads null and loadRanking omits the filter.
        if (!TextUtils.isEmpty(managerCustomerId)) {
            bundle.putString("managerCustomerId", managerCustomerId);
        }
        CompanyFragment fragment = new CompanyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadData() {
        activity2 = (CompanyActivity) getActivity();
        // Returns when the fragment is detached. The cast also means the host must be
        // CompanyActivity.
        if (activity2 == null) {
            return;
        }

        mRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        List<RewardStatistics.RankingItem> data = new ArrayList<>();
        // Page type 4 passes true to the adapter; all other types pass false.
        adapter = new CompanyAdapter(data, type == 4);
        adapter.setOnItemClickListener(this);
        mRecycler.setAdapter(adapter);

        if (type == 3) {
            loadRanking(false);
        }
    }

    @OnClick(R.id.tv_select)
    public void onClick() {
        CompanySelectDialog.Builder builder = new CompanySelectDialog.Builder(getActivity());
        // Two-step mapping from the stored code to the dialog's option index. Trace: "3" gives 2,
        // then 0; "2" gives 3, then 1; "1" gives 4, then 2; "0" gives 1, then 3; any other code
        // stays -1 and falls to 3. The listener below applies the reverse mapping, so reopening
        // the picker highlights the last choice.
        int selectedIndex = -1;
        switch (rankingDateType) {
            case "0":
                selectedIndex = 1;
                break;
            case "1":
                selectedIndex = 4;
                break;
            case "2":
                selectedIndex = 3;
                break;
            case "3":
                selectedIndex = 2;
                break;
        }
        // Dialog options are ordered day, week, month, all
        builder.selectedIndex = selectedIndex == 2 ? 0 : selectedIndex == 3 ? 1 : selectedIndex == 4 ? 2 : 3;

        builder.listener = index -> {
            switch (index) {
                case 0:
                    rankingDateType = "3";
                    break;
                case 1:
                    rankingDateType = "2";
                    break;
                case 2:
                    rankingDateType = "1";
                    break;
                default:
                    rankingDateType = "0";
                    break;
            }
            // Reloads with the date range just chosen and passes true so the request shows its
            // dialog, unlike the silent loads from loadData and page selection.
            loadRanking(true);
        };
        Activity builderActivity = builder.activity;
        // Builds the dialog only when the host activity is still alive, avoiding a window on a
        // destroyed activity.
        if (builderActivity != null && !builderActivity.isDestroyed()) {
            builder.dialog = new CompanySelectDialog(builder.activity, R.style.ux);
            View view = View.inflate(builder.activity, R.layout.d8, null);
            ButterKnife.bind(builder, view);
            // Option views must be stored in the same order as the dialog indices used by
            // selectedIndex and the listener.
            CheckableTextView[] options = new CheckableTextView[4];
            options[0] = builder.mTvDay;
            options[1] = builder.mTvWeek;
            options[2] = builder.mTvMonth;
            options[3] = builder.mTvAll;
            builder.tabViews = options;
            builder.mTvDay.setText(R.string.o0);
            builder.mTvWeek.setText(R.string.o2);
            builder.mTvMonth.setText(R.string.o1);
            builder.mTvAll.setText(R.string.nz);
            builder.updateSelection(false);
            builder.dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            builder.dialog.setContentView(view);
            builder.dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Assumes the arguments were set by getInstance; a fragment built another way has no
        // bundle here.
        type = arguments.getInt("type");
        managerType = arguments.getString("managerType");
        managerCustomerId = arguments.getString("managerCustomerId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dv;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RewardStatistics.RankingItem item = this.adapter.getItem(position);
        if (item != null) {
            // Role "3" opens that person's homepage. Role "2" opens a nested company screen for
            // that manager only from the top-level screen, where managerCustomerId is null, and
            // opens the homepage otherwise. Other roles do nothing.
            if (item.companyRoleType.equals("3")) {
                HomepageActivity.startWithChat(context, item.customerId, false);
            } else if (item.companyRoleType.equals("2")) {
                if (TextUtils.isEmpty(managerCustomerId)) {
                    Intent intent = IntentFactory.newIntent(context, CompanyActivity.class, "manager", item.nickname);
                    // Passing customerId puts the new CompanyActivity into customer mode for that
                    // manager.
                    intent.putExtra("customerId", item.customerId);
                    context.startActivity(intent);
                } else {
                    HomepageActivity.startWithChat(context, item.customerId, false);
                }
            }
        }
    }

    public final void loadRanking(boolean showDialog) {
        ApiClient apiClient = api;
        String type = String.valueOf(this.type);
        String rankingDateType = this.rankingDateType;
        String managerType = this.managerType;
        String managerCustomerId = this.managerCustomerId;
        HashMap params = MapBuilder.buildMap(apiClient, "shareCompanyRankingType", type, "shareRankingDateType", rankingDateType);
        params.put("companyRoleType", managerType);
        // The manager filter is sent only when the role type is "2" and an id is present.
        if ("2".equals(managerType) && !TextUtils.isEmpty(managerCustomerId)) {
            params.put("managerCustomerId", managerCustomerId);
        }
        addDisposable(apiClient.service.getRewardStatistics(apiClient.buildRequestBody("company/getRankingList", AppGlobals.toJson2(params)))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<RewardStatistics>(context, true, showDialog) {
                    @Override
                    public void onNext(RewardStatistics result) {
                        loaded = true;
                        if (result != null) {
                            // A null or empty list clears the old rows and shows the empty layout
                            // instead.
                            if (result.rankingList == null || result.rankingList.size() <= 0) {
                                adapter.setNewData(new ArrayList<>());
                                adapter.setEmptyView(View.inflate(CompanyFragment.this.context, R.layout.gt, null));
                            } else {
                                adapter.setNewData(result.rankingList);
                            }
                            // Every page writes the header, so it shows totals from whichever page
                            // answered last.
                            if (activity2 != null) {
                                activity2.companyInfo = result;
                                activity2.mTvAllCommission.setText(activity2.getString(R.string.cx, result.allReward, result.allRewardDollar));
                                activity2.mTvManagerCount.setText(activity2.getString(R.string.d1, activity2.companyInfo.managerCount));
                                activity2.mTvEmployeeCount.setText(activity2.getString(R.string.cz, activity2.companyInfo.staffCount));
                            }
                        }
                    }
                }));
    }
}
