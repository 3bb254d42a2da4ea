/*
 * Shows a country picker: it loads countries through the "app/countries" request and lists a title
 * row, the hot countries, a second title row and then the full list. Typing in the search box
 * filters only the full list. Title rows carry item type 1 and real countries type 0, so a tap
 * returns a country only for type 0 rows. The chosen country goes back to the caller as a JSON
 * string under the "countryListBean" extra with RESULT_OK. The back key and the down arrow close
 * the screen without setting a result.
 */
package com.solnora.live.ui.me;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.SelectCountryAdapter;

import java.util.ArrayList;
import java.util.List;

import app.model.CustomerDetail;
import app.model.TagGroup;
import app.net.BasePresenter;
import base.BaseActivity2;

public class SelectCountryActivity extends BaseActivity2 implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.country_recycler)
    public RecyclerView mCountryRecycler;
    @BindView(R.id.iv_down)
    public ImageView mIvDown;
    @BindView(R.id.edit_search)
    public EditText mEditSearch;

    public SelectCountryAdapter adapter;
    /**
     * Last tapped country, set just before it is serialized into the result intent.
     */
    public CustomerDetail.CountryItem selectedCountry;
    /**
     * Full country list from the response; it stays null until the request delivers, and the
     * search watcher does nothing while it is null.
     */
    public List<CustomerDetail.CountryItem> countryList;

    @Override
    public int getLayoutId() {
        return R.layout.bx;
    }


    @Override
    public void initView() {
        mCountryRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // Starts empty, so the list shows nothing until the country request answers and replaces
        // the data.
        adapter = new SelectCountryAdapter(new ArrayList<>());
        mCountryRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        //国家列表
        addDisposable(api.service.getTagGroups(api.buildRequestBody("app/countries",
                "")).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new BasePresenter<TagGroup>(activity) {
            @Override
            public void onNext(TagGroup response) {
                // Only the full list is kept for searching; hot countries are shown on first load
                // but never searched.
                countryList = response.all;

                //热门国家和全部国家前各加一个标题项
                List<CustomerDetail.CountryItem> list = new ArrayList<>();
                CustomerDetail.CountryItem hotCountryItem = new CustomerDetail.CountryItem();
                // Type 1 marks a title row, which onItemClick ignores.
                hotCountryItem.setItemType(1);
                hotCountryItem.country = SelectCountryActivity.this.activity.getString(R.string.f_);
                list.add(hotCountryItem);
                list.addAll(response.hot);
                CustomerDetail.CountryItem countryItem2 = new CustomerDetail.CountryItem();
                countryItem2.setItemType(1);
                countryItem2.country = SelectCountryActivity.this.activity.getString(R.string.ay);
                list.add(countryItem2);
                // The resulting order is title, hot countries, title, all countries, so an entry
                // present in both the hot and the full list shows up twice.
                list.addAll(countryList);
                adapter.setNewData(list);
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
                if (countryList == null)
                    return;
                String searchText = s.toString().trim();
                // Spaces are dropped from both the query and the country name, so " Uni ted"
                // becomes "united" and still matches "United States", which compares as
                // "unitedstates".
                searchText = searchText.replaceAll(" ", "");
                searchText = searchText.toLowerCase();

                if (searchText == null || searchText.length() <= 0) {
                    // An empty query shows countryList alone, without the title rows and hot
                    // section built on first load.
                    adapter.setNewData(countryList);
                    return;
                }
                List<CustomerDetail.CountryItem> result = new ArrayList<>();
                for (CustomerDetail.CountryItem countryItem : countryList) {
                    // A country matches when its space-free lowercased name or its lowercased code
                    // contains the query; for example, query "us" hits any name containing "us" as
                    // well as code "US".
                    if (countryItem.country.replaceAll(" ", "").toLowerCase().contains(searchText)
                            || countryItem.countryCode.toLowerCase().contains(searchText)) {
                        result.add(countryItem);
                    }
                }
                adapter.setNewData(result);
            }
        });
    }

    @OnClick(R.id.iv_down)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_down:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        CustomerDetail.CountryItem countryItem = (CustomerDetail.CountryItem) adapter.getItem(i);
        // Null rows and title rows are skipped, so tapping a title does nothing.
        if (countryItem != null && countryItem.getItemType() == 0) {
            selectedCountry = countryItem;
            Intent intent = new Intent();
            intent.putExtra("countryListBean", JSON.toJSONString(selectedCountry));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back just finishes; setResult is only called on a country tap, so the caller gets the
        // default canceled result with no data.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
