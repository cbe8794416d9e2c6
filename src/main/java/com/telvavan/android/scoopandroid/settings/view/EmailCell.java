/*
 * A row for one account email that shows the address, a status of deactivated, verified or not
 * verified, and at most one of a checkmark, a delete icon or a remove label. display(Email) picks
 * the status first, then chooses icons from the primary, deactivated and edit-mode flags, and
 * finally stores primary as the selected state. display reads edit mode only when it runs, so
 * setIsEditModeActive must be called first. The delete icon calls back only after
 * setOnDeleteListener is set.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scooputils.Listener;
import com.telvavan.scoopapi.api.Email;

/**
 * Custom RelativeLayout that performs two way binding based on {@link Checkable} to display and store
 * state about the row.
 */
public class EmailCell extends RelativeLayout implements Checkable {

    @BindView(R.id.cell_email_check_image)
    ImageView checkbox;

    @BindView(R.id.cell_delete_image)
    ImageView delete;

    @BindView(R.id.cell_deactivated_icon)
    ImageView deactivatedIcon;

    @BindView(R.id.cell_email_email)
    TextView emailText;

    @BindView(R.id.cell_email_remove)
    TextView remove;

    @BindView(R.id.cell_email_status)
    TextView status;

    /**
     * Read only inside display(Email), so changing it has no visible effect until display is
     * called again.
     */
    private boolean isEditModeActive = false;

    public EmailCell(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cell_email, this);
        // A cell built in code gets no onFinishInflate call from the framework, so binding is
        // triggered here before any field is used.
        onFinishInflate();
    }

    public EmailCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When the cell is inflated from XML, the framework calls onFinishInflate itself once the
        // children are added.
        LayoutInflater.from(context).inflate(R.layout.cell_email, this);
    }

    public EmailCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.cell_email, this);
    }

    /**
     * Binds email row to display existing Scoop emails.
     *
     * @param email An existing Scoop email.
     */
    public void display(Email email) {
        emailText.setText(email.getEmailAddress());

        boolean isPrimary = email.isPrimary();
        boolean isDeactivated = email.isDeactivated();

        // Deactivation takes priority over verification: a deactivated but verified email still
        // shows the deactivated status in the error colour.
        if (isDeactivated) {
            status.setText(getContext().getString(R.string.deactivated));
            emailText.setTextColor(MaterialColors.getColor(emailText, R.attr.colorOnSurface));
            status.setTextColor(MaterialColors.getColor(status, R.attr.colorError));
            deactivatedIcon.setVisibility(View.VISIBLE);
        } else {
            if (email.isVerified()) {
                status.setText(getContext().getString(R.string.verified));
                deactivatedIcon.setVisibility(View.GONE);
                status.setTextColor(MaterialColors.getColor(status, R.attr.colorOnSurface));
                emailText.setTextColor(MaterialColors.getColor(emailText, R.attr.colorOnSurface));
            } else {
                status.setText(getContext().getString(R.string.not_verified));
                deactivatedIcon.setVisibility(View.GONE);
                status.setTextColor(MaterialColors.getColor(status, R.attr.colorError));
                emailText.setTextColor(MaterialColors.getColor(emailText, R.attr.colorOnSurface));

            }
        }

        // Setup View based on editMode, primary, and deactivated
        if (isDeactivated && !isPrimary && !isEditModeActive) {
            // The first matching branch wins. A deactivated non-primary email outside edit mode
            // offers only remove.
            hideChecked();
            hideDelete();
            showRemove();
        } else if (isPrimary && !isEditModeActive && !isDeactivated) {
            showChecked();
            hideDelete();
            hideRemove();
        } else if (isPrimary && isEditModeActive) {
            // This branch is tested before the deactivated one, so a primary email in edit mode
            // keeps its checkmark even when deactivated.
            showChecked();
            hideDelete();
            hideRemove();
        } else if (isDeactivated && isEditModeActive) {
            // Deactivated non-primary emails in edit mode get remove rather than delete.
            hideChecked();
            hideDelete();
            showRemove();
        } else if (!isPrimary && isEditModeActive) {
            // Only active non-primary emails in edit mode get the delete icon.
            hideChecked();
            showDelete();
            hideRemove();
        } else {
            // Reached by active non-primary emails outside edit mode, and by a primary deactivated
            // email outside edit mode. For that email the first branch fails on primary, the
            // second on deactivated, and the edit-mode branches on the flag, so no icon shows.
            hideChecked();
            hideDelete();
            hideRemove();
        }

        // Selected follows primary, whatever icons were chosen above.
        setChecked(isPrimary);
    }

    public void hideChecked() {
        checkbox.setVisibility(View.GONE);
    }

    public void hideDelete() {
        delete.setVisibility(View.GONE);
    }

    public void hideRemove() {
        remove.setVisibility(View.GONE);
    }

    @Override
    public boolean isChecked() {
        return isSelected();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
    }

    @Override
    public void setChecked(boolean checked) {
        // Only the selected flag changes. Unlike the address row, checkmark visibility is set
        // separately by showChecked and hideChecked.
        setSelected(checked);
    }

    public void setIsEditModeActive(boolean isEditModeActive) {
        this.isEditModeActive = isEditModeActive;
    }

    /**
     * @param position The position of the email.
     * @param listener The listener set to fire when the position is passed when the delete
     *                 button is pressed.
     */
    public void setOnDeleteListener(final int position, final Listener<Integer> listener) {
        // Replaces any earlier delete listener. The position is captured now, so if the row's
        // position changes this must be called again.
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onResponse(position);
            }
        });
    }

    public void showChecked() {
        checkbox.setVisibility(View.VISIBLE);
    }

    public void showDelete() {
        delete.setVisibility(View.VISIBLE);
    }

    public void showRemove() {
        remove.setVisibility(View.VISIBLE);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    /**
     * Binds email row with the address only and hides the status.
     *
     * @param email The email.
     */
    public void display(String email) {
        // Only the address and status are touched, and the icons keep their state. A later
        // display(Email) sets the status text but never makes the status visible again.
        emailText.setText(email);
        status.setVisibility(View.GONE);
    }
}
