/*
 * Groups a suggestion mode with optional button text and suggestion text, each a FormattableString
 * or null.
 */
package com.telvavan.android.scoopandroid.scheduling.schedulingguidance.model

import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.view.SuggestionView
import com.telvavan.android.scooputils.dataclass.FormattableString

data class SuggestionViewState(
    val suggestionMode: SuggestionView.SuggestionMode,
    val suggestionButtonText: FormattableString?,
    val suggestionText: FormattableString?
)
