/*
 * Draws a horizontal row of step dots joined by stretching lines and tracks which step is current.
 * setNumberOfSteps rebuilds the row and has to run before any stepping, because the dot list
 * starts empty. goToNextIfPossible marks the current dot done and advances, goToPreviousIfPossible
 * resets the current dot to the future image and moves back, and setStepSelected paints the new
 * current dot. stepSelected indexes into dotViews, which holds only dots and not lines.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;
import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.R;

import java.util.ArrayList;

/**
 * Stepped set of dots
 */
public class StepperDotsLayout extends LinearLayout {
    /**
     * Holds only the dots, in order; the lines between them are added to the layout but not kept
     * here, so list indices match step numbers.
     */
    private ArrayList<ImageView> dotViews = Lists.newArrayList();
    /**
     * Zero-based index of the current step; setNumberOfSteps does not reset it.
     */
    private int stepSelected = 0;

    public StepperDotsLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.widget_stepper_dots_layout, this);
        onFinishInflate();
    }

    public StepperDotsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_stepper_dots_layout, this);
        onFinishInflate();
    }

    public StepperDotsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_stepper_dots_layout, this);
        onFinishInflate();
    }

    public boolean goToNextIfPossible() {
        // Don't do anything if were as stepped as we could get
        if (stepSelected >= dotViews.size()) {
            return false;
        }

        // Otherwise set our existin step to done
        dotViews.get(stepSelected).setImageDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.ac_dot_done));

        // On the last step the dot is still marked done, but the index stays put. For example,
        // with 3 steps and stepSelected 2, the third dot turns done and false is returned.
        if (stepSelected == dotViews.size() - 1) {
            return false;
        }

        setStepSelected(stepSelected + 1);
        return true;
    }

    public boolean goToPreviousIfPossible() {
        // The current dot is reset before the zero check, so on step 0 the first dot still goes
        // back to the future image while false is returned.
        dotViews.get(stepSelected).setImageDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.ac_dot_future));

        if (stepSelected == 0) {
            return false;
        }

        setStepSelected(stepSelected - 1);
        return true;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Removes every child, including anything the inflated layout added, then adds each dot
     * followed by a line except after the last; for 3 steps the children are dot, line, dot, line,
     * dot.
     */
    public void setNumberOfSteps(int numberOfSteps) {
        this.removeAllViews();
        dotViews.clear();
        for (int i=0; i<numberOfSteps; i++) {
            ImageView dotView = new ImageView(getContext());
            dotView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ac_dot_future));
            // The int casts truncate the dimension values to whole pixels.
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(
                    (int)getResources().getDimension(R.dimen.medium_stepper_dot_size),
                    (int)getResources().getDimension(R.dimen.medium_stepper_dot_size));
            dotParams.gravity = Gravity.CENTER;
            dotView.setLayoutParams(dotParams);
            this.addView(dotView);
            dotViews.add(dotView);

            // No line follows the last dot, so the row starts and ends with a dot and a single
            // step shows a lone dot.
            if (i != numberOfSteps - 1 && numberOfSteps != 1) {
                View lineView = new View(getContext());
                lineView.setBackgroundColor(MaterialColors.getColor(lineView, R.attr.colorSecondary));
                // Zero width with weight 1 makes the lines share the leftover width equally, which
                // spaces the fixed-size dots evenly across the row.
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(0,
                        (int)getResources().getDimension(R.dimen.small_line_width), 1);
                lineParams.gravity = Gravity.CENTER_VERTICAL;
                lineView.setLayoutParams(lineParams);
                this.addView(lineView);
            }
        }
    }

    public void setStepSelected(int stepSelected) {
        // Indices at or past the dot count leave both the index and the images unchanged.
        if (stepSelected >= dotViews.size()) {
            return;
        }
        // Only the new dot is repainted; the previous dot keeps whatever image the calling step
        // method gave it.
        this.stepSelected = stepSelected;
        dotViews.get(stepSelected).setImageDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.ac_dot_current));
    }
}
