/*
 * Lists BLE devices from the FastBle library, showing each device's name and MAC address, and
 * reports taps to the single ValueCallback set with setOnItemClickListener. The adapter keeps the
 * constructor's list by reference, so changes the caller makes to it appear once the caller
 * notifies the adapter.
 */
package cn.ralmetia.lizeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.callback.ValueCallback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public class BleDeviceAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<BleDevice> devices;
    private LayoutInflater inflater;
    private ValueCallback listener;

    public BleDeviceAdapter(Activity activity, List<BleDevice> devices) {
        this.activity = activity;
        this.devices = devices;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ble_device, parent, false);
        return new BleDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BleDevice device = devices.get(position);
        BleDeviceViewHolder viewHolder = (BleDeviceViewHolder)holder;
        viewHolder.nameText.setText(device.getName());
        viewHolder.macText.setText(device.getMac());
        // The callback receives the bound position, not the device, so the receiver must look the
        // device up in the same list.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are ignored.
                if(listener!=null){
                    listener.accept(position);
                }
            }
        });
    }

    public void setOnItemClickListener(ValueCallback listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null device list counts as empty instead of failing.
        return devices==null?0:devices.size();
    }

    class BleDeviceViewHolder extends RecyclerView.ViewHolder{
        public TextView nameText;
        public TextView macText;

        BleDeviceViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.device_name_tv);
            macText = (TextView) view.findViewById(R.id.device_mac_tv);
        }
    }
}
