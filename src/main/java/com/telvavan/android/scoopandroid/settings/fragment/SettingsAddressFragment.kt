/*
 * Hosts address settings through a SettingsAddressController, which is built on the container view
 * in onViewCreated and starts in SETTINGS_SELECT state. The fragment is the controller's
 * LoadingListener, showing its progress dialog and the address-deleted toast. When the controller
 * asks to turn off shift working, it supplies a listener and message, and this fragment replaces
 * the container with a SettingsShiftWorkingTurnoffFragment set to the EditAddress action. The
 * host's back presses reach the controller through dispatchBackEvent.
 */
package com.telvavan.android.scoopandroid.settings.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentContainerBinding
import com.telvavan.android.scoopandroid.settings.controller.SettingsAddressController
import com.telvavan.android.scoopandroid.settings.viewmodel.SettingsShiftWorkingTurnoffViewModel
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scooputils.BackEventResult

class SettingsAddressFragment : Fragment(R.layout.fragment_container),
    SettingsAddressController.LoadingListener {

    companion object {
        @JvmStatic
        fun newInstance(): SettingsAddressFragment {
            val fragment = SettingsAddressFragment()
            return fragment
        }
    }

    /**
     * Set in onViewCreated; calling dispatchBackEvent before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var settingsAddressController: SettingsAddressController
    private val binding by viewBinding(FragmentContainerBinding::bind)
    /**
     * Holds at most one dialog at a time; showProgressDialog will not create a second while this
     * one is showing.
     */
    var progressDialog: Dialog? = null

    private fun showDisableShiftWorkingScreenAddress(
        listener: SettingsShiftWorkingTurnoffFragment.STShiftWorkingTurnoffFragmentListener,
        turnoffMessage: String
    ) {
        val fragment = SettingsShiftWorkingTurnoffFragment.newInstance(
            turnoffMessage
        )
        updateActionBarText(getString(R.string.st_shift_scheduling))
        fragment.setAction(
            SettingsShiftWorkingTurnoffViewModel.Action.EditAddress,
            listener
        )
        // The turnoff screen takes R.id.container in the parent manager, tagged with its class
        // name and not added to the back stack; commitAllowingStateLoss commits even after state
        // was saved, where commit would throw.
        parentFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                fragment,
                fragment.javaClass.simpleName
            )
            .commitAllowingStateLoss()
    }

    private fun updateActionBarText(text: String) {
        val supportActionBar = (requireActivity() as AppCompatActivity).supportActionBar ?: return
        // Turns off any custom action bar view so the plain title is shown.
        supportActionBar.setDisplayShowCustomEnabled(false)
        supportActionBar.title = text
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back_android_24)
    }

    fun dispatchBackEvent(): BackEventResult {
        val backEventResult =
            settingsAddressController.onBackPressed()
        // When the controller did not handle the back press, the custom action bar view is turned
        // off before the host deals with it.
        if (backEventResult != BackEventResult.Handled) {
            (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowCustomEnabled(
                false
            )
        }
        return backEventResult!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda acts only when both the listener and the turnoff message are non-null;
        // otherwise the request is dropped.
        settingsAddressController = SettingsAddressController(
            binding.container,
            { listener, turnoffMessage ->
                if (listener != null && turnoffMessage != null) {
                    showDisableShiftWorkingScreenAddress(
                        listener,
                        turnoffMessage
                    )
                }
            },
            this,
            requireActivity(),
            SettingsAddressController.SettingsAddressState.SETTINGS_SELECT,
            null,
            null,
            null
        )
        // Sent on each view creation, so it is sent again whenever the view is recreated.
        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SettingsAddresses)
    }

    override fun showAddressDeletedToast() {
        Dialogs.checkmarkScoopToast(
            requireContext(),
            resources.getString(R.string.st_address_view_address_deleted)
        )
    }

    override fun showProgressDialog(dialogStringId: Int) {
        // A second call with a different string id while the first dialog shows keeps the first
        // message.
        if (progressDialog != null && progressDialog!!.isShowing) {
            return
        }
        progressDialog =
            Dialogs.greenBoxProgressDialog(
                requireContext(),
                dialogStringId
            )
        progressDialog?.show()
    }

    override fun dismissProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }
}
