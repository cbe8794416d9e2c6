package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * The app's MaterialButtonToggleGroup, declared in layouts by this name (the RSVP choice of the
 * highlights screen).
 */
public class ScoopMaterialButtonToggleGroup extends MaterialButtonToggleGroup {

	public ScoopMaterialButtonToggleGroup(final Context context) {
		super(context);
	}

	public ScoopMaterialButtonToggleGroup(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public ScoopMaterialButtonToggleGroup(final Context context, final AttributeSet attrs,
	                                      final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
