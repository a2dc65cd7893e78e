// Stand-in for the SDK's icon text view: a TextView.
package com.yunho.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class IconTextView extends TextView {
    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
