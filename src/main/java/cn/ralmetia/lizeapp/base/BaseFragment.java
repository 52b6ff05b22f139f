/*
 * Base for data-bound fragments whose data loads on first show. onCreateView builds the binding,
 * the presenter and the state manager and returns the state container. onActivityCreated and
 * setUserVisibleHint both lead into lazyLoad, which is guarded by viewReady and dataLoaded.
 * onDestroyView resets those flags, leaves the event bus and clears the presenter's subscriptions,
 * so a recreated view loads its data again.
 */
package cn.ralmetia.lizeapp.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ralmetia.lizeapp.widgets.state.core.StateManager;

import org.simple.eventbus.EventBus;

/**
 * Fragment counterpart of BaseActivity: binds getLayoutId(), creates the presenter with a state
 * manager over the fragment's view, and registers the fragment with the event bus while its view
 * exists. loadData() runs once, the first time the fragment is both created and visible to the
 * user (a page of a ViewPager only when it is selected).
 */
public abstract class BaseFragment<T extends BasePresenter, V extends ViewDataBinding> extends Fragment {

    public T presenter;
    protected V binding;
    protected AppCompatActivity activity;
    protected AppCompatActivity context;
    protected String tag = this.getClass().getSimpleName();

    private boolean viewReady;
    private boolean dataLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException if the host is not an AppCompatActivity.
        this.activity = (AppCompatActivity) context;
        this.context = this.activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here; the container returned below is what joins the fragment's
        // parent.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        presenter = createPresenter();
        // The retry lambda reads the presenter field at click time, so it calls the presenter the
        // view was last built with.
        StateManager stateManager = new StateManager.Builder()
                .setTarget(binding.getRoot())
                .setOnRetryListener(v -> presenter.onRetry())
                .build();
        presenter.stateManager = stateManager;
        // As in BaseActivity, presenters that report loaded keep the initial state until they
        // show success themselves.
        if (!presenter.isLoaded())
            stateManager.showSuccess();
        presenter.onViewReady();
        EventBus.getDefault().register(this);
        // getView() returns this container, so the bound layout is reached through
        // binding.getRoot().
        return stateManager.getContainer();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewReady = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // Example: a ViewPager page that is not yet selected reaches onActivityCreated with the
        // hint false and waits; selecting it calls setUserVisibleHint(true), which loads. A hint
        // set before the view exists is caught by onActivityCreated.
        if (viewReady && getUserVisibleHint() && !dataLoaded) {
            // Set before loadData, so a nested call into lazyLoad cannot load a second time.
            dataLoaded = true;
            loadData();
        }
    }

    /**
     * Loads the fragment's data; subclasses override it and call super.
     */
    protected void loadData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        dataLoaded = false;
        EventBus.getDefault().unregister(this);
        if (presenter != null)
            presenter.clearSubscriptions();
    }

    protected abstract int getLayoutId();

    protected abstract T createPresenter();
}
