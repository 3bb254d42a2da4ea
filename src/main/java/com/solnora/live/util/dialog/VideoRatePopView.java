/*
 * Shows a centred popup with a three-column grid of review items, given the rates and languages
 * lists at construction. The popup library inflates the layout from getImplLayoutId; onCreate then
 * binds the views and attaches a VideoDiaRateAdapter. A tap dismisses the popup.
 */
package com.solnora.live.util.dialog;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnora.live.R;
import com.solnora.live.ui.adapter.VideoDiaRateAdapter;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

import app.model.ReviewContent;

public class VideoRatePopView extends CenterPopupView {
    @BindView(R.id.rcv_list)
    public RecyclerView mRcvList;
    public final BaseActivity hostActivity;
    public List<ReviewContent> rates;
    public List<String> languages;

    public VideoRatePopView(Context context, List<ReviewContent> rates, List<String> languages) {
        super(context);
        // The context must be a BaseActivity, or this cast throws.
        hostActivity = (BaseActivity) context;
        this.rates = rates;
        this.languages = languages;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.h8;
    }

    @Override
    public void onCreate() {
        // The popup is both the binding target and the view root, so binding happens here, after
        // the implementation layout has been inflated.
        ButterKnife.bind(this, this);
        mRcvList.setLayoutManager(new GridLayoutManager(hostActivity, 3));
        VideoDiaRateAdapter adapter = new VideoDiaRateAdapter(languages, rates);
        mRcvList.setAdapter(adapter);
    }

    /**
     * With no ids given, ButterKnife binds this handler to the popup view itself, so a tap
     * anywhere on it dismisses the popup.
     */
    @OnClick
    public void onClick() {
        dismiss();
    }
}
