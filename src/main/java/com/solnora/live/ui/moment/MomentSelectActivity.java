/*
 * Shows a screen of countries to filter moments by. The countries come from a request whose result
 * goes to CountrySelectObserver. They appear in a three-column grid where entries of item type 0
 * fill a whole row and the footer does as well. Tapping an entry of any other type publishes it on
 * the app's EventBus subject and closes the screen. The side letter index scrolls the list to the
 * position stored for the chosen letter in indexPositions.
 */
package com.solnora.live.ui.moment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.DynamicFilterAdapter;
import com.solnora.live.widget.FastIndexView;

import base.BaseActivity2;
import app.moment.CountrySelectObserver;
import app.events.DismissClickListener;
import app.model.CountryEntry;
import app.util.EventBus;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 动态 - 发现页 过滤条件.
 */
public class MomentSelectActivity extends BaseActivity2 {

    public DynamicFilterAdapter filterAdapter;
    public List<CountryEntry> countries;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_index)
    public TextView mTvIndex;
    @BindView(R.id.fastIndexView)
    public FastIndexView mFastIndexView;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    public String countryCode;

    public HashSet<String> keySet = new HashSet<>();
    public Map<String, Integer> indexPositions = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.bm;
    }

    /**
     * Orders entries by firstName. When names tie, a first argument with an empty countryCode
     * comes first, then a second argument with an empty countryCode comes after; otherwise the
     * codes are compared.
     */
    public static Comparator<CountryEntry> nameComparator = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            CountryEntry first = (CountryEntry) o1;
            CountryEntry second = (CountryEntry) o2;
            int result = first.firstName.compareTo(second.firstName);
            if (result == 0) {
                if (TextUtils.isEmpty(first.countryCode)) {
                    result = -1;
                } else if (TextUtils.isEmpty(second.countryCode)) {
                    result = 1;
                } else {
                    result = first.countryCode.compareTo(second.countryCode);
                }
            }
            return result;
        }
    };

    @Override
    public void initData() {
        countryCode = getIntent().getStringExtra("countryCode");
        findViewById(R.id.iv_back).setOnClickListener(new DismissClickListener(this));
        mTvTitle.setText(R.string.oy);

        countries = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        filterAdapter = new DynamicFilterAdapter(countries);
        mRecyclerView.setAdapter(filterAdapter);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (countries.size() > position) {
                    // Type-0 entries take all 3 columns and other entries take 1. Positions past
                    // the end of countries, such as the footer, also take 3.
                    return countries.get(position).getItemType() == 0 ? 3 : 1;
                }
                return 3;
            }
        });

        View footer = View.inflate(mContext, R.layout.f3, null);
        filterAdapter.addFooterView(footer);
        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes countries directly. Type-0 entries do nothing, so
                // only a type other than 0 closes the screen with a result.
                CountryEntry bean = countries.get(position);
                if (bean.getItemType() != 0) {
                    EventBus.Holder.INSTANCE.subject.onNext(bean);
                    finish();
                }
            }
        });

        // The request body names the filter-condition endpoint with an empty payload. The response
        // is handled by CountrySelectObserver rather than here.
        addDisposable(api.service.getCountryList(api.buildRequestBody("dynamic/list/all/oversea/filterCondition", ""))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CountrySelectObserver(this))
        );

        mFastIndexView.setListener(new FastIndexView.OnIndexChangeListener() {
            public void onIndexChanged(String letter) {
                mTvIndex.setText(letter);
                mTvIndex.setVisibility(View.VISIBLE);

                // The letter bubble shows the chosen letter, and the list jumps to the adapter
                // position recorded for that letter.
                Integer integer = indexPositions.get(letter);
                mRecyclerView.scrollToPosition(integer);
            }
        });

    }

}
