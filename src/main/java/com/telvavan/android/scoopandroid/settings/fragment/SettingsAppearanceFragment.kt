/*
 * Lets the user pick a light, dark or system-following appearance and shows the current choice. On
 * view creation it titles the action bar and hides the bottom menu under AccountActivity. It then
 * wires the three image click handlers, clears every option and marks the one that matches
 * AppCompat's default night mode. A click repeats the clear-and-mark step, stores the choice in
 * AppearanceSharedPrefs and applies it through AppCompatDelegate. After DELAY milliseconds it asks
 * BottomMenuViewModel to select the account tab.
 */
package com.telvavan.android.scoopandroid.settings.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.AccountActivity
import com.telvavan.android.scoopandroid.databinding.FragmentSettingsAppearanceBinding
import com.telvavan.android.scoopandroid.settings.AppearanceSharedPrefs
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.ViewUtils
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenuViewModel
import com.telvavan.android.scoopandroid.widget.view.bottommenu.TabType

/**
 * Stroke width, in dp, for the selected option's image; each enable method turns it into pixels
 * with ViewUtils.pixelsFromDP before setting strokeWidth.
 */
private const val BORDER_WIDTH = 4f

/**
 * A delay to add after an appearance is selected before selecting the account tab.
 */
private const val DELAY = 100L

class SettingsAppearanceFragment :
    Fragment(R.layout.fragment_settings_appearance) {
    private val binding: FragmentSettingsAppearanceBinding by viewBinding(FragmentSettingsAppearanceBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        updateActionBarText(getString(R.string.appearance))

        hideBottomMenu()

        initOnClickListeners()

        // Clears all three options first because each enable method below only marks its own
        // option and never unmarks the others.
        resetAllToDisabled()

        // Any mode other than the three listed, such as MODE_NIGHT_AUTO_BATTERY or
        // MODE_NIGHT_UNSPECIFIED, falls to the else branch and is shown as the system option.
        when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_NO -> {
                enableLightMode()
            }
            AppCompatDelegate.MODE_NIGHT_YES -> {
                enableNightMode()
            }
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                enableSystemMode()
            }
            else -> {
                enableSystemMode()
            }
        }
    }

    private fun initOnClickListeners() {
        with(binding) {
            lightImage.setOnClickListener(::onLightModeClick)
            nightImage.setOnClickListener(::onNightModeClick)
            systemImage.setOnClickListener(::onSystemModeClick)
        }
    }

    /**
     * Only an AccountActivity host has its bottom menu hidden; under any other activity this does
     * nothing.
     */
    private fun hideBottomMenu() {
        if (requireActivity() is AccountActivity) {
            (requireActivity() as AccountActivity).setBottomMenuVisibility(false)
        }
    }

    /**
     * Requires the host to be an AppCompatActivity; if it has no support action bar, the title and
     * back arrow are left unset.
     */
    private fun updateActionBarText(text: String) {
        val actionBar =
            (requireActivity() as AppCompatActivity).supportActionBar ?: return
        actionBar.title = text
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_android_24)
    }

    /**
     * Returns each option to its unselected look: check hidden, radio button shown, border width
     * zero.
     */
    private fun resetAllToDisabled() {
        with(binding) {
            lightCheck.isVisible = false
            lightRadioButton.isVisible = true
            lightImage.strokeWidth = 0f

            nightCheck.isVisible = false
            nightRadioButton.isVisible = true
            nightImage.strokeWidth = 0f

            systemCheck.isVisible = false
            systemRadioButton.isVisible = true
            systemImage.strokeWidth = 0f
        }
    }

    /**
     * Marks light as selected with a check, no radio button and a BORDER_WIDTH border;
     * clipToOutline keeps the image drawn inside its outline.
     */
    private fun enableLightMode() {
        with(binding) {
            lightCheck.isVisible = true
            lightRadioButton.isVisible = false
            lightImage.strokeWidth =
                ViewUtils.pixelsFromDP(BORDER_WIDTH, requireContext()).toFloat()
            lightImage.clipToOutline = true
        }
    }

    /**
     * Same marking as enableLightMode, applied to the night option.
     */
    private fun enableNightMode() {
        with(binding) {
            nightCheck.isVisible = true
            nightRadioButton.isVisible = false
            nightImage.strokeWidth =
                ViewUtils.pixelsFromDP(BORDER_WIDTH, requireContext()).toFloat()
            nightImage.clipToOutline = true
        }
    }

    /**
     * Same marking as enableLightMode, applied to the system option.
     */
    private fun enableSystemMode() {
        with(binding) {
            systemCheck.isVisible = true
            systemRadioButton.isVisible = false
            systemImage.strokeWidth =
                ViewUtils.pixelsFromDP(BORDER_WIDTH, requireContext()).toFloat()
            systemImage.clipToOutline = true
        }
    }

    /**
     * Stores the choice before applying it, so the saved preference and AppCompat's default night
     * mode agree; setDefaultNightMode applies the mode to running AppCompat activities, which may
     * recreate them.
     */
    private fun updateThemeToLightMode() {
        AppearanceSharedPrefs.updateAppTheme(
            requireContext(), AppearanceSharedPrefs.ScoopAppThemeAppearance.LIGHT
        )
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    private fun updateThemeToNightMode() {
        AppearanceSharedPrefs.updateAppTheme(
            requireContext(), AppearanceSharedPrefs.ScoopAppThemeAppearance.DARK
        )
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }

    private fun updateThemeToSystemMode() {
        AppearanceSharedPrefs.updateAppTheme(
            requireContext(), AppearanceSharedPrefs.ScoopAppThemeAppearance.SYSTEM
        )
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /**
     * All three selectAccountTabAfter functions make the same call, selecting the account tab by
     * its TabType ordinal.
     */
    private fun selectAccountTabAfterLight() {
        BottomMenuViewModel.updateSelectedTab(TabType.ACCOUNT.ordinal, false)
    }

    private fun selectAccountTabAfterNight() {
        BottomMenuViewModel.updateSelectedTab(TabType.ACCOUNT.ordinal, false)
    }

    private fun selectAccountTabAfterSystem() {
        BottomMenuViewModel.updateSelectedTab(TabType.ACCOUNT.ordinal, false)
    }

    /**
     * Updates the options' look first, then saves and applies the dark theme; the tab change is
     * posted to the main looper and runs DELAY milliseconds later, after this handler has
     * returned.
     */
    private fun onNightModeClick(view: View) {
        resetAllToDisabled()
        enableNightMode()
        updateThemeToNightMode()
        // Select the account tab after a short delay
        Handler(Looper.getMainLooper()).postDelayed(
            ::selectAccountTabAfterNight,
            DELAY
        )
    }

    /**
     * Same sequence as onNightModeClick, for the system-following theme.
     */
    private fun onSystemModeClick(view: View) {
        resetAllToDisabled()
        enableSystemMode()
        updateThemeToSystemMode()
        // Select the account tab after a short delay
        Handler(Looper.getMainLooper()).postDelayed(
            ::selectAccountTabAfterSystem,
            DELAY
        )
    }

    /**
     * Same sequence as onNightModeClick, for the light theme.
     */
    private fun onLightModeClick(view: View) {
        resetAllToDisabled()
        enableLightMode()
        updateThemeToLightMode()
        // Select the account tab after a short delay
        Handler(Looper.getMainLooper()).postDelayed(
            ::selectAccountTabAfterLight,
            DELAY
        )
    }

    companion object {

        /**
         * Takes no arguments; the fragment reads the selection it shows from the current default
         * night mode.
         */
        fun newInstance(): SettingsAppearanceFragment {
            return SettingsAppearanceFragment()
        }

        /*
         * Entry points for SettingsAppearanceClickListener; each does what the matching listener
         * set in initOnClickListeners does.
         */

        @JvmStatic
        fun onLightModeClick(fragment: SettingsAppearanceFragment, view: View) = fragment.onLightModeClick(view)

        @JvmStatic
        fun onNightModeClick(fragment: SettingsAppearanceFragment, view: View) = fragment.onNightModeClick(view)

        @JvmStatic
        fun onSystemModeClick(fragment: SettingsAppearanceFragment, view: View) = fragment.onSystemModeClick(view)
    }
}
