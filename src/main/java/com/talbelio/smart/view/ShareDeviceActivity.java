package com.talbelio.smart.view;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bertsir.zbar.utils.QRUtils;

import com.talbelio.smart.R;
import com.yunho.base.domain.Device;
import com.yunho.base.domain.Msg;
import com.yunho.base.util.CommonUtil;
import com.yunho.base.util.LogUtil;
import com.yunho.base.util.MsgUtil;
import com.yunho.base.util.NetworkUtil;
import com.yunho.yunho.adapter.DeviceApi;
import com.yunho.yunho.helper.AnimUtil;
import com.yunho.yunho.helper.IconUtil;
import com.yunho.yunho.service.DeviceManager;
import com.yunho.yunho.view.BaseActivity;
import com.zcyun.machtalk.MachtalkSDK;

import java.util.Date;

import org.json.JSONObject;

/**
 * Shows a share code for one device as a square image. The codeReady and loading flags decide
 * whether the code, the spinner or the retry view is visible.
 */
public class ShareDeviceActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = ShareDeviceActivity.class.getSimpleName();

    private TextView deviceNameText;
    private ImageView deviceIconImage;
    private TextView codeTimeText;
    private ImageView codeImage;

    private View loadingFailView;
    private View loadingProgressView;
    private View exceptionLayout;

    private boolean loading = false;

    private boolean codeReady = false;
    /**
     * Stays false for the request made on open, so only a retry started by a tap shows the failure
     * text as a toast.
     */
    private boolean showErrorToast = false;

    private TextView loadingFailTitleText;
    private View backImageView;
    protected Device device;

    @Override
    protected void findViewById() {
        deviceNameText = this.findViewById(R.id.device_name_code_share);
        deviceIconImage = this.findViewById(R.id.icon_device_code_share);

        codeTimeText = this.findViewById(R.id.code_time);
        codeImage = this.findViewById(R.id.code);

        loadingFailView = this.findViewById(R.id.loading_fail);
        loadingProgressView = this.findViewById(R.id.loading_progress);

        exceptionLayout = this.findViewById(R.id.exception_layout);

        loadingFailTitleText = this.findViewById(R.id.tv_loading_fail_title);

        backImageView = this.findViewById(R.id.back_img);

    }

    @Override
    protected void setListener() {
        loadingFailView.setOnClickListener(this);
        backImageView.setOnClickListener(this);
    }

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {

            // share code received
            case 2015:
                // Loading is cleared even when "sk" is missing or empty. In that case the retry
                // view shows again.
                loading = false;

                JSONObject json = (JSONObject) msg.obj;
                String code = json.optString("sk");
                if (!TextUtils.isEmpty(code)) {
                    // Height equals width, so the code image is square at 250 dp converted to
                    // pixels.
                    int width = CommonUtil.dp2px(this, 250);
                    codeImage.setImageBitmap(QRUtils.getInstance().createQRCode(
                            code, width, width));
                    codeReady = true;
                    codeTimeText.setText(CommonUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                }
                updateCodeView();

                break;
            // share code request failed
            case 2016:
                codeReady = false;
                loading = false;
                if(showErrorToast){
                    CommonUtil.showToast((String) msg.obj);
                }

                updateCodeView();
                break;

            // device unbound or reset
            case 9017:
                // Payloads that are not Strings are ignored.
                if (msg.obj instanceof String) {
                    Msg data = MsgUtil.parseMsg((String) msg.obj);
                    // Closes only when the event names this very device and is an unbind or reset.
                    // If the device was not found, this event never closes the screen.
                    if (device != null && data != null
                            && device.getDeviceId().equals(data.getDeviceId())
                            && ("unbind".equals(data.getOfficialId()) || "reset".equals(data.getOfficialId()))) {
                        LogUtil.info(TAG, "device has been deleted, finish");
                        finish();
                    }
                }
                break;
        }

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_share_device);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.loading_fail:
                // Network is checked before the server link. A new request goes out only when both
                // pass.
                if (!NetworkUtil.isNetworkAvailable(ShareDeviceActivity.this)) {
                    CommonUtil.showToastRes(R.string.tip_network_unavailable);
                } else if (!MachtalkSDK.getMessageManager().isServerConnected()) {
                    CommonUtil.showToastRes(R.string.tip_server_unconnect);
                } else {
                    // Cleared before the request so the old code is hidden. If device is null,
                    // loading stays false and the retry view shows again.
                    codeReady = false;
                    if (device != null) {
                        showErrorToast = true;
                        DeviceApi.requestShareCode(device.getDeviceId());
                        loading = true;
                    }
                    updateCodeView();
                }
                break;
        }
    }

    private void updateCodeView() {
        // Every path starts from a stopped animation, and only the loading branch restarts it.
        AnimUtil.stopLoading(loadingProgressView);
        if (!codeReady) {
            if (loading) {
                AnimUtil.startLoading(loadingProgressView);
                loadingProgressView.setVisibility(View.VISIBLE);
                loadingFailView.setVisibility(View.GONE);
            } else {
                loadingProgressView.setVisibility(View.GONE);
                loadingFailView.setVisibility(View.VISIBLE);
            }

            exceptionLayout.setVisibility(View.VISIBLE);
            codeImage.setVisibility(View.GONE);
        } else {
            exceptionLayout.setVisibility(View.GONE);
            codeImage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void processLogic() throws Exception {

        // The request uses the raw intent id even when no local Device matches it.
        String deviceId = getIntent().getStringExtra("deviceId");
        device = DeviceManager.getInstance().getDevice(deviceId);
        showErrorToast = false;
        DeviceApi.requestShareCode(deviceId);

        if (device != null) {
            deviceNameText.setText(device.getName());

            Drawable d = IconUtil.getDeviceIcon(device.getIconKey(), true);

            if (d != null) {
                deviceIconImage.setImageDrawable(d);
            }
        }

        loading = true;

        loadingFailTitleText.setText(R.string.title_get_code_error);
        // This is a placeholder time. It is replaced by the arrival time once a code comes back.
        codeTimeText.setText(CommonUtil.formatTime(new Date().getTime(), "yyyy-MM-dd HH:mm"));

        updateCodeView();
    }

}
