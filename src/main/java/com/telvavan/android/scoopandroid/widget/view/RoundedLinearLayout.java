/*
 * A LinearLayout that clips its drawing to a rectangle with rounded corners, with the radius read
 * from the cornerRadius XML attribute. The path and rectangles are kept as fields and refilled on
 * each draw instead of being allocated every frame.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telvavan.android.scoopandroid.R;

public class RoundedLinearLayout extends LinearLayout {
	private float cornerRadius;

	Path clipPath;
	RectF rectF;
	Rect rect;

	public RoundedLinearLayout(Context context) {
		super(context);
		// Without attributes the radius stays 0, so the clip is a plain rectangle.
		cornerRadius = 0f;
		clipPath = new Path();
		rectF = new RectF();
		rect = new Rect();
	}

	public RoundedLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		cornerRadius = 0f;
		clipPath = new Path();
		rectF = new RectF();
		rect = new Rect();
		setCornerRadius(context, attrs);
	}

	public RoundedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		cornerRadius = 0f;
		clipPath = new Path();
		rectF = new RectF();
		rect = new Rect();
		setCornerRadius(context, attrs);
	}

	private void setCornerRadius(Context context, AttributeSet attrs) {
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedLinearLayout, 0, 0 );
		// getDimension converts the value to pixels, e.g. 8dp on a density-2 screen yields 16f.
		cornerRadius = a.getDimension(R.styleable.RoundedLinearLayout_cornerRadius, 0f);
		a.recycle();
		// Layouts skip onDraw by default; clearing this flag lets the clip run.
		setWillNotDraw(false);
	}

	@Override
	public void onDraw (Canvas canvas) {
		//clip bounds with rounded corner
		canvas.getClipBounds(rect);
		// The current clip bounds, not the view's own size, define the rounded rectangle, so a
		// canvas that is already clipped smaller gets its corners rounded at that smaller edge.
		rectF.set(rect);
		// reset is required because addRoundRect appends to the path; without it, each frame would
		// add another shape.
		clipPath.reset();
		clipPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
		// Clipping happens before super.onDraw, so what is drawn afterward falls inside the
		// rounded shape.
		canvas.clipPath(clipPath);

		super.onDraw(canvas);
	}
}
