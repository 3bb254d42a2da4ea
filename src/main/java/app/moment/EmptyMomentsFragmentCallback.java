package app.moment;

import com.solnora.live.ui.moment.MomentsIndexFragment;

import app.callback.ActionCallback;

/**
 * Dialog callback whose confirm does nothing; the fragment is not kept.
 */
public class EmptyMomentsFragmentCallback implements ActionCallback {

  public EmptyMomentsFragmentCallback(MomentsIndexFragment fragment) {
  }

  @Override
  public void onConfirm() {

  }
}
