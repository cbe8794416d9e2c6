package com.telvavan.android.scooputils;

import androidx.annotation.Nullable;

/**
 * Convenience static interfaces for handling back button navigation events.
 */
public class BackEventUtils {

    /**
     * Interface for back button press events.
     */
    public interface BackEventSource {
        /**
         * Sets a listener to handle back button events.
         * To clear a listener, pass in <code>null</code>.
         *
         * @param listener This can be null to clear the listener.
         */
        void setBackEventListener(@Nullable BackEventListener listener);
    }

    /**
     * Interface for listening for back button press events.
     */
    public interface BackEventListener {
        /**
         * Called when the back button is pressed.
         */
        void onBackEventTriggered();
    }



}
