/*
 * Drives the address-management screen inside a given container: it loads the account, shows its
 * address list or an add/edit form, and rebuilds the action bar for the current mode. A
 * SettingsAddressState value chooses between plain settings and choosing addresses for a trip,
 * each with a select and an edit variant. A stack of ViewState entries drives back navigation, fed
 * by view-model emissions and by reset points after saves, deletes and cancels. Changes reach the
 * server through the accounts API, and each finished change reloads the account before the list is
 * redrawn. In scheduling mode the chosen address goes out once through a listener.
 */
package com.telvavan.android.scoopandroid.settings.controller;

import static com.telvavan.android.scoopandroid.scheduling.viewmodel.SettingsAddAddressViewModel.AddEditAddressMode.EDIT_OTHER;
import static com.telvavan.android.scoopandroid.scheduling.viewmodel.SettingsAddAddressViewModel.AddEditAddressMode.EDIT_PRIMARY;
import static com.telvavan.android.scoopandroid.settings.controller.SettingsAddressController.SettingsAddressState.SCHEDULING_EDIT;
import static com.telvavan.android.scoopandroid.settings.controller.SettingsAddressController.SettingsAddressState.SCHEDULING_SELECT;
import static com.telvavan.android.scoopandroid.settings.controller.SettingsAddressController.SettingsAddressState.SETTINGS_EDIT;
import static com.telvavan.android.scoopandroid.settings.controller.SettingsAddressController.SettingsAddressState.SETTINGS_SELECT;
import static com.telvavan.android.scoopandroid.settings.controller.SettingsAddressController.ViewState.AddressList;
import static com.telvavan.android.scoopandroid.settings.controller.SettingsAddressController.ViewState.Autocomplete;
import static com.telvavan.android.scoopandroid.settings.controller.SettingsAddressController.ViewState.EditOrLabelSelect;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SettingsAddAddressViewModel;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SettingsAddAddressViewModel.ActionBarAttributes;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SettingsAddAddressViewModel.AddEditAddressMode;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsShiftWorkingTurnoffFragment.STShiftWorkingTurnoffFragmentListener;
import com.telvavan.android.scoopandroid.settings.view.SettingsAddAddressView;
import com.telvavan.android.scoopandroid.settings.view.SettingsAddressView;
import com.telvavan.android.scoopandroid.timeline.repo.TimelineRepo;
import com.telvavan.android.scoopandroid.utility.AccountErrorHandlerKt;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.AddressLabelUtil;
import com.telvavan.android.scoopandroid.widget.view.BalanceActionBarView;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.BackEventResult;
import com.telvavan.android.scooputils.BackHandler;
import com.telvavan.android.scooputils.Listener;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.Observer;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;
import java.util.Stack;

/**
 * Acts as the listener for both the address list view and the add/edit view model, and as the back
 * handler, so clicks, saves, deletes and back presses from both screens all land in this one
 * object.
 */
public class SettingsAddressController
        implements
        SettingsAddAddressViewModel.AddEditAddressListener,
        SettingsAddressView.STAddressListener,
        BackHandler,
        SettingsAddAddressViewModel.AddAddressActionBarListener {

    /**
     * Resolved once per controller from the app container; used only for deletions, while reads go
     * through AccountShortcuts and the account manager.
     */
    private final AccountsApi accountsApi = AccountShortcuts.accountsApi(Injector.appContainer);
    private FrameLayout container;
    private Activity activity;
    /**
     * Mutable: the action bar's right text toggles it between each select state and its edit
     * partner, and exitEditOrLabelSelectView maps it back.
     */
    @NonNull
    private SettingsAddressState settingsAddressState;
    /**
     * Address currently chosen for the trip in scheduling mode; passed to the list view for
     * highlighting and given as the first argument to assignAddressToTripRequest.
     */
    @Nullable
    private Address selectedSchedulingAddress;
    /**
     * The trip's second address, which maps to the second argument of assignAddressToTripRequest;
     * compared by label, never by reference, when edits or deletes touch it.
     */
    @Nullable
    private Address otherSchedulingAddress;
    @Nullable
    private BalanceActionBarViewModel balanceActionBarViewModel;
    @Nullable
    BalanceActionBarView balanceActionBarView;

    @Nullable
    private Account account;

    @Nullable
    private SchedulingAddressSelectListener schedulingAddressSelectListener;
    @Nullable
    private ShowShiftWorkingSchedulingTurnOffListener showShiftWorkingSchedulingTurnOffListener;
    /**
     * Static so that the static refreshAccountAfterDelete can reach it; read once when the class
     * loads and then shared by every controller.
     */
    private static AccountManager accountManager = ScoopProvider.Instance.accountManager();
    /**
     * Navigation history of the add/edit flow. The constructor seeds it with AddressList,
     * view-model emissions push onto it, and saves, deletes and cancels reset it.
     */
    private Stack<ViewState> backstack = new Stack<>();
    /**
     * Last mode reported through setActionBarForAddEditAddress; onBackPressed reads it to decide
     * whether backing out of the autocomplete step leaves the form.
     */
    private @Nullable AddEditAddressMode addEditAddressMode;
    /**
     * Set when an address is opened for editing in an edit state, true when its label matches
     * otherSchedulingAddress; onAddressSaved reads it to know which trip slot the saved address
     * fills.
     */
    private boolean isSelectedAddressToEditEqualToOtherSchedulingAddress = false;
    private @Nullable SettingsAddAddressView settingsAddAddressView;
    @Nullable
    private SettingsAddAddressViewModel settingsAddAddressViewModel;
    @NonNull
    private LoadingListener loadingListener;

    /**
     * Handler for the action bar's text button; it flips between a select state and its edit
     * partner, then redraws the list so the new state shows.
     */
    private OnClickListener rightSideTextListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Entering edit mode reloads the account and redraws; leaving goes through
            // exitEditOrLabelSelectView, which resets the state and also reloads, so both paths
            // redraw from fresh server data.
            switch (settingsAddressState) {
                case SETTINGS_SELECT:
                    settingsAddressState = SettingsAddressState.SETTINGS_EDIT;
                    getAccountAndDisplayAddressList();
                    ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.addressAction.buttonPress.enterEditMode);
                    break;
                case SETTINGS_EDIT:
                case SCHEDULING_EDIT:
                    exitEditOrLabelSelectView(null);
                    ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.addressAction.buttonPress.exitEditMode);
                    break;
                case SCHEDULING_SELECT:
                    settingsAddressState = SettingsAddressState.SCHEDULING_EDIT;
                    getAccountAndDisplayAddressList();
                    ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.addressAction.buttonPress.enterEditMode);
                    break;
            }
        }
    };

    /**
     * Mirrors the add/edit view model's saving flag onto the host's progress dialog; null values
     * are ignored.
     */
    private Observer<Boolean> isLoadingProgressDialogVisibleObserver = new Observer<Boolean>() {
        @Override
        public void onSubscribe(Disposable d) {
        }
        @Override
        public void onNext(Boolean isVisible) {
            if (isVisible == null) {
                return;
            }
            if (isVisible) {
                loadingListener.showProgressDialog(R.string.saving_address_ellipsized);
            } else {
                loadingListener.dismissProgressDialog();
            }
        }
        @Override
        public void onError(Throwable e) {
        }
        @Override
        public void onComplete() {
        }
    };

    /**
     * A non-null emission is a save the server confirmed, handed to onAddressSaved to decide where
     * the address goes.
     */
    private Observer<Address> newSavedAddressObserver = new Observer<Address>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Address newAddress) {
            if (newAddress == null) {
                return;
            }
            onAddressSaved(newAddress);
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }

    };

    /**
     * Receives the message shown when a changed address would turn off shift-working scheduling,
     * and passes it on for confirmation.
     */
    private Observer<Consumable<String>> errorUpdatingAddressShiftWorkingObserver = new Observer<Consumable<String>>() {
        @Override
        public void onSubscribe(Disposable d) {
        }
        @Override
        public void onNext(Consumable<String> satWorkingMessageErrorConsumable) {
            if (satWorkingMessageErrorConsumable == null) {
                return;
            }
            onAddressDisablesShiftWorking(satWorkingMessageErrorConsumable.getValueAndConsume());
        }
        @Override
        public void onError(Throwable e) {
        }
        @Override
        public void onComplete() {
        }
    };

    /**
     * A true value gives the bar a back button, false removes the left icon entirely.
     */
    private  Observer<Boolean> isBackButtonVisibleObserver = new Observer<Boolean>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Boolean isBackButtonVisible) {
            if (isBackButtonVisible == null) {
                return;
            }
            if (isBackButtonVisible) {
                balanceActionBarViewModel.setBackButtonEnabled();
            } else {
                balanceActionBarViewModel.showNoLeftIcon();
            }
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Forwards the view model's cancel-button visibility to the bar view model unchanged.
     */
    private  Observer<Boolean> isCancelButtonVisibleObserver = new Observer<Boolean>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Boolean isCancelButtonVisible) {
            if (isCancelButtonVisible == null) {
                return;
            }
            if (isCancelButtonVisible) {
                balanceActionBarViewModel.isCancelEnabled(true);
            } else {
                balanceActionBarViewModel.isCancelEnabled(false);
            }
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Each non-null emission rebuilds the action bar for add or edit, and through
     * setActionBarForAddEditAddress records the mode that onBackPressed reads later.
     */
    private Observer<ActionBarAttributes> actionBarAddEditModeObserver = new Observer<ActionBarAttributes>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(ActionBarAttributes actionBarAttributes) {
            if (actionBarAttributes == null) {
                return;
            }
            setActionBarForAddEditAddress(actionBarAttributes);
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Turns a delete request from the edit form into the server delete and the reload that follows
     * it.
     */
    private Observer<Consumable<Address>> deleteAddressClickedObserver = new Observer<Consumable<Address>>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Consumable<Address> addressConsumable) {
            if (addressConsumable == null) {
                return;
            }
            onDeleteClicked(addressConsumable.getValueAndConsume());
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Any non-null emission runs this controller's back logic; the value inside the consumable is
     * never read.
     */
    private Observer<Consumable<Boolean>> backPressedObserver = new Observer<Consumable<Boolean>>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Consumable<Boolean> consumable) {
            if (consumable == null) {
                return;
            }
            // Calls the controller's own onBackPressed rather than the activity's, so the back
            // stack here is what moves.
            onBackPressed();
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Every ViewState the add/edit view model emits is pushed onto the back stack, which
     * onBackPressed later pops.
     */
    private Observer<ViewState> viewStateObserver = new Observer<ViewState>() {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(ViewState viewState) {
            setViewState(viewState);
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Builds the list-screen action bar from the state and address count. The button label is
     * Edit, or Done in an edit state. With fewer than three addresses in a scheduling state it
     * becomes Cancel, back navigation is turned off and the button closes the screen through the
     * activity.
     */
    private void adjustBalanceActionBar(@NonNull Account account) {
        FormattableString title;
        FormattableString leftText;
        boolean isNavigationWanted;
        boolean isBackNavigationWanted;
        OnClickListener rightClick;
        OnClickListener leftClick;

        title = new FormattableString(R.string.st_address_title);
        int editLabelResource = R.string.edit;
        rightClick = rightSideTextListener;
        isNavigationWanted = true;
        leftClick = view -> onBackPressed();

        // SETTINGS_EDIT and SCHEDULING_EDIT share the Done label because either one is left by the
        // same right-side handler.
        boolean isAdjustedForEdit = (
            settingsAddressState == SETTINGS_EDIT ||
            settingsAddressState == SCHEDULING_EDIT
        );

        if (isAdjustedForEdit) {
            editLabelResource = R.string.action_bar_done;
        }
        // Example: 2 addresses in SCHEDULING_SELECT gives Cancel with no back arrow; 3 addresses
        // in SCHEDULING_EDIT gives Done with back navigation and the usual listeners.
        if (account.getAddresses().size() < 3) {
            if (settingsAddressState == SCHEDULING_EDIT || settingsAddressState == SCHEDULING_SELECT) {
                editLabelResource = R.string.cancel;
                isBackNavigationWanted = false;
                // Here the button skips the edit toggle and goes through the activity's back
                // handling, and leftClick is cleared to go with the disabled back navigation.
                rightClick = view -> activity.onBackPressed();
                leftClick = null;
            } else  {
                isBackNavigationWanted = true;
            }
        } else {
            isBackNavigationWanted = true;
        }
        leftText = new FormattableString(editLabelResource);
        if (balanceActionBarViewModel != null) {
            balanceActionBarViewModel.adjustActionBarForSettingsAddress(
                    title,
                    isBackNavigationWanted,
                    isNavigationWanted,
                    leftText,
                    leftClick,
                    rightClick
            );
        }

    }

    /**
     * Deletes on the server, then chains a fresh account fetch, so onSuccess gets the account
     * after the delete rather than the delete's own response. The progress dialog is dismissed on
     * both outcomes.
     */
    private void deleteAddress(Address addressToDelete, Listener<List<Address>> onDeleteSuccessfulListener) {
        loadingListener.showProgressDialog(R.string.deleting_address_ellipsized);
        // flatMap runs the account refresh only after the delete succeeds; if the delete fails,
        // the refresh never runs and onError fires.
        accountsApi.deleteAddress(accountManager.getBearerToken(), addressToDelete)
                .flatMap(SettingsAddressController::refreshAccountAfterDelete)
                .subscribe(new DisposableSingleObserver<Account>() {
            @Override
            public void onSuccess(Account updatedAccount) {
                // Stored before the listener runs, so onAddressDeleted scans the address list that
                // no longer holds the deleted entry.
                account = updatedAccount;
                loadingListener.dismissProgressDialog();
                loadingListener.showAddressDeletedToast();
                accountManager.invalidateShiftWorkingAvailability();
                TimelineRepo.getInstance().refreshTimeline(ApiUtils.RequestVisibility.UserFacing);
                // Runs last, after caches and the timeline have been told to refresh, so the
                // follow-up navigation sees the updated state.
                onDeleteSuccessfulListener.onResponse(updatedAccount.getAddresses());
            }
            @Override
            public void onError(@NonNull Throwable e) {

                // Only the dialog is dismissed; account, view and back stack keep their values, so
                // the form stays on screen.
                loadingListener.dismissProgressDialog();
            }
        });
    }

    private void displayAdd() {
        displayAddEditAddressesView(null);
    }

    /**
     * Null means add, otherwise the address is edited. Each call builds a new view model from the
     * current account, subscribes the shared observer fields to it, and swaps the container's
     * content for the new form.
     */
    private void displayAddEditAddressesView(@Nullable Address addressToEdit) {
        // The account passed in is whatever the last fetch stored, so this must come after
        // getAccountAndDisplayAddressList has succeeded at least once.
        settingsAddAddressViewModel = new SettingsAddAddressViewModel(container.getContext(), account, addressToEdit, true, null);
        observeSettingsAddAddressViewModel();
        SettingsAddAddressView addressesView = new SettingsAddAddressView(container.getContext(), settingsAddAddressViewModel);
        settingsAddAddressView = addressesView;
        // The container holds one screen at a time; the list or earlier form is dropped before the
        // new form is added.
        container.removeAllViews();
        container.addView(settingsAddAddressView);
    }

    private void displayEdit(Address addressToDisplay) {
        displayAddEditAddressesView(addressToDisplay);
    }

    /**
     * Redraws the list for the current state, highlighting addressToSelect if given, and makes
     * this controller its listener so the list's callbacks come back here.
     */
    private void displaySettings(@Nullable Address addressToSelect, @NonNull Account account) {
        SettingsAddressView settingsAddressView = new SettingsAddressView(
                container.getContext(),
                addressToSelect, account,
                settingsAddressState,
                selectedSchedulingAddress
        );
        settingsAddressView.setListener(this);
        settingsAddressView.configureEditButtonInActionBar(account.getAddresses());
        container.removeAllViews();
        container.addView(settingsAddressView);
    }

    /**
     * Leaves edit mode by mapping each edit state to its select partner; select states stay as
     * they are. It then reloads the account and redraws, selecting the given address if any.
     */
    private void exitEditOrLabelSelectView(@Nullable Address addressToSelect) {
        if(settingsAddressState == SETTINGS_EDIT) {
            settingsAddressState = SETTINGS_SELECT;
        } else if(settingsAddressState == SCHEDULING_EDIT) {
            settingsAddressState = SCHEDULING_SELECT;
        }
        getAccountAndDisplayAddressList(addressToSelect);
    }

    private void getAccountAndDisplayAddressList() {
        getAccountAndDisplayAddressList(null);
    }

    /**
     * Reads the top of the back stack without popping it; null when the stack is empty.
     */
    private ViewState getViewState() {
        if (backstack.empty()) {
            return null;
        } else {
            return backstack.peek();
        }
    }

    /**
     * Drops the current entry and returns the one now on top, which is where back navigation
     * lands. Example: [AddressList, Autocomplete] pops Autocomplete and returns AddressList;
     * [AddressList] becomes empty and returns null.
     */
    private ViewState goToLastViewState() {
        if (backstack.empty()) {
            return null;
        }
        // Popping before peeking means the result is the earlier screen, not the one being left.
        backstack.pop();
        if (backstack.empty()) {
            return null;
        } else {
            return backstack.peek();
        }
    }

    /**
     * Used as the flatMap step after a delete; the delete's result is dropped and a user-facing
     * account refresh is returned in its place.
     */
    public static SingleSource<Account> refreshAccountAfterDelete(Object unusedParameter) {
        return accountManager.refreshCurrentAccount(ApiUtils.RequestVisibility.UserFacing);
    }

    /**
     * Subscribes all nine streams of the current add/edit view model; the observer objects are the
     * same fields each time, so a later form reuses them.
     */
    private void observeSettingsAddAddressViewModel() {
        if (settingsAddAddressViewModel != null) {
            settingsAddAddressViewModel.getIsLoadingProgressDialogVisible().subscribe(isLoadingProgressDialogVisibleObserver);
            settingsAddAddressViewModel.getNewSavedAddress().subscribe(newSavedAddressObserver);
            settingsAddAddressViewModel.getErrorUpdatingAddressShiftWorking().subscribe(errorUpdatingAddressShiftWorkingObserver);

            settingsAddAddressViewModel.getIsBackButtonVisible().subscribe(isBackButtonVisibleObserver);
            settingsAddAddressViewModel.getIsCancelButtonVisible().subscribe(isCancelButtonVisibleObserver);

            settingsAddAddressViewModel.getActionBarAddEditMode().subscribe(actionBarAddEditModeObserver);

            settingsAddAddressViewModel.getDeleteAddressClicked().subscribe(deleteAddressClickedObserver);

            settingsAddAddressViewModel.getBackPressed().subscribe(backPressedObserver);

            settingsAddAddressViewModel.getViewState().subscribe(viewStateObserver);
        }
    }

    /*
     * Entry points for SettingsAddressClickListener; each does what the matching click listener
     * set in adjustBalanceActionBar or the two action bar setups below does.
     */

    static void goBackFromBalanceBar(SettingsAddressController controller, View view) {
        // Goes through this controller's back stack, unlike the activity-level back entry points
        // below.
        controller.onBackPressed();
    }

    /**
     * Matches the right-side click that adjustBalanceActionBar sets for scheduling with fewer than
     * three addresses.
     */
    static void onAdjustBarBackClicked(SettingsAddressController controller, View view) {
        controller.activity.onBackPressed();
    }

    /**
     * Same as the back listener built in setActionBarNavigationForAddAddress.
     */
    static void onAddAddressNavigationBack(SettingsAddressController controller, View view) {
        controller.activity.onBackPressed();
    }

    /**
     * Matches the add-form cancel: it leaves the form, reloads the list and resets the stack to
     * [AddressList]. Does nothing when no form view model exists yet.
     */
    static void onAddAddressNavigationCancel(SettingsAddressController controller, View view) {
        if (controller.settingsAddAddressViewModel != null) {
            controller.settingsAddAddressViewModel.hideSoftKeyboard();
            controller.exitEditOrLabelSelectView(null);
            // Cleared before the push so the stack ends as exactly one AddressList entry, whatever
            // depth the add flow had reached.
            controller.backstack.clear();
            controller.setViewState(ViewState.AddressList);
        }
    }

    /**
     * Same as the back listener built in setActionBarForNavigationForEditAddress.
     */
    static void onEditAddressNavigationClicked(SettingsAddressController controller, View view) {
        controller.activity.onBackPressed();
    }

    /**
     * Matches the edit-form cancel, which steps back one state through the back stack instead of
     * resetting it.
     */
    static void handleEditAddressCancel(SettingsAddressController controller, View view) {
        if (controller.settingsAddAddressViewModel != null) {
            controller.settingsAddAddressViewModel.hideSoftKeyboard();
            controller.onBackPressed();
        }
    }

    /**
     * Action bar for editing: the title comes from the view model, back goes to the activity, and
     * cancel hides the keyboard and then runs this controller's back logic one step at a time.
     */
    private void setActionBarForNavigationForEditAddress(@NonNull ActionBarAttributes actionBarAttributes) {
        OnClickListener cancelClickListener;
        OnClickListener backClickListener;
        backClickListener = view -> activity.onBackPressed();
        cancelClickListener = view -> {
            if (settingsAddAddressViewModel != null) {
                settingsAddAddressViewModel.hideSoftKeyboard();
                onBackPressed();
            }
        };
        if (balanceActionBarViewModel != null) {
            balanceActionBarViewModel.adjustActionBarForSettingsAddress(
                new FormattableString(actionBarAttributes.getActionBarTitle()),
                true,
                true,
                new FormattableString(R.string.cancel),
                backClickListener,
                cancelClickListener
            );
        }
    }

    /**
     * Action bar for adding: unlike the edit setup, cancel leaves the form straight to the list
     * and resets the back stack to [AddressList], dropping any steps the add flow had pushed.
     */
    private void setActionBarNavigationForAddAddress(@NonNull ActionBarAttributes actionBarAttributes) {
        OnClickListener cancelClickListener;
        OnClickListener backClickListener;
        backClickListener = view -> activity.onBackPressed();
        cancelClickListener = view -> {
            if (settingsAddAddressViewModel != null) {
                settingsAddAddressViewModel.hideSoftKeyboard();
                exitEditOrLabelSelectView(null);
                // Ordered after exitEditOrLabelSelectView; the reload is asynchronous, so the
                // stack is already reset when the list comes back.
                backstack.clear();
                setViewState(ViewState.AddressList);
            }
        };
        if (balanceActionBarViewModel != null) {
            balanceActionBarViewModel.adjustActionBarForSettingsAddress(
                new FormattableString(actionBarAttributes.getActionBarTitle()),
                true,
                true,
                new FormattableString(R.string.cancel),
                backClickListener,
                cancelClickListener
            );
        }
    }

    /**
     * Pushes with no duplicate check, so two identical emissions in a row need two back presses to
     * pass.
     */
    private void setViewState(ViewState viewState) {
        backstack.push(viewState);
    }

    /**
     * Settings mode builds a new bar view attached to the activity and reads the bar view model
     * from the activity-scoped ViewModelProvider, replacing whatever the constructor was given.
     * The support action bar is shown first if it exists.
     */
    private void setupBalanceActionBarForSettings(@NonNull Account account) {
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity activityWithSupport = ((AppCompatActivity) activity);
            if (activityWithSupport.getSupportActionBar() != null) {
                activityWithSupport.getSupportActionBar().show();
            }
        }
        // A new view is created on each settings reload, since every list redraw passes through
        // here.
        balanceActionBarView = new BalanceActionBarView(activity);
        balanceActionBarView.setArgumentsAndAttachToActivity(
                (AppCompatActivity) activity,
                BalanceActionBarView.LogoMode.DontUseLogo
        );
        // Scoped to the activity, so this view model instance lasts as long as the activity does.
        balanceActionBarViewModel = new ViewModelProvider(( AppCompatActivity) activity).get(BalanceActionBarViewModel.class);
        adjustBalanceActionBar(account);
    }

    /**
     * Scheduling mode only adjusts the bar view model passed to the constructor; settings mode
     * builds its own bar first.
     */
    private void setupOrAdjustBalanceActionBar(@NonNull Account account) {
        if (settingsAddressState == SCHEDULING_EDIT || settingsAddressState == SCHEDULING_SELECT) {
            adjustBalanceActionBar(account);
        } else {
            setupBalanceActionBarForSettings(account);
        }
    }

    @Override
    public void onAddClicked() {
        displayAdd();
    }

    /**
     * Behaviour depends on state: plain settings opens the editor directly, edit states open it
     * after noting whether the address is the trip's second one, and scheduling selection hands
     * the address to the listener.
     */
    @Override
    public void onAddressClicked(@NonNull Address clickedAddress) {
        switch(settingsAddressState) {
            case SETTINGS_SELECT:
                displayEdit(clickedAddress);
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.addressAction.buttonPress.editAddressDirectTap(AddressLabelUtil.getLabel(clickedAddress)));
                break;
            case SETTINGS_EDIT:
            case SCHEDULING_EDIT:
                // Matched by label; with no second address the flag is false, so the saved address
                // later fills the first slot.
                isSelectedAddressToEditEqualToOtherSchedulingAddress = otherSchedulingAddress != null && AddressLabelUtil.getLabel(otherSchedulingAddress).equals(AddressLabelUtil.getLabel(clickedAddress));
                displayEdit(clickedAddress);
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.addressAction.buttonPress.editAddress(AddressLabelUtil.getLabel(clickedAddress)));
                break;
            case SCHEDULING_SELECT:
                // Stored before notifying, so the value stays current even when no listener is
                // set.
                selectedSchedulingAddress = clickedAddress;
                if (schedulingAddressSelectListener != null) {
                    schedulingAddressSelectListener.assignAddressToTripRequest(clickedAddress, null, true);
                    // The listener fires once: it is cleared and the back stack emptied, so a
                    // later back press finds no state and no listener.
                    schedulingAddressSelectListener = null;
                    backstack.clear();
                }
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.addressAction.buttonPress.selectAddress(AddressLabelUtil.getLabel(clickedAddress)));
                break;
        }
    }

    /**
     * Runs after the reload, so home and work come from the remaining addresses; with several of
     * one type the last in list order wins. It picks new trip addresses by label: if both trip
     * slots pointed at the deleted one, work and home; otherwise it refills the slot whose address
     * was deleted.
     */
    @Override
    public void onAddressDeleted(@NonNull Address deletedAddress) {

        Address home = null;
        Address work = null;

        // Scanned before the decision so each fallback below can test for null when that type is
        // missing.
        for (Address current : account.getAddresses()) {
            if (current.getAddressType() == Address.AddressType.home) {
                home = current;
            }
            if (current.getAddressType() == Address.AddressType.work) {
                work = current;
            }
        }
        // Comparing labels means the deleted object need not be the same instance as the stored
        // ones.
        boolean isSelectedAddressDeleted = selectedSchedulingAddress != null && AddressLabelUtil.getLabel(deletedAddress).equals(AddressLabelUtil.getLabel(selectedSchedulingAddress));
        boolean isOtherSchedulingAddressDeleted = otherSchedulingAddress != null && AddressLabelUtil.getLabel(deletedAddress).equals(AddressLabelUtil.getLabel(otherSchedulingAddress));
        boolean ifBothSchedulingAddressAreDeleted = isSelectedAddressDeleted && isOtherSchedulingAddressDeleted;
        if (schedulingAddressSelectListener != null) {
            // Both slots deleted and a work address remains: work becomes first and home second,
            // and home may be null.
            if (ifBothSchedulingAddressAreDeleted && work != null) {
                schedulingAddressSelectListener.assignAddressToTripRequest(work, home, false);
                selectedSchedulingAddress = work;
            } else {
                // Example: the first slot was deleted and the second is home with a work address
                // present, so work fills the first slot; otherwise home fills it if one exists.
                if (isSelectedAddressDeleted && otherSchedulingAddress != null) {
                    if (otherSchedulingAddress.getAddressType() == Address.AddressType.home && work != null) {
                        schedulingAddressSelectListener.assignAddressToTripRequest(work, null, false);
                        selectedSchedulingAddress = work;
                    } else if (home != null) {
                        schedulingAddressSelectListener.assignAddressToTripRequest(home, null, false);
                        selectedSchedulingAddress = home;
                    }
                } else {
                    // Only the second slot went: it becomes work when the first is home and work
                    // exists, else home; null first argument leaves the first slot alone.
                    if (isOtherSchedulingAddressDeleted) {
                        if (selectedSchedulingAddress != null && selectedSchedulingAddress.getAddressType() == Address.AddressType.home && work != null) {
                            schedulingAddressSelectListener.assignAddressToTripRequest(null, work, false);
                        } else if (home != null) {
                            schedulingAddressSelectListener.assignAddressToTripRequest(null, home, false);
                        }
                    }
                }
            }
        }
        // Whatever the scheduling result, the screen goes back to the list and the back stack is
        // reset to [AddressList].
        exitEditOrLabelSelectView(null);
        backstack.clear();
        setViewState(ViewState.AddressList);
    }

    /**
     * Asks the host to confirm turning off shift-working scheduling; on confirmation the view
     * model retries updateAddress. Without a host listener nothing happens.
     */
    @Override
    public void onAddressDisablesShiftWorking(@NonNull String message) {
        if (showShiftWorkingSchedulingTurnOffListener != null) {
            showShiftWorkingSchedulingTurnOffListener.showShiftWorkingSchedulingTurnOff(
                    new STShiftWorkingTurnoffFragmentListener() {
                        @Override
                        public void onConfirmTurnOffShiftWorking() {
                            settingsAddAddressViewModel.updateAddress();
                        }
                    },
                    message
            );
        }
    }

    /**
     * Settings mode returns to the list with the saved address selected. Scheduling mode routes
     * the address into the trip slot it replaces, then clears the stack and the one-time listener.
     */
    @Override
    public void onAddressSaved(Address newAddress) {
        // Both settings states share this early return, because only scheduling has a trip
        // listener to inform.
        if (
                settingsAddressState != SCHEDULING_SELECT &&
                settingsAddressState != SCHEDULING_EDIT
        ) {
            exitEditOrLabelSelectView(newAddress);
            backstack.clear();
            setViewState(ViewState.AddressList);
            return;
        }
        // The edited address was the second one and both slots share a label, so the new address
        // fills both.
        if (
                isSelectedAddressToEditEqualToOtherSchedulingAddress &&
                selectedSchedulingAddress != null &&
                otherSchedulingAddress != null &&
                AddressLabelUtil.getLabel(selectedSchedulingAddress).equals(AddressLabelUtil.getLabel(otherSchedulingAddress))
        ) {
            // Example: the first and second slots were both labelled Home, and Home was edited and
            // saved, so both arguments get the new address.
            schedulingAddressSelectListener.assignAddressToTripRequest(newAddress, newAddress, true);
        } else if (isSelectedAddressToEditEqualToOtherSchedulingAddress) {
            schedulingAddressSelectListener.assignAddressToTripRequest(null, newAddress, true);
        } else {
            schedulingAddressSelectListener.assignAddressToTripRequest(newAddress, null, true);
        }
        selectedSchedulingAddress = newAddress;
        backstack.clear();
        // Cleared after the call, so the save completes the scheduling selection just as a tap in
        // SCHEDULING_SELECT does.
        schedulingAddressSelectListener = null;
    }

    /**
     * Pops one state and acts on the one now on top. Autocomplete in edit modes leaves the form;
     * in add mode the stack is reset to [AddressList] and autocomplete is shown again.
     * EditOrLabelSelect restores that display and pops once more. AddressList reloads the list,
     * and an empty stack cancels a pending scheduling selection.
     */
    @Override
    public BackEventResult onBackPressed() {
        // The constructor seeds [AddressList], so a back press on the plain list empties the stack
        // and lands in the null branch.
        ViewState lastViewState = goToLastViewState();
        // Edit modes return Handled straight after reloading; add mode falls through to redraw
        // autocomplete and reports Handled only if the form view exists.
        if (lastViewState == Autocomplete) {
            if (
                addEditAddressMode == EDIT_PRIMARY ||
                addEditAddressMode == EDIT_OTHER
            ) {
                exitEditOrLabelSelectView(null);
                backstack.clear();
                return BackEventResult.Handled;
            } else if (addEditAddressMode == AddEditAddressMode.ADD) {
                    backstack.clear();
                    backstack.push(AddressList);
            }
            if (settingsAddAddressView != null) {
                settingsAddAddressView.updateViewFromDisplayMode(Autocomplete);
                return BackEventResult.Handled;
            }
        } else if (lastViewState == EditOrLabelSelect) {
            if (settingsAddAddressView != null) {
                settingsAddAddressView.updateViewFromDisplayMode(EditOrLabelSelect);
                goToLastViewState();
                return BackEventResult.Handled;
            }
        } else if (lastViewState == AddressList) {
            exitEditOrLabelSelectView(null);
            return BackEventResult.Handled;
        } else if (lastViewState == null) {
            if (schedulingAddressSelectListener != null) {
                schedulingAddressSelectListener.onCancelAddressSelect();
                schedulingAddressSelectListener = null;
                return BackEventResult.Handled;
            }
        }
        // Reached only when no branch handled the press; toolbar insets are reset before the
        // activity takes over.
        if (balanceActionBarView != null) {
            balanceActionBarView.resetToolbarInsets();
        }
        return BackEventResult.NotHandled;
    }

    /**
     * Deletes, then runs the post-delete navigation only on success; on failure the form stays as
     * it is.
     */
    @Override
    public void onDeleteClicked(Address addressToDelete) {
        deleteAddress(addressToDelete, new Listener<List<Address>>() {
            @Override
            public void onResponse(List<Address> response) {
                onAddressDeleted(addressToDelete);
            }
        });
    }


    /**
     * Records the mode for onBackPressed, then sends EDIT_OTHER and EDIT_PRIMARY to the edit bar
     * and any other mode to the add bar.
     */
    @Override
    public void setActionBarForAddEditAddress(@NonNull ActionBarAttributes actionBarAttributes) {
        addEditAddressMode = actionBarAttributes.getAddEditAddressMode();
        if (
            actionBarAttributes.getAddEditAddressMode() == EDIT_OTHER ||
            actionBarAttributes.getAddEditAddressMode() == EDIT_PRIMARY
        ) {
            setActionBarForNavigationForEditAddress(actionBarAttributes);
        } else {
            setActionBarNavigationForAddAddress(actionBarAttributes);
        }
    }

    /**
     * Used once per selection: it is cleared after a selection, a scheduling save or a cancel, so
     * a new selection needs it set again.
     */
    public void setSchedulingAddressSelectListener(@NonNull SchedulingAddressSelectListener schedulingAddressSelectListener) {
        this.schedulingAddressSelectListener = schedulingAddressSelectListener;
    }

    /**
     * Shows the Edit button wired to the same toggle handler, or clears both text and handler;
     * does nothing before a bar view model exists.
     */
    @Override
    public void shouldShowEditButtonInActionBar(boolean canMakeChanges) {
        if (balanceActionBarViewModel != null) {
            if (canMakeChanges) {
                balanceActionBarViewModel.setRightText(new FormattableString(R.string.edit), rightSideTextListener);
            } else {
                balanceActionBarViewModel.setRightText(null, null);
            }
        }
    }

    /**
     * The SETTINGS values are plain address management; the SCHEDULING values pick addresses for a
     * trip. Each has a select variant and an edit variant.
     */
    public enum SettingsAddressState {
        SETTINGS_SELECT,
        SETTINGS_EDIT,
        SCHEDULING_SELECT,
        SCHEDULING_EDIT
    }

    /**
     * Selection paths and scheduling saves pass true as the last argument, while the fallbacks
     * after a delete pass false; a null address leaves that slot out.
     */
    public interface SchedulingAddressSelectListener {
        void assignAddressToTripRequest(@Nullable Address newAddress, @Nullable Address secondAddress, boolean turnOffFlags);
        void onCancelAddressSelect();
    }

    /**
     * The host shows the confirmation and calls the given fragment listener if the user agrees.
     */
    public interface ShowShiftWorkingSchedulingTurnOffListener {
        void showShiftWorkingSchedulingTurnOff(@NonNull STShiftWorkingTurnoffFragmentListener listener, @NonNull String
                message);
    }

    /**
     * Host-provided progress UI; each path here that shows the dialog also dismisses it on success
     * and on error.
     */
    public interface LoadingListener {
        void showProgressDialog(int resId);
        void dismissProgressDialog();
        void showAddressDeletedToast();
    }

    /**
     * Entries of the back stack; onBackPressed handles each value differently.
     */
    public enum ViewState {
        AddressList,
        EditOrLabelSelect,
        Autocomplete
    }

    /**
     * Shows a loading dialog, fetches the account, then stores it, redraws the list and builds the
     * action bar in that order. On failure the shared account error handler runs and the current
     * screen stays.
     */
    private void getAccountAndDisplayAddressList(@Nullable Address newAddress) {
        loadingListener.showProgressDialog(R.string.loading_ellipsized);
        AccountShortcuts.account(Injector.appContainer, true)
                .subscribe(new DisposableSingleObserver<Account>() {
                    @Override
                    public void onSuccess(Account accountResponse) {
                        // Stored first because later handlers, such as onAddressDeleted and the
                        // add/edit form, read this field and not the response.
                        account = accountResponse;
                        displaySettings(newAddress, accountResponse);
                        setupOrAdjustBalanceActionBar(accountResponse);
                        loadingListener.dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed after the error is handled, so it never stays
                        // open after a failed load.
                        AccountErrorHandlerKt.handleErrorGettingAccount(activity, e, true);
                        loadingListener.dismissProgressDialog();
                    }
                });
    }

    /**
     * Takes the starting state and trip addresses from the caller. In scheduling mode the given
     * bar view model is the one adjusted; settings mode replaces it on first load.
     */
    public SettingsAddressController(
            @NonNull FrameLayout container,
            @Nullable ShowShiftWorkingSchedulingTurnOffListener showShiftWorkingSchedulingTurnOffListener,
            @NonNull LoadingListener loadingListener,
            @NonNull Activity activity,
            @NonNull SettingsAddressState settingsAddressState,
            @Nullable Address selectedSchedulingAddress,
            @Nullable Address otherSchedulingAddress,
            @Nullable BalanceActionBarViewModel balanceActionBarViewModel

    ) {
        this.showShiftWorkingSchedulingTurnOffListener = showShiftWorkingSchedulingTurnOffListener;
        this.loadingListener = loadingListener;
        this.container = container;
        this.activity = activity;
        this.settingsAddressState = settingsAddressState;
        this.selectedSchedulingAddress = selectedSchedulingAddress;
        this.otherSchedulingAddress = otherSchedulingAddress;
        this.balanceActionBarViewModel = balanceActionBarViewModel;
        // Seeded before the load so the first back press from the list empties the stack and
        // reaches the null branch of onBackPressed.
        setViewState(ViewState.AddressList);
        getAccountAndDisplayAddressList();
    }


}
