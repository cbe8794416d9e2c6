/*
 * Callback through which one of three button states is pushed to a listener; APPEARS_DISABLED is a
 * state separate from DISABLED.
 */
package com.telvavan.android.scooputils

interface ButtonStateListener {

    enum class ButtonState {
        ENABLED,
        DISABLED,
        APPEARS_DISABLED
    }

    fun updateButtonState(buttonState: ButtonState)
}
