/*
 * Shows a full-width, vertically centred dialog with a close button and a driver-setup button, and
 * forwards each click to a ButtonActionListener. The click handlers call the listener without a
 * null check, so setListener has to be called before either button can be pressed.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;

/**
 * Dialog shown if a driver tries to join a trip when they have not completed driver setup
 */
public class TripNotAbleToDriveDialog extends Dialog {

    private ButtonActionListener listener;

    public TripNotAbleToDriveDialog(@NonNull Context context) {
        super(context);
    }

    @OnClick(R.id.close_button)
    public void onCloseClicked() {
        listener.onCloseClicked();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.dialog_not_able_to_drive);
        ButterKnife.bind(this);

        // Copying the current attributes first keeps the other window settings and overrides only
        // width, height and gravity.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(this.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(params);
        // Clearing both flags leaves the window focusable, with normal input-method behaviour.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @OnClick(R.id.driver_setup_button)
    public void onDriverSetupClicked() {
        listener.onDriverSetupClicked();
    }

    public void setListener(ButtonActionListener listener) {
        this.listener = listener;
    }


    public interface ButtonActionListener {
        void onCloseClicked();
        void onDriverSetupClicked();
    }
}
