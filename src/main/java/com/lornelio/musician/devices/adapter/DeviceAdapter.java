/*
 * Backs the ListView of BLE scan results. Each row shows name, MAC and RSSI. At bind time,
 * BleManager's live connection state decides whether the row shows an idle block with a connect
 * button or a connected block with disconnect and detail buttons. Entries are kept one per MAC,
 * and a rescan clears only entries that BleManager does not report as connected. mConnecting marks
 * the device whose connect button was pressed: getView drops it once that device reports
 * connected, and isFail drops it when the attempt fails. Button taps go to the listener given to
 * setOnDeviceClickListener, which must be set before any row is tapped.
 */
package com.lornelio.musician.devices.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.lornelio.musician.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙扫描结果列表 (BleActivity 的 ListView)
 */
public class DeviceAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Rows appear in insertion order. Callers that change this list directly must call
     * notifyDataSetChanged for the ListView to redraw.
     */
    public List<BleDevice> bleDeviceList = new ArrayList<>();
    // 正在发起连接的设备，连接失败后由 isFail() 复位
    private BleDevice mConnecting;
    /**
     * Null until setOnDeviceClickListener is called; every button tap calls it.
     */
    private OnDeviceClickListener mListener;

    public DeviceAdapter(Context context) {
        mContext = context;
    }

    public void setOnDeviceClickListener(OnDeviceClickListener listener) {
        mListener = listener;
    }

    /**
     * Drops any entry with the same MAC, then appends, so a repeated scan result refreshes that
     * device and moves it to the end. For example, [A, B] plus a fresh A gives [B, A]. Does not
     * notify the view.
     */
    public void addDevice(BleDevice bleDevice) {
        removeDevice(bleDevice);
        bleDeviceList.add(bleDevice);
    }

    private void removeDevice(BleDevice bleDevice) {
        // Walks backward so that remove(i) never shifts an entry that has not been checked yet.
        // Every match is removed, not only the first, and TextUtils.equals counts two null MACs as
        // equal.
        for (int i = bleDeviceList.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(bleDeviceList.get(i).getMac(), bleDevice.getMac())) {
                bleDeviceList.remove(i);
            }
        }
    }

    /**
     * 重新扫描前清除未连接的设备，已连接的保留
     */
    public void clearScanDevice() {
        // Backward for the same reason as removeDevice. A device BleManager reports as connected
        // survives the rescan and stays visible. The caller refreshes the view.
        for (int i = bleDeviceList.size() - 1; i >= 0; i--) {
            if (!BleManager.getInstance().isConnected(bleDeviceList.get(i))) {
                bleDeviceList.remove(i);
            }
        }
    }

    /**
     * 连接失败，恢复"连接"按钮
     */
    public void isFail() {
        // With no pending device, the next bind re-enables the connect button with its normal
        // label; notifying redraws every row.
        mConnecting = null;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bleDeviceList.size();
    }

    @Override
    public BleDevice getItem(int position) {
        return bleDeviceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and looks up child views only for a new row; recycled rows get their cached
        // holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_device, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final BleDevice bleDevice = getItem(position);
        // Connection state is not stored in the list; it is read from BleManager on each bind, so
        // a row shows a change only after a refresh.
        boolean connected = BleManager.getInstance().isConnected(bleDevice);
        // Once the pending device is connected the marker is dropped, so a later disconnect shows
        // the plain connect button instead of the connecting state.
        if (connected && mConnecting != null && TextUtils.equals(mConnecting.getMac(), bleDevice.getMac())) {
            mConnecting = null;
        }
        // A row counts as connecting only if it is not connected and its MAC matches the pending
        // device. For example, with device X pending, X's button is disabled and reads "连接中...",
        // while row Y's button stays enabled as "连接".
        boolean connecting = !connected && mConnecting != null
                && TextUtils.equals(mConnecting.getMac(), bleDevice.getMac());

        holder.txtName.setText(TextUtils.isEmpty(bleDevice.getName()) ? "未知设备" : bleDevice.getName());
        holder.txtMac.setText(bleDevice.getMac());
        holder.txtRssi.setText(String.valueOf(bleDevice.getRssi()));
        if (connected) {
            holder.imgBlue.setImageResource(R.mipmap.ic_blue_connected);
            holder.layoutIdle.setVisibility(View.GONE);
            holder.layoutConnected.setVisibility(View.VISIBLE);
        } else {
            holder.imgBlue.setImageResource(R.mipmap.ic_blue_remote);
            holder.layoutIdle.setVisibility(View.VISIBLE);
            holder.layoutConnected.setVisibility(View.GONE);
        }
        // Both the enabled state and the text are set on every bind, because a recycled row keeps
        // the previous device's values.
        holder.btnConnect.setEnabled(!connecting);
        holder.btnConnect.setText(connecting ? "连接中..." : "连接");

        // Listeners are rebound on each bind so a recycled row acts on its current device. Marking
        // the device pending and redrawing before calling out disables the button at once. Only
        // one device is pending at a time; tapping another row replaces it.
        holder.btnConnect.setOnClickListener(v -> {
            mConnecting = bleDevice;
            notifyDataSetChanged();
            mListener.onConnect(bleDevice);
        });
        holder.btnDisconnect.setOnClickListener(v -> mListener.onDisConnect(bleDevice));
        holder.btnDetail.setOnClickListener(v -> mListener.onDetail(bleDevice));
        return convertView;
    }

    static class ViewHolder {
        ImageView imgBlue;
        TextView txtName;
        TextView txtMac;
        TextView txtRssi;
        LinearLayout layoutIdle;
        LinearLayout layoutConnected;
        Button btnConnect;
        Button btnDisconnect;
        Button btnDetail;

        ViewHolder(View view) {
            imgBlue = view.findViewById(R.id.img_blue);
            txtName = view.findViewById(R.id.txt_name);
            txtMac = view.findViewById(R.id.txt_mac);
            txtRssi = view.findViewById(R.id.txt_rssi);
            layoutIdle = view.findViewById(R.id.layout_idle);
            layoutConnected = view.findViewById(R.id.layout_connected);
            btnConnect = view.findViewById(R.id.btn_connect);
            btnDisconnect = view.findViewById(R.id.btn_disconnect);
            btnDetail = view.findViewById(R.id.btn_detail);
        }
    }

    /**
     * Each callback receives the device of the row whose button was tapped.
     */
    public interface OnDeviceClickListener {
        void onConnect(BleDevice bleDevice);

        void onDisConnect(BleDevice bleDevice);

        void onDetail(BleDevice bleDevice);
    }
}
