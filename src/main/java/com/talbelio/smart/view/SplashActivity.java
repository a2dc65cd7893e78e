package com.talbelio.smart.view;

import android.content.Intent;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talbelio.smart.R;
import com.yunho.base.CloudWindowApp;
import com.yunho.base.core.CommonDialog;
import com.yunho.base.storage.PrefsUtil;
import com.yunho.base.util.ActivityUtil;
import com.yunho.base.util.DialogUtil;
import com.yunho.base.util.Global;

/**
 * Asks for consent to the service and privacy terms once, before the normal start flow.
 */
public class SplashActivity extends com.yunho.yunho.view.SplashActivity {
    @Override
    protected void processLogic() throws Exception {
        // Nothing is shown or started if the activity is already finishing.
        if (isFinishing()) {
            return;
        }
        //   判断用户是否阅读同意隐私政策
        if (PrefsUtil.getBoolean("read_and_agree_protocol", false)) {
            // Agreement was saved on an earlier launch, so the dialog is skipped.
            startNext();
        } else {
            ActivityUtil.addActivity("SplashActivity", this);
            autoJump = false;
            dialog = DialogUtil.createDialog(this, 1);
            // Back and outside taps are blocked, so the user must press agree or disagree.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle(getString(R.string.service_private_protocol));
            ((CommonDialog.TextDialog) dialog).showTitle();

            //dialog内容添加点击效果，跳转View和隐私协议页面
            String protocol = getResources().getString(R.string.splash_protocol_1) + getResources().getString(R.string.user_service_protocol) + getResources().getString(R.string.and) + getResources().getString(R.string.data_private_protocol) + getResources().getString(R.string.splash_protocol_2);
            // The offsets must come from the same strings joined above, or the links land on the
            // wrong text. For example, with lengths 10, 6, 1 and 8, the user link covers [10,16)
            // and the data link covers [17,25), since span ends are exclusive.
            int firstLength = getResources().getString(R.string.splash_protocol_1).length();
            int secondLength = getResources().getString(R.string.user_service_protocol).length();
            int thirdLength = getResources().getString(R.string.and).length();
            int fourthLength = getResources().getString(R.string.data_private_protocol).length();
            int userEnd = firstLength + secondLength;
            int dataStart = userEnd + thirdLength;
            int dataEnd = dataStart + fourthLength;
            SpannableString spannableString = new SpannableString(protocol);
            ClickableSpan user = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = com.yunho.yunho.adapter.Router.getIntent("app_web");
                    intent.putExtra("url", getString(R.string.url_register));
                    intent.putExtra("title", getString(R.string.user_service_protocol));
                    startActivity(intent);
                }
            };
            ClickableSpan data = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = com.yunho.yunho.adapter.Router.getIntent("app_web");
                    intent.putExtra("url", getString(R.string.url_data_private));
                    intent.putExtra("title", getString(R.string.data_private_protocol));
                    startActivity(intent);
                }
            };
            spannableString.setSpan(user, firstLength, userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(data, dataStart, dataEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Placed over the same ranges as the clickable spans, these colour the link text and
            // turn its underline off.
            UnderlineSpan userUnderline = new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.skip));
                    ds.setUnderlineText(false);
                }
            };

            UnderlineSpan dataUnderline = new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.skip));
                    ds.setUnderlineText(false);
                }
            };

            spannableString.setSpan(userUnderline, firstLength, userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(dataUnderline, dataStart, dataEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textView = dialog.getMessageView();
            textView.setText(spannableString);
            // Without this movement method the ClickableSpans never receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // This colour is shown behind a link while it is pressed.
            textView.setHighlightColor(ContextCompat.getColor(this, R.color.cd));

            dialog.setNegativeButton(getString(R.string.disagree), new CommonDialog.DialogListener() {
                @Override
                public void onClick() {
                    // Declining saves nothing, so the dialog appears again on the next launch.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            finish();
                        }
                    }, 200);
                }
            });
            dialog.setPositiveButton(getString(R.string.agree), new CommonDialog.DialogListener() {
                @Override
                public void onClick() {
                    // The app is initialised before the flag is saved. If anything throws, the
                    // flag is not saved and startNext is not reached, so consent is asked again on
                    // the next launch.
                    try {
                        //初始化APP
                        if(Global.app !=null){
                            ((CloudWindowApp) Global.app).init();
                        }
                        //保存同意状态
                        PrefsUtil.saveBooleans(new String[]{"read_and_agree_protocol"}, new Boolean[]{true});
                        startNext();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            dialog.show();
        }
    }
}
