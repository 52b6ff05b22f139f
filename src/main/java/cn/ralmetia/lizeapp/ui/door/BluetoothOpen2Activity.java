/*
 * Opens a door lock over Bluetooth LE in a fixed chain of steps. The device number passed in the
 * launching intent selects a key from the cached user key list. That key's device number, MAC and
 * digest drive the rest: the scan names, the first credential packet and the encrypted unlock
 * request. Control runs from the Bluetooth and location checks, through permission and settings
 * results, to a 10-second filtered scan, a connection and a notify subscription. Replies arrive in
 * receiveData3, which takes a key byte from the first reply to build the unlock request and
 * reports the result of the second. Outgoing packets share packetQueue and are written one at a
 * time, and a 20-second timer drops the connection if it is still held.
 */
package cn.ralmetia.lizeapp.ui.door;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.callback.ValueCallback;
import cn.ralmetia.lizeapp.databinding.ActivityBluetoothOpenTwoBinding;
import cn.ralmetia.lizeapp.utils.DialogUtil;
import cn.ralmetia.lizeapp.utils.ble.PacketUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.ralmetia.commmodule.bean.KeyDetail;
import com.ralmetia.commmodule.bean.KeyDevice;
import com.ralmetia.commmodule.utils.UserCache;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * 蓝牙开锁
 */

public class BluetoothOpen2Activity extends BaseActivity {

    /**
     * 蓝牙设备号 或 mac 地址
     */
    private String[] deviceFilters;

    private String deviceNo;
    private String deviceMac;
    private String deviceDigest;
    /**
     * Set on each successful connection and cleared by releaseConnection; it is public because the
     * static TimeoutHandler reads it through its weak reference to decide whether there is
     * anything to disconnect.
     */
    public BleDevice connectedDevice;
    private KeyDetail keyDetail;
    /**
     * Set when the user backs out, so a scan that finishes afterwards is ignored by
     * filterBleDevices3 instead of connecting.
     */
    private boolean backPressed;
    int status = 0;
    /**
     * Key byte passed to PacketUtils.encrypt for the unlock request; it is replaced by the byte
     * the lock returns in its reply to command 0x01 before requestData3(3) runs.
     */
    byte mKey = 0x23;
    private HashMap<Integer, List<byte[]>> packetMap = new HashMap<>();
    /**
     * Outgoing 20-byte packets in send order; sendNextPacket always writes index 0 and removes it
     * only after a successful write, so the head is the packet currently in flight.
     */
    private List<byte[]> packetQueue = new ArrayList<>();
    /**
     * Created in onCreate only after a usable key is found, and needed by startTimeout, which runs
     * once a connection succeeds.
     */
    private TimeoutHandler mHandler;

    /**
     * Kept so the anonymous BLE and dialog callbacks can check isFinishing and use this screen as
     * the dialog context.
     */
    private Activity mActivity;

    @Override
    protected BasePresenter createPresenter() {
        // Every cast of presenter to BleOpenViewModel in this class relies on this returning one.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluetooth_open_two;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityBluetoothOpenTwoBinding) binding).setViewModel((BleOpenViewModel) presenter);
        mActivity = this;
        // The app-level BLE setup runs before the BleManager calls below, and any links left open
        // are dropped so the flow starts with no connection.
        App.getInstance2().initBle();
        BleManager.getInstance().disconnectAllDevice();
        Intent intent = getIntent();
        // The "key_detail" extra carries a device number, which is matched against the cached key
        // list rather than used directly.
        String keyDeviceNo = intent.getStringExtra("key_detail");
        LogUtils.dTag("BluetoothOpen2Activity", "onCreate() keyDeviceNo = " + keyDeviceNo);

        List<KeyDevice> keyDevices = UserCache.getKeyInfo().getUser_has_device_unit();
        // With no cached devices, setup stops here, so no scan filters or timeout handler are
        // prepared.
        if (keyDevices.size() == 0) {
            ToastUtils.showShort("无设备");
            return;
        }

        for (int i = 0; i < keyDevices.size(); i++) {
            // If several entries share the device number, the loop keeps the last match, because
            // it does not break.
            if (TextUtils.equals(keyDeviceNo, keyDevices.get(i).getDevice_no())) {
                keyDetail = keyDevices.get(i).translate2KeyDetail();
            }
        }

        LogUtils.dTag("BluetoothOpen2Activity", "onCreate() after mKeyDetail = " + keyDetail);
        // A device number with no match in the list leaves keyDetail null, and the screen closes.
        if (keyDetail == null) {
            ToastUtils.showShort("设备不可用");
            finish();
            return;
        }
        deviceNo = keyDetail.getDevice_no();
        deviceMac = keyDetail.getBlu_mac();
        deviceDigest = keyDetail.getDevice_digest();
        // 摘要属于开锁凭证，不输出到日志
        LogUtils.dTag("BluetoothOpen2Activity", "mDeviceNo = " + deviceNo + ",mDeviceMac = " + deviceMac + ",mDevDigest = " + (TextUtils.isEmpty(deviceDigest) ? "empty" : "***"));
        // The filters must exist before checkBleState, because the scan rule built in
        // configScanRule reads deviceFilters.
        prepareScanFilters();
        mHandler = new TimeoutHandler(this);
        // Step 1 of the unlock chain; every later step is started from a callback or an activity
        // result.
        checkBleState();
    }

    protected BleOpenViewModel newPresenter() {
        return new BleOpenViewModel(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 构造要扫描的蓝牙设备的设备号或者mac地址
     */
    private void prepareScanFilters() {

        // The advertised name is the device number with a "Done." prefix, for example deviceNo
        // "A12" gives "Done.A12", and the MAC is added as a second entry when present.
        List<String> filterList = new ArrayList<>();

        if (!TextUtils.isEmpty(deviceNo)) {
            filterList.add("Done." + deviceNo);
        }

        if (!TextUtils.isEmpty(deviceMac)) {
            filterList.add(deviceMac);
        }

        deviceFilters = new String[filterList.size()];
        // toArray fills the pre-sized array, so the result is empty, never null, when both device
        // number and MAC are blank, and that case closes the screen.
        deviceFilters = filterList.toArray(deviceFilters);

        if (deviceFilters == null || deviceFilters.length == 0) {
            ToastUtils.showShort("无设备号和蓝牙MAC地址,请后台联系管理员!");
            finish();
        }
    }

    /**
     * 蓝牙开锁步骤1：检查蓝牙开启状态
     */
    private void checkBleState() {
        // On hardware without BLE, the chain stops here, leaving only a message.
        if (!BleManager.getInstance().isSupportBle()) {
            ToastUtils.showShort("不支持该设备");
            return;
        }

        if (!BleManager.getInstance().isBlueEnable()) {
            // Request code 10001 routes the user's answer back to onActivityResult, which
            // continues with the permission request on RESULT_OK.
            Intent intent1 = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent1, 10001);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 6.0以上需要请求定位权限，否则无法使用蓝牙
                requestLocationPermission();
            } else {
                startScan();
            }
        }
    }

    /**
     * 动态申请定位权限 6.0
     */
    private void requestLocationPermission() {
        // Only fine location is requested; permissions already granted go straight to
        // onPermissionGranted, and only the missing ones are asked for, under request code 2.
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        List<String> permissionDenieds = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(permission);
            } else {
                permissionDenieds.add(permission);
            }
        }

        if (!permissionDenieds.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionDenieds.toArray(new String[permissionDenieds.size()]), 2);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 matches the request made in requestLocationPermission; a granted result continues
        // the chain, and a refused one stops it after the message until bleClick restarts it.
        if (requestCode == 2) {
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        onPermissionGranted(permissions[i]);
                    } else if (TextUtils.equals(permissions[i], Manifest.permission.ACCESS_FINE_LOCATION)) {
                        ToastUtils.showShort("安卓6.0以上版本,蓝牙扫描功能需要位置权限");
                    }
                }
            }
        }
    }

    /**
     * 定位权限已授予：定位服务未开启时提示去设置，否则开始扫描
     *
     * @param permission 已授予的权限
     */
    private void onPermissionGranted(String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                // Scanning also needs the GPS provider switched on. When it is off, a dialog that
                // cannot be dismissed offers either to leave the screen or to open location
                // settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isGpsEnabled()) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.notifyTitle)
                            .setMessage(R.string.notifyMsg)
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    // Request code 1 tells onActivityResult to check GPS again on
                                    // return and scan only if the user turned it on.
                                    startActivityForResult(intent, 1);
                                }
                            })
                            .setCancelable(false)
                            .show();

                } else {
                    startScan();
                }
                break;
        }
    }

    /**
     * 判断GPS是否开启
     *
     * @return true 表示开启
     */
    private boolean isGpsEnabled() {
        LocationManager locationManager = ((LocationManager) getSystemService(Context.LOCATION_SERVICE));
        // A missing location service is treated the same as GPS switched off.
        if (locationManager == null) return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the return from location settings, and 10001 is the Bluetooth enable prompt;
        // each continues the chain only on success.
        if (requestCode == 1) {
            if (isGpsEnabled()) {
                startScan();
            }
        } else if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            // 已开启蓝牙，则请求权限。6.0 以上版本需要位置权限，之前都不需要
            requestLocationPermission();
        } else if (requestCode == 10001 && resultCode == Activity.RESULT_CANCELED) {
            ToastUtils.showShort(getResources().getString(R.string.open_bluetooth_please));
        }
    }

    /**
     * 蓝牙开锁步骤2：扫描蓝牙设备
     */
    private void startScan() {
        ((BleOpenViewModel) presenter).showLoadingMessage(getResources().getString(R.string.scanning_bluetooth));
        // The scan rule must be installed before scan() so that only the filtered names are
        // reported.
        configScanRule();
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                LogUtils.dTag("BluetoothOpen2Activity", "onScanStarted: " + (success ? "开始扫描成功" : "扫描失败"));
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
                LogUtils.dTag("BluetoothOpen2Activity", "onLeScan() deviceName = " + bleDevice.getName() + ",MAC = " + bleDevice.getMac());
                // Each result whose name equals one of the filters ends the scan early; the
                // matches collected so far are then delivered to onScanFinished.
                if (deviceFilters != null && deviceFilters.length > 0) {
                    for (String filter : deviceFilters) {
                        if (TextUtils.equals(bleDevice.getName(), filter)) {
                            BleManager.getInstance().cancelScan();
                        }
                    }
                }
            }

            @Override
            public void onScanning(BleDevice result) {
                LogUtils.dTag("BluetoothOpen2Activity", "onScanning() deviceName = " + result.getName() + ",MAC = " + result.getMac());
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                ((BleOpenViewModel) presenter).hideLoading();
                List<BleDevice> bleDevices = new ArrayList<>();
                // Filtering works on this copy, so clearing the list handed over by the scan
                // callback does not empty what is passed on.
                bleDevices.addAll(scanResultList);
                scanResultList.clear();
                filterBleDevices3(bleDevices);
            }
        });
    }

    /**
     * 扫描规则配置
     */
    private void configScanRule() {
        // Scans stop after 10000 ms, or earlier through cancelScan, and either way end in
        // onScanFinished.
        BleScanRuleConfig.Builder builder = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)      // 连接时的autoConnect参数
                .setScanTimeOut(10000);     // 扫描超时时间

        // Restricts results to devices whose advertised name matches an entry in deviceFilters.
        builder.setDeviceName(true, deviceFilters);// 只扫描指定广播名的设备
        BleScanRuleConfig scanRuleConfig = builder.build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * 过滤要链接的蓝牙设备；
     * 结果不唯一时，弹出供用户选择要链接的设备
     *
     * @param scanResultList 扫描结果
     */
    private void filterBleDevices3(final List<BleDevice> scanResultList) {

        // A scan that ends after the screen is closing, or after back was pressed, must not open a
        // dialog or start a connection.
        if (mActivity.isFinishing() || backPressed) {
            LogUtils.dTag("BluetoothOpen2Activity", "filterBleDevices() mActivity.isFinishing() = " + mActivity.isFinishing() + ",isBackPressed = " + backPressed);
            return;
        }

        if (scanResultList == null || scanResultList.size() == 0) {
            LogUtils.dTag("BluetoothOpen2Activity", "filterBleDevices() scanResultList is null");
            ToastUtils.showShort(getResources().getString(R.string.do_not_scanned_bluetooth));
            return;
        }

        // Every device found is logged one by one before the choice is made.
        Observable.from(scanResultList).subscribe(new Action1<BleDevice>() {
            @Override
            public void call(BleDevice bleDevice) {
                LogUtils.dTag("BluetoothOpen2Activity", "filterBleDevices() scanResultList deviceName = " + bleDevice.getName() + ",MAC = " + bleDevice.getMac());
            }
        });

        final List<BleDevice> filterDevice = new ArrayList<>();
        filterDevice.addAll(scanResultList);

        // Several matches let the user pick one from a dialog, and the picked index is checked
        // against the list size before use; a single match connects without asking.
        if (filterDevice.size() > 1) {
            DialogUtil.showBleDevicesDialog(mActivity, filterDevice, new ValueCallback() {
                @Override
                public void accept(int i) {
                    if (i >= filterDevice.size()) return;
                    BleDevice bleDevice = filterDevice.get(i);
                    connectDevice(bleDevice);
                }
            });
        } else if (filterDevice.size() == 1) {
            BleDevice bleDevice = filterDevice.get(0);
            connectDevice(bleDevice);
        }

    }

    /**
     * 蓝牙开锁步骤3：建立蓝牙链接
     *
     * @param bleDevice 要连接的设备
     */
    private void connectDevice(BleDevice bleDevice) {

        // A null device ends the chain quietly.
        if (bleDevice == null) return;

        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                ((BleOpenViewModel) presenter).showLoadingMessage(getResources().getString(R.string.connecting_bluetooth));
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                ((BleOpenViewModel) presenter).hideLoading();
                ToastUtils.showShort(getResources().getString(R.string.connect_failed));
            }

            @Override
            public void onConnectSuccess(final BleDevice bleDevice, final BluetoothGatt gatt, int status) {
                LogUtils.dTag("BluetoothOpen2Activity", "onConnectSuccess:" + "连接成功");
                startTimeout();

                connectedDevice = bleDevice;

                // The service and characteristic walk only logs UUIDs and property values. The
                // equality tests match characteristics whose properties equal exactly one flag, so
                // combined flags are not logged by those lines.
                List<BluetoothGattService> serviceList = gatt.getServices();
                for (BluetoothGattService service : serviceList) {
                    LogUtils.dTag("BluetoothOpen2Activity", "SERVICE:" + service.getUuid().toString());
                    List<BluetoothGattCharacteristic> characteristicList = service.getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : characteristicList) {
                        LogUtils.dTag("BluetoothOpen2Activity", "Characteristic:" + characteristic.getUuid().toString() + ",GAtt.getProperties() = " + characteristic.getProperties());
                        if (characteristic.getProperties() == BluetoothGattCharacteristic.PROPERTY_INDICATE) {
                            LogUtils.dTag("BluetoothOpen2Activity", "onConnectSuccess:  PROPERTY_INDICATE = " + characteristic.getUuid().toString());
                        }
                        if (characteristic.getProperties() == BluetoothGattCharacteristic.PROPERTY_NOTIFY) {
                            LogUtils.dTag("BluetoothOpen2Activity", "onConnectSuccess:  PROPERTY_NOTIFY = " + characteristic.getUuid().toString());
                        }
                        if (characteristic.getProperties() == BluetoothGattCharacteristic.PROPERTY_READ) {
                            LogUtils.dTag("BluetoothOpen2Activity", "onConnectSuccess:  PROPERTY_READ = " + characteristic.getUuid().toString());
                        }
                    }
                }

                // Replies are received on characteristic ffe1 of service ffe0. The first request
                // is sent only once the subscription succeeds, so the reply cannot be missed; if
                // the subscription fails, nothing is sent.
                BleManager.getInstance().notify(
                        bleDevice,
                        "0000ffe0-0000-1000-8000-00805f9b34fb",
                        "0000ffe1-0000-1000-8000-00805f9b34fb",
                        new BleNotifyCallback() {
                            @Override
                            public void onNotifySuccess() {
                                LogUtils.dTag("BluetoothOpen2Activity", "onNotifySuccess: ");
                                requestData3(1);
                            }

                            @Override
                            public void onNotifyFailure(BleException exception) {
                                LogUtils.dTag("BluetoothOpen2Activity", "onNotifyFailure: ");
                            }

                            @Override
                            public void onCharacteristicChanged(byte[] data) {
                                LogUtils.dTag("BluetoothOpen2Activity", "onCharacteristicChanged data = " + bytesToHex(data));
                                receiveData3(data);
                            }
                        }
                );
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                ((BleOpenViewModel) presenter).hideLoading();
            }

        });
    }

    /**
     * Parses a reply as header 0x88, bytes s and e, length len, a frame of len bytes, and a
     * trailing check byte. The frame holds a check byte, a command byte, a data length and the
     * data. Example: 88 s e 05 7f 01 02 01 5a c gives frame 7f 01 02 01 5a, command 01 and data 01
     * 5a, so mKey becomes 0x5a and the unlock request follows.
     */
    private void receiveData3(byte[] data) {

        LogUtils.dTag("BluetoothOpen2Activity", "receiveData() data[0] = " + data[0]);
        try {
            // Replies whose first byte is not 0x88 are dropped without any action.
            if ((0xFF & data[0]) == 0x88) {
                LogUtils.dTag("BluetoothOpen2Activity", "单个数据包");
                byte check = data[data.length - 1];
                byte s = data[1];
                byte e = data[2];
                // len is a signed byte, so a stated length above 127 is negative; the array
                // allocation then throws, and the catch below disconnects.
                byte len = data[3];
                LogUtils.dTag("BluetoothOpen2Activity", "数据帧长度 = " + len);
                byte[] frame = new byte[len];
                System.arraycopy(data, 4, frame, 0, len);
                LogUtils.dTag("BluetoothOpen2Activity", "数据帧 = " + bytesToHex(frame));
                byte dataCheck = frame[0];
                LogUtils.dTag("BluetoothOpen2Activity", "数据帧中的累加和 frameDataSum = " + byteToHex(dataCheck));
                LogUtils.dTag("BluetoothOpen2Activity", "数据包中的累加和 packageSum = " + byteToHex(check));
                // In this expression + binds tighter than &, so s, e, len and the frame checksum
                // are added first and only the low seven bits of the total are logged.
                LogUtils.dTag("BluetoothOpen2Activity", "数据包中的校验累加和 packageCheckSum = " + byteToHex((byte) (s + e + len + PacketUtils.checksum(frame) & 0x7F)));

                byte cmd = frame[1];
                LogUtils.dTag("BluetoothOpen2Activity", "命令字 = " + cmd);

                byte dataLength = frame[2];
                LogUtils.dTag("BluetoothOpen2Activity", "数据帧中的数据长度 = " + dataLength);

                byte[] innerData = new byte[dataLength];
                System.arraycopy(frame, 3, innerData, 0, dataLength);
                LogUtils.dTag("BluetoothOpen2Activity", "数据帧中的数据 = " + bytesToHex(innerData));
                LogUtils.dTag("BluetoothOpen2Activity", "数据帧中的校验累加和 frameDataCheckSum = " + byteToHex((byte) (PacketUtils.checksum(innerData) + frame[1] + frame[2] & 0x7F)));

                // The decoded text is used only for logging; the decisions below read the raw
                // bytes.
                String result = new String(innerData, "utf-8");
                LogUtils.dTag("BluetoothOpen2Activity", "result = " + result);

                switch (0xFF & cmd) {
                    case 0x01:
                        // A first data byte of 0x01 accepts the digest and carries the key byte in
                        // the second data byte; any other value ends the session with a
                        // disconnect.
                        if ((0xFF & innerData[0]) == 0x01) {
                            mKey = innerData[1];
                            LogUtils.dTag("BluetoothOpen2Activity", "公钥 mKey = " + byteToHex(mKey));
                            requestData3(3);
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.digest_is_not_valid));
                            ((BleOpenViewModel) presenter).hideLoading();
                            BleManager.getInstance().disconnect(connectedDevice);
                        }
                        break;
                    case 0x03:
                        // For command 0x03 the outcome is in the second data byte, and the session
                        // is closed either way.
                        if ((0xFF & innerData[1]) == 0x01) {
                            ToastUtils.showShort(getResources().getString(R.string.open_door_success));
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.open_door_failed));
                        }
                        ((BleOpenViewModel) presenter).hideLoading();
                        BleManager.getInstance().disconnect(connectedDevice);
                        break;
                }
            }
        } catch (Exception e) {
            // Any parse failure, such as an index past the end of a short reply, hides the loading
            // state and drops the connection instead of leaving it open.
            e.printStackTrace();
            ((BleOpenViewModel) presenter).hideLoading();
            BleManager.getInstance().disconnect(connectedDevice);
        }

    }

    /**
     * Writes packets strictly one after another: each successful write removes the head of the
     * queue and calls this again, until the queue is empty. A failed write stops the chain and
     * leaves the unsent packets queued.
     */
    public void sendNextPacket(BleDevice bleDevice) {
        if (packetQueue.size() == 0) {
            LogUtils.dTag("BluetoothOpen2Activity", "数据队列中无数据需要发送");
            return;
        }
        byte[] bytes = packetQueue.get(0);

        LogUtils.dTag("BluetoothOpen2Activity", "发送数据,write() bytes = " + bytesToHex(bytes));
        // Packets are written to characteristic ffe2 of the same service ffe0 whose ffe1
        // characteristic carries the replies.
        BleManager.getInstance().write(
                bleDevice,
                "0000ffe0-0000-1000-8000-00805f9b34fb",
                "0000ffe2-0000-1000-8000-00805f9b34fb",
                bytes,
                true,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        try {
                            LogUtils.dTag("BluetoothOpen2Activity", "onWriteSuccess: " + new String(justWrite, "utf-8"));
                            LogUtils.dTag("BluetoothOpen2Activity", "onWriteSuccess data  = " + bytesToHex(justWrite));
                            if (packetQueue.size() > 0) {
                                packetQueue.remove(0);
                                sendNextPacket(bleDevice);
                            }
                        } catch (UnsupportedEncodingException ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.d("BluetoothOpen2Activity", "onWriteFailure: exception = " + exception);
                    }
                });
    }

    /**
     * Restarts the whole chain from the Bluetooth check, for example after the user has refused a
     * permission.
     */
    public void bleClick(View view) {
        checkBleState();
    }

    /**
     * Key 1 sends the hex-decoded device digest as a single packet, and key 3 sends the encrypted
     * user ID and device number. Other values do nothing.
     */
    private void requestData3(int key) {
        if (key == 1) {
            if (TextUtils.isEmpty(deviceDigest)) {
                ToastUtils.showShort(getResources().getString(R.string.digest_is_null));
                return;
            }

            byte[] bytes = PacketUtils.hexToBytes(deviceDigest);
            LogUtils.dTag("BluetoothOpen2Activity", "requestData() cmd = " + key + "bytes = ***");
            // The queue is cleared first so that only the digest is sent. A digest that decodes to
            // more than 20 bytes is not sent at all.
            if (bytes.length <= 20) {
                packetQueue.clear();
                packetQueue.add(bytes);
                sendNextPacket(connectedDevice);
            }
        } else if (key == 3) {
            String userId = UserCache.getUserInfo().getId();
            if (TextUtils.isEmpty(userId)) {
                ToastUtils.showShort(getResources().getString(R.string.user_id_is_null));
                return;
            }
            if (TextUtils.isEmpty(deviceNo)) {
                ToastUtils.showShort(getResources().getString(R.string.device_id_is_null));
                return;
            }
            // The encryption uses the key byte from the reply to command 0x01, so this branch must
            // only run after that reply.
            byte[] bytes = PacketUtils.encrypt(userId, "", deviceNo, mKey);
            LogUtils.dTag("BluetoothOpen2Activity", "requestData() cmd = " + key + ",bytes = " + bytesToHex(bytes));
            // 按20字节分包，最后一包不足20字节时补0
            int count = bytes.length / 20 + (bytes.length % 20 == 0 ? 0 : 1);
            for (int i = 0; i < count; i++) {
                byte[] bytes1 = new byte[20];
                // Math.min limits the copy to the bytes remaining, so the final slice never reads
                // past the end of the encrypted array.
                System.arraycopy(bytes, i * 20, bytes1, 0, Math.min(bytes1.length, bytes.length - i * 20));
                packetQueue.add(bytes1);
            }
            sendNextPacket(connectedDevice);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.dTag("BluetoothOpen2Activity", "onStop()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.dTag("BluetoothOpen2Activity", "onDestroy()");
    }

    /**
     * Cancels a scan still running, ends the notify subscription on ffe1, disconnects, and clears
     * connectedDevice so a pending timeout finds nothing to disconnect.
     */
    private void releaseConnection() {
        if (BleManager.getInstance() != null) {
            if (BleManager.getInstance().getScanSate().equals(BleScanState.STATE_SCANNING)) {
                BleManager.getInstance().cancelScan();
            }

            BleManager.getInstance().stopNotify(connectedDevice,
                    "0000ffe0-0000-1000-8000-00805f9b34fb",
                    "0000ffe1-0000-1000-8000-00805f9b34fb");
            BleManager.getInstance().disconnect(connectedDevice);
        }
        connectedDevice = null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flag is set alongside the release so that a scan finishing after this point is
        // ignored by filterBleDevices3.
        backPressed = true;
        releaseConnection();
    }

    /**
     * Static, and holding the screen only weakly, so a timeout message still queued does not keep
     * a closed screen in memory; a collected screen makes the message a no-op.
     */
    private static class TimeoutHandler extends Handler {

        WeakReference<BluetoothOpen2Activity> activityRef;
        BluetoothOpen2Activity activity;

        public TimeoutHandler(BluetoothOpen2Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // 0x51 is the message code posted by startTimeout. The link is dropped only while a
            // device is still held, and the loading state is hidden if a presenter exists.
            if (msg.what == 0x51) {
                activity = activityRef.get();
                if (activity != null) {
                    if (activity.connectedDevice != null) {
                        LogUtils.dTag("BluetoothOpen2Activity", "定时时间到,关闭蓝牙");
                        BleManager.getInstance().disconnect(activity.connectedDevice);
                        if (activity.presenter != null) {
                            ((BleOpenViewModel) activity.presenter).hideLoading();
                        }
                    }
                }
            }
        }
    }

    /**
     * Any earlier pending timeout is removed first, so each new connection restarts a single timer
     * of 20 × 1000 = 20000 ms.
     */
    private void startTimeout() {
        Message timerMsg = Message.obtain();
        timerMsg.what = 0x51;
        mHandler.removeMessages(0x51);
        mHandler.sendMessageDelayed(timerMsg, 20 * 1000);
    }

    /**
     * Masks each byte to 0–255, pads it to two lowercase digits and prefixes a space, so {0x0A,
     * 0xFF} gives " 0a ff".
     */
    private static String bytesToHex(byte[] bytes) {
        String result = "";
        for (int i = 0; i < bytes.length; i++) {
            String hexString = Integer.toHexString(bytes[i] & 0xFF);
            if (hexString.length() == 1) {
                hexString = '0' + hexString;
            }
            result += " " + hexString;
        }
        return result;
    }

    /**
     * Same format for a single byte without the leading space, so (byte) -1 gives "ff" and 0x05
     * gives "05".
     */
    private static String byteToHex(byte b) {
        String hexString = Integer.toHexString(b & 0xFF);
        if (hexString.length() == 1) {
            hexString = '0' + hexString;
        }
        return hexString;
    }
}
