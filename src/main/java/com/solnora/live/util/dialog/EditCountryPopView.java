/*
 * A bottom popup that lists countries and lets the user pick one. On creation it requests a
 * TagGroup for "app/countries" and shows a header row, the hot countries, a second header row,
 * then every country. A search box filters the full list. Tapping a country row (item type 0)
 * passes it to the listener and closes the popup; header rows (type 1) ignore taps. The Context
 * must be a BaseActivity2, whose api and addDisposable serve the request.
 */
package com.solnora.live.util.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.SelectCountryAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

import app.model.CustomerDetail;
import app.model.TagGroup;
import app.net.BasePresenter;
import base.BaseActivity2;

public class EditCountryPopView extends BottomPopupView
        implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_down)
    public ImageView mIvDown;
    @BindView(R.id.country_recycler)
    public RecyclerView mCountryRecycler;
    @BindView(R.id.edit_search)
    public EditText mEditSearch;

    public SelectCountryAdapter countryAdapter;
    /**
     * Null until the response arrives. It holds only the full country list, with no header rows or
     * hot entries.
     */
    public List<CustomerDetail.CountryItem> allCountries;
    public OnCountrySelectListener listener;
    public BaseActivity2 host;

    public EditCountryPopView(Context context) {
        super(context);
        // Throws ClassCastException if the popup is created with any Context other than a
        // BaseActivity2.
        host = (BaseActivity2) context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.gm;
    }

    @OnClick({R.id.iv_down})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_down) {
            dismiss();
        }
    }

    @Override
    public void onCreate() {
        // Must run first: every @BindView field used below is null until this bind.
        ButterKnife.bind(this, this);

        mCountryRecycler.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.VERTICAL, false));

        // Starts empty and is filled only when the country request succeeds.
        countryAdapter = new SelectCountryAdapter(new ArrayList<>());
        mCountryRecycler.setAdapter(countryAdapter);
        countryAdapter.setOnItemClickListener(this);

        // The subscription is handed to host.addDisposable; the popup keeps no handle to it.
        host.addDisposable(host.api.service.getTagGroups(
                host.api.buildRequestBody("app/countries", "")
        )
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<TagGroup>(host) {
                    @Override
                    public void onNext(TagGroup tagGroup) {
                        // Example: hot [A, B] and all [A, B, C] give seven rows: header, A, B,
                        // header, A, B, C. Countries in both lists appear twice.
                        allCountries = tagGroup.all;
                        List<CustomerDetail.CountryItem> data = new ArrayList<>();

                        // header row before the hot countries
                        CustomerDetail.CountryItem countryHot = new CustomerDetail.CountryItem();
                        countryHot.setItemType(1);
                        countryHot.country = host.getString(R.string.f_);
                        data.add(countryHot);
                        data.addAll(tagGroup.hot);

                        // header row before all countries
                        CustomerDetail.CountryItem country = new CustomerDetail.CountryItem();
                        country.setItemType(1);
                        country.country = host.getString(R.string.ay);
                        data.add(country);
                        data.addAll(allCountries);

                        countryAdapter.setNewData(data);
                    }

                }));

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The key is trimmed, stripped of spaces and lower-cased. Matching is a substring
                // test on the lower-cased country, without its spaces, or countryCode.
                String key = s.toString().trim().replaceAll(" ", "").toLowerCase();
                // Typing before the response arrives changes nothing, because there is no list to
                // filter yet.
                if (allCountries == null) {
                    return;
                }
                if (null != key && key.length() > 0) {
                    List<CustomerDetail.CountryItem> searchData = new ArrayList<>();
                    for (CustomerDetail.CountryItem item : allCountries) {
                        // Example: input " Ne w " gives key "new", which matches country "New
                        // Zealand" as "newzealand". Every country needs a non-null country and
                        // countryCode here.
                        if (item.country.replaceAll(" ", "").toLowerCase().contains(key) || item.countryCode.toLowerCase().contains(key)) {
                            searchData.add(item);
                        }
                    }
                    countryAdapter.setNewData(searchData);
                } else {
                    // Clearing the search shows only allCountries, so the header rows and the hot
                    // section do not come back.
                    countryAdapter.setNewData(allCountries);
                }
            }
        });

    }


    public void setListener(OnCountrySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CustomerDetail.CountryItem item = (CustomerDetail.CountryItem) adapter.getItem(position);
        // The header rows built in onNext have type 1, so they are skipped. A listener must be set
        // before a country can be tapped, because it is called without a null check.
        if (null != item && item.getItemType() == 0) {
            listener.onCountrySelected(item);
            dismiss();
        }
    }


    public interface OnCountrySelectListener {
        void onCountrySelected(CustomerDetail.CountryItem item);
    }
}
