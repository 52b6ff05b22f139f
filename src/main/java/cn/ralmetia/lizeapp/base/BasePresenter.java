/*
 * Base for screen presenters. It holds the owning activity, a loading dialog, a permissions
 * helper, a toolbar model from createModel, and both API repositories taken from the application
 * component at construction. Requests go through subscribe or subscribeWithRetry, which run the
 * observable on an IO thread and deliver results to the caller's subscriber on the main thread.
 * Each subscription is collected so that clearSubscriptions can cancel them together. showSuccess
 * and showError drive the state manager, which BaseActivity assigns only after construction. T
 * types the data callback set through setDataCallback.
 */
package cn.ralmetia.lizeapp.base;

import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.utils.DialogUtil;
import cn.ralmetia.lizeapp.widgets.state.ErrorState;
import cn.ralmetia.lizeapp.widgets.state.core.StateManager;

import com.blankj.utilcode.util.LogUtils;
import com.ralmetia.commmodule.callback.GetDataCallback;
import com.ralmetia.commmodule.api.ManageAppApi;
import com.ralmetia.commmodule.api.ManageAppRxApi;
import com.ralmetia.commmodule.utils.ToolbarConfig;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<T> {

    public ToolbarConfig model;
    public RxPermissions permissions;
    protected String tag = this.getClass().getSimpleName();
    protected AppCompatActivity activity;
    protected DialogUtil loadingDialog;
    protected String title;
    protected CompositeSubscription subscriptions;
    protected StateManager stateManager;
    /**
     * Starts false; BaseActivity reads it through isLoaded to decide whether to show the success
     * state right after creation.
     */
    protected boolean loaded = false;
    protected GetDataCallback<T> dataCallback;
    protected ManageAppApi remoteRepository;
    protected ManageAppRxApi localRepository;

    public BasePresenter(AppCompatActivity activity, String title) {
        this.title = title;
        this.activity = activity;
        // Both constructors end in initialize, so createModel runs during construction, before any
        // subclass constructor body.
        initialize();
    }

    public BasePresenter(AppCompatActivity activity) {
        this.activity = activity;
        initialize();
    }

    private void initialize() {
        permissions = new RxPermissions(activity);
        model = createModel();
        loadingDialog = new DialogUtil(activity);
        remoteRepository = App.getInstance2().getAppComponent().getManageAppApi();
        localRepository = App.getInstance2().getAppComponent().getManageAppRxApi();
    }

    protected abstract ToolbarConfig createModel();

    public void onViewReady() {
    }

    protected void clearSubscriptions() {
        if (subscriptions != null)
            subscriptions.unsubscribe();
    }

    /**
     * Passes retry as true, so no loading dialog is shown and no retry listener is registered.
     */
    protected void subscribe(Observable observable, Subscriber subscriber) {
        subscribeWithRetry(observable, subscriber, true);
    }

    /**
     * Same as subscribe: no loading dialog; callers that show their own dialog dismiss it.
     */
    protected void subscribe2(Observable observable, Subscriber subscriber) {
        subscribe(observable, subscriber);
    }

    // Unless retry is set, a loading dialog is shown and a failure offers to subscribe again.
    protected void subscribeWithRetry(Observable observable, Subscriber subscriber, boolean retry) {
        // The composite is created lazily on the first request, which is why clearSubscriptions
        // checks for null.
        if (subscriptions == null)
            subscriptions = new CompositeSubscription();
        if (!retry)
            loadingDialog.showLoading();
        // Subscribing here on the IO scheduler and observing on the main thread lets the wrapped
        // subscriber update views directly.
        subscriptions.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        subscriber.onCompleted();
                        if (!retry)
                            loadingDialog.dismissLoading();
                        // The refresh_complete event is posted on both completion and error, so
                        // listeners learn that a request ended either way.
                        EventBus.getDefault().post("", "refresh_complete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!retry)
                            loadingDialog.setLoadingListener(() -> subscribeWithRetry(observable, subscriber, retry));
                        subscriber.onError(e);
                        EventBus.getDefault().post("", "refresh_complete");
                    }

                    @Override
                    public void onNext(Object o) {
                        subscriber.onNext(o);
                    }


                }));
    }

    public void showLoading() {
        // Does nothing once the activity is finishing, or when no dialog exists.
        if (!activity.isFinishing() && loadingDialog != null)
            loadingDialog.showLoading();
    }

    public void showLoadingMessage(String msg) {
        if (!activity.isFinishing() && loadingDialog != null)
            loadingDialog.showLoadingMessage(msg);
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
    }

    public void showSuccess() {
        if (stateManager != null) {
            LogUtils.dTag(tag, "showSuccess");
            stateManager.showSuccess();
        }
    }

    public void showError(Object msg) {
        // Calls msg.toString() only when a state manager exists; msg itself is then handed to the
        // ErrorState.
        if (stateManager != null) {
            LogUtils.dTag(tag, "showError:" + msg.toString());
            stateManager.showState(ErrorState.class, msg);
        }
    }

    protected void onRetry() {
    }

    /**
     * A subclass can override this to report data as already loaded. That stops BaseActivity from
     * showing the success state on creation.
     */
    protected boolean isLoaded() {
        return loaded;
    }

    public void setDataCallback(GetDataCallback<T> callback) {
        dataCallback = callback;
    }
}
