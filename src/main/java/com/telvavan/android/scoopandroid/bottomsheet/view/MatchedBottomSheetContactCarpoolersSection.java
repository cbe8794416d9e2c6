package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.R2;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * Section of the matched bottom sheet that prompts a user to message carpoolers.
 */
public class MatchedBottomSheetContactCarpoolersSection extends LinearLayout {
    @BindView(R2.id.section_header)
    View sectionHeader;

    @BindView(R2.id.top_divider)
    View topDivider;

    @BindView(R2.id.bottom_divider)
    View bottomDivider;

    @BindView(R2.id.button_text_carpoolers)
    ScoopButton textCarpoolerButton;

    @BindView(R2.id.text_all_carpoolers_section)
    LinearLayout textAllCarpoolersSection;

    @BindView(R2.id.late_communications_section)
    LinearLayout lateCommunicationsSection;

    @BindView(R2.id.textview_running_late_title)
    TextView runningLateTitle;

    @BindView(R2.id.late_row_5_min)
    ConstraintLayout lateRowFiveMin;

    @BindView(R2.id.late_row_10_min)
    ConstraintLayout lateRowTenMin;

    @BindView(R2.id.late_row_15_min)
    ConstraintLayout lateRowFifteenMin;

    @BindView(R2.id.late_communications_message_sent)
    ConstraintLayout lateCommunicationsMessageSent;

    @BindView(R2.id.dismiss_message_icon)
    ImageView dismissMessageIcon;

    @BindView(R2.id.textview_section_title)
    TextView sectionTitleTextView;

    /**
     * Creates the Matched Bottom Sheet Contact Carpoolers Section.
     *
     * @param context Context to create the views.
     */
    public MatchedBottomSheetContactCarpoolersSection(Context context) {
        // Inflation attaches the section layout to this view. bind needs those children, and init
        // needs the bound title view.
        super(context);
        LayoutInflater.from(context)
                .inflate(R.layout.matched_bottom_sheet_contact_carpoolers_section, this, true);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The title is set once here; no method in this class changes it.
        sectionTitleTextView.setText(R.string.bottom_sheet_contact_section_title);
    }

    /**
     * Animate late communications message sent out.
     */
    public void animateLateCommunicationsMessageSent() {
        // This only plays the fade-out and leaves the view's visibility unchanged. Visibility is
        // handled by setLateCommunicationsMessageSentVisible.
        lateCommunicationsMessageSent.startAnimation(
                AnimationUtils.loadAnimation(getContext(), R.anim.fade_out));
    }

    /**
     * Hides the section header of the bottom sheet section.
     */
    public void hideSectionHeader() {
        // GONE, unlike INVISIBLE, frees the header's space in the layout.
        sectionHeader.setVisibility(View.GONE);
    }

    /**
     * Hides the top and bottom divider of the bottom sheet section.
     */
    public void hideTopAndBottomDividers() {
        // Both dividers are hidden together; no method here shows them again.
        topDivider.setVisibility(View.GONE);
        bottomDivider.setVisibility(View.GONE);
    }

    /**
     * Sets the click listener for the dismiss message icon.
     *
     * @param listener Listener to set on the dismiss message icon.
     */
    public void setDismissMessageIconClickListener(@NonNull OnClickListener listener) {
        dismissMessageIcon.setOnClickListener(listener);
    }

    /**
     * Sets whether or not the late communications message is visible.
     *
     * @param visible Whether to show the message.
     */
    public void setLateCommunicationsMessageSentVisible(boolean visible) {
        // GONE removes the message from layout, so the section shrinks while it is hidden.
        if (visible) {
            lateCommunicationsMessageSent.setVisibility(View.VISIBLE);
        } else {
            lateCommunicationsMessageSent.setVisibility(View.GONE);
        }
    }

    /**
     * Set on click listeners for late communications section.
     *
     * @param listener Listener to set on the late communications section.
     */
    public void setLateCommunicationsSectionClickListener(@NonNull OnClickListener listener) {
        // One listener serves all three rows, so it must tell them apart by the View passed to
        // onClick.
        lateRowFiveMin.setOnClickListener(listener);
        lateRowTenMin.setOnClickListener(listener);
        lateRowFifteenMin.setOnClickListener(listener);
    }

    /**
     * Sets whether or not the late communications section is visible.
     *
     * @param visible Whether to show the section.
     */
    public void setLateCommunicationsSectionVisible(boolean visible) {
        if (visible) {
            lateCommunicationsSection.setVisibility(View.VISIBLE);
        } else {
            lateCommunicationsSection.setVisibility(View.GONE);
        }
    }

    /**
     * Set text of running late section title.
     *
     * @param resourceId id of the string resource to set
     */
    public void setRunningLateTitle(@StringRes int resourceId) {
        // resourceId must name a string resource; TextView.setText resolves it.
        runningLateTitle.setText(resourceId);
    }

    /**
     * Sets whether or not all text carpoolers section is visible.
     *
     * @param visible Whether to show the section.
     */
    public void setTextAllCarpoolersSectionVisible(boolean visible) {
        if (visible) {
            textAllCarpoolersSection.setVisibility(View.VISIBLE);
        } else {
            textAllCarpoolersSection.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the click listener for the text carpoolers button.
     *
     * @param listener contains instructions for how to deal with button click.
     */
    public void setTextCarpoolersButtonClickListener(OnClickListener listener) {
        textCarpoolerButton.setOnClickListener(listener);
    }

    /**
     * View constructor
     *
     * @param context the context where the view should be created.
     * @param attrs   the attributes of the view
     */
    public MatchedBottomSheetContactCarpoolersSection(
            Context context, @Nullable AttributeSet attrs) {
        // The setup is the same as in the single-argument constructor, with XML attributes applied
        // by super.
        super(context, attrs);
        LayoutInflater.from(context)
                .inflate(R.layout.matched_bottom_sheet_contact_carpoolers_section, this, true);
        ButterKnife.bind(this);
        init();
    }

    /**
     * View constructor
     *
     * @param context  the context where the view should be created.
     * @param attrs    the attributes of the view
     * @param defStyle the style attributes of the view
     */
    public MatchedBottomSheetContactCarpoolersSection(
            Context context, @Nullable AttributeSet attrs, int defStyle) {
        // The setup is the same again, and the given default style attribute is also applied.
        super(context, attrs, defStyle);
        LayoutInflater.from(context)
                .inflate(R.layout.matched_bottom_sheet_contact_carpoolers_section, this, true);
        ButterKnife.bind(this);
        init();
    }
}
