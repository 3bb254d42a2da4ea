/*
 * Builds a calling-code list from two independent requests, one for the user's own region and one
 * for every code, and returns the tapped row. Both replies write into the same items list that
 * backs the adapter, then ask it to redraw. A tap hands the row's code to select, which strips it,
 * posts it, sets the result and closes the screen.
 */
package com.solnora.live.ui.init;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.CountryCodeAdapter;

import java.util.ArrayList;
import java.util.List;

import app.model.CountryPhone;
import app.model.CountryPhoneCodeItem;
import app.model.CountryPhoneCodeList;
import app.model2.CountryCode;
import app.net.BasePresenter;
import app.util.EventBus;
import base.BaseActivity2;

/**
 * Lists the countries' calling codes, the one of the user's own region first. The chosen code
 * (digits only) goes back as the result's "code" extra and is posted as a CountryCode event, for
 * the screens that listen instead of waiting for a result.
 */
public class PhoneCodeSelActivity extends BaseActivity2 {
    /**
     * Row types of CountryCodeAdapter: the user's own region, then all.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_CURRENT = 1;

    public TextView mTvTitle;
    public RecyclerView mRecyclerView;
    public CountryCodeAdapter adapter;
    /**
     * Passed to the adapter in initView and changed in place by both replies in initData, each
     * change followed by notifyDataSetChanged.
     */
    public final List<CountryPhoneCodeItem> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_code_sel;
    }

    @Override
    public void initView() {
        mTvTitle = findViewById(R.id.tv_title);
        mRecyclerView = findViewById(R.id.recycler_view);
        mTvTitle.setText(R.string.oy);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CountryCodeAdapter(items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, android.view.View view, int position) {
                // A position with no item is ignored; an item whose code is null still reaches
                // select, which turns it into an empty string.
                CountryPhoneCodeItem item = (CountryPhoneCodeItem) adapter.getItem(position);
                if (item != null) {
                    select(item.countryPhoneCode);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The two requests run independently and may answer in either order, so the own-region row
        // is placed by index rather than appended.
        addDisposable(api.getPhoneCode()
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BasePresenter<CountryPhone>() {
                    @Override
                    public void onNext(CountryPhone countryPhone) {
                        // A null reply, or one without a code, adds no own-region row and the list
                        // holds only the full set.
                        if (countryPhone == null || TextUtils.isEmpty(countryPhone.countryPhoneCode)) {
                            return;
                        }
                        CountryPhoneCodeItem item = new CountryPhoneCodeItem();
                        item.countryPhoneCode = countryPhone.countryPhoneCode;
                        item.setCountry(countryPhone.country);
                        item.setItemType(TYPE_CURRENT);
                        // Index 0 keeps this row on top even if the full list came first: 200 rows
                        // then this one gives 201, with this at position 0.
                        items.add(0, item);
                        adapter.notifyDataSetChanged();
                    }
                }));
        addDisposable(api.service.getCountryPhoneCodes(api.buildRequestBody("app/getPhoneCodeList", ""))
                .compose(RxUtil.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BasePresenter<CountryPhoneCodeList>(this) {
                    @Override
                    public void onNext(CountryPhoneCodeList list) {
                        if (list == null || list.countryPhoneCodeList == null) {
                            return;
                        }
                        // Each row is tagged TYPE_ALL, the type set apart from the own-region row;
                        // a null reply or null list leaves items unchanged.
                        for (CountryPhoneCodeItem item : list.countryPhoneCodeList) {
                            item.setItemType(TYPE_ALL);
                            items.add(item);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Example: "+852 " becomes "852", and null becomes "". setResult has to come before finish, or
     * the caller gets no code.
     */
    public void select(String phoneCode) {
        // Codes may come as "+852": the callers want the digits.
        String code = phoneCode == null ? "" : phoneCode.replace("+", "").trim();
        EventBus.Holder.INSTANCE.subject.onNext(new CountryCode(code));
        setResult(Activity.RESULT_OK, new Intent().putExtra("code", code));
        finish();
    }
}
