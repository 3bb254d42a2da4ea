/*
 * Shows a share link: onCreate reads the URL and title from the fragment arguments, and loadData
 * writes them into the two text views.
 */
package com.solnora.live.ui.me;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solnora.live.R;

import base.BaseFragment;

public class ShareLinkFragment extends BaseFragment {

    @BindView(R.id.tv_share_link_title)
    public TextView mTvShareLinkTitle;
    @BindView(R.id.tv_share_link_content)
    public TextView mTvShareLinkContent;
    @BindView(R.id.layout_link)
    public FrameLayout mLayoutLink;

    public String shareUrl;
    public String shareTitle;

    @Override
    public int getLayoutId() {
        return R.layout.e8;
    }

    @Override
    public void loadData() {
        mTvShareLinkContent.setText(shareUrl);
        mTvShareLinkTitle.setText(shareTitle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when the fragment was created without a Bundle, which would
        // throw here; a missing key yields a null string instead.
        shareUrl = getArguments().getString("shareUrl");
        shareTitle = getArguments().getString("shareTitle");
    }
}
