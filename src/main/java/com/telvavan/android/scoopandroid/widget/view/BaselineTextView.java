/*
 * A text view whose reported baseline is that of its last line, so baseline alignment lines up
 * with the bottom line of wrapped text.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BaselineTextView extends AppCompatTextView {

    public BaselineTextView(Context context) {
        super(context);
    }

    /**
     * Reports the baseline of the last line instead of the first one.
     */
    @Override
    public int getBaseline() {
        Layout layout = getLayout();
        if (layout==null) return super.getBaseline();
        // offset is the space above the layout's first baseline, such as top padding: with padding
        // 8 and a first baseline of 40, super returns 48 and offset is 8, so a last baseline of
        // 120 reports 128.
        int offset = super.getBaseline()-layout.getLineBaseline(0);
        return layout.getLineBaseline(layout.getLineCount()-1)+offset;
    }

    public BaselineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaselineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
