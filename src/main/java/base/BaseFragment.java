package base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.api.ApiClient;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnora.live.App;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The app's base page: inflates getLayoutId(), binds its views with ButterKnife, then runs
 * initView() and loadData() once the view exists. Subscriptions added here end with the page.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The host screen, set when the page is attached.
     */
    public Context context;
    public Context mContext;
    public FragmentActivity activity;
    public FragmentActivity mActivity;
    public ApiClient api;
    public View rootView;
    public Unbinder unbinder;
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The layout resource this page shows.
     */
    public abstract int getLayoutId();

    /**
     * Sets up the bound views; runs each time the page's view is created.
     */
    public void initView() {
    }

    /**
     * Loads what the page shows; runs after initView(), and again when a caller reloads.
     */
    public void loadData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Nothing here clears these fields on detach, so they keep the last host.
        this.context = context;
        this.mContext = context;
        // Only a FragmentActivity host fills activity and mActivity. With any other host they keep
        // their earlier value, which is null on first attach.
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
            mActivity = activity;
        }
        // api is ready before onCreateView, so initView and loadData can use it.
        api = App.getInstance().getApiClient();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding uses rootView, because the fragment's getView() is not set until this method
        // returns.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs every time the view is recreated, for example on return from the back stack,
        // so initView and loadData must tolerate repeated runs.
        initView();
        loadData();
    }

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    public void addSubscription(Disposable disposable) {
        addDisposable(disposable);
    }

    @Override
    public void onDestroyView() {
        // Subscriptions end with the view, so their callbacks do not touch unbound views. clear
        // keeps the container ready for the next view.
        disposables.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clears again any subscriptions added after the view was destroyed.
        disposables.clear();
        super.onDestroy();
    }
}
