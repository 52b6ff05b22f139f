/*
 * Opens a door unit over Bluetooth LE for one key device. It looks the device up in the user's
 * session, then checks Bluetooth, location permission and GPS in turn. Next it scans for the
 * device's names, connects, and subscribes to notifications. Data moves as one chain: a digest
 * packet is written, and the device's notified reply is parsed in receiveData2. A good digest
 * reply stores a byte in cipherSeed and sends the inspection packet, whose reply is toasted before
 * disconnecting. Outgoing data goes through writeQueue one 20-byte packet at a time, and a
 * 20-second timer disconnects a connection that stays open.
 */
package cn.ralmetia.lizeapp.ui.door;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.callback.ValueCallback;
import cn.ralmetia.lizeapp.databinding.ActivityBluetoothCmdBinding;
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
import com.ralmetia.commmodule.utils.UserSession;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class BluetoothCmdActivity extends BaseActivity {
    private Activity activity;
    /**
     * Names the scan rule filters on, which onLeScan also uses to stop early; checkDevices builds
     * it from "Done." plus the device number and from the Bluetooth MAC.
     */
    private String[] filterNames;
    private String deviceNo;
    private String deviceMac;
    /**
     * Set when the connection succeeds and used by every write, disconnect and timeout; releaseBle
     * sets it back to null, after which the timeout handler does nothing.
     */
    public BleDevice connectedDevice;
    private KeyDetail keyDetail;
    private String deviceDigest;
    /**
     * The user's phone number joined to the device number with "@", sent in the inspection packet.
     */
    private String cmdId;
    int count = 0;
    /**
     * Passed to the open-door and inspection packet builders; starts as the character '#' and is
     * replaced by the byte the device returns in a successful digest reply.
     */
    byte cipherSeed = '#';
    /**
     * Only declared and initialised here; the packet flow uses writeQueue instead.
     */
    private HashMap<Integer, List<byte[]>> pendingPackets = new HashMap<>();
    /**
     * Packets waiting to be written; the head is removed only after its write succeeds, so at most
     * one write is in flight.
     */
    private List<byte[]> writeQueue = new ArrayList<>();
    private TimeoutHandler timeoutHandler;
    /**
     * Message code for the delayed disconnect posted by startTimeout and handled by
     * TimeoutHandler.
     */
    private static final int DISCONNECT = 81;
    /**
     * Set by onBackPressed so that a scan result arriving after the user leaves does not open a
     * dialog or connect.
     */
    private boolean isBackPressed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluetooth_cmd;
    }

    @Override
    protected BasePresenter createPresenter() {
        //工厂模式获取loading view
        return createLoadingView();
    }

    /**
     * The same instance serves as presenter and as the binding's view model, and every later cast
     * of presenter to BleOpenViewModel depends on this type.
     */
    protected BleOpenViewModel createLoadingView() {
        return new BleOpenViewModel(this, this.getResources().getString(R.string.device_check));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ActivityBluetoothCmdBinding) binding).setViewModel((BleOpenViewModel) presenter);
        activity = this;
        //初始化蓝牙
        App.getInstance2().initBle();
        // Drops any connection the shared BleManager still holds, so the scan and connect below
        // start with no device attached.
        BleManager.getInstance().disconnectAllDevice();

        Intent intent = getIntent();
        // The extra holds a device number, which is matched against the session's device list
        // below.
        String keyDeviceNo = intent.getStringExtra("key_detail");
        LogUtils.dTag("BluetoothCmdActivity", "onCreate() keyDeviceNo = " + keyDeviceNo);
        //判断设备是否可用

        List<KeyDevice> keyList = UserSession.getDeviceInfo().getUser_has_device_unit();
        // With an empty list the method returns without finishing and before the timeout handler
        // is created, so no scan starts.
        if (keyList.size() == 0) {
            ToastUtils.showShort("无设备");
            return;
        }
        // There is no break, so if several entries share the device number, the last one wins.
        for (int i = 0; i < keyList.size(); i++) {
            if (TextUtils.equals(keyDeviceNo, keyList.get(i).getDevice_no())) {
                keyDetail = keyList.get(i).translate2KeyDetail();
            }
        }
        LogUtils.dTag("BluetoothCmdActivity", "onCreate() after mKeyDetail = " + keyDetail);
        if (keyDetail == null) {
            ToastUtils.showShort("设备不可用");
            finish();
            return;
        }

        deviceNo = keyDetail.getDevice_no();
        deviceMac = keyDetail.getBlu_mac();
        deviceDigest = keyDetail.getDevice_digest();
        // For example, phone P and device number D give "P@D".
        cmdId = UserSession.getUserInfo().getPhone() + "@" + deviceNo;
        LogUtils.dTag("BluetoothCmdActivity", "mDeviceNo = " + deviceNo + ",mDeviceMac = " + deviceMac + ",mDevDigest = " + (TextUtils.isEmpty(deviceDigest) ? "" : "***") + ",mCmdId = " + cmdId);
        // Filter names must exist before the scan rule is built, and the timeout handler must
        // exist before a connection can succeed and call startTimeout.
        checkDevices();
        //初始化定时器
        timeoutHandler = new TimeoutHandler(this);

        checkBlePrerequisites();
    }


    /**
     * Builds filterNames; with neither a device number nor a MAC, the list is empty and the
     * activity is finished.
     */
    private void checkDevices() {
        //设备列表，用于蓝牙扫描过滤
        List<String> deviceNames = new ArrayList<>();

        //设备列表添加设备号
        if (!TextUtils.isEmpty(deviceNo)) {
            deviceNames.add("Done." + deviceNo);
        }
        //设备列表添加蓝牙mac地址
        if (!TextUtils.isEmpty(deviceMac)) {
            deviceNames.add(deviceMac);
        }


        // toArray fills the presized array, so filterNames is never null here; only the length
        // check can catch the empty case.
        filterNames = new String[deviceNames.size()];
        filterNames = deviceNames.toArray(filterNames);

        //无设备提示
        if (filterNames == null || filterNames.length == 0) {
            ToastUtils.showShort("无设备号和蓝牙MAC地址,请后台联系管理员!");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Entry point of the prerequisite chain, run on create and again from bleClick; each branch
     * either shows a toast, waits for an activity result, waits for a permission result, or starts
     * the scan.
     */
    private void checkBlePrerequisites() {
        if (!BleManager.getInstance().isSupportBle()) {
            ToastUtils.showShort("不支持该设备");
            return;
        }

        // 检查蓝牙是否打开
        if (!BleManager.getInstance().isBlueEnable()) {
            //提示用户手动打开蓝牙
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The result comes back in onActivityResult with request code 10001; RESULT_OK
            // continues with the permission check.
            startActivityForResult(intent, 10001);

        } else {
            // Android 6.0 (API level 23) and above need the location permission before scanning
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestLocationPermission();
            } else {
                startScan();
            }

        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2 && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    handlePermission(permissions[i]);
                } else if (TextUtils.equals(permissions[i], Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ToastUtils.showShort("安卓6.0以上版本,蓝牙扫描功能需要位置权限");
                }
            }
        }
    }

    /**
     * Permissions already granted go straight to handlePermission; only the missing ones are
     * requested, and their answer arrives in onRequestPermissionsResult.
     */
    private void requestLocationPermission() {
        /**
         * 定位权限
         */
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                handlePermission(permission);
            } else {
                permissionList.add(permission);
            }
        }

        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 2);
        }
    }

    /**
     * Only fine location is handled; any other permission string falls through the switch and
     * nothing happens.
     */
    private void handlePermission(String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                // If the permission is granted and the GPS is open, start scanning;
                // otherwise ask the user to open the location settings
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
                                    // Request code 1 is checked in onActivityResult, which scans
                                    // only if GPS was actually turned on.
                                    startActivityForResult(intent, 1);  // 设置完成后返回到原来的界面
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
     * Check whether the GPS is OPEN
     *
     * @return true is open,false is not open
     */
    private boolean isGpsEnabled() {
        LocationManager locationManager = ((LocationManager) getSystemService(LOCATION_SERVICE));
        // A missing LocationManager counts as GPS off.
        return locationManager == null ? false : locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes: 1 returns from location settings, and 10001 returns from the
        // enable-Bluetooth prompt.
        if (requestCode == 1) {
            if (isGpsEnabled()) {
                startScan();
            }
        } else if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            requestLocationPermission();
        } else if (requestCode == 10001 && resultCode == Activity.RESULT_CANCELED) {
            ToastUtils.showShort(getResources().getString(R.string.open_bluetooth_please));
        }
    }


    /**
     * Shows the scanning message, installs the name filter, and scans; the devices found reach
     * filterBleDevices2 when the scan finishes.
     */
    private void startScan() {
        ((BleOpenViewModel) presenter).showLoadingMessage(getResources().getString(R.string.scanning_bluetooth));
        initScanRule2();
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                LogUtils.dTag("BluetoothCmdActivity", "onScanStarted: " + (success ? "开始扫描成功" : "扫描失败"));

            }

            //扫描到一个符合扫描规则的BLE设备，名称匹配时停止扫描
            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
                LogUtils.dTag("BluetoothCmdActivity", "onLeScan() deviceName = " + bleDevice.getName() + ",MAC = " + bleDevice.getMac());
                // A name equal to a filter entry stops the scan early instead of waiting for the
                // 10-second timeout.
                if (filterNames != null && filterNames.length > 0) {
                    for (String name : filterNames) {
                        if (TextUtils.equals(bleDevice.getName(), name)) {
                            BleManager.getInstance().cancelScan();
                        }
                    }
                }

            }

            //扫描到一个符合扫描规则的BLE设备
            @Override
            public void onScanning(BleDevice bleDevice) {

                LogUtils.dTag("BluetoothCmdActivity", "onScanning() deviceName = " + bleDevice.getName() + ",MAC = " + bleDevice.getMac());

            }

            //扫描结束，列出所有扫描到的符合扫描规则的BLE设备
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                ((BleOpenViewModel) presenter).hideLoading();
                // Copies the results before the library's list is cleared, so filterBleDevices2
                // works on its own list.
                List<BleDevice> deviceLists = new ArrayList<>();
                deviceLists.addAll(scanResultList);
                scanResultList.clear();
                filterBleDevices2(deviceLists);
            }
        });
    }

    /**
     * 初始化扫描规则
     */
    private void initScanRule2() {
        // autoConnect false and a 10000 ms scan timeout apply to all later scans and connects
        // through the shared BleManager.
        BleScanRuleConfig.Builder builder = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)      // 连接时的autoConnect参数
                .setScanTimeOut(10000);    // 扫描超时时间10秒
        // The same names checked in onLeScan are given to the rule, with the flag set to true.
        builder.setDeviceName(true, filterNames);
        BleScanRuleConfig scanRuleConfig = builder.build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * Chooses which scanned device to connect to: with several found the user picks from a dialog,
     * with one it connects directly, and with none it shows a toast.
     */
    private void filterBleDevices2(@NonNull final List<BleDevice> scanResultList) {

        // Results that arrive after finishing or after the back key are ignored, so no dialog
        // appears on a closing screen.
        if (activity.isFinishing() || isBackPressed) {
            LogUtils.dTag("BluetoothCmdActivity", "filterBleDevices() mActivity.isFinishing() = "
                    + activity.isFinishing() + ",isBackPressed = " + isBackPressed);
            return;
        }
        if (scanResultList == null || scanResultList.size() == 0) {
            LogUtils.dTag("BluetoothCmdActivity", "filterBleDevices() scanResultList is null");
            ToastUtils.showShort(getResources().getString(R.string.do_not_scanned_bluetooth));
            return;
        }
        Observable.from(scanResultList)
                .subscribe(bleDevice -> LogUtils.dTag("BluetoothCmdActivity", "filterBleDevices() scanResultList deviceName = " + bleDevice.getName()
                        + ",MAC = " + bleDevice.getMac()));


        final List<BleDevice> devices = new ArrayList<>();
        devices.addAll(scanResultList);
        if (devices.size() > 1) {
            DialogUtil.showBleDevicesDialog(activity, devices, new ValueCallback() {

                @Override
                public void accept(int index) {
                    // Indexes beyond the list are ignored; only the upper bound is checked.
                    if (index >= devices.size()) {
                        return;
                    }
                    connectDevice(devices.get(index));
                }
            });
        } else if (devices.size() == 1) {
            BleDevice device = devices.get(0);
            connectDevice(device);
        }
    }


    /**
     * Connects and, on success, subscribes to the notify characteristic; the notify subscription
     * then sends the first packet.
     */
    private void connectDevice(BleDevice bleDevice) {
        if (bleDevice == null) {
            return;
        }
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                ((BleOpenViewModel) presenter).showLoadingMessage(getResources().getString(R.string.connecting_bluetooth));
            }

            //连接失败回调
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                ((BleOpenViewModel) presenter).hideLoading();
                ToastUtils.showShort(getResources().getString(R.string.connect_failed));
            }

            //连接成功回调
            @Override
            public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt GAtt, int status) {
                LogUtils.dTag("BluetoothCmdActivity", "onConnectSuccess:连接成功");
                // The 20-second disconnect timer starts at connection time and is not tied to any
                // reply.
                startTimeout();
                connectedDevice = bleDevice;

                // 查看蓝牙连接的Service
                for (BluetoothGattService service : GAtt.getServices()) {
                    LogUtils.dTag("BluetoothCmdActivity", "SERVICE:" + service.getUuid().toString());
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        LogUtils.dTag("BluetoothCmdActivity", "Characteristic:" + characteristic.getUuid().toString() + ""
                                + ",GAtt.getProperties() = " + characteristic.getProperties());
                        if (characteristic.getProperties() == 32) {
                            LogUtils.dTag("BluetoothCmdActivity", "onConnectSuccess:  PROPERTY_INDICATE = " + characteristic.getUuid().toString());
                        }
                        if (characteristic.getProperties() == 16) {
                            LogUtils.dTag("BluetoothCmdActivity", "onConnectSuccess:  PROPERTY_NOTIFY = " + characteristic.getUuid().toString());
                        }
                        if (characteristic.getProperties() == 2) {
                            LogUtils.dTag("BluetoothCmdActivity", "onConnectSuccess:  PROPERTY_READ = " + characteristic.getUuid().toString());
                        }
                    }
                }

                // Replies come on this notify characteristic, while writeNextPacket writes to a
                // different characteristic of the same service.
                BleManager.getInstance().notify(
                        bleDevice,
                        "0000ffe0-0000-1000-8000-00805f9b34fb",
                        "0000ffe1-0000-1000-8000-00805f9b34fb",
                        new BleNotifyCallback() {
                            @Override
                            public void onNotifySuccess() {
                                LogUtils.dTag("BluetoothCmdActivity", "onNotifySuccess: ");
                                // Writing starts only after the subscription succeeds, so the
                                // device's answer to the digest is not missed.
                                requestData2(0x01);
                            }

                            @Override
                            public void onNotifyFailure(BleException exception) {
                                LogUtils.dTag("BluetoothCmdActivity", "onNotifyFailure: ");
                            }

                            @Override
                            public void onCharacteristicChanged(byte[] data) {
                                LogUtils.dTag("BluetoothCmdActivity", "onCharacteristicChanged data = " + bytesToHex(data));
                                receiveData2(data);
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
     * Parses one notified packet and acts on its command byte; only packets whose first byte is
     * 0x88 are handled, and all others are ignored.
     */
    private void receiveData2(byte[] data) {
        LogUtils.dTag("BluetoothCmdActivity", "receiveData() data[0] = " + data[0]);
        try {
            if ((data[0] & 0xff) == 0x88) {   //单个数据包
                LogUtils.dTag("BluetoothCmdActivity", "单个数据包");
                // Layout: [0] marker, [1] start, [2] end, [3] frame length, [4..] frame, and the
                // last byte is a sum.
                byte packageSum = data[data.length - 1];
                byte start = data[1];
                byte end = data[2];
                // frameLength is a signed byte, so a value above 127 is negative; it and any
                // length past the packet's end throw, and the catch below hides the loading view
                // and disconnects.
                byte frameLength = data[3];
                LogUtils.dTag("BluetoothCmdActivity", "数据帧长度 = " + frameLength);
                byte[] frameBytes = new byte[frameLength];
                System.arraycopy(data, 4, frameBytes, 0, frameLength);
                LogUtils.dTag("BluetoothCmdActivity", "数据帧 = " + bytesToHex(frameBytes));
                LogUtils.dTag("BluetoothCmdActivity", "数据帧中的累加和 frameDataSum = " + byteToHex(frameBytes[0]));
                LogUtils.dTag("BluetoothCmdActivity", "数据包中的累加和 packageSum = " + byteToHex(packageSum));

                // Masking with 0x7f keeps the low 7 bits, so a total of 0x1A5 gives 0x25; the
                // result is only logged.
                byte packageCheck = (byte) ((start + end + frameLength + PacketUtils.sum(frameBytes)) & 0x7f);
                LogUtils.dTag("BluetoothCmdActivity", "数据包中的校验累加和 packageCheckSum = " + byteToHex(packageCheck));

                // Frame layout: [0] is logged as a sum, [1] is the command, [2] is the data
                // length, and [3..] is the data.
                byte cmd = frameBytes[1];
                LogUtils.dTag("BluetoothCmdActivity", "命令字 = " + cmd);

                int frameDataLength = frameBytes[2];
                LogUtils.dTag("BluetoothCmdActivity", "数据帧中的数据长度 = " + frameDataLength);
                byte[] frameDataBytes = new byte[frameDataLength];
                System.arraycopy(frameBytes, 3, frameDataBytes, 0, frameDataLength);
                LogUtils.dTag("BluetoothCmdActivity", "数据帧中的数据 = " + bytesToHex(frameDataBytes));
                // Uses the same 7-bit mask over the command, the length and the data; this result
                // is only logged too.
                byte frameDataCheck = (byte) ((frameBytes[1] + frameBytes[2] + PacketUtils.sum(frameDataBytes)) & 0x7f);
                LogUtils.dTag("BluetoothCmdActivity", "数据帧中的校验累加和 frameDataCheckSum = " + byteToHex(frameDataCheck));
                String result = new String(frameDataBytes, "utf-8");
                LogUtils.dTag("BluetoothCmdActivity", "result = " + result);

                switch (cmd & 0xff) {
                    //摘要校验指令
                    case 0x01:
                        // A data byte of 0x01 means the digest was accepted, and the next byte
                        // becomes cipherSeed for the packets that follow.
                        if ((frameDataBytes[0] & 0xff) == 0x01) {
                            cipherSeed = frameDataBytes[1];
                            LogUtils.dTag("BluetoothCmdActivity", "公钥 mKey = " + byteToHex(cipherSeed));
                            onDigestChecked(true);
                        } else {
                            onDigestChecked(false);
                        }
                        break;
                    //开门指令
                    case 0x03:
                        // The open-door reply is judged by data byte 1, while the digest and
                        // inspection replies use byte 0.
                        if ((frameDataBytes[1] & 0xff) == 0x01) {
                            showCommandResult(0x03, true);
                        } else {
                            showCommandResult(0x03, false);
                        }
                        ((BleOpenViewModel) presenter).hideLoading();
                        // Each final reply ends the session by disconnecting, and it does not wait
                        // for the timer.
                        BleManager.getInstance().disconnect(connectedDevice);
                        break;
                    //巡检指令
                    case 0x04:
                        if ((frameDataBytes[0] & 0xff) == 0x01) {
                            showCommandResult(0x04, true);
                        } else {
                            showCommandResult(0x04, false);
                        }
                        ((BleOpenViewModel) presenter).hideLoading();
                        BleManager.getInstance().disconnect(connectedDevice);
                        break;
                }
            }
        } catch (Exception exception) {
            // Any parse failure ends the session in the same way as a final reply.
            exception.printStackTrace();
            ((BleOpenViewModel) presenter).hideLoading();
            BleManager.getInstance().disconnect(connectedDevice);
        }
    }


    /**
     * Writes the head of writeQueue; each success removes that packet and calls this method again,
     * so the packets go out in order, one at a time.
     */
    public void writeNextPacket(final BleDevice bleDevice) {
        if (writeQueue.size() == 0) {
            LogUtils.dTag("BluetoothCmdActivity", "数据队列中无数据需要发送");
            return;
        }

        // The head stays in the queue until its write succeeds, so a failure leaves it there and
        // stops the chain.
        final byte[] writeBytes = writeQueue.get(0);
        LogUtils.dTag("BluetoothCmdActivity", "发送数据,write() bytes = " + bytesToHex(writeBytes));
        BleManager.getInstance().write(
                bleDevice,
                "0000ffe0-0000-1000-8000-00805f9b34fb",
                "0000ffe2-0000-1000-8000-00805f9b34fb",
                writeBytes,
                true,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        try {
                            LogUtils.dTag("BluetoothCmdActivity", "onWriteSuccess: " + new String(justWrite, "utf-8"));
                            LogUtils.dTag("BluetoothCmdActivity", "onWriteSuccess data  = " + bytesToHex(justWrite));
                            // The size check keeps a success callback from removing from a queue
                            // that is already empty.
                            if (writeQueue.size() > 0) {
                                writeQueue.remove(0);
                                writeNextPacket(bleDevice);
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // Failure is only logged: nothing is retried and the loading view stays
                        // until the timeout.
                        Log.d("BluetoothCmdActivity", "onWriteFailure: exception = " + exception);
                    }
                }
        );
    }

    /**
     * Button handler that restarts the prerequisite chain, which can start a new scan.
     */
    public void bleClick(View view) {
        checkBlePrerequisites();
    }

    /**
     * Builds the packet for a command (0x01 digest, 0x03 open door, 0x04 inspection), queues it,
     * and starts writing to connectedDevice; if a needed value is empty, it shows a toast and
     * sends nothing.
     */
    protected void requestData2(int cmd) {
        if (cmd == 0x01) {
            if (TextUtils.isEmpty(deviceDigest)) {
                ToastUtils.showShort(getResources().getString(R.string.digest_is_null));
                return;
            }
            byte[] devices = PacketUtils.buildDigestPacket(deviceDigest);
            LogUtils.dTag("BluetoothCmdActivity", "requestData() cmd = " + cmd + "bytes = " + bytesToHex(devices));
            // The digest goes out as a single packet, replacing anything still queued; a packet
            // longer than 20 bytes is not sent at all.
            if (devices.length <= 20) {
                writeQueue.clear();
                writeQueue.add(devices);
                writeNextPacket(connectedDevice);
            }
        } else if (cmd == 0x03) {
            String userID = UserSession.getUserInfo().getId();

            if (TextUtils.isEmpty(userID)) {
                ToastUtils.showShort(getResources().getString(R.string.user_id_is_null));
                return;
            }
            if (TextUtils.isEmpty(deviceNo)) {
                ToastUtils.showShort(getResources().getString(R.string.device_id_is_null));
                return;
            }
            // The seed from the digest reply goes into the packet, so this is meaningful only
            // after a successful digest check.
            byte[] bytes = PacketUtils.buildOpenDoorPacket(userID, "", deviceNo, cipherSeed);
            LogUtils.dTag("BluetoothCmdActivity", "requestData() cmd = " + cmd + ",bytes = " + bytesToHex(bytes));
            // Rounds up to whole 20-byte packets, e.g. 45 bytes gives 2 + 1 = 3 packets.
            int size = bytes.length / 20 + (bytes.length % 20 == 0 ? 0 : 1);
            for (int i = 0; i < size; i++) {
                byte[] packet = new byte[20];
                // The last slice copies only what is left, e.g. 5 bytes, and the remaining 15
                // bytes of the new array stay zero; the packets are appended to what is already
                // queued.
                System.arraycopy(bytes, i * 20, packet, 0, Math.min(20, bytes.length - i * 20));
                writeQueue.add(packet);
            }
            writeNextPacket(connectedDevice);
        } else if (cmd == 0x04) {

            if (TextUtils.isEmpty(deviceNo)) {
                ToastUtils.showShort(getResources().getString(R.string.device_id_is_null));
                return;
            }
            if (TextUtils.isEmpty(cmdId)) {
                ToastUtils.showShort("用户账号为空");
                return;
            }
            // Uses the same chunking as the open-door branch, with cmdId as the account field.
            byte[] bytes = PacketUtils.buildInspectPacket(cmdId, deviceNo, cipherSeed);
            LogUtils.dTag("BluetoothCmdActivity", "requestData() cmd = " + cmd + ",bytes = " + bytesToHex(bytes));
            int size = bytes.length / 20 + (bytes.length % 20 == 0 ? 0 : 1);
            for (int i = 0; i < size; i++) {
                byte[] packet = new byte[20];
                System.arraycopy(bytes, i * 20, packet, 0, Math.min(20, bytes.length - i * 20));
                writeQueue.add(packet);
            }
            writeNextPacket(connectedDevice);
        }
    }


    /**
     * A good digest goes straight on to the inspection command; a bad one ends the session.
     */
    protected void onDigestChecked(boolean success) {
        if (success) {
            requestData2(0x04);
        } else {
            //摘要校验失败
            ToastUtils.showShort(getResources().getString(R.string.digest_is_not_valid));
            ((BleOpenViewModel) presenter).hideLoading();
            BleManager.getInstance().disconnect(connectedDevice);

        }
    }


    /**
     * Only shows a toast; the caller handles hiding the loading view and disconnecting.
     */
    protected void showCommandResult(int cmd, boolean success) {
        switch (cmd) {
            //开门指令
            case 0x03:
                if (success) {
                    ToastUtils.showShort(getResources().getString(R.string.open_door_success));
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.open_door_failed));
                }
                break;
            //巡检指令
            case 0x04:
                if (success) {
                    ToastUtils.showShort("巡检指令下发成功");
                } else {
                    ToastUtils.showShort("巡检指令下发失败");
                }

                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.dTag("BluetoothCmdActivity", "onStop()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.dTag("BluetoothCmdActivity", "onDestroy()");
    }

    /**
     * Stops any running scan, unsubscribes from notifications, disconnects, and clears
     * connectedDevice so that a pending timeout finds nothing to do.
     */
    private void releaseBle() {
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
        // Set before releasing, so a scan-finished callback that is still running bails out in
        // filterBleDevices2.
        isBackPressed = true;
        releaseBle();
    }

    /**
     * Holds the activity through a WeakReference, so the delayed message does not keep it
     * reachable; if the activity is gone, the timeout does nothing.
     */
    private static class TimeoutHandler extends Handler {
        public TimeoutHandler(BluetoothCmdActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        BluetoothCmdActivity activity;
        WeakReference<BluetoothCmdActivity> activityRef;

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case DISCONNECT:
                    activity = activityRef.get();
                    // Acts only while a device is still set, which is not the case after
                    // releaseBle.
                    if (activity != null && activity.connectedDevice != null) {
                        LogUtils.dTag("BluetoothCmdActivity", "定时时间到,关闭蓝牙");
                        BleManager.getInstance().disconnect(activity.connectedDevice);
                        if (activity.presenter != null) {
                            ((BleOpenViewModel) activity.presenter).hideLoading();
                        }
                    }
                    break;
            }
        }

    }

    /**
     * Removing any queued DISCONNECT first leaves at most one pending, and each reconnect restarts
     * the full 20000 ms delay.
     */
    private void startTimeout() {
        Message message = Message.obtain();
        message.what = DISCONNECT;
        timeoutHandler.removeMessages(DISCONNECT);
        timeoutHandler.sendMessageDelayed(message, 20 * 1000);
    }


    /**
     * Each byte becomes two lowercase hex digits preceded by a space, e.g. {0x0A, 0xFF} gives " 0a
     * ff"; masking with 0xFF turns negative bytes into 0x80 to 0xFF.
     */
    private static String bytesToHex(byte[] bytes) {
        String result = "";
        for (int i = 0; i < bytes.length; i++) {
            String hexString = Integer.toHexString(bytes[i] & 0xFF);
            if (hexString.length() == 1) {
                hexString = "0" + hexString;
            }
            result += " " + hexString;
        }
        return result;
    }

    private static String byteToHex(byte b) {
        // Same formatting for one byte with no leading space, e.g. -1 gives "ff" and 0x05 gives
        // "05".
        String hexString = Integer.toHexString(b & 0xFF);
        if (hexString.length() == 1) {
            hexString = "0" + hexString;
        }
        return hexString;
    }
}
