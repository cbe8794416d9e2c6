/*
 * A LinearLayout that shows a trip suggestion in one of three modes: loading, loaded or error. It
 * creates its own SuggestionViewModel in init and subscribes to its view-state and error-log
 * streams; each view state switches the visible sublayout and sets formatted HTML button and
 * suggestion text when present. Callers push data in through updateSuggestedTrip and
 * updateSuggestionMode, both forwarded to the view model, and register retry and accept callbacks
 * that are handed to the view model on click. The info icon and openSchedulingGuidance open the
 * guidance URL.
 */
package com.telvavan.android.scoopandroid.scheduling.schedulingguidance.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvavan.android.scoopandroid.databinding.ViewSuggestionBinding
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager
import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.model.SuggestionUpdateData
import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.model.SuggestionViewState
import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.viewmodel.SuggestionViewModel
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.setTextHTML
import com.telvavan.scoopapi.api.response.TripRequestSuggestion
import io.reactivex.observers.DisposableObserver

class SuggestionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding: ViewSuggestionBinding =
        ViewSuggestionBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var suggestionViewModel: SuggestionViewModel

    /**
     * The repository stores these same modes in its per-trip states.
     */
    enum class SuggestionMode {
        LOADING,
        SUGGESTION_LOADED,
        ERROR
    }

    init {
        suggestionViewModel = SuggestionViewModel()

        suggestionViewModel.scoopErrorLog.subscribe(SuggestionErrorLogObserver())

        suggestionViewModel.suggestionViewState.subscribe(object : DisposableObserver<SuggestionViewState>() {
            public override fun onNext(suggestionViewState: SuggestionViewState) {
                // The mode is applied before the text; a null text leaves the previously shown
                // text in place.
                updateViewForSuggestionMode(suggestionViewState.suggestionMode)
                suggestionViewState.suggestionButtonText?.let { 
                    binding.btnAcceptSuggestion.text =
                        it.format(resources).setTextHTML()
                }
                suggestionViewState.suggestionText?.let {
                    binding.txtSuggestion.text = it.format(resources).setTextHTML()
                }
            }

            public override fun onError(e: Throwable) {

            }

            public override fun onComplete() {

            }
        })

        // Opens the scheduling guidance help page in the browser
        binding.imgSuggestionInfo.setOnClickListener {
            SCIntent.goToUrl(context, SystemInfoManager.getSchedulingGuidanceUrl())
        }
    }

    companion object {
        /** Entry point for GuidanceClickListener: opens the scheduling guidance help page. */
        @JvmStatic
        fun openSchedulingGuidance(context: Context, view: View?) {
            SCIntent.goToUrl(context, SystemInfoManager.getSchedulingGuidanceUrl())
        }
    }

    /**
     * The info layout goes INVISIBLE rather than GONE while loading or in error, so it keeps its
     * space, while the other two layouts are removed with GONE.
     */
    private fun updateViewForSuggestionMode(suggestionMode: SuggestionMode) {
        when (suggestionMode) {
            SuggestionMode.LOADING -> {
                binding.layoutSuggestionInfo.visibility = INVISIBLE
                binding.layoutSuggestionLoading.visibility = VISIBLE
                binding.layoutSuggestionError.visibility = GONE
            }
            SuggestionMode.SUGGESTION_LOADED -> {
                binding.layoutSuggestionLoading.visibility = GONE
                binding.layoutSuggestionInfo.visibility = VISIBLE
                binding.layoutSuggestionError.visibility = GONE
            }
            SuggestionMode.ERROR -> {
                binding.layoutSuggestionLoading.visibility = GONE
                binding.layoutSuggestionInfo.visibility = INVISIBLE
                binding.layoutSuggestionError.visibility = VISIBLE
            }
            else -> return
        }
    }

    /**
     * Replaces any earlier click listener on the retry button; the view model decides when to call
     * the listener.
     */
    fun setOnRetryLoadingSuggestionListener(listener: (() -> Unit)) {
        binding.btnSuggestionTryAgain.setOnClickListener {
            suggestionViewModel.onErrorTryAgain(listener)
        }
    }

    /**
     * The view model supplies the accepted suggestion to the listener when the accept button is
     * clicked.
     */
    fun setOnSuggestionAcceptedListener(listener: ((TripRequestSuggestion) -> Unit)) {
        binding.btnAcceptSuggestion.setOnClickListener {
            suggestionViewModel.onSuggestionAccepted(listener)
        }
    }

    /**
     * The view redraws only once the view model emits on suggestionViewState, which is subscribed
     * in init.
     */
    fun updateSuggestedTrip(tripSuggestionUpdateData: SuggestionUpdateData) {
        suggestionViewModel.updateViewForSuggestion(tripSuggestionUpdateData)
    }

    fun updateSuggestionMode(suggestionMode: SuggestionMode) {
        suggestionViewModel.updateSuggestionMode(suggestionMode)
    }
}
