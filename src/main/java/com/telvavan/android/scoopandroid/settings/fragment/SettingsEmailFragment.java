/*
 * Shows the account's email addresses in a list with an add-email footer and a custom edit bar,
 * and runs a three-state edit mode driven by taps and by view-model data. onCreateView binds the
 * views, adds the footer and action bar, and registers LiveData observers on the view lifecycle.
 * Observers that need the account are registered there or later from initWithAccount. A new email
 * list rebuilds the adapter and picks select or editDisabled. Every setEditState call refreshes
 * rows, action bar and footer together. Saving, deleting, refreshing and changing the primary
 * email are handed to the view model.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.color.MaterialColors;
import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.settings.view.EmailCell;
import com.telvavan.android.scoopandroid.settings.viewmodel.SettingsEmailViewModel;
import com.telvavan.android.scoopandroid.settings.viewmodel.SettingsEmailViewModel.SettingsEmailMessageToShow;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.utility.ScoopColorUtils;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scooputils.BackEventResult;
import com.telvavan.android.scooputils.BackHandler;
import com.telvavan.android.scooputils.LifecycleUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.Validators;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Email;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class SettingsEmailFragment extends AccountBaseFragment implements BackHandler {
    /**
     * The back-press flag is stored in the arguments bundle, which survives fragment recreation.
     * The view model is held only in a field.
     */
    private static final String KEY_FINISH_ACTIVITY_ON_BACK_PRESSED =
            "key_finish_activity_on_back_pressed";

    /**
     * Read by EmailAdapter.getView, updateActionBarUI and updateAddEmailButtonUI, and changed only
     * by setEditState. It starts as editDisabled until the first email list arrives.
     */
    private EditState currentEditState = EditState.editDisabled;

    /**
     * This list also hosts the add-email footer, so once an adapter is set the list returns it
     * wrapped; see getEmailAdapter.
     */
    @BindView(R.id.settings_email_list)
    ListView emailList;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;

    /**
     * Populated in setupActionBar
     */
    private ActionBarViewHolder actionBarViewHolder;

    /**
     * Populated in {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     */
    private FooterViewHolder footerViewHolder;

    /**
     * Set once in onCreate and read only by onBackPressed.
     */
    private boolean finishActivityOnBackPressed;

    /**
     * Assigned only by the private setArguments overload that newInstance calls.
     */
    @Nullable
    private SettingsEmailViewModel viewModel;

    /**
     * In select a tap picks the primary email, and in edit a tap deletes one. editDisabled is
     * forced whenever the account has no non-primary active email to edit.
     */
    public enum EditState {
        select, edit, editDisabled
    }

    /**
     * Row adapter over the email list. setEmails changes that list in place instead of replacing
     * it, so ArrayAdapter and the emails field keep referring to one list object.
     */
    public class EmailAdapter extends ArrayAdapter {
        private List<Email> emails = Lists.newArrayList();

        private EmailAdapter(Context context, List<Email> emails) {
            // The same list is handed to ArrayAdapter and stored below.
            super(context, 0, emails);
            this.emails = emails;
        }

        private List<Email> getEmails() {
            return emails;
        }

        private void setEmails(List<Email> newEmails) {
            // The early return is needed because clear() on the same list would empty the source
            // that addAll copies from, leaving no rows.
            if (emails == newEmails) {
                return;
            }
            emails.clear();
            emails.addAll(newEmails);
            notifyDataSetChanged();
        }

        public Email getEmail(int position) {
            // Positions at or past the end return null. For example, with two emails the footer
            // row sits at position 2 and getEmail(2) is null.
            if (position >= emails.size()) {
                return null;
            }
            return emails.get(position);
        }

        /**
         * Returns the first email flagged primary, or null if none is.
         */
        public Email getPrimary() {
            for (int i = 0; i < emails.size(); i++) {
                if (emails.get(i).isPrimary()) {
                    return emails.get(i);
                }
            }
            return null;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled view is reused only if it is an EmailCell; any other view is replaced
            // with a new cell.
            if (view == null || !(view instanceof EmailCell)) {
                view = new EmailCell(getContext());
            }
            Email email = emails.get(position);
            EmailCell emailCell = (EmailCell) view;
            // Cells get their edit styling only in the edit state, so redrawing the list after a
            // state change restyles every row.
            emailCell.setIsEditModeActive(currentEditState == EditState.edit);
            emailCell.display(email);
            return view;
        }
    }

    /**
     * Data / UI state for action bar.
     */
    public class ActionBarViewHolder {
        @BindView(R.id.edit_action_bar_clickable_text)
        TextView editDoneButton;

        @BindView(R.id.edit_action_bar_title)
        TextView title;
    }

    /**
     * Data / UI state for footer layout.
     */
    public class FooterViewHolder {
        @BindView(R.id.settings_email_add_layout)
        LinearLayout addLayout;

        @BindView(R.id.settings_email_add_text)
        TextView addText;

        @BindView(R.id.settings_email_add_edit_text)
        EditText addEditText;

        @BindView(R.id.bottom_button_layout)
        LinearLayout bottomButtonLayout;

        @OnClick(R.id.cancel_button)
        public void onCancelClicked() {
            // The event is sent and the keyboard hidden even with no account. With an account,
            // switching to select (or editDisabled when nothing is editable) collapses the footer
            // back to hint mode through updateAddEmailButtonUI.
            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.profileAction.buttonPress.cancelSecondaryEmail);
            ViewUtils.hideKeyboard(getActivity());
            if (account == null) {
                return;
            }
            setEditState(EditState.select, account);
        }

        @OnClick(R.id.save_button)
        public void onSaveClicked() {
            if (account == null) {
                ScoopLog.logError("Save clicked on settings email fragment without an account.");
                return;
            }
            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.profileAction.buttonPress.saveSecondaryEmail);
            // Invalid text stays in the field and a toast is shown. Valid text is cleared before
            // the save, and the outcome comes back through the message observer set in
            // setCompleteEmailFlowObserver.
            String potentialEmail = footerViewHolder.addEditText.getText().toString();
            if (!Validators.isEmailAddressValid(potentialEmail)) {
                Dialogs.toast(getString(R.string.secondary_email_invalid));
                return;
            }
            ViewUtils.hideKeyboard(getActivity());
            footerViewHolder.addEditText.setText("");
            viewModel.saveNewEmail(potentialEmail);
        }

    }

    /**
     * Returns a new instance of SettingsEmailFragment.
     *
     * @param viewModel                     the view model
     * @param finishActivityOnBackPressed   whether a back press finishes the activity.
     * @return a new SettingsEmailFragment.
     */
    public static SettingsEmailFragment newInstance(@NonNull SettingsEmailViewModel viewModel,
                                                    boolean finishActivityOnBackPressed) {
        // Only the boolean goes into the bundle. The view model is passed through the overloaded
        // setArguments below.
        Bundle bundle = new Bundle(1);
        bundle.putBoolean(KEY_FINISH_ACTIVITY_ON_BACK_PRESSED, finishActivityOnBackPressed);
        SettingsEmailFragment settingsEmailFragment = new SettingsEmailFragment();
        settingsEmailFragment.setArguments(bundle);
        settingsEmailFragment.setArguments(viewModel);
        return settingsEmailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_settings_email, container, false);

        // inflate our footer before the bind methods are called
        ViewGroup footerView = (ViewGroup) inflater.inflate(R.layout
                .fragment_settings_email_footer, emailList, false);

        // on create view happens even if account is not set
        ButterKnife.bind(this, rootView);
        // Both holders must be bound before setupActionBar and the listeners below, because those
        // read the holders' fields.
        footerViewHolder = new FooterViewHolder();
        ButterKnife.bind(footerViewHolder, footerView);
        // Adding the footer here makes the ListView wrap any adapter set later in a
        // HeaderViewListAdapter, which getEmailAdapter relies on.
        emailList.addFooterView(footerView);

        // now we can set up everything
        setupActionBar();

        // Updates the UI to start fresh
        viewModel.showAddEmailInput(new Consumable<>(false));

        // Account-dependent observers are registered here only if the account is already known.
        // Otherwise initWithAccount registers them once it runs with an account.
        if (account != null && viewModel != null) {
            setAccountAndViewModelDependentObservers(account);
        }

        // These observers need no account. They are tied to the view lifecycle, so they stop when
        // the view is destroyed.
        setShowAddEmailInputObserver();
        setShowProgressBarObserver();
        setSendIdentifyForAccountObserver();
        setSendTrackEventObserver();
        setCompleteEmailFlowObserver();

        // The title is set directly because no edit state has been applied yet. updateActionBarUI
        // overwrites it on every state change.
        actionBarViewHolder.title.setText(getString(R.string.settings_email_title));
        footerViewHolder.addLayout.setOnClickListener(v -> handleAddSecondaryEmailClicked(v));

        swipeContainer.setOnRefreshListener(() -> handleRefreshRequested());
        swipeContainer.setColorSchemeColors(
                MaterialColors.getColor(swipeContainer, R.attr.colorSecondary)
        );
        return rootView;
    }

    private void handleAddSecondaryEmailClicked(View v) {
        // A footer tap sends its analytics event and then switches straight to input mode.
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.profileAction.buttonPress.addSecondaryEmail);
        showAddEmailInputMode();
    }

    private void handleRefreshRequested() {
        // The spinner is stopped on both success and error. The isAlive check skips this if the
        // callback arrives after the fragment is gone.
        viewModel.refreshEmails().subscribe(new DisposableSingleObserver<List<Email>>() {
            @Override
            public void onSuccess(List<Email> emails) {
                if (LifecycleUtils.isAlive(SettingsEmailFragment.this)) {
                    swipeContainer.setRefreshing(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (LifecycleUtils.isAlive(SettingsEmailFragment.this)) {
                    swipeContainer.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void initWithAccount() {
        // Both the account and the view model are required. A missing one is logged, and nothing
        // else is set up.
        if (account == null) {
            ScoopLog.logError("initWithAccount called with null account.");
            return;
        }

        if (viewModel == null) {
            ScoopLog.logError("initWithAccount called with null viewModel.");
            return;
        }

        viewModel.refreshEmails();
        // Now that we're all set up with baseline details, we can set up account-dependent
        // functionality
        // in a function that is safe to call right away or later once the account resolves.
        setAccountAndViewModelDependentObservers(account);
    }

    private void setEmailsObserver(@NonNull Account account) {
        // The account is captured in the lambda, so every later list is judged against this
        // account object.
        viewModel.getEmails().observe(getViewLifecycleOwner(),
                newEmails -> handleEmailsChanged(account, newEmails));
    }

    private void handleEmailsChanged(Account account, List<Email> newEmails) {
        // A null list is ignored, and the adapter keeps its current rows.
        if (newEmails == null) {
            return;
        }
        refreshEmailAdapter(newEmails, account);
    }

    private void setEditStateObserver(@NonNull Account account) {
        viewModel.getSettingsEmailFragmentEditState().observe(getViewLifecycleOwner(),
                editState -> handleEditStateChanged(account, editState));
    }

    private void handleEditStateChanged(Account account, EditState editState) {
        if (editState == null) {
            return;
        }
        setEditState(editState, account);
    }

    private void setShowAddEmailInputObserver() {
        viewModel.getShowAddEmailInput().observe(getViewLifecycleOwner(),
                showAddEmailInputConsumable -> handleShowAddEmailInput(showAddEmailInputConsumable));
    }

    private void handleShowAddEmailInput(Consumable<Boolean> showAddEmailInputConsumable) {
        if (showAddEmailInputConsumable == null) {
            return;
        }
        Boolean showInput = showAddEmailInputConsumable.getValueAndConsume();
        if (showInput == null) {
            return;
        }
        // Only true changes the footer. false, such as the value posted from onCreateView, leaves
        // it as it is.
        if (showInput) {
            showAddEmailInputMode();
        }
    }

    private void setShowProgressBarObserver() {
        viewModel.getShowProgressBar().observe(getViewLifecycleOwner(),
                showProgressBar -> handleShowProgressBar(showProgressBar));
    }

    private void handleShowProgressBar(Boolean showProgressBar) {
        // true shows the bar and anything else hides it. Nothing happens before the progress bar
        // is bound.
        if (progressBar != null && showProgressBar) {
            progressBar.setVisibility(View.VISIBLE);
        } else if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void setSendIdentifyForAccountObserver() {
        viewModel.getSendIdentifyForAccount()
                .observe(getViewLifecycleOwner(),
                        SettingsEmailFragment::handleSendIdentifyForAccount
                );
    }

    /**
     * Static because it needs only the analytics singleton, not the fragment.
     */
    private static void handleSendIdentifyForAccount(Consumable<Account> accountConsumable) {
        if (accountConsumable == null) {
            return;
        }
        Account accountToIdentify = accountConsumable.getValueAndConsume();
        if (accountToIdentify == null) {
            return;
        }
        ScoopAnalytics.getInstance().sendIdentify(accountToIdentify);
    }

    private void setSendTrackEventObserver() {
        viewModel.getSendTrackEvent().observe(getViewLifecycleOwner(),
                SettingsEmailFragment::handleSendTrackEvent
        );
    }

    private static void handleSendTrackEvent(Consumable<TrackEvent> trackEventConsumable) {
        if (trackEventConsumable == null) {
            return;
        }
        TrackEvent trackEvent = trackEventConsumable.getValueAndConsume();
        if (trackEvent == null) {
            return;
        }
        ScoopAnalytics.getInstance().sendTrackEvent(trackEvent);
    }

    private void setCompleteEmailFlowObserver() {
        viewModel.getSettingsEmailMessageToShow().observe(
                getViewLifecycleOwner(),
                completeEmailFlowEvent -> handleCompleteEmailFlow(completeEmailFlowEvent)
        );
    }

    private void handleCompleteEmailFlow(
            Consumable<SettingsEmailMessageToShow> completeEmailFlowEvent
    ) {
        if (completeEmailFlowEvent == null) {
            return;
        }

        SettingsEmailMessageToShow emailMessageToShow =
                completeEmailFlowEvent.getValueAndConsume();

        // Each message maps to one piece of feedback: a dialog for a save, a checkmark toast for a
        // delete, and a caution toast with the view model's text for a validation error. null or
        // any other value shows nothing.
        if (emailMessageToShow == SettingsEmailMessageToShow.EMAIL_SAVED) {
            // do dialog
            Dialogs.secondaryEmailSaved(requireContext()).show();
        } else if (emailMessageToShow == SettingsEmailMessageToShow.EMAIL_DELETED) {
            Dialogs.checkmarkScoopToast(requireContext(), getString(R.string.settings_email_deleted));
        } else if (emailMessageToShow == SettingsEmailMessageToShow.EMAIL_VALIDATION_ERROR) {
            Dialogs.cautionScoopToast(requireContext(), viewModel.getEmailValidationErrorToastText());
        }

    }

    /*
     * Entry points for SettingsEmailObserver, SettingsEmailAccountListObserver,
     * GlobalConsumableObserver and DelegatingResponseListener: the observers set above and the
     * confirmation callback of the delete dialog.
     */

    static void onEmailsChanged(SettingsEmailFragment fragment, Account account, List<Email> newEmails) {
        fragment.handleEmailsChanged(account, newEmails);
    }

    static void onEditStateChanged(SettingsEmailFragment fragment, EditState editState, Account account) {
        fragment.handleEditStateChanged(account, editState);
    }

    static void onShowAddEmailInput(SettingsEmailFragment fragment, Consumable<Boolean> showAddEmailInputConsumable) {
        fragment.handleShowAddEmailInput(showAddEmailInputConsumable);
    }

    static void onShowProgressBar(SettingsEmailFragment fragment, Boolean showProgressBar) {
        fragment.handleShowProgressBar(showProgressBar);
    }

    static void onCompleteEmailFlow(SettingsEmailFragment fragment,
            Consumable<SettingsEmailMessageToShow> completeEmailFlowEvent) {
        fragment.handleCompleteEmailFlow(completeEmailFlowEvent);
    }

    public static void onSendIdentify(Consumable<Account> accountConsumable) {
        handleSendIdentifyForAccount(accountConsumable);
    }

    public static void onSendTrackEvent(Consumable<TrackEvent> trackEventConsumable) {
        handleSendTrackEvent(trackEventConsumable);
    }

    static void onEmailResponse(SettingsEmailFragment fragment, Email email, Object result) {
        fragment.handleDeleteEmailConfirmed(email, result);
    }

    /**
     * Runs from onCreateView or initWithAccount, whichever has both the account and the view
     * model. actionBarViewHolder must already exist, so setupActionBar has to run first.
     */
    private void setAccountAndViewModelDependentObservers(@NonNull Account account) {
        setEmailsObserver(account);
        setEditStateObserver(account);
        actionBarViewHolder.editDoneButton.setOnClickListener(
                (view) -> onEditDoneButtonClicked(account));
        final ListView emailList = this.emailList;
        emailList.setOnItemClickListener(
                (view, itemView, position, id) -> onEmailAtPositionClicked(position, account));
        // A long press toggles edit mode like the edit button. Returning true consumes the event,
        // so no item click follows it.
        emailList.setOnItemLongClickListener((view, itemView, position, id) -> {
            onEditDoneButtonClicked(account);
            return true;
        });
    }

    /**
     * Overload of Fragment.setArguments(Bundle) that only stores the view model.
     */
    private void setArguments(@NonNull SettingsEmailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private void onEditDoneButtonClicked(@NonNull Account account) {
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.profileAction.buttonPress.editContactEmail);

        ViewUtils.hideKeyboard(getActivity());
        // Toggles between select and edit. In editDisabled a tap only sends analytics and hides
        // the keyboard.
        if (currentEditState == EditState.select) {
            setEditState(EditState.edit, account);
        } else if (currentEditState == EditState.edit) {
            setEditState(EditState.select, account);
        }
    }

    private void onEmailAtPositionClicked(int position, @NonNull Account account) {
        EmailAdapter adapter = getEmailAdapter(emailList);
        // Taps outside the email rows return here, such as the footer at position emails.size().
        if (adapter.getEmail(position) == null) {
            return;
        }
        // In edit mode the primary row is checked again first, and the tap then becomes a delete
        // request.
        if (currentEditState == EditState.edit) {
            setPrimaryAsSelected(adapter.getEmails());
            onDeleteEmailButtonClicked(position, account);
            return;
        }
        if (adapter.getEmail(position).isDeactivated()) {
            onDeactivatedEmailClicked(position, account);
        } else {
            Email primary = adapter.getPrimary();
            Email newPrimary = adapter.getEmail(position);
            // Only a verified, active email can become primary. The flags are flipped locally so
            // the rows redraw at once, and the new primary is passed to the view model. Otherwise
            // the check goes back to the current primary.
            if (newPrimary.isVerified() && !newPrimary.isDeactivated()) {
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.profileAction.buttonPress.selectSecondaryEmail);
                primary.setIsPrimary(false);
                newPrimary.setIsPrimary(true);
                viewModel.setNewPrimaryEmail(newPrimary);
            } else {
                // Reset selection
                setPrimaryAsSelected(adapter.getEmails());
            }
        }
    }

    private void onDeactivatedEmailClicked(int position, @NonNull Account account) {
        // Leaves edit mode, passes the email to the view model with true, and logs a removal event
        // unless the email is primary. It then pops the parent back stack, closing this screen.
        ViewUtils.hideKeyboard(this.getActivity());
        setEditState(EditState.select, account);
        EmailAdapter adapter = getEmailAdapter(emailList);
        Email acivatedEmail = adapter.getEmail(position);
        viewModel.deactivatedEmailRequested(acivatedEmail, true);
        if (!acivatedEmail.isPrimary()) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.profileAction.buttonPress.removeSecondaryEmail);
        }
        getParentFragmentManager().popBackStack();
    }

    private void onDeleteEmailButtonClicked(int position, @NonNull Account account) {
        // get email we are requesting to delete
        EmailAdapter emailAdapter = getEmailAdapter(emailList);
        // A deactivated email goes through the same handling as a select-mode tap. The primary is
        // refused with a toast. Any other email asks for confirmation, and nothing is deleted
        // until the dialog's positive button calls handleDeleteEmailConfirmed.
        Email emailToDelete = emailAdapter.getEmail(position);

        // a deactivated email is handled as a deactivated email click
        if (emailToDelete.isDeactivated()) {
            onDeactivatedEmailClicked(position, account);
            return;
        }

        // don't even show dialog if they are trying to delete the primary email
        if (emailToDelete.isPrimary()) {
            Dialogs.toast(getString(R.string.settings_email_delete_primary));
            return;
        }

        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.profileAction.buttonPress.deleteSecondaryEmail);

        // the email is deleted if the user confirms in the dialog
        deleteEmailDialog(emailToDelete).show();
    }

    private void setPrimaryAsSelected(List<Email> emails) {
        // Checks every primary row but unchecks none. With a single primary, this puts one check
        // mark back.
        for (int i = 0; i < emails.size(); i++) {
            if (emails.get(i).isPrimary()) {
                emailList.setItemChecked(i, true);
            }
        }
    }

    /**
     * Sets the edit state of this fragment and updates the UI to match.
     *
     * @param currentEditState  the EditState this fragment should switch to.
     * @param account           current account
     */
    private void setEditState(@NonNull EditState currentEditState, @NonNull Account account) {
        // If we are trying to go edit mode, make sure we have email to do it with.
        if (currentEditState != EditState.editDisabled
                && !account.hasNonPrimaryActiveEmail()) {
            // Otherwise, we are trying to enable edit state when we have no email to edit,
            // so we want to disable edit.
            setEditState(EditState.editDisabled, account);
        } else {
            // otherwise allow the edit state to get set
            this.currentEditState = currentEditState;

            // All three refreshes run for every accepted state, so rows, action bar and footer
            // stay in agreement. A request for select or edit without a non-primary active email
            // recurses once into editDisabled. For example, setEditState(edit) on an account with
            // only its primary email ends as editDisabled.
            refreshEmailAdapterUI();
            updateActionBarUI();
            updateAddEmailButtonUI();
        }
    }

    /**
     * Responsible for updating the list with new data. Can be called on initial
     * launch or as the result of editing or deleting actions.
     */
    private void refreshEmailAdapter(List<Email> currentEmails, @NonNull Account account) {
        EmailAdapter adapter = getEmailAdapter(emailList);
        // The first list creates the adapter around the incoming list, and later lists are copied
        // into the existing adapter's list.
        if (adapter == null) {
            // first time. Initialize list view
            adapter = new EmailAdapter(getActivity(), currentEmails);
            emailList.setAdapter(adapter);
        } else {
            // Subsequent refresh
            adapter.setEmails(currentEmails);
        }

        // Every data change resets the state to select or editDisabled, so an open edit mode ends
        // when a new list arrives.
        if (!account.hasNonPrimaryActiveEmail()) {
            setEditState(EditState.editDisabled, account);
        } else {
            setEditState(EditState.select, account);
        }

        refreshEmailAdapterUI();
    }

    @Nullable
    private EmailAdapter getEmailAdapter(@NonNull ListView emailList) {
        // Because the footer was added before setAdapter, the list returns a HeaderViewListAdapter
        // wrapping the EmailAdapter. Before the first setAdapter it returns null.
        HeaderViewListAdapter headerViewListAdapter =
                (HeaderViewListAdapter) emailList.getAdapter();
        if (headerViewListAdapter == null) {
            return null;
        }
        return (EmailAdapter) headerViewListAdapter.getWrappedAdapter();
    }

    /**
     * Responsible for refreshing the UI of the email adapter.
     */
    private void refreshEmailAdapterUI() {
        EmailAdapter adapter = getEmailAdapter(emailList);

        if (adapter == null) {
            return;
        }
        List<Email> newEmails = adapter.getEmails();
        // Checks the primary row and calls getView for each row. notifyDataSetChanged then redraws
        // the visible rows with the current edit state.
        for (int i = 0; i < newEmails.size(); i++) {
            if (newEmails.get(i).isPrimary()) {
                emailList.setItemChecked(i, true);
            }
            adapter.getView(i, null, emailList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the dialog that asks the user to confirm deleting the given email.
     */
    private Dialog deleteEmailDialog(Email email) {
        String message = getString(R.string.settings_email_delete_message);
        Dialogs.ScoopDialogBuilder builder = new Dialogs.ScoopDialogBuilder(getActivity(), message,
                Dialogs.DialogChoiceMode.TwoChoice);
        // The listener captures the email object, so confirming deletes the email that was tapped,
        // whatever the list holds by then.
        builder.setOnPositiveClickListener(result -> handleDeleteEmailConfirmed(email, result));
        builder.setYesButtonTitle(getString(R.string.yes));
        builder.setNoButtonTitle(getString(R.string.cancel));
        return builder.build();
    }

    /**
     * Deletes the email once the user has confirmed the delete dialog.
     * @param email         the email to be deleted
     * @param unusedObject  the value passed by the positive click listener, not used
     */
    private void handleDeleteEmailConfirmed(Email email, Object unusedObject) {
        viewModel.deleteEmail(email);
    }

    /**
     * Responsible for updating the bits of ActionBar UI that reflect its EditState.
     */
    private void updateActionBarUI() {
        if (currentEditState == EditState.select) {
            actionBarViewHolder.editDoneButton.setText(getString(R.string.action_bar_edit));
            actionBarViewHolder.editDoneButton.setTextColor(
                    MaterialColors.getColor(actionBarViewHolder.editDoneButton,
                            R.attr.colorOnSurface));
            actionBarViewHolder.title.setText(getString(R.string.settings_email_title));
        } else if (currentEditState == EditState.edit) {
            // In edit the button reads done and the title becomes the delete title.
            actionBarViewHolder.editDoneButton.setText(getString(R.string.action_bar_done));
            actionBarViewHolder.editDoneButton.setTextColor(
                    MaterialColors.getColor(actionBarViewHolder.editDoneButton,
                            R.attr.colorOnSurface));
            actionBarViewHolder.title
                    .setText(getString(R.string.settings_email_delete_title));
        } else if (currentEditState == EditState.editDisabled) {
            actionBarViewHolder.editDoneButton.setText(getString(R.string.action_bar_edit));
            // editDisabled keeps the edit label but draws it in the surface color at half alpha,
            // so it looks inactive. Taps still reach onEditDoneButtonClicked, which ignores them
            // in this state.
            actionBarViewHolder.editDoneButton.setTextColor(
                    ScoopColorUtils.toAlphaAdjustedColor(
                            MaterialColors.getColor(actionBarViewHolder.editDoneButton,
                                    R.attr.colorSurface), ScoopColorUtils.ALPHA_HALF));
            actionBarViewHolder.title.setText(getString(R.string.settings_email_title));
        }
    }

    @Override
    public BackEventResult onBackPressed() {
        // Handled reports the press as consumed after finishing the activity. NotHandled leaves
        // the press to the caller of this handler.
        if (finishActivityOnBackPressed) {
            requireActivity().finish();
            return BackEventResult.Handled;
        } else {
            return BackEventResult.NotHandled;
        }
    }

    @SuppressLint("InflateParams")
    private void setupActionBar() {
        // Needs an AppCompatActivity with a support action bar. Binding fills actionBarViewHolder,
        // which onCreateView and the edit-state updates use afterward.
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        ActionBar actionBar = activity.getSupportActionBar();
        // Shows the custom view in the Action bar.
        actionBar.setDisplayShowCustomEnabled(true);
        // Full width, fixed action bar height, aligned to the end.
        ActionBar.LayoutParams parms = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.action_bar_height),
                Gravity.END);
        Toolbar v = (Toolbar) getActivity()
                .getLayoutInflater()
                .inflate(R.layout.edit_action_bar, null);
        actionBarViewHolder = new ActionBarViewHolder();
        actionBar.setCustomView(v, parms);
        ButterKnife.bind(actionBarViewHolder, v);
        actionBar.show();
    }

    /**
     * Shows add email hint and copy without the secondary email edit field
     * which is shown once the add layout is clicked.
     */
    private void showAddEmailHintMode() {
        footerViewHolder.addLayout.setVisibility(View.VISIBLE);
        footerViewHolder.addText.setVisibility(View.VISIBLE);
        footerViewHolder.bottomButtonLayout.setVisibility(View.GONE);
        footerViewHolder.addEditText.setVisibility(View.GONE);
    }


    /**
     * Shows the input mode for the secondary email add UI. This includes
     * showing the secondary email edit field without the hint/copy.
     */
    private void showAddEmailInputMode() {
        footerViewHolder.addLayout.setVisibility(View.VISIBLE);
        footerViewHolder.addText.setVisibility(View.GONE);
        footerViewHolder.bottomButtonLayout.setVisibility(View.VISIBLE);
        footerViewHolder.addEditText.setVisibility(View.VISIBLE);
        // The field takes focus before showSoftInput so the keyboard opens for it.
        footerViewHolder.addEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(footerViewHolder.addEditText, 0);
    }


    /**
     * Shows the "Add Secondary Email" section as entirely hidden from the UI,
     * including the hint/copy and the secondary email edit field.
     */
    private void showAddEmailHiddenMode() {
        footerViewHolder.addLayout.setVisibility(View.GONE);
        footerViewHolder.addText.setVisibility(View.GONE);
        footerViewHolder.bottomButtonLayout.setVisibility(View.GONE);
        footerViewHolder.addEditText.setVisibility(View.GONE);
    }

    /**
     * Handles updating the UI of the Add Email button/section and input field.
     */
    private void updateAddEmailButtonUI() {
        // Edit mode hides the whole add section. select and editDisabled both show the hint, which
        // also collapses an open input field.
        if (currentEditState == EditState.edit) {
            showAddEmailHiddenMode();
        } else {
            showAddEmailHintMode();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // A missing bundle or key gives false, so back presses are then left to the caller.
        finishActivityOnBackPressed = arguments != null
            && arguments.getBoolean(KEY_FINISH_ACTIVITY_ON_BACK_PRESSED);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onDetach() {
        super.onDetach();

        // Hides the custom view in the Action bar.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Turns off the custom view, so the edit bar installed by setupActionBar no longer shows
        // on the activity's action bar after this fragment detaches.
        activity.getSupportActionBar().setDisplayShowCustomEnabled(false);
    }
}
