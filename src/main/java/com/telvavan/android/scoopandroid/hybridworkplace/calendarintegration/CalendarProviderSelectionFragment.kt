/*
 * Lets the user connect a calendar provider through an OAuth flow. Once the view exists, it
 * observes the view model's integration result. Loading shows a progress dialog. Failure shows a
 * toast and calls the dismiss listener. Success fills a one-item list and shows the redirect hint
 * while the integration is not connected. Tapping the item logs an analytics event and starts
 * OAuthConnectionActivity with the option's action URL. When the flow reports success, the
 * companion's result handler refreshes the shared integrations repository and this screen's view
 * model. Create the fragment through newInstance so the dismiss listener is set.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarintegration

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.OAuthConnectionActivity
import com.telvavan.android.scoopandroid.databinding.FragmentCalendarProviderSelectionBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.utility.TrackEvent

/**
 * Name of the query parameter read from the URI that the OAuth activity returns.
 */
const val AUTH_SUCCESS = "success"

class CalendarProviderSelectionFragment() : Fragment(R.layout.fragment_calendar_provider_selection) {

    private val binding by viewBinding(FragmentCalendarProviderSelectionBinding::bind)

    /**
     * Scoped to this fragment, so each time the screen opens it loads the integration afresh, and
     * the loaded state survives only a configuration change.
     */
    private val calendarIntegrationViewModel: CalendarIntegrationViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.calendarIntegrationViewModelFactory
    }

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires
     * registration before the fragment starts. The view model is read only when a result arrives.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { it.handleResult(calendarIntegrationViewModel) }

    /**
     * Stays null until the first Loading state creates it.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Assigned only in newInstance, so a fragment that the system recreated has none.
     */
    private lateinit var dismissListener: () -> Unit

    /**
     * Called on every Success, so the adapter is replaced each time and the list always holds
     * exactly the latest item.
     */
    private fun initAdapter(calendarIntegrationAndIntegrationOption: IntegrationAndIntegrationOption) {
        binding.recyclerView.apply {
            adapter = CalendarProviderRecyclerViewAdapter(
                listOf(
                    calendarIntegrationAndIntegrationOption
                )
            ) { integrationAndIntegrationOption ->
                ScoopAnalytics.getInstance()
                    .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.connectCalendar)
                getCalendarAccess(integrationAndIntegrationOption)
            }
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@CalendarProviderSelectionFragment.context, LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is never touched without a view.
        calendarIntegrationViewModel.calendarProviderAndIntegrationUrl.observe(viewLifecycleOwner) { integrationResponse ->
            when (integrationResponse) {
                is ResultOf.Failure -> {
                    Dialogs.toast(getString(R.string.issue_loading_calendar))
                    hideLoader()
                    binding.txtRedirectInfo.isVisible = false
                    // The guard avoids UninitializedPropertyAccessException when the fragment was
                    // recreated without newInstance.
                    if (::dismissListener.isInitialized) dismissListener()
                }
                ResultOf.Loading -> {
                    showLoader()
                    binding.txtRedirectInfo.isVisible = false
                }
                is ResultOf.Success -> {
                    hideLoader()
                    val calendarIntegrationAndIntegrationOption = integrationResponse.result
                    // For example, an integration with connected = false shows the hint, and
                    // connected = true hides it.
                    binding.txtRedirectInfo.isVisible = !calendarIntegrationAndIntegrationOption.integration.connected
                    initAdapter(calendarIntegrationAndIntegrationOption)
                }
            }
        }
    }

    private fun getCalendarAccess(integrationAndIntegrationOption: IntegrationAndIntegrationOption) {
        val oAuthIntent = Intent(
            activity,
            OAuthConnectionActivity::class.java
        ).apply {
            putExtra("OAUTH_URL_KEY", integrationAndIntegrationOption.integrationOption.actionUrl)
        }
        startForResult.launch(oAuthIntent)
    }

    private fun showLoader() {
        // The first call creates the dialog through Dialogs. Later calls show the same instance
        // again, and only if it is hidden.
        progressDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        } ?: run {
            progressDialog = Dialogs.greenBoxProgressDialog(requireContext())
        }
    }

    /**
     * Does nothing when no dialog was ever created or it is already hidden.
     */
    private fun hideLoader() = progressDialog?.takeIf { it.isShowing }?.dismiss()

    companion object {
        @JvmStatic
        fun newInstance(dismissListener: () -> Unit) = CalendarProviderSelectionFragment().apply {
            this.dismissListener = dismissListener
        }

        // As a private function in the companion, it holds no fragment instance, so the view model
        // must be passed in.
        private fun ActivityResult.handleResult(calendarIntegrationViewModel: CalendarIntegrationViewModel) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // A missing intent, URI or parameter evaluates to false, so nothing is
                    // refreshed. On success both the shared integrations and this screen's view
                    // model are refreshed, so the screen shows the new connection.
                    if (data?.data?.getQueryParameter(AUTH_SUCCESS).toBoolean()) {
                        Injector.appContainer.hybridWork.repository.integrationsRepository
                            .refreshIntegrationsObservable()
                        calendarIntegrationViewModel.refreshCalendarIntegrations()
                    }
                }
                else -> {
                    // Nothing to do when the connection flow did not complete.
                }
            }
        }
    }
}
