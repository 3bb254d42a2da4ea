package base;

import android.os.Bundle;

/**
 * The base of most screens: a BaseActivity that also holds itself as activity, mActivity and
 * mContext, so callbacks and dialogs reach the screen's helpers through it.
 */
public abstract class BaseActivity2 extends BaseActivity {
    public BaseActivity2 activity;
    public BaseActivity2 mActivity;
    public BaseActivity2 mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These fields are set before super.onCreate, because that call runs initView and
        // initData, which may read them.
        activity = this;
        mActivity = this;
        mContext = this;
        super.onCreate(savedInstanceState);
    }
}
