/*
 * Consumes a Boolean emitted through RxJava for MomentsFragment. True opens CameraRecordActivity
 * with videoType 2 from the fragment's context. False shows a toast and then a confirm dialog
 * whose confirm action, OpenAppSettingsCallback, opens this app's system settings page.
 */
package app.moment;

import android.content.Context;
import android.content.Intent;

import com.solnora.live.R;
import com.solnora.live.ui.moment.MomentsFragment;
import com.solnora.live.ui.video.CameraRecordActivity;

import app.dispatch.AppUtils;
import app.dialog.PopupDialogs;

public class CameraPermissionConsumer implements io.reactivex.functions.Consumer {
  public final MomentsFragment fragment;

  public CameraPermissionConsumer(MomentsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Object o) {
    // The emitted value must be a Boolean: another type fails the cast, and a null fails when the
    // if unboxes it.
    Boolean flag = (Boolean)o;
    if ((Boolean)flag) {
      MomentsFragment momentsFragment = this.fragment;
      Context context = momentsFragment.context;
      Intent intent = new Intent(context, CameraRecordActivity.class);
      intent.putExtra("videoType", 2);
      context.startActivity(intent);
    } else {
      AppUtils.showToastRes(R.string.vr);
      MomentsFragment momentsFragment = this.fragment;
      PopupDialogs.showConfirmWithCancel(momentsFragment.context, momentsFragment.getString(R.string.vr), this.fragment.getString(R.string.vj), new OpenAppSettingsCallback(this));
    }
  }
}
