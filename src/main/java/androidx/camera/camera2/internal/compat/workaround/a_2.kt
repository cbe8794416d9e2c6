/*
 * Routes callbacks from many unrelated library and app interfaces through one class that holds a
 * target object and an integer kind, both fixed at construction. When a callback fires, its method
 * either makes one fixed call or switches on kind to pick a call. It casts target to the type that
 * call needs and forwards its own arguments unchanged. Whoever builds an instance must pair each
 * kind with a target of the matching type for the interface it will serve, or the cast throws when
 * the callback runs. Each method reads kind on its own, so one number can mean different calls:
 * kind 3 selects Futures in attachCompleter but CancellationMenus in itemClicked.
 */
package androidx.camera.camera2.internal.compat.workaround

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Canvas
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.extensions.ExtensionsManager
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.os.CancellationSignal
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.SpecialEffectsController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.GraphResponse
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.ModelManager
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.telvavan.android.scoopandroid.accountholds.view.AccountHoldRemediationListItemView
import com.telvavan.android.scoopandroid.accountholds.view.AccountHoldStepsView
import com.telvavan.android.scoopandroid.accountholds.viewmodel.AccountHoldActivityViewModel
import com.telvavan.android.scoopandroid.bottomsheet.fragment.BaseTripBottomSheetFragment
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedBottomSheetDriverRouteInfoView
import com.telvavan.android.scoopandroid.cancellations.fragment.CancellationsBlockCompleteFragment
import com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.CancellationMenuBuilder
import com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.CancellationMenus
import com.telvavan.android.scoopandroid.common.NotificationPermissionPrimingBottomSheetFragment
import com.telvavan.android.scoopandroid.community.fragment.CommunityAddFavoriteFragment
import com.telvavan.android.scoopandroid.faq.adapter.FAQListAdapter
import com.telvavan.android.scoopandroid.faq.fragment.FAQListFragment
import com.telvavan.android.scoopandroid.faq.fragment.LegalFragment
import com.telvavan.android.scoopandroid.faq.model.FAQItemDataClass
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.profile.view.ProfileFullScreenImageLayout
import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager
import com.telvavan.android.scoopandroid.registration.mvp.presenter.RegistrationProfilePresenter
import com.telvavan.android.scoopandroid.registration.view.RegistrationAccountInfoView
import com.telvavan.android.scoopandroid.routeblocks.viewmodel.BlockViewModel
import com.telvavan.android.scoopandroid.secondseating.SecondSeatingProspectClaimHandler
import com.telvavan.android.scoopandroid.secondseating.dialog.SecondSeatingClaimConfirmationDialog
import com.telvavan.android.scoopandroid.secondseating.fragment.CustomMapFragment
import com.telvavan.android.scoopandroid.secondseating.fragment.SecondSeatingDriverFragment
import com.telvavan.android.scoopandroid.secondseating.fragment.SecondSeatingTripDetailsFragment
import com.telvavan.android.scoopandroid.secondseating.viewmodels.SecondSeatingDriverViewModel
import com.telvavan.android.scoopandroid.settings.controller.SettingsAddressController
import com.telvavan.android.scoopandroid.settings.fragment.AccountFragment
import com.telvavan.android.scoopandroid.settings.fragment.SettingsAccountFragment
import com.telvavan.android.scoopandroid.settings.fragment.SettingsAddressFragment
import com.telvavan.android.scoopandroid.settings.fragment.SettingsBillingHistoryFragment
import com.telvavan.android.scoopandroid.settings.fragment.SettingsEmailFragment
import com.telvavan.android.scoopandroid.settings.fragment.SettingsShiftWorkingTurnoffFragment
import com.telvavan.android.scoopandroid.settings.view.SettingsBillingView
import com.telvavan.android.scoopandroid.timeline.detail.fragment.FullScreenTimelineDetailsFragment
import com.telvavan.android.scoopandroid.timeline.detail.view.PendingDetailViewClassic
import com.telvavan.android.scoopandroid.widget.view.ActionSheet
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenuViewModel
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.BottomMenuBuilder
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.BottomMenuDialog
import com.telvavan.android.scooputils.ButtonStateListener
import com.telvavan.android.scooputils.Listener
import com.telvavan.scoopapi.api.CancellationQuote
import com.telvavan.scoopapi.api.PricingQuote
import com.telvavan.scoopapi.api.response.AccountHold
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.tasks.a
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import test.DevConsoleEndpointDialog

/** Shared callback holder; [kind] selects which call on [target] a callback method makes. */
internal class a_2 constructor(val target: Any, val kind: Int) :
    CallbackToFutureAdapter.Resolver<Any?>,
    LoginClient.OnCompletedListener,
    ImageRequest.Callback,
    SynchronizationGuard.CriticalSection<Any?>,
    CanvasCompat.CanvasOperation,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    Transformer<Any?, Any?>,
    AccountHoldStepsView.AccountHoldNextButtonClickedListener,
    AccountHoldRemediationListItemView.AccountHoldStepListener,
    GoogleMap.OnMapClickListener,
    PopupMenu.OnMenuItemClickListener,
    CancellationMenuBuilder.OnItemClickListener,
    Listener,
    ButtonStateListener,
    FAQListAdapter.OnItemClickedListener,
    ActivityResultCallback<Any?>,
    RegistrationManager.FileDownloadListener,
    BiFunction<Any?, Any?, Any?>,
    SecondSeatingClaimConfirmationDialog.ClaimConfirmationDialogListener,
    CustomMapFragment.OnCustomMapFragmentAttachedListener,
    Function3<Any?, Any?, Any?, Any?>,
    SettingsAddressController.ShowShiftWorkingSchedulingTurnOffListener,
    SettingsBillingView.WorkEmailFlowListener,
    SwipeRefreshLayout.OnRefreshListener,
    BaseTripBottomSheetFragment.ExitExperienceCallback,
    DevConsoleEndpointDialog.DevConsoleEndpointDialogListener,
    ProfileFullScreenImageLayout.FullScreenProfileImageViewListener,
    OnCompleteListener<Any?>,
    Interpolator,
    InputConnectionCompat.OnCommitContentListener,
    CancellationSignal.OnCancelListener,
    FileDownloadTask.Callback,
    DaemonRequest.Callback,
    EventListener.Factory
{
    // Resolver hook for CallbackToFutureAdapter: the completer is handed, with the cast target, to
    // one of six calls, and that call's return value goes back to the adapter unchanged. Kinds 0
    // to 4 are matched exactly; every other value, including negative ones and anything above 4,
    // falls to the AudioSource branch.
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = when (this.kind) {
        0 -> WaitForRepeatingRequestStart.a(this.target as WaitForRepeatingRequestStart, completer)
        1 -> CameraRepository.a(this.target as CameraRepository, completer)
        2 -> LiveDataObservable.d(this.target as LiveDataObservable, completer)
        // Here the target is itself a ListenableFuture, not a helper object; the type argument is
        // erased, so only the ListenableFuture part of the cast is checked at runtime.
        3 -> Futures.a(this.target as ListenableFuture<Any?>, completer)
        4 -> ExtensionsManager.b(this.target as ExtensionsManager, completer)
        else -> AudioSource.c(this.target as AudioSource, completer)
    }

    // Single-argument apply: the when has only an else branch, so every kind makes the same call,
    // and param1 must be a SessionEvent or the cast throws before EventGDTLogger is reached.
    override fun apply(param1: Any?): Any? = when (this.kind) {
        else -> EventGDTLogger.a(this.target as EventGDTLogger, param1 as SessionEvent)
    }

    // Cancel hook: every kind takes the same path, and the target must be a
    // SpecialEffectsController.Operation.
    override fun onCancel(): Unit = when (this.kind) {
        else -> SpecialEffectsController.Operation.a(this.target as SpecialEffectsController.Operation)
    }

    // Ignores kind and closes the target through Dialogs.dismissDialog, so any instance used in
    // this role needs a Dialog target.
    override fun closeClicked(): Unit = Dialogs.dismissDialog(this.target as Dialog)

    // OkHttp listener factory: the target is an EventListener rather than a factory, and each new
    // Call is passed with it to Util.b, whose result becomes that call's listener.
    override fun create(call: Call): EventListener = when (this.kind) {
        else -> Util.b(this.target as EventListener, call)
    }

    // Ignores kind and takes no data from the attach event, so whatever updateMapAndHeaderForIndex
    // needs must already be on the fragment target.
    override fun customMapFragmentAttached(): Unit = (this.target as SecondSeatingTripDetailsFragment).updateMapAndHeaderForIndex()

    // Critical section run under a SynchronizationGuard, whose result is this method's return
    // value. Kinds 15, 16 and 17 select the store or uploader calls; any other kind, such as 18 or
    // 0, runs WorkInitializer.a.
    override fun execute(): Any? = when (this.kind) {
        // The value of loadClientMetrics is returned directly as the section's result, with
        // nothing added.
        15 -> (this.target as ClientHealthMetricsStore).loadClientMetrics()
        16 -> (this.target as EventStore).cleanUp()
        17 -> Uploader.i(this.target as Uploader)
        else -> WorkInitializer.a(this.target as WorkInitializer)
    }

    // Ignores kind; the bottom sheet's exit request is forwarded to navigateBack on the timeline
    // details fragment target.
    override fun exitExperience(): Unit =
        FullScreenTimelineDetailsFragment.navigateBack(this.target as FullScreenTimelineDetailsFragment)

    // The target here is the presenter, not the view, even though the static helper lives on
    // RegistrationAccountInfoView.
    override fun fileDownloadSuccess(): Unit =
        RegistrationAccountInfoView.refreshPresenterPhoto(this.target as RegistrationProfilePresenter)

    // Interpolator: the target is a String, passed with the input value v to Transition.f, and
    // that call's float is returned as the interpolated value.
    override fun getInterpolation(v: Float): Float = Transition.f(this.target as String, v)

    // Deferred handler: the provider it receives is forwarded unchanged. Kind 21 goes to the
    // native component proxy; any other kind treats the target as a
    // CrashlyticsRemoteConfigListener.
    override fun handle(provider: Provider<Any?>): Unit = when (this.kind) {
        21 -> CrashlyticsNativeComponentDeferredProxy.a(this.target as CrashlyticsNativeComponentDeferredProxy,
            provider)
        else -> RemoteConfigDeferredProxy.a(this.target as CrashlyticsRemoteConfigListener, provider)
    }

    // Position-based item click: the position is passed through unchanged and is not range-checked
    // here. Kind 3 notifies a cancellation menu listener; every other kind goes to ActionSheet and
    // needs a dismiss listener as target.
    override fun itemClicked(position: Int): Unit = when (this.kind) {
        3 -> CancellationMenus.notifyOptionSelected(this.target as CancellationMenus.CancellationMenuListener, position)
        else -> ActionSheet.onDeveloperConsoleSelected(this.target as BottomMenuDialog.ShouldDismissListener, position)
    }

    // Ignores kind; the account-hold action from the steps view goes unchanged to
    // runNextButtonAction on the view model target.
    override fun nextButtonClicked(action: AccountHold.AccountHoldAction): Unit =
        AccountHoldActivityViewModel.runNextButtonAction(this.target as AccountHoldActivityViewModel, action)

    // The result must be a non-null Boolean, because the cast throws on null or any other type;
    // only then is it forwarded to onPermissionResult.
    override fun onActivityResult(result: Any?): Unit =
        NotificationPermissionPrimingBottomSheetFragment.onPermissionResult(
            this.target as NotificationPermissionPrimingBottomSheetFragment,
            result as Boolean)

    // Ignores kind; the checked state is relayed to the bridge method on the AccountHoldStepsView
    // target.
    override fun onCheckedChanged(isChecked: Boolean): Unit =
        AccountHoldStepsView.onRemediationCompletedChangedBridge(this.target as AccountHoldStepsView, isChecked)

    // The target must be a View; all three arguments pass through unchanged, and the Boolean from
    // InputConnectionCompat.a is returned as whether the content was consumed.
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat?,
        flags: Int,
        opts: Bundle?): Boolean = InputConnectionCompat.a(this.target as View, inputContentInfo, flags, opts)

    // Task completion: kind 0 hands the finished task to AccountManager, and every other kind
    // passes it, with a CompletableDeferred target, to the imported a function.
    override fun onComplete(task: Task<Any?>): Unit = when (this.kind) {
        0 -> AccountManager.handleDeviceTokenTask(this.target as AccountManager, task)
        else -> a(this.target as CompletableDeferred<*>, task)
    }

    // The login result may be null and is forwarded as is to LoginFragment.b.
    override fun onCompleted(result: LoginClient.Result?): Unit =
        LoginFragment.b(this.target as LoginFragment, result)

    // Kind 10 picks the choose dialog and kind 11 the create dialog; any other kind assumes a
    // ContextSwitchDialog target. An unexpected kind therefore fails only if the target is not
    // that type.
    override fun onCompleted(graphResponse: GraphResponse): Unit = when (this.kind) {
        10 -> ContextChooseDialog.b(this.target as ContextChooseDialog, graphResponse)
        11 -> ContextCreateDialog.b(this.target as ContextCreateDialog, graphResponse)
        else -> ContextSwitchDialog.b(this.target as ContextSwitchDialog, graphResponse)
    }

    // Ignores kind and dismisses the AlertDialog target directly, without the Dialogs helper that
    // closeClicked uses.
    override fun onDismiss(): Unit = (this.target as AlertDialog).dismiss()

    // Map taps, with a LatLng that may be null, are forwarded unchanged to the route info view
    // target.
    override fun onMapClick(latLng: LatLng?): Unit =
        MatchedBottomSheetDriverRouteInfoView.forwardMapClick(this.target as MatchedBottomSheetDriverRouteInfoView,
            latLng)

    // Kind 2 routes to the cancellation menu builder and any other kind to the bottom menu
    // builder; their Boolean tells PopupMenu whether the click was handled.
    override fun onMenuItemClick(item: MenuItem?): Boolean = when (this.kind) {
        2 -> CancellationMenuBuilder.handleMenuItemClick(this.target as CancellationMenuBuilder, item)
        else -> BottomMenuBuilder.dispatchItemClick(this.target as BottomMenuBuilder, item)
    }

    // Ignores kind; each refresh gesture calls onRefreshRequested on the SettingsEmailFragment
    // target.
    override fun onRefresh(): Unit = SettingsEmailFragment.onRefreshRequested(this.target as SettingsEmailFragment)

    // Generic listener response with five paths; param0 passes through untyped except for kind 14.
    // Example: kind 15 with a SettingsAccountFragment target calls onSignOutConfirmed, while kind
    // 12, or any other unlisted code, reaches the else branch and needs a Ref.ObjectRef target.
    override fun onResponse(param0: Any?): Unit = when (this.kind) {
        5 -> CommunityAddFavoriteFragment.openAppSettings(this.target as CommunityAddFavoriteFragment,
            param0)
        11 -> SecondSeatingDriverFragment.forwardDismissEmailVerificationDialog(this.target as SecondSeatingDriverFragment,
            param0)
        // The Void? cast lets only null through, so a kind-14 instance must always be called with
        // a null response; any other value throws.
        14 -> AccountFragment.openPlayStore(this.target as AccountFragment, param0 as Void?)
        15 -> SettingsAccountFragment.onSignOutConfirmed(this.target as SettingsAccountFragment,
            param0)
        else -> PendingDetailViewClassic.dismissCancelRequestDialog(this.target as Ref.ObjectRef<Any?>,
            param0)
    }

    // Kind 19 passes the canvas to MaskableFrameLayout.a; any other kind passes the same canvas to
    // NavigationView.a.
    override fun run(canvas: Canvas): Unit = when (this.kind) {
        19 -> MaskableFrameLayout.a(this.target as MaskableFrameLayout, canvas)
        else -> NavigationView.a(this.target as NavigationView, canvas)
    }

    // Ignores kind; the turn-off listener and textKey are handed unchanged to the address fragment
    // target.
    override fun showShiftWorkingSchedulingTurnOff(listener: SettingsShiftWorkingTurnoffFragment.STShiftWorkingTurnoffFragmentListener,
        textKey: String): Unit =
        SettingsAddressFragment.onShiftWorkingTurnoffMessage(this.target as SettingsAddressFragment,
            listener, textKey)

    // Ignores kind; a start request from the billing view runs runStartWorkEmailFlow on the
    // billing history fragment target.
    override fun startFlow(): Unit =
        SettingsBillingHistoryFragment.runStartWorkEmailFlow(this.target as SettingsBillingHistoryFragment)

    // Success continuation: the incoming value must be a ConfigContainer and is passed, with the
    // FetchResponse target, to ConfigFetchHandler.b. The Task that call returns becomes the next
    // link in the chain.
    override fun then(param0: Any?): Task<Any?> =
        ConfigFetchHandler.b(this.target as ConfigFetchHandler.FetchResponse, param0 as ConfigContainer)



    // Ignores kind; each button state change is relayed to the CancellationsBlockCompleteFragment
    // target.
    override fun updateButtonState(buttonState: ButtonStateListener.ButtonState): Unit =
        CancellationsBlockCompleteFragment.relayButtonState(this.target as CancellationsBlockCompleteFragment,
            buttonState)

    // Ignores kind; the view-details click calls finishClaimConfirmation on the claim handler
    // target.
    override fun viewDetailsClicked(): Unit =
        SecondSeatingProspectClaimHandler.finishClaimConfirmation(this.target as SecondSeatingProspectClaimHandler)

    // Two-argument RxJava function: argument order matters because the first must be a
    // PricingQuote and the second a CancellationQuote, and swapping them throws. The result of
    // onQuotesZipped is returned as the combined item.
    override fun apply(param0: Any?, param1: Any?): Any? =
        BlockViewModel.onQuotesZipped(this.target as BlockViewModel, param0 as PricingQuote,
            param1 as CancellationQuote)

    // Kind 6 calls listItemClicked on the list fragment itself; any other kind goes through
    // LegalFragment's static handler and needs a LegalFragment target.
    override fun itemClicked(clickedFAQ: FAQItemDataClass): Unit = when (this.kind) {
        6 -> (this.target as FAQListFragment).listItemClicked(clickedFAQ)
        else -> LegalFragment.onFaqItemClicked(this.target as LegalFragment, clickedFAQ)
    }

    // The target is a List, and the downloaded File is passed with it to the TaskHandler
    // companion's a function.
    override fun onComplete(param0: File): Unit =
        ModelManager.TaskHandler.Companion.a(this.target as List<Any?>, param0)

    // The image response may be null and goes unchanged, with the ProfilePictureView target, to
    // ProfilePictureView.a.
    override fun onCompleted(param0: ImageResponse?): Unit =
        ProfilePictureView.a(this.target as ProfilePictureView, param0)

    // Continuation over a finished task, which may be null. Kind 23 goes to
    // SessionReportingCoordinator; kind 24 goes to Utils.c with a CountDownLatch target, which may
    // be null; any other kind goes to FirebaseRemoteConfig.h with a Task target. The chosen call's
    // value becomes the continuation's result.
    override fun then(param0: Task<Any?>?): Any? = when (this.kind) {
        23 -> SessionReportingCoordinator.a(this.target as SessionReportingCoordinator, param0)
        24 -> Utils.c(this.target as CountDownLatch?, param0)
        else -> FirebaseRemoteConfig.h(this.target as Task<*>, param0)
    }

    // Three-argument RxJava function: kind 13 expects two nullable lists around a PricingQuote in
    // the middle position. Any other kind hands all three values to a Kotlin function held as the
    // target, whose cast checks only that it is a three-argument function.
    override fun apply(param0: Any?, param1: Any?, param2: Any?): Any? = when (this.kind) {
        13 -> SecondSeatingDriverViewModel.createProspectListData(this.target as SecondSeatingDriverViewModel,
            param0 as List<Any?>?,
            param1 as PricingQuote,
            param2 as List<Any?>?)
        else -> BottomMenuViewModel.invokeTabVisibility(this.target as (Any?, Any?, Any?) -> Any?,
            param0,
            param1,
            param2)
    }
}
