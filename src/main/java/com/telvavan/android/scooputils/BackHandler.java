package com.telvavan.android.scooputils;

/**
 * An interface used to respond to back button press events. Create and implement this interface on a
 * view group or fragment to handle back button navigation.
 */
public interface BackHandler {

    /**
     * Callback for when the back button is pressed.
     *
     * @return Whether or not the back press was "handled", represented by one of the available values in
     * the {@link BackEventResult} enum.
     */
    BackEventResult onBackPressed();
}
