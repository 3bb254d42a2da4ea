/*
 * Connects MyTeamActivity's seven view fields to their views and clears them again. The
 * constructor looks up each id in the source view and casts it to the field's type. unbind
 * detaches from the target first and then nulls every field, so it can succeed only once.
 */
package com.solnora.live.ui.msg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.solnora.live.R;

import butterknife.internal.Utils;

public class MyTeamActivity_ViewBinding implements Unbinder {
  public MyTeamActivity target;

  public MyTeamActivity_ViewBinding(MyTeamActivity target, View source) {
    // Kept so unbind can reach the same activity later.
    this.target = target;

    // findRequiredView throws with a message naming the field if the id is absent, and castView
    // throws in the same way if the view has a different type.
    target.mRcView = Utils.castView(Utils.findRequiredView(source, R.id.rc_view, "field 'mRcView'"), R.id.rc_view, "field 'mRcView'", RecyclerView.class);
    target.mSwpView = Utils.castView(Utils.findRequiredView(source, R.id.swp_view, "field 'mSwpView'"), R.id.swp_view, "field 'mSwpView'", SwipeRefreshLayout.class);
    target.mTvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mLlSearchTop = Utils.castView(Utils.findRequiredView(source, R.id.ll_search_top, "field 'mLlSearchTop'"), R.id.ll_search_top, "field 'mLlSearchTop'", LinearLayout.class);
    target.mIvClear = Utils.castView(Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear'"), R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    target.mEditText = Utils.castView(Utils.findRequiredView(source, R.id.edt_input, "field 'mEditText'"), R.id.edt_input, "field 'mEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    MyTeamActivity target = this.target;
    // A second call ends here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above rejects any later call.
    this.target = null;

    target.mRcView = null;
    target.mSwpView = null;
    target.mTvTitle = null;
    target.mIvBack = null;
    target.mLlSearchTop = null;
    target.mIvClear = null;
    target.mEditText = null;
  }
}
