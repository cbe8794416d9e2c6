/*
 * Displays a title, a subtitle and a switch from one inflated layout, and relays user toggles to a
 * ToggleListener. The shouldBypassListenerOnToggle flag is shared between
 * setCheckedStateWithoutTriggeringListener and the wrapped change listener, which lets code change
 * the switch without the listener seeing it. Each constructor inflates and binds, so the setters
 * work as soon as construction returns.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;

/**
 * View with two lines of text on one side and a toggle on the other.
 */
public class TwoLineToggleListItem extends CoordinatorLayout {

    @BindView(R.id.textview_title)
    TextView titleTextview;
    @BindView(R.id.textview_subtitle)
    TextView subtitleTextview;
    @BindView(R.id.toggle)
    SwitchCompat toggle;

    /**
     * True only during a programmatic setChecked; the wrapped listener checks it and stays silent
     * while it is set.
     */
    private boolean shouldBypassListenerOnToggle = false;

    public TwoLineToggleListItem(@NonNull Context context) {
        super(context);
        init();
    }

    public TwoLineToggleListItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TwoLineToggleListItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot true, the layout's contents are added under this view, which is where
        // ButterKnife then looks for them.
        LayoutInflater.from(getContext()).inflate(R.layout.two_line_toggle_list_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Lets us toggle the internal switch programmatically without triggering the check changed
     * listener
     */
    public void setCheckedStateWithoutTriggeringListener(boolean isChecked) {
        // setChecked calls the change listener synchronously, so the flag is raised before the
        // call and lowered after it; setting the state it already has fires nothing.
        shouldBypassListenerOnToggle = true;
        toggle.setChecked(isChecked);
        shouldBypassListenerOnToggle = false;
    }

    public void setSubtitle(@Nullable String subtitle) {
        subtitleTextview.setText(subtitle);
    }

    public void setTitle(@Nullable String title) {
        titleTextview.setText(title);
    }

    /**
     * Passing null detaches any listener; otherwise a new wrapper replaces the previous one.
     */
    public void setToggleListener(@Nullable TwoLineToggleListItem.ToggleListener toggleListener) {
        if (toggleListener == null) {
            toggle.setOnCheckedChangeListener(null);
        } else {
            toggle.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Filters out changes made through
                            // setCheckedStateWithoutTriggeringListener, while user taps pass
                            // through.
                            if (!shouldBypassListenerOnToggle) {
                                toggleListener.onCheckChanged(isChecked);
                            }
                        }
                    });
        }
    }

    public interface ToggleListener {
        void onCheckChanged(boolean isChecked);
    }


}
