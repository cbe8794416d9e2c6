/*
 * Builds a plain Dialog from a fixed image-alert layout, letting callers fill in an image, title,
 * message, two buttons and a text button, then take the Dialog from build(). The constructor
 * inflates the layout and looks up all six views once. Each setter writes into an already inflated
 * view and makes it visible, so any part never set keeps the visibility the layout gives it.
 * build() returns the same dialog the setters change, so setter calls made after build() still
 * affect it.
 */
package com.telvavan.android.scoopandroid.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class ImageAlertDialogBuilder {

    private Dialog dialog;
    private ImageView image;
    private TextView title;
    private TextView message;
    private ScoopButton negativeButton;
    private ScoopButton positiveButton;
    private TextView textButton;

    public ImageAlertDialogBuilder(@NonNull Context context) {
        dialog = new Dialog(context);
        // The title feature must be removed before setContentView, since Android rejects feature
        // requests after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.dialog_generic_image);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Sizes the window to full width and content height, centered; skipped entirely if there
        // is no window.
        if (dialog.getWindow() != null) {
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(layoutParams);
        }

        // These lookups run once against the inflated layout; the setters assume every id was
        // found.
        image = dialog.findViewById(R.id.generic_dialog_image);
        title = dialog.findViewById(R.id.generic_dialog_title);
        message = dialog.findViewById(R.id.generic_dialog_message);
        negativeButton = dialog.findViewById(R.id.generic_negative_button);
        positiveButton = dialog.findViewById(R.id.generic_positive_button);
        textButton = dialog.findViewById(R.id.generic_dialog_text_button);
    }

    /**
     * Returns the single dialog created in the constructor; it does not show it, and repeated
     * calls return the same object.
     */
    public Dialog build() {
        return dialog;
    }

    public void setImage(@NonNull Drawable drawable) {
        image.setImageDrawable(drawable);
        image.setVisibility(View.VISIBLE);
    }

    public void setMessageText(@NonNull String text) {
        message.setVisibility(View.VISIBLE);
        message.setText(text);
    }

    /**
     * The listener is attached as given, so dismissing the dialog on click is up to the caller's
     * listener.
     */
    public void setNegativeButton(@NonNull String string, View.OnClickListener listener) {
        negativeButton.setText(string);
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setOnClickListener(listener);
    }

    public void setPositiveButton(@NonNull String string, View.OnClickListener listener) {
        positiveButton.setText(string);
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setOnClickListener(listener);
    }

    /**
     * Unlike the other setters, visibility is set after the listener, which makes no difference to
     * the result.
     */
    public void setTextButton(@NonNull String string, View.OnClickListener listener) {
        textButton.setText(string);
        textButton.setOnClickListener(listener);

        textButton.setVisibility(View.VISIBLE);
    }

    /**
     * The parameter shadows the field, so this.title is needed to reach the TextView.
     */
    public void setTitleText(@NonNull String title) {
        this.title.setVisibility(View.VISIBLE);
        this.title.setText(title);
    }
}
