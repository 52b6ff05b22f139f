/*
 * Opens a door over Bluetooth LE. It first checks Bluetooth support and state, location permission
 * and the GPS switch, then scans for devices advertising service fff1 and keeps the ones the user
 * is authorised for. After connecting, it sends a handshake and reads the device serial from the
 * reply. It encrypts the bound card number with that serial and streams it in ten-character
 * chunks, each one sent when the device asks. The device's final reply decides success. Shaking
 * the phone or tapping reruns the whole chain.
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
import cn.ralmetia.lizeapp.databinding.ActivityBluetoothOpenBinding;
import cn.ralmetia.lizeapp.utils.DialogUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.ralmetia.commmodule.bean.AppContent;
import com.ralmetia.commmodule.bean.KeyDevice;
import com.ralmetia.commmodule.utils.DesEncryptUtils;
import com.ralmetia.commmodule.utils.RingtonePlayer;
import com.ralmetia.commmodule.utils.ShakeHelper;
import com.ralmetia.commmodule.utils.UserSession;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * All writes go to the device held in the bleDevice field, so that field must be set before each
 * connection.
 */
public class BluetoothOpenActivity extends BaseActivity {
	private Activity activity;
	/**
	 * Set just before connectDevice is called; sendNextChunk writes to this field rather than to a
	 * callback parameter, so it must point at the connected device.
	 */
	private BleDevice bleDevice;
	/**
	 * Listens only between onResume and onPause; a shake plays the shake sound and restarts the
	 * connection chain.
	 */
	private ShakeHelper permissionHelper;
	// 设备暂存缓冲区
	private StringBuilder dataBuffer = new StringBuilder();
	// 当前发送索引
	private int sendIndex = 0;
	// 本次是否有数据
	private boolean hasMoreData = true;
	// 是否自动连接蓝牙
	private boolean autoConnect = false;

	/**
	 * Target number from the key_device_no extra; stays empty when the extra is absent.
	 */
	String deviceNo = "";

	/**
	 * Scan name built as Done. plus deviceNo, e.g. Done.1001; when empty, no name rule is set and
	 * any fff1 device can be kept.
	 */
	String deviceName = "";

	@Override
	protected BasePresenter createPresenter() {
		// onCreate and the callbacks cast presenter to BleOpenViewModel, so
		// createBluetoothPresenter must keep returning that type.
		return createBluetoothPresenter();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		((ActivityBluetoothOpenBinding) binding).setViewModel((BleOpenViewModel) presenter);
		// BleManager is initialised here, before checkBluetoothState makes its first BleManager
		// call.
		App.getInstance().initBle();
		if (getIntent().hasExtra("key_device_no")) {
			deviceNo = getIntent().getStringExtra("key_device_no");
			deviceName = "Done." + deviceNo;
		}
		// Starts the chain before permissionHelper exists; the helper is only used later from
		// onResume, onPause and its own listener.
		checkBluetoothState();
		permissionHelper = new ShakeHelper(this);
		permissionHelper.setOnShakeListener(() -> {
			RingtonePlayer.getInstance().playShakeSound(this);
			restartConnection();
		});
	}

	private void checkBluetoothState() {

		// Unsupported hardware ends the flow with a toast and no scan.
		if (!BleManager.getInstance().isSupportBle()) {
			ToastUtils.showShort("不支持该设备");
			return;
		}
		if (!BleManager.getInstance().isBlueEnable()) {
			Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			// The user's answer arrives in onActivityResult under the same request code 0x2711.
			startActivityForResult(enableBtIntent, 0x2711);
		} else {
			// From Android 6.0, scanning goes through the location permission and GPS checks;
			// older versions scan at once.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				requestLocationPermission();
			} else {
				startScan();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		permissionHelper.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 用于关闭当前连接的设备
		BleManager.getInstance().disconnectAllDevice();
		// 释放蓝牙相关资源
		BleManager.getInstance().destroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops any shake or success sound when the screen leaves the foreground.
		RingtonePlayer.getInstance().stop();
	}

	protected BleOpenViewModel createBluetoothPresenter() {
		return new BleOpenViewModel(this);
	}

	/**
	 * 获取开门命令
	 */
	private byte[] getOpenCommand() {
		// Fixed handshake sent once notifications are on; the device answers with a message
		// starting with i whose third colon-separated field is its serial.
		String str = "i:0:0";
		return str.getBytes();
	}

	/**
	 * 构建加密后的卡号字符串
	 */
	private String buildEncodedCardNo(String deviceSn) {
		String sn = deviceSn;
		// Pads the serial on the right with zeros up to eight characters, e.g. 123 becomes
		// 12300000; longer serials are kept whole, never cut.
		while (sn.length() < 8) {
			sn += "0";
		}
		LogUtils.dTag("BluetoothOpenActivity", "sn: " + sn);
		// The padded serial goes into the static DesEncryptUtils.iv before encrypt runs, so it
		// stays set for later calls too.
		DesEncryptUtils.iv = sn;
		AppContent content = UserSession.getAppContent();
		LogUtils.dTag("BluetoothOpenActivity", "bleCartNo() content = " + content);
		// Every failure path returns an empty string; the caller still sends o@ with nothing after
		// it.
		if (content == null)
			return "";
		if (content.getDoor_card() == null) {
			ToastUtils.showShort("未绑定门禁卡");
			return "";
		}
		String bleCartNo = content.getDoor_card().getCard_no();
		if (TextUtils.isEmpty(bleCartNo)) {
			ToastUtils.showShort("卡号为空");
			return "";
		}
		LogUtils.dTag("BluetoothOpenActivity", "bleCartNo obtained");
		String encode = DesEncryptUtils.encrypt(bleCartNo);
		LogUtils.dTag("BluetoothOpenActivity", "encode done");
		return encode;
	}

	/**
	 * 初始化扫描规则
	 */
	private void initScanRule() {
		// Only devices advertising service fff1 are reported, and a scan ends after 10 seconds
		// unless cancelled sooner.
		BleScanRuleConfig.Builder builder = new BleScanRuleConfig.Builder()
				.setServiceUuids(new UUID[] { UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb") }) // 只扫描指定的服务的设备
				.setAutoConnect(false) // 连接时不自动连接
				.setScanTimeOut(10000); // 扫描超时时间10秒

		if (!TextUtils.isEmpty(deviceName)) {
			builder.setDeviceName(true, deviceName);
		}

		BleScanRuleConfig scanRuleConfig = builder.build();
		BleManager.getInstance().initScanRule(scanRuleConfig);
	}

	private void startScan() {
		((BleOpenViewModel) presenter).showLoading();
		initScanRule();

		BleManager.getInstance().scan(new BleScanCallback() {
			@Override
			public void onScanStarted(boolean success) {
				LogUtils.dTag("BluetoothOpenActivity",
						"onScanStarted: " + (success ? "开始扫描成功" : "扫描失败"));
			}

			/* *
             * 扫描到设备，名称与目标设备一致时停止扫描
             * */
			@Override
			public void onLeScan(BleDevice bleDevice) {
				super.onLeScan(bleDevice);
				LogUtils.dTag("BluetoothOpenActivity",
						"onLeScan() deviceName = " + bleDevice.getName() + ",MAC = " + bleDevice.getMac());
				// An exact name match stops the scan early instead of waiting for the timeout; the
				// device is still chosen in onScanFinished through filterScanResults.
				if (TextUtils.equals(bleDevice.getName(), deviceName)) {
					BleManager.getInstance().cancelScan();
				}
			}

			/* *
             * 扫描过程中的实时数据
             * */
			@Override
			public void onScanning(BleDevice result) {
				LogUtils.dTag("BluetoothOpenActivity", "onScanning() deviceName = " +
						result.getName() + ",MAC = " + result.getMac());
			}

			/* *
             * 扫描结束
             * */
			@Override
			public void onScanFinished(List<BleDevice> scanResultList) {
				// UI更新
				((BleOpenViewModel) presenter).hideLoading();
				filterScanResults(scanResultList);
			}
		});
	}

	/**
	 * 过滤蓝牙设备
	 */
	private void filterScanResults(List<BleDevice> scanResultList) {
		// A null or empty list ends the flow with a toast, and no connection is tried.
		if (scanResultList == null || scanResultList.size() == 0) {
			LogUtils.dTag("BluetoothOpenActivity", "filterBleDevices() scanResultList is null");
			ToastUtils.showShort("未搜索到蓝牙设备");
			return;
		}
		Observable.from(scanResultList).subscribe(bleDevice -> LogUtils.dTag("BluetoothOpenActivity",
				"filterBleDevices() scanResultList deviceName = " +
						bleDevice.getName() + ",MAC = " + bleDevice.getMac()));

		List<BleDevice> filterResultList = new ArrayList<>();
		AppContent content = UserSession.getAppContent();
		// With no session content or no unit list, every scanned device counts as authorised.
		if (content == null || content.getUser_has_device_unit() == null) {
			filterResultList.addAll(scanResultList);
		} else {
			List<KeyDevice> devices = content.getUser_has_device_unit();
			Observable.from(scanResultList).filter(new Func1<BleDevice, Boolean>() {
				@Override
				public Boolean call(BleDevice bleDevice) {
					for (KeyDevice device : devices) {
						// A device passes if its name contains any unit's device number, e.g.
						// Done.1001 matches 1001; unnamed devices never pass.
						if (bleDevice.getName() != null && bleDevice.getName().contains(device.getDevice_no())) {
							return true;
						}
					}
					return false;
				}
			}).forEach(new Action1<BleDevice>() {
				@Override
				public void call(BleDevice bleDevice) {
					filterResultList.add(bleDevice);
				}
			});

			Observable.from(filterResultList).subscribe(bleDevice -> LogUtils.dTag("BluetoothOpenActivity",
					"filterBleDevices() filterResultList deviceName = " +
							bleDevice.getName() + ",MAC = " + bleDevice.getMac()));
		}

		if (filterResultList.size() == 0) {
			LogUtils.dTag("BluetoothOpenActivity", "filterBleDevices() filterResultList.size = 0");
			ToastUtils.showShort("未搜索到授权蓝牙设备");
			return;
		}
		// A single match connects at once; the field is set first because later writes read
		// bleDevice.
		if (filterResultList.size() == 1) {
			bleDevice = filterResultList.get(0);
			connectDevice(filterResultList.get(0));
		}
		if (filterResultList.size() > 1) {
			DialogUtil.showBleDevicesDialog(activity, filterResultList, new ValueCallback() {
				@Override
				public void accept(int t) {
					// An index from the dialog that lies outside the list is ignored.
					if (t >= filterResultList.size()) {
						return;
					}
					bleDevice = filterResultList.get(t);
					connectDevice(filterResultList.get(t));
				}
			});
		}
	}

	/**
	 * 连接蓝牙设备
	 */
	private void connectDevice(BleDevice bleDevice) {
		// Each connection state updates the loading indicator; only onConnectSuccess carries the
		// exchange on.
		BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
			@Override
			public void onStartConnect() {
				((BleOpenViewModel) presenter).showLoading();
			}

			@Override
			public void onConnectFail(BleDevice bleDevice, BleException exception) {
				// 连接失败
				((BleOpenViewModel) presenter).hideLoading();
				ToastUtils.showShort("连接失败");
			}

			@Override
			public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
				// 连接成功
				LogUtils.dTag("BluetoothOpenActivity", "onConnectSuccess:连接成功");
				((BleOpenViewModel) presenter).hideLoading();

				// 打印各服务的特征值属性
				for (BluetoothGattService BGService : gatt.getServices()) {
					Log.d("BluetoothOpenActivity", "SERVICE:" + BGService.getUuid().toString());
					// 获取serviceUUid下的所有Characteristic
					for (BluetoothGattCharacteristic GAtt : BGService.getCharacteristics()) {
						Log.d("BluetoothOpenActivity", "Characteristic:" + GAtt.getUuid().toString() +
								"GAtt.getProperties()：" + GAtt.getProperties());
						// 32 and 16 are compared with the whole property mask, so only
						// characteristics with exactly that one property are logged; this service
						// walk only logs.
						if (GAtt.getProperties() == 32) {
							Log.d("BluetoothOpenActivity", "onConnectSuccess:  PROPERTY_INDICATE" + GAtt.getUuid().toString());
						}
						if (GAtt.getProperties() == 16) {
							Log.d("BluetoothOpenActivity", "onConnectSuccess:  PROPERTY_NOTIFY" + GAtt.getUuid().toString());
						}
					}
				}

				// Notifications and writes use the same service fff1 and characteristic fff6; the
				// handshake is written only after the subscription succeeds, so the reply arrives
				// on an active subscription.
				BleManager.getInstance().notify(
						bleDevice,
						"0000fff1-0000-1000-8000-00805f9b34fb",
						"0000fff6-0000-1000-8000-00805f9b34fb",
						new BleNotifyCallback() {
							@Override
							public void onNotifySuccess() {
								Log.d("BluetoothOpenActivity", "onNotifySuccess: ");
								writeData(bleDevice, getOpenCommand());
							}

							@Override
							public void onNotifyFailure(BleException exception) {
								// 订阅失败
								LogUtils.dTag("BluetoothOpenActivity", "onNotifyFailure: ");
							}

							@Override
							public void onCharacteristicChanged(byte[] data) {
								try {
									// Each reply is decoded as UTF-8 and routed by its first
									// letter: i starts the card transfer, b asks for the next
									// chunk, o carries the final result.
									String value = new String(data, "utf-8");
									LogUtils.dTag("BluetoothOpenActivity", "onCharacteristicChanged: " + value);
									if (value.startsWith("i")) {
										// 握手响应处理
										if (!TextUtils.isEmpty(value)) {
											// A handshake reply with fewer than three fields
											// throws here and is caught below, so nothing is sent.
											String deviceSn = value.split(":")[2];
											String cartNo = buildEncodedCardNo(deviceSn);
											// 发送卡号
											// 重置缓冲区
											sendIndex = 0;
											// Resets the transfer state so that each new handshake
											// starts a fresh sequence at index 0.
											hasMoreData = true;
											dataBuffer = new StringBuilder();
											dataBuffer.append("o@" + cartNo);
											// Only the first chunk is sent here; each later chunk
											// waits for a b reply from the device.
											sendNextChunk();
										}
										return;
									}
									if (value.startsWith("o")) {
										try {
											// The third field is shown to the user and the second
											// decides the outcome; only 1 counts as opened, which
											// plays the success sound and closes the screen.
											ToastUtils.showShort(value.split(":")[2]);
											if ("1".equals(value.split(":")[1])) {
												RingtonePlayer.getInstance().playSuccessSound(BluetoothOpenActivity.this);
												finish();
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
										return;
									}
									if (value.startsWith("b")) {
										// 继续发送数据
										sendNextChunk();
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
			}

			@Override
			public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
				// 连接中断
				((BleOpenViewModel) presenter).hideLoading();
			}
		});
	}

	/**
	 * 发送数据（每次最多10字节）
	 */
	private void sendNextChunk() {
		// 提取最多10字节数据
		String chunk = dataBuffer.substring(0, Math.min(10, dataBuffer.length()));
		// 从缓冲区移除已发送的数据
		dataBuffer.delete(0, chunk.length());
		// 更新是否还有数据标志
		hasMoreData = dataBuffer.length() > 0;
		// 构建消息体
		String message = "b:" + sendIndex + ":" + (hasMoreData ? 0 : 1) + ":" + chunk;
		// Each message takes up to 10 characters from dataBuffer, in the form b:index:last:chunk,
		// where last is 1 only when nothing remains. A 24-character buffer goes out as b:0:0 and
		// b:1:0 with ten characters each, then b:2:1 with four. A b reply after the buffer is
		// empty sends an empty chunk marked last.
		Log.d("BluetoothOpenActivity", "sendCartNo: " + message);
		writeData(bleDevice, message.getBytes());
		// The index rises after every write attempt, failed or not, because the write result is
		// reported later.
		sendIndex++;
	}


	/**
	 * 发送数据
	 */
	public void writeData(BleDevice bleDevice, byte[] data) {
		Log.d("BluetoothOpenActivity", "发送数据");
		// Writes are asynchronous; success and failure are only logged, and nothing is retried.
		BleManager.getInstance().write(
				bleDevice,
				"0000fff1-0000-1000-8000-00805f9b34fb",
				"0000fff6-0000-1000-8000-00805f9b34fb",
				data, true,
				new BleWriteCallback() {
					@Override
					public void onWriteSuccess(int current, int total, byte[] justWrite) {
						// 发送数据到设备成功
						try {
							String value = new String(justWrite, "utf-8");
							Log.d("BluetoothOpenActivity", "onWriteSuccess: " + value);
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onWriteFailure(BleException exception) {
						// 发送数据到设备失败
						Log.d("BluetoothOpenActivity", "onWriteFailure: ");
					}
				});
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions,
	                                             int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only request code 2 from requestLocationPermission is handled; an empty result, which
		// Android delivers when a request is interrupted, is ignored.
		if (requestCode == 2 && grantResults.length > 0) {
			for (int i = 0; i < grantResults.length; i++) {
				if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
					// A newly granted permission goes through the same handling as one already
					// held.
					handlePermissionGranted(permissions[i]);
				} else {
					if (TextUtils.equals(permissions[i], Manifest.permission.ACCESS_FINE_LOCATION)) {
						ToastUtils.showShort("安卓6.0以上版本,蓝牙扫描功能需要位置权限");
					}
				}
			}
		}
	}

	private void requestLocationPermission() {
		String[] requestArray = new String[] { Manifest.permission.ACCESS_FINE_LOCATION };

		List<String> requestStringList = new ArrayList<>();
		for (String string : requestArray) {
			// A permission already held skips the system dialog; ContextCompat reports granted on
			// versions before Android 6.0, so that path always goes straight on.
			if (ContextCompat.checkSelfPermission(this, string) == PackageManager.PERMISSION_GRANTED) {
				handlePermissionGranted(string);
				continue;
			}
			requestStringList.add(string);
		}
		if (!requestStringList.isEmpty()) {
			String[] newRequestArray = new String[requestStringList.size()];
			requestStringList.toArray(newRequestArray);
			// The result returns to onRequestPermissionsResult with request code 2.
			ActivityCompat.requestPermissions(this, newRequestArray, 2);
		}
	}

	private void handlePermissionGranted(String permission) {
		// Permissions other than fine location are ignored.
		if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
			/**
			 * 检测位置开关是否打开，未打开时提示用户打开位置开关
			 */
			if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && !isGpsEnabled()) {
				// The dialog cannot be dismissed: cancel closes the screen, and settings opens the
				// location settings, with the result coming back to onActivityResult under 0x01.
				AlertDialog.Builder builder = new AlertDialog.Builder(this)
						.setTitle(R.string.notifyTitle)
						.setMessage(R.string.notifyMsg)
						.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int which) {
								finish();
							}
						})
						.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int which) {
								// 跳转到开启位置开关界面
								Intent gpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
								startActivityForResult(gpsIntent, 0x01);
							}
						}).setCancelable(false);

				builder.show();
			} else {
				startScan();
			}
		}
	}

	/**
	 * 判断定位开关是否开启
	 */
	private boolean isGpsEnabled() {
		LocationManager lmm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		if (lmm == null) {
			return false;
		}
		// Only the GPS provider is checked; network location alone counts as off.
		return lmm.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0x01) {
			// On return from the location settings, the scan restarts only if GPS is now on;
			// otherwise the screen waits for a shake or tap.
			if (isGpsEnabled()) {
				startScan();
			}
			return;
		}
		if (requestCode == 0x2711) {
			// Once Bluetooth is on, every Android version goes through the permission check; on
			// older ones it passes at once and leads to startScan.
			if (resultCode == Activity.RESULT_OK) {
				//蓝牙已开启
				requestLocationPermission();
			} else if (resultCode == Activity.RESULT_CANCELED) {//取消了或者不允许使用蓝牙
				ToastUtils.showShort("请打开蓝牙");
			}
		}
	}

	public void bleClick(View view) {
		// Does the same as a shake, without the sound.
		restartConnection();
	}

	/**
	 * 重启连接
	 */
	private void restartConnection() {
		// Each restart clears autoConnect and reruns the full check chain, so every shake or tap
		// starts a fresh scan.
		autoConnect = false;
		if (autoConnect) {
			LogUtils.dTag("BluetoothOpenActivity", "自动连接");
		}
		checkBluetoothState();
	}

	@Override
	protected void onPause() {
		super.onPause();
		permissionHelper.stop();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_bluetooth_open;
	}
}
