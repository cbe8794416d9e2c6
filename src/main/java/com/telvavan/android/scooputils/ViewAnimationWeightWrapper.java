package com.telvavan.android.scooputils;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Exposes the layout weight of a view inside a LinearLayout as a "weight" property, so an
 * ObjectAnimator can animate it through getWeight and setWeight.
 */
public class ViewAnimationWeightWrapper {

    private final View view;

    public ViewAnimationWeightWrapper(View view) {
        this.view = view;
    }

    public float getWeight() {
        return ((LinearLayout.LayoutParams) view.getLayoutParams()).weight;
    }

    public void setWeight(float weight) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
        view.getParent().requestLayout();
    }
}
