/*
 * Shows the key list screen by binding KeyConfigViewModel to the layout and registering itself as
 * the model's data callback. On every resume it reloads the keys behind a non-cancelable loading
 * dialog. The model answers through onGetDataSuccess, which reveals the list container, or through
 * onGetDataFailed, which reveals the empty layout with a message picked from the failure code.
 * Tapping that empty view starts another load.
 */
package cn.ralmetia.lizeapp.ui.key;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityKeyConfigBinding;
import cn.ralmetia.lizeapp.utils.DialogUtil;

import com.ralmetia.commmodule.callback.GetDataCallback;

public class KeyConfigActivity extends BaseActivity implements GetDataCallback {

    TextView emptyTitleView;
    private DialogUtil loadingDialog;

    /**
     * Returns the KeyConfigViewModel that onCreate and loadData cast presenter to, so changing the
     * type returned here breaks those casts.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ActivityKeyConfigBinding) binding).setViewModel((KeyConfigViewModel) presenter);
        ((KeyConfigViewModel) presenter).setDataCallback(this);

        emptyTitleView = (TextView) findViewById(R.id.empty_title_tv);
        ((ActivityKeyConfigBinding) binding).emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Creates the dialog once and reuses it after that. Both result callbacks dismiss it, so this
     * must run before any model result arrives, and initialize is only started from here. It is
     * called from onResume and from the empty-view click.
     */
    private void loadData() {
        if (loadingDialog == null) loadingDialog = new DialogUtil(this);
        loadingDialog.showLoadingCancelable(false);
        ((KeyConfigViewModel) presenter).initialize();
    }


    protected KeyConfigViewModel createViewModel() {
        return new KeyConfigViewModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_config;
    }

    @Override
    public void onGetDataSuccess(Object data) {
        // Also reached after a sort or switch-state change, because those reload through loadKeys;
        // by then the dialog already exists from the first loadData.
        loadingDialog.dismissLoading();
        ((ActivityKeyConfigBinding) binding).contentContainer.setVisibility(View.VISIBLE);
        ((ActivityKeyConfigBinding) binding).mainLayout.setVisibility(View.GONE);
    }

    @Override
    public void onGetDataFailed(int isReLogin, String msgCode) {
        showErrorState(msgCode);
    }

    private void showErrorState(String code) {
        ((ActivityKeyConfigBinding) binding).contentContainer.setVisibility(View.GONE);
        ((ActivityKeyConfigBinding) binding).mainLayout.setVisibility(View.VISIBLE);
        loadingDialog.dismissLoading();
        // Code "2" comes from initialize when the session has no community, and "5" comes from a
        // failed key request. Any other code falls back to the same no-data text as "2".
        if (TextUtils.equals(code, "2")) {//无数据
            emptyTitleView.setText(getResources().getString(R.string.no_data_now));
        } else if (TextUtils.equals(code, "5")) {// 网络异常
            emptyTitleView.setText(getResources().getString(R.string.net_error));
        } else {//其他异常
            emptyTitleView.setText(getResources().getString(R.string.no_data_now));
        }
    }
}
