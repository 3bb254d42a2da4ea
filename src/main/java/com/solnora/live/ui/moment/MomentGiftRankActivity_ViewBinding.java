/*
 * Connects MomentGiftRankActivity's annotated fields and its onClick handler to views inside a
 * given layout root, and later disconnects them. The constructor looks up each view by id, checks
 * its type, assigns it to the activity and attaches click listeners to the send-gift and back
 * views. unbind reverses all of this and can run only once.
 */
package com.solnora.live.ui.moment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnora.live.R;

public class MomentGiftRankActivity_ViewBinding implements Unbinder {

  /**
   * unbind sets this to null, and a null target marks the binding as released.
   */
  public MomentGiftRankActivity target;
  /**
   * Kept so that unbind can remove the listeners attached in the constructor.
   */
  public View sendGiftView;
  public View backView;

  public MomentGiftRankActivity_ViewBinding(final MomentGiftRankActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from source, and castView throws when the
    // view has the wrong class. A layout that drops or retypes a view therefore fails here, at
    // binding time.
    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerGift = Utils.castView(Utils.findRequiredView(source, R.id.recycler_gift, "field 'mRecyclerGift'"), R.id.recycler_gift, "field 'mRecyclerGift'", RecyclerView.class);
    target.mIvRank = Utils.castView(Utils.findRequiredView(source, R.id.iv_rank, "field 'mIvRank'"), R.id.iv_rank, "field 'mIvRank'", ImageView.class);
    target.mTvRank = Utils.castView(Utils.findRequiredView(source, R.id.tv_rank, "field 'mTvRank'"), R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mLayoutRank = Utils.castView(Utils.findRequiredView(source, R.id.layout_rank, "field 'mLayoutRank'"), R.id.layout_rank, "field 'mLayoutRank'", FrameLayout.class);
    target.mIvHeader = Utils.castView(Utils.findRequiredView(source, R.id.iv_header, "field 'mIvHeader'"), R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvSex = Utils.castView(Utils.findRequiredView(source, R.id.iv_sex, "field 'mIvSex'"), R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    target.mItemTvAge = Utils.castView(Utils.findRequiredView(source, R.id.item_tv_age, "field 'mItemTvAge'"), R.id.item_tv_age, "field 'mItemTvAge'", TextView.class);
    target.mLayoutAgeSex = Utils.castView(Utils.findRequiredView(source, R.id.layout_age_sex, "field 'mLayoutAgeSex'"), R.id.layout_age_sex, "field 'mLayoutAgeSex'", LinearLayout.class);
    target.mTvCountry = Utils.castView(Utils.findRequiredView(source, R.id.tv_country, "field 'mTvCountry'"), R.id.tv_country, "field 'mTvCountry'", TextView.class);
    target.mTvGiftCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_gift_count, "field 'mTvGiftCount'"), R.id.tv_gift_count, "field 'mTvGiftCount'", TextView.class);
    // tv_send_gift is both a bound field and a click target, so it is looked up once and reused
    // for the cast and the listener.
    sendGiftView = Utils.findRequiredView(source, R.id.tv_send_gift, "field 'mTvSendGift' and method 'onClick'");
    target.mTvSendGift = Utils.castView(sendGiftView, R.id.tv_send_gift, "field 'mTvSendGift'", TextView.class);
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a fast double tap calls onClick once.
    sendGiftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onClick(doClick);
      }
    });
    // iv_back has no field; its clicks go to the same onClick, which tells the two views apart by
    // id.
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onClick(doClick);
      }
    });

  }

  @Override
  public void unbind() {
    MomentGiftRankActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerGift = null;
    target.mIvRank = null;
    target.mTvRank = null;
    target.mLayoutRank = null;
    target.mIvHeader = null;
    target.mTvName = null;
    target.mIvSex = null;
    target.mItemTvAge = null;
    target.mLayoutAgeSex = null;
    target.mTvCountry = null;
    target.mTvGiftCount = null;
    target.mTvSendGift = null;

    // Each anonymous listener captured target, so removing the listeners drops those references to
    // the activity.
    sendGiftView.setOnClickListener(null);
    sendGiftView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
