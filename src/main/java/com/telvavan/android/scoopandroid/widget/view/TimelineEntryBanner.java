package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The tappable text banner of a timeline entry, such as the backup commute offer; the entry sets
 * its text, visibility and click.
 */
public class TimelineEntryBanner extends AppCompatTextView {

	public TimelineEntryBanner(final Context context) {
		super(context);
	}

	public TimelineEntryBanner(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public TimelineEntryBanner(final Context context, final AttributeSet attrs,
	                           final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
