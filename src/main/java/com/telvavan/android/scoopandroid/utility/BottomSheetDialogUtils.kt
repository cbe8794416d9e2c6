/*
 * Builds the bottom sheets for the favorites and top-favorites flows, email verification and the
 * check-in health and safety guidelines. Each get function fills a TitleDetailAndButtonView with
 * FormattableString resources and wraps it with RoundedBottomSheetDialogFragment.newInstance. It
 * then sets click listeners that capture that fragment so they can dismiss it, and returns the
 * fragment unshown for the caller to show. Analytics go through the ScoopAnalytics singleton, and
 * some sheets also log on cancel. showCheckInPolicyBottomSheetView differs: it shows its own sheet
 * and records acceptance on AccountManager.Instance.
 */
package com.telvavan.android.scoopandroid.utility

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager
import com.telvavan.android.scoopandroid.scheduling.fragment.HealthAndSafetyGuidelinesBottomSheet
import com.telvavan.android.scoopandroid.scheduling.fragment.HealthAndSafetyGuidelinesView
import com.telvavan.android.scoopandroid.utility.enums.ConfirmTopFavoriteSource
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scoopandroid.widget.view.ScoopButton
import com.telvavan.android.scoopandroid.widget.view.TitleDetailAndButtonView
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.RoundedBottomSheetDialogFragment
import com.telvavan.android.scooputils.Listener
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.dataclass.FormattableString.FormatArgument
import com.telvavan.android.scooputils.utility.TrackEvent
import zendesk.support.guide.ViewArticleActivity

/**
 * Builds a one-button sheet whose only action dismisses it; it sends no analytics and runs no
 * caller callback.
 */
fun getTopFavoritePersonalBlockModal(context: Context): RoundedBottomSheetDialogFragment {
    // Across this file the last Boolean is true exactly where the second click listener passed to
    // setClickListeners is null, and false where a cancel listener is supplied.
    val topFavoritePersonalBlockView = TitleDetailAndButtonView(
        context,
        FormattableString(R.string.top_favorite_personal_block_title),
        FormattableString(R.string.top_favorite_personal_block_detail),
        FormattableString(R.string.scoop_close),
        true
    )
    val bottomSheetDialog: RoundedBottomSheetDialogFragment =
        RoundedBottomSheetDialogFragment.newInstance(topFavoritePersonalBlockView)
    // Listeners are set after newInstance because the lambda must reference the fragment it
    // dismisses; a null second listener leaves no cancel action.
    topFavoritePersonalBlockView.setClickListeners(View.OnClickListener { bottomSheetDialog.dismiss() }, null)
    return bottomSheetDialog
}

/**
 * Builds a two-button sheet: the primary button opens the mail inbox, and the cancel button,
 * relabelled action_close, just dismisses.
 */
fun getVerifyEmailModal(context: Context): RoundedBottomSheetDialogFragment {
    val verifyEmailDialogView = TitleDetailAndButtonView(
        context,
        FormattableString(R.string.workplace_planner_verify_email_title),
        FormattableString(R.string.workplace_planner_verify_email_subtitle),
        FormattableString(R.string.workplace_planner_verify_email_open_mail_app),
        false
    )
    // The cancel label is set before the view is wrapped, so the sheet shows it from the start.
    verifyEmailDialogView.setCancelButtonText(FormattableString(R.string.action_close))
    val verifyEmailBottomSheet = RoundedBottomSheetDialogFragment.newInstance(verifyEmailDialogView)
    verifyEmailDialogView.setClickListeners(
        View.OnClickListener {
            // The inbox intent is started before dismiss, so the sheet closes whether or not a
            // mail app handled it.
            SCIntent.openEmailInbox(context)
            verifyEmailBottomSheet.dismiss()
        }, View.OnClickListener { verifyEmailBottomSheet.dismiss() }
    )
    return verifyEmailBottomSheet
}

/**
 * Asks the user to confirm adding firstName as a top favorite; confirming notifies
 * onConfirmClickedListener, and when isFirstTopFavorite is true it also shows the
 * first-top-favorite explainer through supportFragmentManager.
 */
fun getConfirmTopFavoriteBottomSheetDialog(
    context: Context,
    firstName: String,
    onConfirmClickedListener: Listener<Any?>, isFirstTopFavorite: Boolean,
    supportFragmentManager: FragmentManager,
    source: ConfirmTopFavoriteSource
): RoundedBottomSheetDialogFragment {
    // firstName fills both the title and detail templates, so a name such as "Ana" appears twice.
    val topFavoriteDialogView = TitleDetailAndButtonView(
        context,
        FormattableString(
            R.string.top_favorite_confirm_add_title,
            FormatArgument(firstName)
        ),
        FormattableString(
            R.string.top_favorite_confirm_add_detail,
            FormatArgument(firstName)
        ),
        FormattableString(R.string.top_favorite_confirm_add_button),
        false
    )
    val confirmAddToTopFavoriteBottomSheet =
        RoundedBottomSheetDialogFragment.newInstance(topFavoriteDialogView)
    // Logs the same addTopFavoriteCancel event as the cancel button below, so cancelling the sheet
    // is recorded like pressing cancel.
    confirmAddToTopFavoriteBottomSheet.setOnDialogCanceledListener {
        ScoopAnalytics.getInstance()
            .sendTrackEvent(TrackEvent.favoriteAction.buttonPress.addTopFavoriteCancel)
    }
    topFavoriteDialogView.setClickListeners(
        View.OnClickListener {
            // The confirm event carries source.string, the only place where the caller's
            // ConfirmTopFavoriteSource reaches analytics.
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.favoriteAction.buttonPress.addTopFavoriteConfirm(source.string))
            // The confirm sheet is dismissed before the follow-up sheet is shown, so the two are
            // not stacked.
            confirmAddToTopFavoriteBottomSheet.dismiss()
            // The listener always receives null; only the call matters, not the value.
            onConfirmClickedListener.onResponse(null)
            if (isFirstTopFavorite) {
                // The seen flag is stored before the explainer is shown; only the caller decides
                // through isFirstTopFavorite, and this function never reads the flag.
                AccountManager.Instance.setHasSeenFirstTopFavoriteModal()
                // The link on the first top favorite sheet opens the top favorites help article
                getFirstTopFavoriteBottomSheetDialog(context, View.OnClickListener {
                    // The article id from SystemInfoManager is converted to Long for the Zendesk
                    // builder, and the Contact Us button is hidden in the article view.
                    ViewArticleActivity.builder(SystemInfoManager.getZendeskTopFavoritesArticleId().toLong())
                        .withContactUsButtonVisible(false).show(context)
                }).show(supportFragmentManager, "FIRST_TOP_FAVORITE_BOTTOM_SHEET")
            }
        }, View.OnClickListener {
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.favoriteAction.buttonPress.addTopFavoriteCancel)
            confirmAddToTopFavoriteBottomSheet.dismiss()
        }
    )
    return confirmAddToTopFavoriteBottomSheet
}

/**
 * Explains that the chosen person cannot be added because they are not registered; it has a single
 * close button.
 */
fun getTopFavoriteNotRegisteredBottomSheetDialog(context: Context): RoundedBottomSheetDialogFragment {
    val topFavoriteNotRegisteredView = TitleDetailAndButtonView(
        context,
        FormattableString(R.string.add_top_favorite_not_registered_title),
        FormattableString(R.string.add_top_favorite_not_registered_detail),
        FormattableString(R.string.scoop_close),
        true
    )
    val notRegisteredBottomSheetDialog =
        RoundedBottomSheetDialogFragment.newInstance(topFavoriteNotRegisteredView)
    // Cancelling and pressing close both send addTopFavoriteNotScoopUser, so either exit produces
    // the same event.
    notRegisteredBottomSheetDialog.setOnDialogCanceledListener {
        ScoopAnalytics.getInstance()
            .sendTrackEvent(TrackEvent.favoriteAction.buttonPress.addTopFavoriteNotScoopUser)
    }
    topFavoriteNotRegisteredView.setClickListeners(
        View.OnClickListener {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.favoriteAction.buttonPress.addTopFavoriteNotScoopUser)
            notRegisteredBottomSheetDialog.dismiss()
        }, null
    )
    return notRegisteredBottomSheetDialog
}

/**
 * An informational sheet with a single close button, using the shared manage-favorites detail text
 * that getExistingTopFavoriteBottomSheetDialog also uses.
 */
fun getPendingTopFavoriteBottomSheetDialog(context: Context): RoundedBottomSheetDialogFragment {
    val pendingTopFavoriteDialogView = TitleDetailAndButtonView(
        context,
        FormattableString(R.string.top_favorite_pending_title),
        FormattableString(R.string.top_favorite_manage_favorites_detail),
        FormattableString(R.string.action_close),
        true
    )
    val confirmAddToTopFavoriteBottomSheet =
        RoundedBottomSheetDialogFragment.newInstance(pendingTopFavoriteDialogView)
    pendingTopFavoriteDialogView.setClickListeners(
        View.OnClickListener { confirmAddToTopFavoriteBottomSheet.dismiss() }, null
    )
    return confirmAddToTopFavoriteBottomSheet
}

/**
 * Same layout as the pending sheet, but the title names firstName; it sends no analytics.
 */
fun getExistingTopFavoriteBottomSheetDialog(
    context: Context,
    firstName: String
): RoundedBottomSheetDialogFragment {
    val existingTopFavoriteDialogView = TitleDetailAndButtonView(
        context,
        FormattableString(
            R.string.top_favorite_existing_title,
            FormatArgument(firstName)
        ),
        FormattableString(R.string.top_favorite_manage_favorites_detail),
        FormattableString(R.string.action_close),
        true
    )
    val existingTopFavoriteBottomSheetDialog =
        RoundedBottomSheetDialogFragment.newInstance(existingTopFavoriteDialogView)
    existingTopFavoriteDialogView.setClickListeners(
        View.OnClickListener { existingTopFavoriteBottomSheetDialog.dismiss() }, null
    )
    return existingTopFavoriteBottomSheetDialog
}

/**
 * Shown when the top-favorite limit is hit; maxNumTopFavorites is rendered as text, for example 5
 * becomes "5", in both title and detail.
 */
fun getMaxTopFavoritesExceededModal(
    context: Context,
    maxNumTopFavorites: Int,
    relationshipAccountId: String
): RoundedBottomSheetDialogFragment {
    val topFavoriteHitMaxView = TitleDetailAndButtonView(
        context,
        FormattableString(
            R.string.top_favorite_maximum_title,
            FormatArgument(maxNumTopFavorites.toString())
        ),
        FormattableString(
            R.string.top_favorite_maximum_detail,
            FormatArgument(maxNumTopFavorites.toString())
        ),
        FormattableString(R.string.scoop_close),
        true
    )
    val maxTopFavoritesBottomSheetDialog =
        RoundedBottomSheetDialogFragment.newInstance(topFavoriteHitMaxView)
    // Cancel and close both log topFavoritesMaxReachedClose with relationshipAccountId, so
    // analytics cannot tell the two exits apart.
    maxTopFavoritesBottomSheetDialog.setOnDialogCanceledListener {
        ScoopAnalytics.getInstance()
            .sendTrackEvent(TrackEvent.favoriteAction.buttonPress.topFavoritesMaxReachedClose(relationshipAccountId))
    }
    topFavoriteHitMaxView.setClickListeners(
        View.OnClickListener {
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.favoriteAction.buttonPress.topFavoritesMaxReachedClose(relationshipAccountId))
            maxTopFavoritesBottomSheetDialog.dismiss()
        }, null
    )
    return maxTopFavoritesBottomSheetDialog
}

/**
 * Confirms removing a top favorite; only the confirm button calls onConfirmClickedListener, and
 * only the confirm event carries topFavoriteAccountId.
 */
fun getTopFavoriteDeleteConfirmationBottomSheetDialog(
    context: Context,
    firstName: String,
    onConfirmClickedListener: Listener<Any?>, topFavoriteAccountId: String
): RoundedBottomSheetDialogFragment {
    val topFavoriteDeleteConfirmationDialogView = TitleDetailAndButtonView(
        context,
        FormattableString(R.string.top_favorite_delete_confirmation_title),
        FormattableString(
            R.string.top_favorite_delete_confirmation_detail,
            FormatArgument(firstName)
        ),
        FormattableString(R.string.top_favorite_delete_confirmation_button),
        false
    )
    val topFavoriteDeleteConfirmationBottomSheetDialog =
        RoundedBottomSheetDialogFragment.newInstance(topFavoriteDeleteConfirmationDialogView)
    // Sheet cancellation logs the same removal-cancel event that the cancel button sends.
    topFavoriteDeleteConfirmationBottomSheetDialog.setOnDialogCanceledListener(
        { ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.favoriteAction.buttonPress.topFavoriteConfirmedActionsRemoveCancel) })
    topFavoriteDeleteConfirmationDialogView.setClickListeners(
        View.OnClickListener {
            // Order on confirm is dismiss, then caller callback, then analytics; the event is sent
            // only after onResponse returns without throwing.
            topFavoriteDeleteConfirmationBottomSheetDialog.dismiss()
            onConfirmClickedListener.onResponse(null)
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.favoriteAction.buttonPress.topFavoriteConfirmedActionsRemoveConfirm(topFavoriteAccountId))
        }, View.OnClickListener {
            topFavoriteDeleteConfirmationBottomSheetDialog.dismiss()
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.favoriteAction.buttonPress.topFavoriteConfirmedActionsRemoveCancel)
        }
    )
    return topFavoriteDeleteConfirmationBottomSheetDialog
}

/**
 * Explainer shown after a first top favorite is confirmed; the close button dismisses it, and the
 * link button runs the caller's action and then logs learnAboutTopFavoritesFirstTopFavorite.
 */
fun getFirstTopFavoriteBottomSheetDialog(
    context: Context,
    onLinkClickedListener: View.OnClickListener
): RoundedBottomSheetDialogFragment {
    // Title and button version
    val firstTopFavoriteDialogView = TitleDetailAndButtonView(
        context,
        FormattableString(R.string.first_top_favorite_title),
        FormattableString(R.string.first_top_favorite_description),
        FormattableString(R.string.scoop_close),
        true
    )
    val firstTopFavoriteDialog =
        RoundedBottomSheetDialogFragment.newInstance(firstTopFavoriteDialogView)
    firstTopFavoriteDialogView.setClickListeners(
        View.OnClickListener { firstTopFavoriteDialog.dismiss() }, null
    )
    // The link button does not dismiss the sheet, so it stays open behind whatever the caller's
    // listener opens.
    firstTopFavoriteDialogView.displayLinkButton(
        R.string.first_top_favorite_how_top_favorites_work,
        View.OnClickListener { view ->
            onLinkClickedListener.onClick(view)
            // Logged after the caller's listener, the reverse of
            // getFirstFavoriteBottomSheetDialog, which logs before calling it.
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.favoriteAction.buttonPress.learnAboutTopFavoritesFirstTopFavorite)
        }
    )
    return firstTopFavoriteDialog
}

/**
 * Explainer for a first ordinary favorite, built like the top-favorite one but with favorite
 * strings and the learnAboutFavoritesFirstFavorite event.
 */
fun getFirstFavoriteBottomSheetDialog(
    context: Context,
    onLinkClickedListener: View.OnClickListener
): RoundedBottomSheetDialogFragment {
    // Title and button version
    val firstFavoriteDialogView = TitleDetailAndButtonView(
        context,
        FormattableString(R.string.first_favorite_title),
        FormattableString(R.string.first_favorite_description),
        FormattableString(R.string.scoop_close),
        true
    )
    val firstFavoriteDialog = RoundedBottomSheetDialogFragment.newInstance(firstFavoriteDialogView)
    firstFavoriteDialogView.setClickListeners(
        View.OnClickListener { firstFavoriteDialog.dismiss() }, null
    )
    firstFavoriteDialogView.displayLinkButton(
        R.string.first_favorite_how_favorites_work,
        View.OnClickListener { view ->
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.favoriteAction.buttonPress.learnAboutFavoritesFirstFavorite)
            // The event is already sent before this call, so it is recorded even if the caller's
            // listener throws.
            onLinkClickedListener.onClick(view)
        }
    )
    return firstFavoriteDialog
}

/**
 * Confirms moving a top favorite back to ordinary favorites; its flow matches the delete
 * confirmation but uses the move-to-favorites strings and events.
 */
fun getMoveToFavoritesConfirmationBottomSheetDialog(
    context: Context,
    firstName: String,
    onConfirmClickedListener: Listener<Any?>, topFavoriteAccountId: String
): RoundedBottomSheetDialogFragment {
    val topFavoriteDeleteConfirmationDialogView = TitleDetailAndButtonView(
        context,
        FormattableString(R.string.top_favorite_move_to_favorites_confirmation_title),
        FormattableString(
            R.string.top_favorite_move_to_favorites_confirmation_detail,
            FormatArgument(firstName)
        ),
        FormattableString(R.string.top_favorite_move_to_favorites_confirmation_button),
        false
    )
    val topFavoriteDeleteConfirmationBottomSheetDialog =
        RoundedBottomSheetDialogFragment.newInstance(topFavoriteDeleteConfirmationDialogView)
    // Cancelling the sheet logs the same move-cancel event as the cancel button.
    topFavoriteDeleteConfirmationBottomSheetDialog.setOnDialogCanceledListener(
        { ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.favoriteAction.buttonPress.topFavoriteConfirmedActionsMoveToFavoritesCancel) })
    topFavoriteDeleteConfirmationDialogView.setClickListeners(
        View.OnClickListener {
            // Dismiss, then caller callback, then the confirm event with topFavoriteAccountId, the
            // same order as the delete confirmation.
            topFavoriteDeleteConfirmationBottomSheetDialog.dismiss()
            onConfirmClickedListener.onResponse(null)
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.favoriteAction.buttonPress.topFavoriteConfirmedActionsMoveToFavoritesConfirm(topFavoriteAccountId))
        }, View.OnClickListener {
            topFavoriteDeleteConfirmationBottomSheetDialog.dismiss()
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.favoriteAction.buttonPress.topFavoriteConfirmedActionsMoveToFavoritesCancel)
        }
    )
    return topFavoriteDeleteConfirmationBottomSheetDialog
}

/**
 * Shows the health and safety guidelines sheet and reports the result through the two callbacks;
 * the half or full survey variant depends on whether accountManager says the guidelines were
 * accepted before.
 */
fun showCheckInPolicyBottomSheetView(
    context: Context,
    localCalendarDate: String,
    healthAndSafetySource: HealthAndSafetySource,
    healthAndSafetyAcceptedListener: () -> Unit,
    healthAndSafetyCanceledListener: (() -> Unit)?,
    supportFragmentManager: FragmentManager,
    accountManager: AccountManager
) {
    // A view is logged as the half survey when guidelines were accepted earlier, and as the full
    // survey otherwise; only the full variant includes the analytics source string.
    if (accountManager.hasAcceptedHealthAndSafetyGuidelines()) {
        ScoopAnalytics.getInstance()
            .sendTrackEvent(
                TrackEvent.workplacePlannerAction.viewAction.viewHalfSymptomSurvey(
                    localCalendarDate
                )
            )
    } else {
        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.workplacePlannerAction.viewAction.viewFullSymptomSurvey(
                getAnalyticsSourceStringFromHealthAndSafetySource(healthAndSafetySource),
                localCalendarDate
            )
        )
    }
    val healthGuidelinesView =
        HealthAndSafetyGuidelinesView(context, healthAndSafetySource)
    // setSecondPlusTime is applied only for users who accepted the guidelines on an earlier visit.
    if (accountManager.hasAcceptedHealthAndSafetyGuidelines()) {
        healthGuidelinesView.setSecondPlusTime()
    }
    // The Boolean passed here is true only while AccountManager.Instance reports the guidelines as
    // not yet accepted.
    val healthAndSafetyBottomSheetSheetView =
        HealthAndSafetyGuidelinesBottomSheet.newInstance(
            healthGuidelinesView,
            !AccountManager.Instance.hasAcceptedHealthAndSafetyGuidelines()
        )
    healthGuidelinesView.setAcceptButtonListener { view ->
        if (view is ScoopButton) {
            // If the accept button appears disabled, the user gets a caution toast and the handler
            // returns early: nothing is logged or recorded, no callback runs and the sheet stays
            // open. Views that are not a ScoopButton skip this check.
            if (!(view as ScoopButton).appearsEnabled()) {
                Dialogs.cautionScoopToast(
                    context,
                    context.getString(R.string.workplace_planner_accept_guidelines_error)
                )
                return@setAcceptButtonListener
            }
        }
        // The half or full branch is chosen from accountManager before the acceptance below is
        // stored; the full event also carries the fixed "workingFromOffice" value.
        if (accountManager.hasAcceptedHealthAndSafetyGuidelines()) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.symptomSurveyHalfContinue(
                    getAnalyticsSourceStringFromHealthAndSafetySource(healthAndSafetySource),
                    localCalendarDate
                )
            )
        } else {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.symptomSurveyFullContinue(
                    getAnalyticsSourceStringFromHealthAndSafetySource(healthAndSafetySource),
                    localCalendarDate,
                    "workingFromOffice"
                )
            )
        }
        // Acceptance is stored on AccountManager.Instance before the caller's callback runs, so
        // the callback already sees the guidelines as accepted there.
        AccountManager.Instance.setHasAcceptedHealthAndSafetyGuidelines()
        // The callback runs before the sheet is dismissed.
        healthAndSafetyAcceptedListener.invoke()
        healthAndSafetyBottomSheetSheetView.dismiss()
    }
    healthGuidelinesView.setCancelButtonListener { view ->
        if (accountManager.hasAcceptedHealthAndSafetyGuidelines()) {
            ScoopAnalytics.getInstance()
                .sendTrackEvent(
                    TrackEvent.workplacePlannerAction.buttonPress.symptomSurveyHalfCancel(
                        getAnalyticsSourceStringFromHealthAndSafetySource(healthAndSafetySource),
                        localCalendarDate
                    )
                )
        }
        // A null cancel callback is skipped, and the sheet is still dismissed.
        healthAndSafetyCanceledListener?.invoke()
        healthAndSafetyBottomSheetSheetView.dismiss()
    }
    // Unlike the get functions, this one shows the sheet itself under the
    // HEALTH_AND_SAFETY_BOTTOM_SHEET tag and returns nothing.
    healthAndSafetyBottomSheetSheetView.show(
        supportFragmentManager,
        "HEALTH_AND_SAFETY_BOTTOM_SHEET"
    )
}

/*
 * Click handlers of RoundedSheetClickListener, ClickListenerWrapper, GuidanceClickListener and
 * MatchedInfoClickListener; each does what the matching listener set above does.
 */

fun onTopFavoritePersonalBlockDismissClick(bottomSheetDialog: RoundedBottomSheetDialogFragment, view: View) {
    // Only dismisses the sheet; the view argument is not read.
    bottomSheetDialog.dismiss()
}

fun onVerifyEmailDismissClick(verifyEmailBottomSheet: RoundedBottomSheetDialogFragment, view: View) {
    // Dismisses the verify-email sheet without opening the inbox.
    verifyEmailBottomSheet.dismiss()
}

/**
 * Opens the top-favorites Zendesk article with Contact Us hidden, like the explainer link set in
 * getConfirmTopFavoriteBottomSheetDialog.
 */
fun onConfirmTopFavoriteHelpClick(context: Context, view: View) {
    ViewArticleActivity.builder(SystemInfoManager.getZendeskTopFavoritesArticleId().toLong())
        .withContactUsButtonVisible(false).show(context)
}

fun onConfirmTopFavoriteCancelClick(confirmAddToTopFavoriteBottomSheet: RoundedBottomSheetDialogFragment, view: View) {
    // The cancel event is logged before the sheet is dismissed.
    ScoopAnalytics.getInstance()
        .sendTrackEvent(TrackEvent.favoriteAction.buttonPress.addTopFavoriteCancel)
    confirmAddToTopFavoriteBottomSheet.dismiss()
}

fun onTopFavoriteNotRegisteredCloseClick(notRegisteredBottomSheetDialog: RoundedBottomSheetDialogFragment, view: View) {
    // Logs the not-registered event and then dismisses the sheet.
    ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.favoriteAction.buttonPress.addTopFavoriteNotScoopUser)
    notRegisteredBottomSheetDialog.dismiss()
}

fun onPendingTopFavoriteDismissClick(confirmAddToTopFavoriteBottomSheet: RoundedBottomSheetDialogFragment, view: View) {
    confirmAddToTopFavoriteBottomSheet.dismiss()
}

fun onExistingTopFavoriteDismissClick(existingTopFavoriteBottomSheetDialog: RoundedBottomSheetDialogFragment, view: View) {
    existingTopFavoriteBottomSheetDialog.dismiss()
}

/**
 * Dismisses first, then passes null to the caller's listener, then logs removal with
 * topFavoriteAccountId; the event is skipped if onResponse throws.
 */
fun onTopFavoriteDeleteConfirmClick(
    topFavoriteDeleteConfirmationBottomSheetDialog: RoundedBottomSheetDialogFragment,
    onConfirmClickedListener: Listener<Any?>,
    topFavoriteAccountId: String,
    view: View
) {
    topFavoriteDeleteConfirmationBottomSheetDialog.dismiss()
    onConfirmClickedListener.onResponse(null)
    ScoopAnalytics.getInstance()
        .sendTrackEvent(TrackEvent.favoriteAction.buttonPress.topFavoriteConfirmedActionsRemoveConfirm(topFavoriteAccountId))
}

fun onTopFavoriteDeleteCancelClick(topFavoriteDeleteConfirmationBottomSheetDialog: RoundedBottomSheetDialogFragment, view: View) {
    // Dismisses the sheet first and then logs the removal-cancel event, which carries no account
    // id.
    topFavoriteDeleteConfirmationBottomSheetDialog.dismiss()
    ScoopAnalytics.getInstance()
        .sendTrackEvent(TrackEvent.favoriteAction.buttonPress.topFavoriteConfirmedActionsRemoveCancel)
}

fun onFirstTopFavoriteDismissClick(firstTopFavoriteDialog: RoundedBottomSheetDialogFragment, view: View) {
    firstTopFavoriteDialog.dismiss()
}

/**
 * Runs the caller's link action before logging, so the event is skipped if that action throws.
 */
fun onFirstTopFavoriteLearnMoreClick(onLinkClickedListener: View.OnClickListener, view: View) {
    onLinkClickedListener.onClick(view)
    ScoopAnalytics.getInstance()
        .sendTrackEvent(TrackEvent.favoriteAction.buttonPress.learnAboutTopFavoritesFirstTopFavorite)
}

fun onFirstFavoriteCloseClick(firstFavoriteDialog: RoundedBottomSheetDialogFragment, view: View) {
    firstFavoriteDialog.dismiss()
}

/**
 * Logs first and then runs the caller's link action, the reverse of
 * onFirstTopFavoriteLearnMoreClick.
 */
fun onFirstFavoriteLearnMoreClick(onLinkClickedListener: View.OnClickListener, view: View) {
    ScoopAnalytics.getInstance()
        .sendTrackEvent(TrackEvent.favoriteAction.buttonPress.learnAboutFavoritesFirstFavorite)
    onLinkClickedListener.onClick(view)
}

/**
 * Same sequence as onTopFavoriteDeleteConfirmClick, but sends the move-to-favorites confirm event
 * with topFavoriteAccountId.
 */
fun onMoveToFavoritesConfirmClick(
    topFavoriteDeleteConfirmationBottomSheetDialog: RoundedBottomSheetDialogFragment,
    onConfirmClickedListener: Listener<Any?>,
    topFavoriteAccountId: String,
    view: View
) {
    topFavoriteDeleteConfirmationBottomSheetDialog.dismiss()
    onConfirmClickedListener.onResponse(null)
    ScoopAnalytics.getInstance()
        .sendTrackEvent(TrackEvent.favoriteAction.buttonPress.topFavoriteConfirmedActionsMoveToFavoritesConfirm(topFavoriteAccountId))
}

/**
 * Dismisses the sheet and then logs the move-cancel event.
 */
fun onMoveToFavoritesCancelClick(topFavoriteDeleteConfirmationBottomSheetDialog: RoundedBottomSheetDialogFragment, view: View) {
    topFavoriteDeleteConfirmationBottomSheetDialog.dismiss()
    ScoopAnalytics.getInstance()
        .sendTrackEvent(TrackEvent.favoriteAction.buttonPress.topFavoriteConfirmedActionsMoveToFavoritesCancel)
}

/**
 * Takes the accountManager, source, date, optional callback and sheet as arguments; the
 * half-cancel event is sent only when the guidelines were already accepted, a null callback is
 * skipped, and the sheet is always dismissed.
 */
fun onCheckInPolicyCancelClick(
    accountManager: AccountManager,
    healthAndSafetySource: HealthAndSafetySource,
    localCalendarDate: String,
    healthAndSafetyCanceledListener: (() -> Unit)?,
    healthAndSafetyBottomSheetSheetView: HealthAndSafetyGuidelinesBottomSheet,
    view: View
) {
    if (accountManager.hasAcceptedHealthAndSafetyGuidelines()) {
        ScoopAnalytics.getInstance()
            .sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.symptomSurveyHalfCancel(
                    getAnalyticsSourceStringFromHealthAndSafetySource(healthAndSafetySource),
                    localCalendarDate
                )
            )
    }
    healthAndSafetyCanceledListener?.invoke()
    healthAndSafetyBottomSheetSheetView.dismiss()
}
