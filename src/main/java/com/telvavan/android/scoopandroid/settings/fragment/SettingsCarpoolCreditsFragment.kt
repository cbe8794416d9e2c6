/*
 * Shows the carpool credits view in the shared container, sets the billing tab state to GONE in
 * the activity-scoped view model, and puts the carpool credits title on the action bar. It also
 * adds a toolbar menu whose info item opens a dialog about carpool credits. The dialog's click
 * listener closes that same dialog, which it reaches through a shared reference holder.
 */
package com.telvavan.android.scoopandroid.settings.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentContainerBinding
import com.telvavan.android.scoopandroid.settings.view.SettingsBillingCarpoolCreditsView
import com.telvavan.android.scoopandroid.settings.view.SettingsBillingView
import com.telvavan.android.scoopandroid.settings.viewmodel.SettingsActivityAndPaymentsViewModel
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import kotlin.jvm.internal.Ref

class SettingsCarpoolCreditsFragment :
    Fragment(R.layout.fragment_container) {

    private val binding by viewBinding(FragmentContainerBinding::bind)

    private fun updateActionBarText(text: String) {
        // The cast throws if the host activity is not an AppCompatActivity. If there is no support
        // action bar, the title stays as it was.
        val appCompatActivity = requireActivity() as AppCompatActivity
        val actionBar = appCompatActivity.supportActionBar
        actionBar?.title = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        inflater.inflate(R.menu.menu_carpool_credits_toolbar, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_info -> {
                val dialog =
                    Ref.ObjectRef<Dialog?>()
                dialog.element =
                    Dialogs.whatAreCarpoolCreditsDialog(context,
                        View.OnClickListener { view: View? -> dismissInfoDialog(dialog, view) })
                dialog.element!!.show()
                // Returning true marks the info item as handled, so the event is not passed on.
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val carpoolCreditsView = SettingsBillingCarpoolCreditsView(context)
        with(binding.container) {
            // Clearing the container first leaves the credits view as its only child.
            removeAllViews()
            addView(carpoolCreditsView)
        }

        // Update the selected tab of the ui.
        ViewModelProvider(requireActivity())[SettingsActivityAndPaymentsViewModel::class.java]
            .updateSettingsBillingTabState(SettingsBillingView.SelectedTab.GONE)

        // Update the title of the action bar.
        val title = getString(R.string.st_billing_carpool_credits_action_bar_title)
        // The title is set each time the view is created, after the tab state is updated.
        updateActionBarText(title)
    }

    companion object {

        @JvmStatic
        fun newInstance(): SettingsCarpoolCreditsFragment {
            return SettingsCarpoolCreditsFragment()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun dismissInfoDialog(dialog: Ref.ObjectRef<Dialog?>, view: View?) {
            dialog.element?.takeIf { it.isShowing }
                ?.dismiss()
        }
    }
}
