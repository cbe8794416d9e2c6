package com.telvavan.android.scoopandroid.scheduling.schedulingguidance.model

import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.view.SuggestionView

/**
 * Pairs a [SuggestionUpdateData] with its suggestion mode.
 */
data class SuggestionUpdateDataAndState(
    val suggestionMode: SuggestionView.SuggestionMode,
    val suggestionUpdateData: SuggestionUpdateData?
)
