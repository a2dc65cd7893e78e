// Stand-in for the SDK's dialog: a title, a message and two buttons, each running its listener and then closing.
package com.yunho.base.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yunho.base.util.CommonUtil;

public class CommonDialog extends Dialog {
    protected final TextView titleView;
    private final TextView messageView;
    private final LinearLayout buttons;

    public CommonDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = CommonUtil.dp2px(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setId(android.R.id.title);
        titleView.setTextSize(18);
        titleView.setVisibility(View.GONE);
        messageView = new TextView(context);
        buttons = new LinearLayout(context);
        layout.addView(titleView);
        layout.addView(messageView);
        layout.addView(buttons);
        setContentView(layout);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public TextView getMessageView() {
        return messageView;
    }

    public void setNegativeButton(String text, DialogListener listener) {
        addButton(android.R.id.button2, text, listener);
    }

    public void setPositiveButton(String text, DialogListener listener) {
        addButton(android.R.id.button1, text, listener);
    }

    private void addButton(int id, String text, DialogListener listener) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(v -> {
            listener.onClick();
            dismiss();
        });
        buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public interface DialogListener {
        void onClick();
    }

    /** A text dialog whose title is hidden until showTitle. */
    public static class TextDialog extends CommonDialog {
        public TextDialog(Context context) {
            super(context);
        }

        public void showTitle() {
            titleView.setVisibility(View.VISIBLE);
        }
    }
}
