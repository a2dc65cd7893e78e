package com.talbelio.smart.view;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talbelio.smart.R;
import com.yunho.base.core.RootActivity;
import com.yunho.base.domain.Device;
import com.yunho.base.util.CommonUtil;
import com.yunho.base.util.Global;
import com.yunho.view.domain.DeviceView;
import com.yunho.view.util.ViewUtil;
import com.yunho.yunho.adapter.StatusCache;
import com.yunho.yunho.service.DeviceManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists one preset demo device built locally, with no server lookup.
 */
public class VirtualActivity extends com.yunho.yunho.view.VirtualActivity {

    @Override
    protected void addDeviceItem(final Device device) {
        // 虚拟设备设备列表通栏
        FrameLayout containerLayout = (FrameLayout) View.inflate(this, R.layout.device_list_item, null);
        RelativeLayout contentPreviewLayout = containerLayout.findViewById(R.id.preview_layout);
        TextView titleTxt = containerLayout.findViewById(R.id.title_txt);
        titleTxt.setText(device.getName());
        // iconRes holds a drawable id as a decimal string, as set in processLogic. A non-numeric
        // value makes Integer.valueOf throw.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), Integer.valueOf(device.getIconRes()));
        bitmap = CommonUtil.tintBitmap(bitmap, Color.WHITE);
        Drawable drawable = new BitmapDrawable(RootActivity.context.getResources(), bitmap);

        // setCompoundDrawables draws with the bounds as given, so they are set here to a 20 dp
        // square.
        int w = CommonUtil.dp2px(this, 20);
        drawable.setBounds(0, 0, w, w);
        titleTxt.setCompoundDrawablePadding(CommonUtil.dp2px(Global.context, 5));
        titleTxt.setCompoundDrawables(drawable, null, null, null);

        contentPreviewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Either route receives only the id. That works because the device is added to
                // DeviceManager below.
                if (device.isWebDevice()) {
                    intent = com.yunho.yunho.adapter.Router.getIntent("app_web_device");
                } else {
                    intent = com.yunho.yunho.adapter.Router.getIntent("app_xml_device");
                }

                intent.putExtra("deviceId", device.getDeviceId());
                startActivity(intent);
            }
        });

        // A colour of 0 means none is set. Only BC1_032_ASE then gets an image background, with
        // its tint cleared first on API 21+ so the tint does not recolour the image.
        if (getDeviceColor(device.getDeviceId()) == 0) {
            if ("BC1_032_ASE".equals(device.getDeviceId())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    contentPreviewLayout.setBackgroundTintList(null);
                }

                ViewUtil.setBackground(contentPreviewLayout, ContextCompat.getDrawable(Global.context, R.drawable.bg_virtual_bc1_032_ase));
            }
        } else {
            ViewUtil.setBackgroundTint(contentPreviewLayout, ColorStateList.valueOf(getDeviceColor(device.getDeviceId())));
        }

        deviceListLayout.addView(containerLayout);
        ((LinearLayout.LayoutParams) containerLayout.getLayoutParams()).topMargin = CommonUtil.dp2px(this, 5);

        DeviceView dv = com.yunho.view.factory.DeviceViewFactory.create(device);
        if (dv != null && dv.hasPreview()) {
            contentPreviewLayout.addView(dv.getPreview());
            dv.showPreview();
        }
        // Marked virtual and registered so device screens can find it by id. Its status is cached
        // as a JSON string.
        device.setVirtual(true);
        DeviceManager.getInstance().addDevice(device);
        try {
            StatusCache.put(device.getDeviceId(),
                    device.getStatus().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void processLogic() throws Exception {
        Device dev = new Device();
        dev.setPreset(true);
        dev.setOnline(true);
        dev.setProductId("uvitnc");
        dev.setSeries("BC1");
        dev.setModel("032");
        dev.setVersion("ASE");
        dev.setDeviceId("BC1_032_ASE");
        dev.setName(CommonUtil.getString(R.string.virtual_name_wkq));
        dev.setIconRes(String.valueOf(R.drawable.virtual_logo_wkq));

        // A malformed literal throws JSONException, which processLogic passes on.
        dev.setStatus(new JSONObject("{\"as\":{\"101\":1,\"102\":0,\"103\":24,\"104\":15,\"105\":20,\"106\":40,\"107\":25,\"108\":45,\"109\":0,\"110\":1,\"111\":5,\"112\":0,\"113\":0}}"));
        addDeviceItem(dev);

        String title = getIntent().getStringExtra("title");
        // A null title falls back to the default title.
        if (title == null) {
            titleText.setText(R.string.experience_device);
        } else {
            titleText.setText(title);
        }
    }
}
