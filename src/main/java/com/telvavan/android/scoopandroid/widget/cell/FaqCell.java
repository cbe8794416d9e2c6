/*
 * FAQ row that inflates cell_faq into itself and shows titleString in its bound title view. Built
 * in code, it binds at once and shows an empty title. Built from XML, it reads faqTitle from the
 * attributes, and the title appears when onFinishInflate runs after inflation.
 */
package com.telvavan.android.scoopandroid.widget.cell;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;

public class FaqCell extends LinearLayout {


    @BindView(R.id.title)
    TextView title;

    /**
     * The attribute constructor replaces this value before onFinishInflate copies it into the
     * view.
     */
    private String titleString = "";

    public FaqCell(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.cell_faq, this);
        onFinishInflate();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        title.setText(titleString);
    }

    public FaqCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.cell_faq, this);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.FaqCell, 0, 0);
        titleString = attributes.getString(R.styleable.FaqCell_faqTitle);
        attributes.recycle();
    }

}
