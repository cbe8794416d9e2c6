/*
 * Describes the four states of the save button. Both enabled states carry a button label, and only
 * the welcome-email state adds text about coworkers receiving emails. Disabled defaults to a fixed
 * string resource, and Loading carries no text.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scooputils.dataclass.FormattableString

sealed class SaveButtonState {
    data class EnabledWithWelcomeEmails(
        val buttonText: FormattableString,
        val coworkersReceivingEmailsText: FormattableString
    ) : SaveButtonState()

    data class EnabledNoWelcomeEmails(
        val buttonText: FormattableString
    ) : SaveButtonState()

    data class Disabled(
        val buttonText: FormattableString = FormattableString(R.string.confirm_added_favorites_disabled)
    ) : SaveButtonState()

    object Loading : SaveButtonState()
}
