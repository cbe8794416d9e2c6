/*
 * A LinearLayout card that shows one onboarding checklist task and lets the user expand or
 * collapse its details. setChecklistItem fills in text, icon and button labels for each
 * ChecklistItem subtype, styles the card by status and attaches the click handlers. Tapping the
 * card or btnStart goes through toggleInfoVisibility to updateInfoVisibility, which shows or hides
 * the info, action buttons, subtitle and skip button and relabels btnStart. For a calendar item,
 * the skip button first opens a panel with two reason buttons, and the caller's skip listener runs
 * only after a reason is picked. No field holds the expanded state; it is read back from view
 * visibility, so setChecklistItem must run before any toggling.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewOnboardingChecklistItemBinding
import com.telvavan.android.scoopandroid.hybridworkplace.home.ChecklistItem.CalendarIntegration
import com.telvavan.android.scoopandroid.hybridworkplace.home.ChecklistItem.Favorites
import com.telvavan.android.scoopandroid.hybridworkplace.home.ChecklistItem.Routine
import com.telvavan.android.scoopandroid.hybridworkplace.home.ChecklistItem.Slack
import com.telvavan.android.scoopandroid.hybridworkplace.home.ChecklistItem.Team
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scooputils.utility.TrackEvent

class OnboardingChecklistItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * LinearLayout at construction. Every method reads and writes view state through this binding.
     */
    private val binding = ViewOnboardingChecklistItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Hides the task info, action buttons, subtitle and skip button so only the reason prompt and
     * its two choices remain. It is reached only from the CalendarIntegration skip path. For any
     * other type the panel becomes visible with its texts and listeners unchanged.
     */
    private fun displayRequestForSkipReason(
        checklistItem: ChecklistItem,
        onSkipClickListener: OnClickListener
    ) {
        binding.layoutSkipDetails.visibility = View.VISIBLE
        binding.layoutTaskInfo.visibility = View.GONE
        binding.layoutActionButtons.visibility = View.GONE
        binding.txtTaskSubtitle.visibility = View.GONE
        binding.btnSkip.visibility = View.GONE

        when (checklistItem) {
            is CalendarIntegration -> {
                binding.txtSkipReasonDetailPrompt.text =
                    context.getString(R.string.calendar_skip_reason_prompt)
                binding.btnSkipReason1.text =
                    context.getString(R.string.calendar_skip_reason_no_permission)
                binding.btnSkipReason2.text =
                    context.getString(R.string.calendar_skip_reason_does_not_use)

                // These listeners are set again each time the panel opens and replace the earlier
                // ones. Each one logs its own analytics event, passes the tapped view to the
                // caller's skip listener, then leaves the panel.
                binding.btnSkipReason1.setOnClickListener {
                    ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.noCalendarPermissionsClicked)
                    onSkipClickListener.onClick(it)
                    hideRequestForSkipReason(checklistItem)
                }
                binding.btnSkipReason2.setOnClickListener {
                    ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.companyDoesntUseGcalClicked)
                    onSkipClickListener.onClick(it)
                    hideRequestForSkipReason(checklistItem)
                }
            }

            else -> {
                // do nothing here
            }
        }
    }

    /**
     * Drops the reason panel and goes back to the expanded info view. It does not collapse the
     * card, so the task info and action buttons reappear.
     */
    private fun hideRequestForSkipReason(checklistItem: ChecklistItem) {
        binding.layoutSkipDetails.visibility = View.GONE
        updateInfoVisibility(true, checklistItem)
    }

    /**
     * Counts the skip-reason panel as expanded. A tap on the card while the panel is open
     * therefore collapses everything instead of reopening the info.
     */
    private fun isViewExpanded(): Boolean {
        return binding.layoutTaskInfo.visibility == View.VISIBLE || binding.layoutSkipDetails.visibility == View.VISIBLE
    }

    private fun listenForSkipButtonClicked(
        checklistItem: ChecklistItem,
        onSkipClickListener: OnClickListener
    ) {
        // The listener is attached only from the non-complete, non-skipped branch of
        // setChecklistItem, and each call replaces the previous one. Slack forwards the click to
        // the caller at once. Calendar defers it until a reason is chosen. For other types the
        // click does nothing, and updateInfoVisibility keeps their skip button hidden anyway.
        binding.btnSkip.setOnClickListener { view ->
            when (checklistItem) {
                is CalendarIntegration -> {
                    displayRequestForSkipReason(
                        checklistItem,
                        onSkipClickListener
                    )
                }

                is Slack -> {
                    onSkipClickListener.onClick(view)
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * The next state is the opposite of what isViewExpanded reports at the moment of the call.
     */
    private fun toggleInfoVisibility(checklistItem: ChecklistItem) {
        if (isViewExpanded()) {
            updateInfoVisibility(false, checklistItem)
        } else {
            updateInfoVisibility(true, checklistItem)
        }
    }

    /**
     * Can be called again on the same view to rebind it. Each branch sets only the texts it needs,
     * so the txtTaskSubtitle, btnSkip and btnSecondaryTask texts it leaves alone keep whatever
     * they held before. updateInfoVisibility shows the subtitle and secondary button only when
     * their text is non-empty.
     */
    fun setChecklistItem(
        checklistItem: ChecklistItem,
        onStartClickListener: OnClickListener,
        onSecondaryClickListener: OnClickListener,
        onSkipClickListener: OnClickListener,
        analyticsScreenIdentifier: String,
        onInfoVisibilityChanged: (Boolean) -> Unit,
    ) {
        when (checklistItem) {
            is ChecklistItem.CalendarIntegration -> {
                binding.txtTaskName.text = context.getString(R.string.connect_calendar)
                binding.txtTaskDetails.text = context.getString(R.string.calendar_task_details)
                binding.icTask.setImageResource(R.drawable.ic_google_calendar)
                binding.btnTask.text = context.getString(R.string.connect_calendar)
                binding.btnSkip.text = context.getString(R.string.calendar_skip_text)
                binding.btnSecondaryTask.text = context.getString(R.string.learn_more)
            }

            is Favorites -> {
                binding.txtTaskName.text = context.getString(R.string.add_favorites)
                binding.txtTaskDetails.text = context.getString(R.string.favorites_task_details)
                binding.icTask.setImageResource(R.drawable.ic_favorite_circle_orange)
                binding.btnTask.text = context.getString(R.string.build_your_favorites_list_button_text)
            }

            is Team -> {
                binding.txtTaskName.text = context.getString(R.string.create_your_team)
                // Managers get the direct-reports description; everyone else gets the manager
                // description.
                if (checklistItem.isManager) {
                    binding.txtTaskDetails.text =
                        context.getString(R.string.direct_reports_team_task_details)
                } else {
                    binding.txtTaskDetails.text =
                        context.getString(R.string.manager_team_task_details)
                }
                binding.icTask.setImageResource(R.drawable.ic_teams_green)
                binding.btnTask.text = context.getString(R.string.create_your_team)
            }

            is Routine -> {
                binding.txtTaskName.text = context.getString(R.string.set_weekly_routine)
                binding.txtTaskDetails.text =
                    context.getString(R.string.getting_started_checklist_routine_details)
                binding.btnTask.text = context.getString(R.string.set_routine)
                binding.icTask.setImageResource(R.drawable.ic_routine_calendar)
            }

            is ChecklistItem.Slack -> {
                binding.txtTaskName.text = context.getString(R.string.add_scoop_to_slack)
                binding.txtTaskDetails.text = context.getString(R.string.slack_benefits_description)
                binding.txtTaskSubtitle.text =
                    context.getString(R.string.slack_install_subtitle_description)
                binding.btnSkip.text = context.getString(R.string.slack_skip_text)
                binding.icTask.setImageResource(R.drawable.ic_slack_logo_transparent_24)
                binding.btnTask.text = context.getString(R.string.add_scoop_slack_app)
                binding.btnSecondaryTask.text = context.getString(R.string.learn_more)
            }
        }

        // The primary and secondary task buttons get the caller's listeners whatever the status
        // is.
        binding.btnTask.setOnClickListener(onStartClickListener)
        binding.btnSecondaryTask.setOnClickListener(onSecondaryClickListener)
        // Status decides the card outline, the checkmark image and how btnStart behaves. COMPLETE
        // makes btnStart INVISIBLE, so it keeps its space, and sets no click listeners. Any card
        // listener left from an earlier call stays in place.
        when (checklistItem.checklistItemStatus) {
            ChecklistItemStatus.COMPLETE -> {
                with(binding) {
                    root.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.rect_8dp_round_tertiary_outline
                    )
                    imgCheckmark.setImageResource(R.drawable.ic_checkmark_in_circle_28)
                    btnStart.visibility = INVISIBLE
                }
            }

            // A skipped item keeps btnStart visible but labels it skipped, in onSurface color and
            // without an icon. This branch never attaches the skip-button listener. Its callback
            // reports isViewExpanded(), which includes the reason panel.
            ChecklistItemStatus.SKIPPED -> {
                with(binding) {
                    root.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.rect_8dp_round_tertiary_outline
                    )
                    imgCheckmark.setImageResource(R.drawable.ic_checkmark_in_circle_disabled)
                    txtTaskName.setTextColor(
                        MaterialColors.getColor(txtTaskName, R.attr.colorOnSurface)
                    )
                    btnStart.visibility = VISIBLE
                    btnStart.text = context.getString(R.string.skipped)
                    btnStart.setTextColor(
                        MaterialColors.getColor(btnStart, R.attr.colorOnSurface)
                    )
                    btnStart.icon = null
                    btnStart.setOnClickListener {
                        ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.workplacePlannerAction.buttonPress.checklistItemClicked(
                                checklistItem.analyticsString,
                                analyticsScreenIdentifier
                            )
                        )
                        toggleInfoVisibility(checklistItem = checklistItem)
                        onInfoVisibilityChanged(isViewExpanded())
                    }
                    root.setOnClickListener {
                        toggleInfoVisibility(checklistItem = checklistItem)
                        onInfoVisibilityChanged(isViewExpanded())
                    }
                }
            }

            else -> {
                // Covers every status other than COMPLETE and SKIPPED. The callback here reports
                // only layoutTaskInfo's visibility, so it reads false while the skip-reason panel
                // is showing.
                with(binding) {
                    root.background =
                        ContextCompat.getDrawable(context, R.drawable.rect_8dp_round_grey_outline)
                    imgCheckmark.setImageResource(R.drawable.ic_checkmark_in_circle_disabled)
                    btnStart.visibility = VISIBLE
                    btnStart.setOnClickListener {
                        ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.workplacePlannerAction.buttonPress.checklistItemClicked(
                                checklistItem.analyticsString,
                                analyticsScreenIdentifier
                            )
                        )
                        toggleInfoVisibility(checklistItem = checklistItem)
                        onInfoVisibilityChanged(binding.layoutTaskInfo.visibility == VISIBLE)
                    }
                    root.setOnClickListener {
                        toggleInfoVisibility(checklistItem = checklistItem)
                        onInfoVisibilityChanged(binding.layoutTaskInfo.visibility == VISIBLE)
                    }
                    // The skip button gets its listener only for items that are neither complete
                    // nor skipped.
                    listenForSkipButtonClicked(
                        checklistItem,
                        onSkipClickListener
                    )
                }
            }
        }
    }

    /**
     * Public, so callers can force either state directly. It always hides the skip-reason panel
     * first. Example: a Slack item that is not skipped, set to true, shows btnSkip, shows the
     * subtitle because its text was set, shows the action buttons, and relabels btnStart to hide
     * with an up arrow.
     */
    fun updateInfoVisibility(
        isVisible: Boolean,
        checklistItem: ChecklistItem
    ) {
        with(binding) {
            layoutSkipDetails.visibility = View.GONE
            if (isVisible) {
                // For skipped items the skip button's visibility is left as it was rather than
                // set.
                if (checklistItem.checklistItemStatus != ChecklistItemStatus.SKIPPED) {
                    when (checklistItem) {
                        is CalendarIntegration -> {
                            btnSkip.visibility = VISIBLE
                        }

                        is Slack -> {
                            btnSkip.visibility = VISIBLE
                        }

                        else -> {
                            btnSkip.visibility = View.GONE
                        }
                    }
                }
                layoutTaskInfo.visibility = VISIBLE
                // The subtitle and secondary button appear only when a binding gave them text, so
                // items without them stay compact.
                if (txtTaskSubtitle.text.isNotEmpty()) {
                    txtTaskSubtitle.visibility = VISIBLE
                }
                if (btnSecondaryTask.text.isNotEmpty()) {
                    btnSecondaryTask.visibility = VISIBLE
                }
                btnStart.text = context.getString(R.string.hide)
                btnStart.icon =
                    ContextCompat.getDrawable(context, R.drawable.ic_arrow_up_primary)

                btnTask.visibility = VISIBLE
                layoutActionButtons.visibility = VISIBLE
            } else {
                // Collapsing a skipped item restores the skipped label, the onSurface color and no
                // icon, matching how setChecklistItem first drew it. Other items get the start
                // label with a down arrow.
                if (checklistItem.checklistItemStatus == ChecklistItemStatus.SKIPPED) {
                    btnStart.text = context.getString(R.string.skipped)
                    btnStart.setTextColor(
                        MaterialColors.getColor(btnStart, R.attr.colorOnSurface)
                    )
                    btnStart.icon = null
                } else {
                    btnStart.text = context.getString(R.string.start)
                    btnStart.icon =
                        ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_primary)
                }
                // These views are hidden together so a collapsed card shows only its header row
                // and btnStart.
                btnSkip.visibility = View.GONE
                layoutTaskInfo.visibility = View.GONE
                txtTaskSubtitle.visibility = View.GONE
                btnTask.visibility = View.GONE
                layoutActionButtons.visibility = View.GONE
            }
        }
    }
}
