/*
 * Connects the team test screen to its inflated layout and undoes that connection on request. The
 * constructor looks up each required view by id and casts it into the target's fields. It routes
 * all three buttons to the target's single onClick through debouncing listeners, and keeps the
 * button views so unbind can detach those listeners later.
 */
package com.solnora.live.ui.msg;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solnora.live.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestTeamActivity_ViewBinding implements Unbinder {
  public TestTeamActivity target;

  public View btnCreateView;

  public View btnSearchView;

  public View btnNoticeMsgView;

  public TestTeamActivity_ViewBinding(final TestTeamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent and castView fails if the view has another type;
    // the quoted text names the field in that error.
    target.mRcvList = Utils.castView(Utils.findRequiredView(source, R.id.rcv_list, "field 'mRcvList'"), R.id.rcv_list, "field 'mRcvList'", RecyclerView.class);
    target.mEdtId = Utils.castView(Utils.findRequiredView(source, R.id.edt_id, "field 'mEdtId'"), R.id.edt_id, "field 'mEdtId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onClick'");
    btnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notice_msg, "method 'onClick'");
    btnNoticeMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TestTeamActivity target = this.target;
    // Target is cleared on the first call, so calling unbind a second time throws instead of
    // touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvList = null;
    target.mEdtId = null;

    // Removing each listener drops its reference to the target screen along with the stored view.
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnNoticeMsgView.setOnClickListener(null);
    btnNoticeMsgView = null;
  }
}
