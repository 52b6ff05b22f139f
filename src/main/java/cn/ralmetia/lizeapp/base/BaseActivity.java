/*
 * Base screen that inflates a data-bound layout from getLayoutId, tints the status bar and builds
 * the subclass's presenter with createPresenter. It then gives that presenter a state manager
 * targeting this activity, whose retry action calls the presenter's onRetry. When the activity is
 * destroyed, the presenter's request subscriptions are cancelled.
 */
package cn.ralmetia.lizeapp.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.widgets.state.core.StateManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jaeger.library.StatusBarUtil;

public abstract class BaseActivity<V extends ViewDataBinding, T extends BasePresenter> extends AppCompatActivity {

    public T presenter;
    protected String tag = this.getClass().getSimpleName();
    protected V binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.dTag("BaseActivity", "CurrentActivity = " + tag);
        // The binding holds the inflated layout and is set before createPresenter runs.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        setStatusBarColor();

        presenter = createPresenter();
        // The state manager is assigned before isLoaded and onViewReady, since the presenter's
        // showSuccess and showError do nothing while stateManager is null.
        presenter.stateManager = new StateManager.Builder().setTarget(this).setOnRetryListener(v -> presenter.onRetry()).build();
        // BasePresenter starts with loaded false, so unless a subclass overrides isLoaded the
        // success state is shown at once.
        if (!presenter.isLoaded())
            presenter.stateManager.showSuccess();
        presenter.onViewReady();

        // Orientation at creation picks the vertical or horizontal adaptation; both use the same
        // value.
        if (ScreenUtils.isPortrait())
            ScreenUtils.adaptScreen4VerticalSlide(this, 375);
        else
            ScreenUtils.adaptScreen4HorizontalSlide(this, 375);

    }

    protected void setStatusBarColor() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary));
    }

    protected abstract int getLayoutId();

    protected abstract T createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request collected by subscribeWithRetry, so its callbacks stop after
        // destruction.
        if (presenter != null)
            presenter.clearSubscriptions();
    }
}
