package base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;
import app.util.StatusBarUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnora.live.App;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The app's root screen: shows the layout named by getLayoutId(), binds its views with
 * ButterKnife, then runs initView() and initData(). Subscriptions added here end with the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context context;
    /**
     * The API client of the app, shared by every screen.
     */
    public ApiClient api;
    /**
     * While true (the default), the screen gets the app's light status bar with dark icons once
     * initView has run; screens that draw their own status bar set it to false in initView.
     */
    public boolean transparentStatusBar = true;
    public Unbinder unbinder;
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The layout resource this screen shows.
     */
    public abstract int getLayoutId();

    /**
     * Sets up the bound views; runs once, right after the layout is bound.
     */
    public void initView() {
    }

    /**
     * Loads what the screen shows; runs once, after initView().
     */
    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context and api are set before the layout is shown, so initView and initData can use
        // both.
        context = this;
        api = App.getInstance().getApiClient();
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks up views in the content
        // that is already set.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        if (transparentStatusBar) {
            StatusBarUtil.applyStatusBarColor(this, Color.WHITE, 0);
            // setSystemUiVisibility replaces the whole flag set, so other flags set in initView
            // are cleared. The light-status-bar flag needs API 23 to darken the icons.
            getWindow().getDecorView().setSystemUiVisibility(
                    android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void addDisposable(Disposable disposable) {
        // Null is ignored, so callers can pass a subscribe result without checking it.
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Same as addDisposable.
     */
    public void addSubscription(Disposable disposable) {
        addDisposable(disposable);
    }

    @Override
    protected void onDestroy() {
        // clear disposes every held subscription but leaves the container usable, unlike dispose.
        disposables.clear();
        if (unbinder != null) {
            // Unbinding before super.onDestroy drops the view references. Setting unbinder to null
            // keeps it from being unbound twice.
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
