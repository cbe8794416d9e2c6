/*
 * A row view with a single text label, inflated from its own layout. The label can come from the
 * labelText XML attribute or be set later through either setText overload. Only the constructors
 * that receive an AttributeSet read the attribute, so a row built in code starts with whatever
 * text the layout gives it.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;

public class OptionListItemView extends RelativeLayout {
	public OptionListItemView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.option_list_item_view, this, true);
		ButterKnife.bind(this);
	}

	@BindView(R.id.textview_label)
	TextView textView;

	public OptionListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.option_list_item_view, this, true);
		ButterKnife.bind(this);
		// init must run after binding, since it writes into textView.
		init(context, attrs);
	}

	public OptionListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.option_list_item_view, this, true);
		ButterKnife.bind(this);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// If labelText is absent, getString returns null and the label is set to empty text.
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OptionListItemView, 0, 0 );
		textView.setText(a.getString(R.styleable.OptionListItemView_labelText));
		// The TypedArray is recycled right after the single read, as the framework requires.
		a.recycle();
	}

	public void setText(String labelText) {
		textView.setText(labelText);
	}

	/**
	 * Takes a string resource id rather than text, so an int passed here is resolved as a
	 * resource, and an unknown id throws.
	 */
	public void setText(int labelTextResourceId) {
		textView.setText(labelTextResourceId);
	}
}
