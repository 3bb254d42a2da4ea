/*
 * Connects a RankFragment to its inflated layout and later disconnects it. The constructor looks
 * up each required view by id, casts it, and writes it into the fragment's fields. It also
 * attaches click listeners to the daily, weekly and monthly containers, and these forward to the
 * fragment's onClick. The three container views are kept in fields so that unbind can detach their
 * listeners; unbind then nulls every view field it set and drops the target, and a second call
 * throws IllegalStateException.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnora.live.R;
import com.solnora.live.widget.imageview.CircleImageView;

public class RankFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  public RankFragment target;

  /**
   * The click containers are held only so that unbind can remove their listeners.
   */
  public View monthlyView;

  public View dailyView;

  public View weeklyView;

  public RankFragment_ViewBinding(final RankFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and castView fails when the
    // view is of another type; the quoted text names the field in that error.
    target.mTvDaily = Utils.castView((View)(view = Utils.findRequiredView(source, R.id.tv_daily, "field 'mTvDaily'")), R.id.tv_daily, "field 'mTvDaily'", TextView.class);
    target.mTvWeekly = Utils.castView((View)(view = Utils.findRequiredView(source, R.id.tv_weekly, "field 'mTvWeekly'")), R.id.tv_weekly, "field 'mTvWeekly'", TextView.class);
    target.mTvMonthly = Utils.castView((View)(view = Utils.findRequiredView(source, R.id.tv_monthly, "field 'mTvMonthly'")), R.id.tv_monthly, "field 'mTvMonthly'", TextView.class);
    target.mRcvList = Utils.castView((View)(view = Utils.findRequiredView(source, R.id.rcv_list, "field 'mRcvList'")), R.id.rcv_list, "field 'mRcvList'", RecyclerView.class);
    target.mSwpView = Utils.castView((View)(view = Utils.findRequiredView(source, R.id.swp_view, "field 'mSwpView'")), R.id.swp_view, "field 'mSwpView'", SwipeRefreshLayout.class);
    target.mLlTimeType = Utils.castView((View)(view = Utils.findRequiredView(source, R.id.ll_time_type, "field 'mLlTimeType'")), R.id.ll_time_type, "field 'mLlTimeType'", LinearLayout.class);
    // ll_monthly is both a bound field and a click target, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.ll_monthly, "field 'mLlMonthly' and method 'onClick'");
    target.mLlMonthly = Utils.castView((View)(this.monthlyView = view), R.id.ll_monthly, "field 'mLlMonthly'", LinearLayout.class);
    // DebouncingOnClickListener ignores further clicks until the one being handled has finished,
    // so rapid repeats on a tab do not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMyTvRank = Utils.castView((View)(view = Utils.findRequiredView(source, R.id.tv_rank, "field 'mMyTvRank'")), R.id.tv_rank, "field 'mMyTvRank'", TextView.class);
    target.mMyCivPhoto = Utils.castView((View)(view = Utils.findRequiredView(source, R.id.civ_photo, "field 'mMyCivPhoto'")), R.id.civ_photo, "field 'mMyCivPhoto'", CircleImageView.class);
    target.mMyTvName = Utils.castView((View)(view = Utils.findRequiredView(source, R.id.tv_name, "field 'mMyTvName'")), R.id.tv_name, "field 'mMyTvName'", TextView.class);
    target.mMyIvGender = Utils.castView((View)(view = Utils.findRequiredView(source, R.id.iv_gender, "field 'mMyIvGender'")), R.id.iv_gender, "field 'mMyIvGender'", ImageView.class);
    target.mMyTvAge = Utils.castView((View)(view = Utils.findRequiredView(source, R.id.tv_age, "field 'mMyTvAge'")), R.id.tv_age, "field 'mMyTvAge'", TextView.class);
    target.mMyLlRkAge = Utils.castView((View)(view = Utils.findRequiredView(source, R.id.ll_rk_age, "field 'mMyLlRkAge'")), R.id.ll_rk_age, "field 'mMyLlRkAge'", LinearLayout.class);
    target.mMyTvInfoTips = Utils.castView((View)(view = Utils.findRequiredView(source, R.id.tv_info_tips, "field 'mMyTvInfoTips'")), R.id.tv_info_tips, "field 'mMyTvInfoTips'", TextView.class);
    target.mMyTvInfo = Utils.castView((View)(view = Utils.findRequiredView(source, R.id.tv_info, "field 'mMyTvInfo'")), R.id.tv_info, "field 'mMyTvInfo'", TextView.class);
    // The daily and weekly containers have no fragment field of their own and serve only as click
    // targets.
    view = Utils.findRequiredView(source, R.id.ll_daily, "method 'onClick'");
    this.dailyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weekly, "method 'onClick'");
    this.weeklyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the binding's own reference is
    // dropped.
    RankFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared first, so any later call to unbind fails the check above.
    this.target = null;

    target.mTvDaily = null;
    target.mTvWeekly = null;
    target.mTvMonthly = null;
    target.mRcvList = null;
    target.mSwpView = null;
    target.mLlTimeType = null;
    target.mLlMonthly = null;
    target.mMyTvRank = null;
    target.mMyCivPhoto = null;
    target.mMyTvName = null;
    target.mMyIvGender = null;
    target.mMyTvAge = null;
    target.mMyLlRkAge = null;
    target.mMyTvInfoTips = null;
    target.mMyTvInfo = null;
    // Listeners are detached from the stored containers before the references are dropped, so
    // those views no longer call into the fragment.
    this.monthlyView.setOnClickListener(null);
    this.monthlyView = null;
    this.dailyView.setOnClickListener(null);
    this.dailyView = null;
    this.weeklyView.setOnClickListener(null);
    this.weeklyView = null;
  }
}
