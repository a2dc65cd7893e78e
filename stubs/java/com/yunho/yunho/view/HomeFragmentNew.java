// Stand-in for the SDK's home tab: the user's devices in a list, with the optional toolbar, search, no-device
// and add-device parts; a tapped device opens its screen.
package com.yunho.yunho.view;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yunho.base.domain.Device;
import com.yunho.yunho.R;
import com.yunho.yunho.adapter.IntentAdapter;
import com.yunho.yunho.service.DeviceService;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class HomeFragmentNew extends BaseFragment implements View.OnClickListener {
    protected RecyclerView deviceList;
    protected View noDeviceContainer;
    protected View addDeviceContainer;
    protected Device currentDevice;
    private final List<Device> devices = new ArrayList<>();
    private boolean loaded;

    @Override
    protected View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_home, null);
    }

    /** Finds the list, the containers of layout type 1, and hides the toolbar and search unless enabled. */
    @Override
    protected void bindViews(View view) {
        deviceList = view.findViewById(R.id.device_list);
        deviceList.setLayoutManager(new LinearLayoutManager(activity));
        deviceList.setAdapter(new DeviceAdapter());
        if (getLayoutType() == 1) {
            noDeviceContainer = view.findViewById(R.id.no_device_container);
            addDeviceContainer = view.findViewById(R.id.add_device_container);
        }
        view.findViewById(R.id.toolbar).setVisibility(isToolbarEnabled() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.search).setVisibility(isSearchEnabled() ? View.VISIBLE : View.GONE);
    }

    /** Colours the status bar, and loads the devices: the first time always, later when refresh is enabled. */
    @Override
    public void onResume() {
        super.onResume();
        Integer color = getStatusBarColor(deviceList);
        if (color != null) {
            activity.getWindow().setStatusBarColor(color);
        }
        if (!loaded || isRefreshEnabled()) {
            loadDevices();
        }
    }

    private void loadDevices() {
        devices.clear();
        devices.addAll(DeviceService.getInstance().getDevices());
        currentDevice = devices.isEmpty() ? null : devices.get(0);
        refreshDeviceCard();
        JSONObject data = new JSONObject(Collections.singletonMap("count", devices.size()));
        if (loaded) {
            onDataLoaded(data);
        } else {
            loaded = true;
            onFirstDataLoaded(data);
        }
    }

    protected void refreshDeviceCard() {
        deviceList.getAdapter().notifyDataSetChanged();
    }

    protected boolean isToolbarEnabled() {
        return true;
    }

    protected boolean isSearchEnabled() {
        return true;
    }

    protected boolean isRefreshEnabled() {
        return false;
    }

    protected int getLayoutType() {
        return 0;
    }

    protected Integer getStatusBarColor(RecyclerView recyclerView) {
        return null;
    }

    protected void onFirstDataLoaded(JSONObject jsonObject) {
    }

    protected void onDataLoaded(JSONObject jsonObject) {
    }

    @Override
    protected void handleMessage(Message msg) {
        onMessageReceived(msg);
    }

    protected void onMessageReceived(Message message) {
    }

    @Override
    public void onClick(View view) {
        if (view.getTag() instanceof String) {
            startActivity(IntentAdapter.getIntent("app_xml_device").putExtra("deviceId", (String) view.getTag()));
        }
    }

    private class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView item = new TextView(parent.getContext());
            item.setTextSize(18);
            item.setPadding(48, 32, 48, 32);
            item.setOnClickListener(HomeFragmentNew.this);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView item = (TextView) holder.itemView;
            item.setText(devices.get(position).getName());
            item.setTag(devices.get(position).getDeviceId());
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }
    }
}
