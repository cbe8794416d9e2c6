/*
 * Shows one timeline entry full screen, picking and configuring a detail view for it. The host
 * activity's TripActivityViewModel pushes a presenter with an account; handleTimelineEntryReceived
 * stores the presenter, and displayViewForCellHolder swaps the single child of the card container
 * for the view built by getViewForCellModel. That child is what onResume and account updates
 * inspect: pending views are refreshed on resume, and the missing-driver-info view is redrawn or
 * dismissed when AccountViewModel publishes a fresh account. User actions that leave this screen
 * go back to the host through FullScreenTimelineDetailsListener, which onAttach requires the host
 * to implement.
 */
package com.telvavan.android.scoopandroid.timeline.detail.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.activity.viewmodel.TripActivityViewModel;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingClassicViewModel;
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;
import com.telvavan.android.scoopandroid.timeline.cell.manager.TimelineCellManager;
import com.telvavan.android.scoopandroid.timeline.cell.view.ErrorCardView;
import com.telvavan.android.scoopandroid.timeline.detail.view.DetailView;
import com.telvavan.android.scoopandroid.timeline.detail.view.DidNotMatchDetailView;
import com.telvavan.android.scoopandroid.timeline.detail.view.PendingDetailViewClassic;
import com.telvavan.android.scoopandroid.timeline.detail.view.PendingDetailViewShiftWorking;
import com.telvavan.android.scoopandroid.timeline.detail.view.SecondSeatingMissingDriverInfoView;
import com.telvavan.android.scoopandroid.timeline.viewmodel.PendingDetailClassicViewModel;
import com.telvavan.android.scoopandroid.utility.PerformanceTracker;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scoopandroid.widget.viewmodel.PricingViewModel;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;

import io.reactivex.observers.DisposableSingleObserver;

public class FullScreenTimelineDetailsFragment extends Fragment {

    /**
     * Holds at most one child, the current detail view, since each display clears it before
     * adding.
     */
    @BindView(R.id.full_screen_timeline_card_container) FrameLayout fullScreenTimelineCardContainer;
    /**
     * Last presenter received; the detail view and the shift-working refresh read its trip through
     * it.
     */
    private TimelineEntryPresenter timelineEntryPresenter;
    /**
     * A single observer instance, registered against the view lifecycle in each onCreateView.
     */
    private final Observer<TripActivityViewModel.TimelineEntryPresenterAndAccount> detailPresenterObserver
            = this::handleTimelineEntryReceived;

    private FullScreenTimelineDetailsListener fullScreenTimelineDetailsListener;

    private AccountManager accountManager = AccountManager.Instance;
    /**
     * Supplies the scoop mode, the next schedulable trip or card, and the shift-working refresh.
     */
    private CardManager cardManager = CardManager.Instance;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that doesn't implement the listener fails at attach time with
        // IllegalStateException rather than later on a button press.
        try {
            fullScreenTimelineDetailsListener = (FullScreenTimelineDetailsListener) context;
        } catch (ClassCastException castException) {
            // The hosting Activity does not implement the listener interface
            throw new IllegalStateException(context.getClass().getSimpleName() + " must implement " + FullScreenTimelineDetailsListener.class.getSimpleName());
        }
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation result = super.onCreateAnimation(transit, enter, nextAnim);

        // When super supplies nothing but a transition resource is given, load it; with nextAnim
        // zero the result stays null and no layer change happens.
        if (result==null && nextAnim != 0)
            result = AnimationUtils.loadAnimation(getActivity(), nextAnim);

        if (result != null && getView() != null) {
            // Draws through a hardware layer while animating; the listener drops it at the end.
            getView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
            result.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // No need to perform start lifecycle tasks
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The view may be destroyed before the animation ends.
                    if (getView() == null) {
                        return;
                    }
                    getView().setLayerType(View.LAYER_TYPE_NONE, null);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // No need to respond to animation repeat
                }
            });
        }

        return result;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_full_screen_timeline_card, container, false);
        ButterKnife.bind(this, rootView);

        // Scoped to the activity, so the detail request comes from whatever posts to this shared
        // model.
        TripActivityViewModel tripActivityViewModel = new ViewModelProvider(requireActivity()).get(TripActivityViewModel.class);

        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // updates reach only the current view.
        tripActivityViewModel.getShowTimelineDetailView().observe(getViewLifecycleOwner(), detailPresenterObserver);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only a TripActivity host with a detail view already shown gets its pending view
        // refreshed; an empty container means no entry has arrived yet.
        if (getActivity() != null && getActivity() instanceof TripActivity) {
            View currentView = fullScreenTimelineCardContainer.getChildCount() != 0 ? fullScreenTimelineCardContainer.getChildAt(0) : null;
            if (currentView == null) {
                return;
            }

            refreshPendingViewIfPossible();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run after onCreateView, because the account observer also uses the view lifecycle
        // owner.
        updateBackstackOnAccountUpdates();
    }

    private void displayViewForCellHolder(@NonNull Account account) {
        // A null presenter keeps whatever view is already showing.
        if (timelineEntryPresenter == null) {
            ScoopLog.logError("Trying to display view for null timelineEntryPresenter");
            return;
        }

        // Old content is removed first, so the container keeps a single child for the
        // getChildAt(0) lookups elsewhere.
        fullScreenTimelineCardContainer.removeAllViews();

        // Get the correct view for the current card
        View cellResourceView = getViewForCellModel(account);

        // Add the card resource view to the container
        fullScreenTimelineCardContainer.addView(cellResourceView);
    }

    @NonNull
    private View getViewForCellModel(@NonNull Account account) {
        View resultView;

        // Activity-scoped, so every detail view shares one action bar model with the host.
        BalanceActionBarViewModel actionBarViewModel = new ViewModelProvider(requireActivity()).get(BalanceActionBarViewModel.class);

        // Feedback is only logged; the code below still asks it for a detail view.
        if (timelineEntryPresenter.getTimelineCellModel() == TimelineCellManager.Feedback) {
               ScoopLog.logError("Trying to display detail view for Feedback");
        }

        // The cell model decides the concrete view class; the instanceof checks below then wire
        // each class.
        resultView = timelineEntryPresenter.getTimelineCellModel().getDetailView(getContext());

        // ErrorCardView ignores its arguments, so a null trip is fine; being a DetailView, it also
        // reaches the generic DetailView branch further down.
        if (resultView instanceof ErrorCardView) {
            ErrorCardView errorCardView = (ErrorCardView) resultView;
            errorCardView.display(timelineEntryPresenter.getTimelineCellModel(), null, account);
        }

        if (resultView instanceof DidNotMatchDetailView) {

            DidNotMatchDetailView errorCardView = (DidNotMatchDetailView) resultView;

            // The listener and action bar model are only set when the host implements
            // DidNotMatchCellListener.
            if (getContext() instanceof DidNotMatchDetailView.DidNotMatchCellListener) {
                errorCardView.setListener((DidNotMatchDetailView.DidNotMatchCellListener) getContext());
                errorCardView.setActionBarViewModel(actionBarViewModel);
            }

            // Classic mode passes the next schedulable one-way trip and no shift card;
            // ShiftWorking passes the next schedulable shift card and no trip. Any other mode
            // leaves this view undisplayed.
            switch (cardManager.getScoopMode()) {
                case Classic:
                    OneWayTrip tripForCalendarEvent = cardManager.getNextSchedulableOneWayTrip();
                    errorCardView.display(timelineEntryPresenter.getOneWayTrip(), tripForCalendarEvent, null);
                    break;
                case ShiftWorking:
                    ShiftWorkingCard cardForCalendarEvent = cardManager.getNextSchedulableShiftWorkingCard();
                    errorCardView.display(timelineEntryPresenter.getOneWayTrip(), null, cardForCalendarEvent);
                    break;
            }
        } else if (resultView instanceof SecondSeatingMissingDriverInfoView) {
            SecondSeatingMissingDriverInfoView secondSeatingMissingDriverInfoView = (SecondSeatingMissingDriverInfoView) resultView;

            // Unlike the did-not-match case, the action bar model and display run even if the host
            // lacks the listener.
            if (getContext() instanceof SecondSeatingMissingDriverInfoView.SecondSeatingCellListener) {
                secondSeatingMissingDriverInfoView.setCellListener((SecondSeatingMissingDriverInfoView.SecondSeatingCellListener) getContext());
            }
            secondSeatingMissingDriverInfoView.setActionBarViewModel(actionBarViewModel);
            secondSeatingMissingDriverInfoView.display(timelineEntryPresenter.getTimelineCellModel(), timelineEntryPresenter.getOneWayTrip(), account);
        } else if (resultView instanceof DetailView && !(resultView instanceof PendingDetailViewClassic)) {
            DetailView cellCardResourceView = (DetailView) resultView;
            cellCardResourceView.setActionBarViewModel(actionBarViewModel);
            cellCardResourceView.display(timelineEntryPresenter.getTimelineCellModel(), timelineEntryPresenter.getOneWayTrip(), account);
        }
        
        if (resultView instanceof PendingDetailViewClassic) {
            // These three models are scoped to this fragment, not the activity, so they live and
            // clear with this screen.
            PendingDetailClassicViewModel pendingDetailClassicViewModel = new ViewModelProvider(this).get(PendingDetailClassicViewModel.class);
            PricingViewModel pricingViewModel = new ViewModelProvider(this).get(PricingViewModel.class);
            SchedulingClassicViewModel schedulingClassicViewModel = new ViewModelProvider(this).get(SchedulingClassicViewModel.class);
            PendingDetailViewClassic cellCardResourceView = (PendingDetailViewClassic) resultView;

            cellCardResourceView.setPricingViewModel(pricingViewModel, getViewLifecycleOwner());
            cellCardResourceView.setViewModel(pendingDetailClassicViewModel, getViewLifecycleOwner());
            cellCardResourceView.setSchedulingClassicViewModel(schedulingClassicViewModel);
            cellCardResourceView.setActionBarViewModel(actionBarViewModel);
            // Marks the view as shown full screen rather than in a bottom sheet.
            cellCardResourceView.setInBottomSheet(false);
            cellCardResourceView.display(timelineEntryPresenter.getTimelineCellModel(), timelineEntryPresenter.getOneWayTrip(), account);
        }

        // A second pass adds callbacks: the classic pending view leaves through the activity's
        // back action, while the shift-working one talks to the host listener.
        if (resultView instanceof PendingDetailViewClassic) {
            PendingDetailViewClassic cellCardResourceView = (PendingDetailViewClassic) resultView;
            cellCardResourceView.setExitExperienceCallback(() -> handleBackPressed());

            cellCardResourceView.setActionBarViewModel(actionBarViewModel);
        } else if (resultView instanceof PendingDetailViewShiftWorking) {
            PendingDetailViewShiftWorking cellCardResourceView = (PendingDetailViewShiftWorking) resultView;

            cellCardResourceView.setActionBarViewModel(actionBarViewModel);
            cellCardResourceView.setPendingCellListener(new PendingDetailViewShiftWorking.PendingCellListener() {
                @Override
                public void onDeleteButtonClicked() {
                    // Reads the presenter's trip at click time, so it reflects any trip stored by
                    // onRefreshView.
                    fullScreenTimelineDetailsListener.showCancelPendingRequestConfirmationDialog(timelineEntryPresenter.getOneWayTrip());
                }

                @Override
                public void onEditButtonClicked(OneWayTrip trip) {
                    fullScreenTimelineDetailsListener.editTripRequest(trip);
                }

                /**
                 * Reloads the shift working card for this trip's date and updates the view with it.
                 */
                @Override
                public void onRefreshView() {
                    // Each outcome below dismisses this dialog before anything else.
                    ProgressDialog progressDialog = Dialogs.greenBoxProgressDialog(getContext());
                    OneWayTrip oneWayTrip = timelineEntryPresenter.getOneWayTrip();

                    cardManager.refreshShiftWorkingCardForDate(oneWayTrip).subscribe(new DisposableSingleObserver<OneWayTrip>() {
                        @Override
                        public void onSuccess(OneWayTrip oneWayTrip) {
                            progressDialog.dismiss();
                            // A refreshed trip without a request is not shown; the screen is left
                            // via back if still attached, and presenter and view keep the old
                            // trip.
                            if (oneWayTrip.getRequest() == null) {
                                ScoopLog.logError("New shift working card does not have a request after updating from pending detail view.");
                                if (getActivity() != null) {
                                    getActivity().onBackPressed();
                                }
                                return;
                            }

                            // The presenter is updated first so later delete clicks use the new
                            // trip; the view gets the account captured when it was built.
                            timelineEntryPresenter.setOneWayTrip(oneWayTrip);
                            cellCardResourceView.updateOneWayTrip(oneWayTrip, account);
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressDialog.dismiss();
                            // Only a TripActivity host navigates back on failure; otherwise the
                            // current view stays up.
                            if (getContext() != null && getContext() instanceof TripActivity) {
                                getActivity().onBackPressed();
                            }
                        }
                    });
                }
            });
        }

        return resultView;
    }

    private void refreshPendingViewIfPossible() {
        // The container is null until onCreateView has bound it.
        if (fullScreenTimelineCardContainer == null) {
            return;
        }

        View currentView = fullScreenTimelineCardContainer.getChildCount() != 0 ? fullScreenTimelineCardContainer.getChildAt(0) : null;
        if (currentView == null) {
            return;
        }
        // Only the two pending view types refresh; any other detail view is left as is.
        if (currentView instanceof PendingDetailViewClassic) {
            ((PendingDetailViewClassic)currentView).refreshView();
        }
        if (currentView instanceof PendingDetailViewShiftWorking) {
            ((PendingDetailViewShiftWorking)currentView).refreshView();
        }
    }

    /**
     * Called when the logged-in account has updated.
     *
     * @param accountResultOf The account result
     */
    private void handleAccountUpdate(ResultOf<Account, Throwable> accountResultOf) {
        // Failed results are ignored and leave the screen unchanged.
        if (accountResultOf instanceof ResultOf.Success) {
            // Only reacts when the fullscreen detail view displays the "missing driver info" cell.
            View currentView = fullScreenTimelineCardContainer.getChildCount() != 0 ? fullScreenTimelineCardContainer.getChildAt(0) : null;
            if (currentView == null) {
                return;
            }

            if (!(currentView instanceof SecondSeatingMissingDriverInfoView)) {
                return;
            }

            SecondSeatingMissingDriverInfoView secondSeatingMissingDriverInfoView
                    = (SecondSeatingMissingDriverInfoView) currentView;
            // Reacts only while that view is showing its needs-driver-info state.
            if (!secondSeatingMissingDriverInfoView.isNeedsDriverInfoShowing()) {
                return;
            }

            // The missing info is showing, so check the account to see whether anything is still missing.
            ResultOf.Success<Account, Throwable> accountSuccess = (ResultOf.Success<Account, Throwable>) accountResultOf;
            Account freshAccount = accountSuccess.getResult();

            // Still missing driver or car info redraws the prompt with the fresh account; once
            // both are complete, the fragment pops the back stack and asks TripActivity for the
            // timeline, a cast that fails for any other host.
            if (freshAccount.needsDriverInfo() || freshAccount.needsCarInfo()) {
                // Keep showing the missing driver info
                secondSeatingMissingDriverInfoView.displayNeedsDriverInformation(freshAccount);
            } else {
                // Nothing is missing anymore, so return to the timeline.
                requireActivity().getSupportFragmentManager().popBackStack();
                ((TripActivity) requireActivity()).showTimeline(PerformanceTracker.TimelineTrigger.DirectedFromOtherScreen);
            }
        }
    }

    private void handleTimelineEntryReceived(TripActivityViewModel.TimelineEntryPresenterAndAccount timelineEntryPresenterAndAccount) {
        // A null pair shows a generic error toast and keeps the current view.
        if (timelineEntryPresenterAndAccount == null) {
            ScoopLog.logError("Received a null TimelineEntryPresenter in FullScreenTimelineDetailsFragment");
            Dialogs.toast(getString(R.string.error_generic));
            return;
        }

        // Save the received timeline entry presenter so we can display it
        timelineEntryPresenter = timelineEntryPresenterAndAccount.getTimelineEntryPresenter();

        // Display the view for the current cell holder
        displayViewForCellHolder(timelineEntryPresenterAndAccount.getAccount());
    }

    private void updateBackstackOnAccountUpdates() {
        Injector injector = Injector.INSTANCE;
        // Built through the Injector's factory and scoped to this fragment; observed with the view
        // lifecycle so updates stop with the view.
        AccountViewModel accountViewModel = new ViewModelProvider(this, injector.provideViewModelFactory(injector)).get(AccountViewModel.class);
        accountViewModel.getAccount().observe(getViewLifecycleOwner(), this::handleAccountUpdate);
    }

    private void handleBackPressed() {
        requireActivity().onBackPressed();
    }

    /**
     * Callbacks the host activity must provide; onAttach casts the context to this type.
     */
    public interface FullScreenTimelineDetailsListener {
        void startFeedbackFlow(OneWayTrip trip, boolean wasCarpoolTrip, boolean startingFromDetailsScreen, int containingVPPosition);
        void showTimeline(@Nullable PerformanceTracker.TimelineTrigger trigger);
        /**
         * Called from the shift-working pending view's delete button with the presenter's current
         * trip.
         */
        void showCancelPendingRequestConfirmationDialog(OneWayTrip trip);
        /**
         * Called from the shift-working pending view's edit button with the trip that view passes.
         */
        void editTripRequest(OneWayTrip trip);
    }


}
