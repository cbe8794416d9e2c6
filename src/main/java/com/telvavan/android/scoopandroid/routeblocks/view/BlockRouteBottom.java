/*
 * Lets the user pick whether a route block covers the pickup, the dropoff or the whole trip, and
 * type a comment. Both go into a shared RouteBlockInformation, and every change is reported to a
 * BlockRouteListener. The constructor inflates the layout and runs init. Init binds the views,
 * relabels the options for three-person matches in cancellations style, restores any saved block
 * type and comment, and attaches a comment watcher. Clicks on the three option layouts all go
 * through updateSelection, which updates the model, notifies the listener, swaps the circle icons
 * and opens the keyboard.
 */
package com.telvavan.android.scoopandroid.routeblocks.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.controller.cancellations.RouteBlockInformation;
import com.telvavan.android.scoopandroid.routeblocks.viewmodel.BlockViewModel;
import com.telvavan.scoopapi.api.RouteBlock;

/**
 * This view shows the Recipient's route in detail.
 *
 * This includes the block type they've selected and a comment field.
 */
public class BlockRouteBottom extends LinearLayout {

    @BindView(R.id.pickup_image) ImageView pickupImage;
    @BindView(R.id.dropoff_image) ImageView dropoffImage;
    @BindView(R.id.end_to_end_image) ImageView endToEndImage;
    @BindView(R.id.comment_edittext) EditText commentEdittext;
    @BindView(R.id.txt_dropoff) TextView dropoffTextView;
    @BindView(R.id.txt_pickup) TextView pickupTextView;

    /**
     * Shared with the listener: this view changes it in place and passes the same instance on each
     * callback.
     */
    @NonNull
    private final RouteBlockInformation routeBlockInformation;
    @NonNull
    private final BlockRouteListener blockTypeListener;
    /**
     * Last selection made through updateSelection, or null until one happens.
     */
    @Nullable
    private RouteBlock.BlockType blockType;

    public interface BlockRouteListener {
        void onRouteBlockInformationChanged(@NonNull RouteBlockInformation routeBlockInformation);
    }

    public BlockRouteBottom(@NonNull Context context,
                            @NonNull RouteBlockInformation routeBlockInformation,
                            @NonNull BlockRouteListener blockTypeListener) {
        super(context);

        this.routeBlockInformation = routeBlockInformation;
        this.blockTypeListener = blockTypeListener;

        LayoutInflater.from(context).inflate(R.layout.view_block_route, this);

        init();
    }

    private void init() {
        ButterKnife.bind(this);

        if (this.routeBlockInformation.getBlockRouteStyle() == BlockViewModel.BlockRouteStyle.cancellations &&
                this.routeBlockInformation.getMatch().isThreePerson()) {
            // There are three people in the carpool,
            // so we'll call out pickups/dropoffs for both riders.
            this.dropoffTextView.setText(R.string.both_dropoffs);
            this.pickupTextView.setText(R.string.both_pickups);
        }

        // Restoring goes through updateSelection, so it also notifies the listener and calls
        // showKeyboard.
        if (this.routeBlockInformation.getBlockType() != null) {
            // If the block type is already set, show it as selected.
            this.updateSelection(routeBlockInformation.getBlockType());
        }

        // A null comment becomes an empty string and is written back to the model, so the listener
        // never receives a null comment. The listener is notified here even if nothing changed.
        String comment;
        if (this.routeBlockInformation.getComment() == null) {
            comment = "";
        }
        else {
            comment = this.routeBlockInformation.getComment();
        }
        this.commentEdittext.setText(comment);
        this.routeBlockInformation.setComment(comment);
        this.blockTypeListener.onRouteBlockInformationChanged(routeBlockInformation);

        // The watcher is added after setText, so filling in the saved comment does not fire it.
        this.commentEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the trimmed text read from the field rather than s. For example, typing "
                // hi " stores "hi" while the field keeps the spaces.
                routeBlockInformation.setComment(commentEdittext.getText().toString().trim());
                blockTypeListener.onRouteBlockInformationChanged(routeBlockInformation);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // blockType is non-null here only when a saved type was restored above. Posting runs
        // showKeyboard later on the UI thread, after construction returns.
        if (blockType != null) {
            commentEdittext.post(this::showKeyboard);
        }
    }

    /**
     * Focuses the comment field, places the cursor after its last character, and asks the input
     * method to show the soft keyboard.
     */
    private void showKeyboard() {
        commentEdittext.requestFocus();
        commentEdittext.setSelection(commentEdittext.getText().length());
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(commentEdittext, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnClick(R.id.dropoff_layout)
    public void onDropoffClick() {
        updateSelection(RouteBlock.BlockType.dropoff);
    }

    @OnClick(R.id.pickup_layout)
    public void onPickupClick() {
        updateSelection(RouteBlock.BlockType.pickup);
    }

    @OnClick(R.id.end_to_end_layout)
    public void onBothClick() {
        updateSelection(RouteBlock.BlockType.endToEnd);
    }

    /**
     * At most one icon shows as selected, because blockType can equal only one of the three
     * compared values. The listener is notified before the icons change.
     */
    private void updateSelection(@NonNull RouteBlock.BlockType blockType) {
        this.blockType = blockType;
        this.routeBlockInformation.setBlockType(blockType);
        this.blockTypeListener.onRouteBlockInformationChanged(this.routeBlockInformation);
        boolean isPickupSelected = blockType == RouteBlock.BlockType.pickup;
        boolean isDropoffSelected = blockType == RouteBlock.BlockType.dropoff;
        boolean isEndToEndSelected = blockType == RouteBlock.BlockType.endToEnd;

        Drawable selectedImage = ContextCompat.getDrawable(getContext(), R.drawable.ic_circle_selected);
        Drawable unselectedImage = ContextCompat.getDrawable(getContext(), R.drawable.ic_circle_unselected);
        pickupImage.setImageDrawable(isPickupSelected ? selectedImage : unselectedImage);
        dropoffImage.setImageDrawable(isDropoffSelected ? selectedImage: unselectedImage);
        endToEndImage.setImageDrawable(isEndToEndSelected ? selectedImage : unselectedImage);

        // This is called directly here, unlike init's posted call, so each tap on an option moves
        // focus to the comment field.
        showKeyboard();
    }
}
