/*
 * Works in two ways. An instance owns one loading dialog for its context, built on first use and
 * then reused, so repeated show calls update the same window instead of stacking dialogs.
 * setLoadingListener turns that showing dialog into a retry prompt, and the next show call turns
 * it back into a spinner. The static methods build short-lived AlertDialogs for choosing a
 * Bluetooth device or a host, taking or picking a photo, confirming, two custom buttons and the
 * permission settings page. They report the user's choice through the listener or callback passed
 * in.
 */
package cn.ralmetia.lizeapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ralmetia.lizeapp.adapter.BleDeviceAdapter;
import cn.ralmetia.lizeapp.callback.ValueCallback;

import com.clj.fastble.data.BleDevice;
import com.ralmetia.commmodule.BaseApplication;
import com.ralmetia.commmodule.bean.AllHostInfoBean;
import com.ralmetia.commmodule.bean.HostInfoBean;
import com.ralmetia.commmodule.utils.CacheStore;

import java.util.Iterator;
import java.util.List;

/**
 * The loading dialog of a screen (an instance per screen) and the app's small one-off dialogs
 * (static methods).
 */
public class DialogUtil {

    /**
     * Called when the user taps a loading dialog that shows a failed load, to try again.
     */
    public interface LoadingListener {
        void onRetry();
    }

    /**
     * Receives the dialog as well, so the listener decides whether to dismiss it.
     */
    public interface DialogClickListener {
        void onDialogClick(AlertDialog dialog, View view);
    }

    private final Context context;
    /**
     * Created lazily by createLoadingDialog together with messageView and progressBar. Those two
     * are only read after the dialog exists.
     */
    private Dialog loadingDialog;
    private TextView messageView;
    private ProgressBar progressBar;

    public DialogUtil(Context context) {
        this.context = context;
    }

    public void showLoading() {
        showLoadingMessageCancelable("", true);
    }

    public void showLoadingCancelable(boolean cancelable) {
        showLoadingMessageCancelable("", cancelable);
    }

    public void showLoadingMessage(String message) {
        showLoadingMessageCancelable(message, true);
    }

    /**
     * Shows (or updates) the spinner with message under it; an empty message shows "加载中...".
     * Nothing is shown for a finishing activity.
     */
    public void showLoadingMessageCancelable(String message, boolean cancelable) {
        // Only an Activity context can be checked; any other context skips this check and the
        // dialog is shown.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            createLoadingDialog();
        }
        // Reset on every call because setLoadingListener may have hidden the spinner and made the
        // text clickable.
        progressBar.setVisibility(View.VISIBLE);
        messageView.setText(TextUtils.isEmpty(message) ? "加载中..." : message);
        messageView.setOnClickListener(null);
        loadingDialog.setCancelable(cancelable);
        // Touches outside never close it; cancelable only governs the back key.
        loadingDialog.setCanceledOnTouchOutside(false);
        // If the dialog is already showing, the text and flags set above are the whole update and
        // no second show is needed.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void show(boolean cancelable) {
        showLoadingCancelable(cancelable);
    }

    public void dismissLoading() {
        // Does nothing when no dialog was created or it is hidden, so repeated calls are harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window went with its activity.
                e.printStackTrace();
            }
        }
    }

    public void dismiss() {
        dismissLoading();
    }

    public boolean isLoadingShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    /**
     * A load behind the showing loading dialog failed: the dialog says so and a tap on it runs
     * listener (which shows the loading again); back closes it.
     */
    public void setLoadingListener(final LoadingListener listener) {
        // A dialog that is not showing is left alone, so a failure reported after dismissLoading
        // shows no prompt.
        if (!isLoadingShowing()) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        messageView.setText("加载失败，点击重试");
        // Made cancelable so the back key can close the prompt, whatever the loading call chose;
        // the next show call sets this flag again.
        loadingDialog.setCancelable(true);
        messageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRetry();
            }
        });
    }

    /**
     * Built in code with no layout file: a centred vertical column of spinner and text, with 20 dp
     * padding and 10 dp between the two.
     */
    private void createLoadingDialog() {
        loadingDialog = new Dialog(context);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dpToPx(20);
        layout.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, DensityUtils.dpToPx(10), 0, 0);
        layout.addView(progressBar);
        layout.addView(messageView);
        loadingDialog.setContentView(layout);
    }

    /**
     * Lists the found locks by name and address; the callback gets the index of the one chosen.
     */
    public static void showBleDevicesDialog(Activity activity, List<BleDevice> devices, final ValueCallback callback) {
        // The list is the dialog's view, and the adapter reports taps by their position in
        // devices.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        BleDeviceAdapter adapter = new BleDeviceAdapter(activity, devices);
        list.setAdapter(adapter);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("选择蓝牙设备")
                .setView(list)
                .setNegativeButton("取消", null)
                .show();
        // Set after show() because the listener needs the dialog to dismiss it. The dialog closes
        // before the callback runs.
        adapter.setOnItemClickListener(which -> {
            dialog.dismiss();
            if (callback != null) {
                callback.accept(which);
            }
        });
    }

    /**
     * "拍照" and "从相册选择"; the chosen listener gets the tapped item's view.
     */
    public static void showCapturePhotoDialog(Activity activity, final View.OnClickListener takePhotoListener,
                                              final View.OnClickListener pickPhotoListener) {
        // The items get no listener here. The one set in the show listener below handles the
        // list's item clicks and, since it receives the row view, passes that view on.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, null)
                .setNegativeButton("取消", null)
                .create();
        dialog.setOnShowListener(d -> dialog.getListView().setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            // Position 0 is "拍照"; any other position is the album choice.
            View.OnClickListener listener = position == 0 ? takePhotoListener : pickPhotoListener;
            if (listener != null) {
                listener.onClick(view);
            }
        }));
        dialog.show();
    }

    /**
     * Title, message, "取消" and "确定"; listener runs on "确定".
     */
    public static void showConfirmDialog(Activity activity, DialogInterface.OnClickListener listener,
                                         String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", listener)
                .show();
    }

    /**
     * A null button text leaves that button out. The listeners decide whether the dialog closes;
     * a button without a listener just closes it.
     */
    public static void showDoubleButtonDialog(Activity activity, final DialogClickListener confirmListener,
                                              final DialogClickListener cancelListener, String title,
                                              String content, String confirmText, String cancelText) {
        // Not cancelable, so neither back nor an outside touch closes it; only the buttons do.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false);
        if (confirmText != null) {
            // Added with no listener only so the button exists; its click handling is replaced
            // once the dialog is showing.
            builder.setPositiveButton(confirmText, null);
        }
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, null);
        }
        final AlertDialog dialog = builder.create();
        // The buttons are looked up in the show listener, when they exist. Replacing their click
        // listeners there bypasses AlertDialog's own handling, which would close the dialog after
        // any click.
        dialog.setOnShowListener(d -> {
            bindButton(dialog, DialogInterface.BUTTON_POSITIVE, confirmListener);
            bindButton(dialog, DialogInterface.BUTTON_NEGATIVE, cancelListener);
        });
        dialog.show();
    }

    private static void bindButton(final AlertDialog dialog, int which, final DialogClickListener listener) {
        View button = dialog.getButton(which);
        if (button == null) {
            return;
        }
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDialogClick(dialog, v);
            } else {
                dialog.dismiss();
            }
        });
    }

    /**
     * Lists the hosts by name; the chosen one becomes the saved default host and the one in use
     * (BaseApplication posts it on "HostInfoBean").
     */
    public static void showHostSelectDialog(Activity activity, final List<HostInfoBean> hosts) {
        // A null or empty list shows nothing.
        if (hosts == null || hosts.isEmpty()) {
            return;
        }
        // The names follow the order of hosts, so the chosen index maps straight back to its host.
        String[] names = new String[hosts.size()];
        for (int i = 0; i < hosts.size(); i++) {
            names[i] = hosts.get(i).getHostName();
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择主机")
                .setItems(names, (dialog, which) -> {
                    HostInfoBean chosen = hosts.get(which);
                    AllHostInfoBean all = CacheStore.getAllHostInfo();
                    if (all == null) {
                        all = new AllHostInfoBean();
                    }
                    // The chosen host replaces any saved entry with its address and is the only
                    // default.
                    Iterator<HostInfoBean> iterator = all.allHost.iterator();
                    // E.g. saved [A default, B] with B chosen: B's saved entry is removed, A is
                    // set to "0", then B is marked "1" and put first, giving [B, A]. A host
                    // matches only when both IP and port are equal.
                    while (iterator.hasNext()) {
                        HostInfoBean host = iterator.next();
                        if (TextUtils.equals(host.getIp(), chosen.getIp())
                                && TextUtils.equals(host.getPort(), chosen.getPort())) {
                            iterator.remove();
                        } else {
                            host.setIsDefault("0");
                        }
                    }
                    chosen.setIsDefault("1");
                    all.allHost.add(0, chosen);
                    // Saved through CacheStore first, then handed to BaseApplication as the host
                    // in use.
                    CacheStore.putAllHostInfo(all);
                    BaseApplication.getInstance().setHostInfoBean2(chosen);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Explains that a permission is missing and offers to open the app's settings page.
     */
    public static void showPermissionDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("缺少必要的权限，请在设置中打开")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    // "package:" plus the package name points the settings screen at this app's
                    // own details page.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .show();
    }
}
