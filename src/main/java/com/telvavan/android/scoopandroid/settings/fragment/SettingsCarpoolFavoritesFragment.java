/*
 * Shows the signed-in user's carpool favorites inside a settings screen and swaps a custom view
 * into the activity's action bar. onCreateView installs that action bar, and onViewCreated creates
 * the view models and subscribes to their LiveData. The first successful account result then
 * builds the list controller, places its view in the container and handles any deep link. Taps in
 * the list reach a ListActionListener, which opens bottom sheets whose confirmations call
 * CommunityPeopleViewModel. The view models' results flow back through the observers to redraw the
 * list, show toasts, modals and the progress dialog, or replace the screen with the add-favorite
 * or pending-offers fragment.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.activity.ProfileActivity;
import com.telvavan.android.scoopandroid.community.controller.CommunityFavoritesController;
import com.telvavan.android.scoopandroid.community.dataclass.RelationshipsForFavoritesList;
import com.telvavan.android.scoopandroid.community.fragment.CommunityAddFavoriteFragment;
import com.telvavan.android.scoopandroid.community.fragment.PendingTopFavoritesFragment;
import com.telvavan.android.scoopandroid.community.listeners.ListActionListener;
import com.telvavan.android.scoopandroid.community.viewmodels.CommunityPeopleViewModel;
import com.telvavan.android.scoopandroid.community.viewmodels.DataToShowFavoritesFragment;
import com.telvavan.android.scoopandroid.community.viewmodels.MaxNumTopFavoritesExceededModalValues;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CachedRelationshipHelperFunctionsKt;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CommuteRelationshipRepository;
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel;
import com.telvavan.android.scoopandroid.settings.viewmodel.SettingsCarpoolFavoritesFragmentViewModel;
import com.telvavan.android.scoopandroid.utility.AccountErrorHandlerKt;
import com.telvavan.android.scoopandroid.utility.BottomSheetDialogUtilsKt;
import com.telvavan.android.scoopandroid.utility.RelationshipUtilsKt;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.utility.SupportFragmentUtils;
import com.telvavan.android.scoopandroid.utility.enums.ConfirmTopFavoriteSource;
import com.telvavan.android.scoopandroid.widget.view.ActionSheet;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.BottomMenuBuilder;
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.BottomMenuDialog;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.CommunityAccountVM;
import com.telvavan.scoopapi.api.Invite;
import com.telvavan.scoopapi.api.Relationship;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

import org.jetbrains.annotations.NotNull;

import zendesk.support.guide.ViewArticleActivity;

public class SettingsCarpoolFavoritesFragment extends Fragment {

    /**
     * The same tag is used to show the actions sheet and to build its auto-dismiss listener in
     * onShowActions, so the two must match for the listener to find the sheet.
     */
    public static final String TAG_ACTIONS_BOTTOM_SHEET = "ACTIONS_BOTTOM_SHEET";

    /**
     * Bundle key under which newInstance stores a DeepLinkType identifier. deepLinkIfNecessary
     * reads it back.
     */
    public static final String DEEP_LINK_TYPE = "DEEP_LINK_TYPE";

    /**
     * These collaborators are obtained once, when the fragment object is constructed, from the
     * app-wide provider and injector.
     */
    @NonNull
    private final AccountManager accountManager = ScoopProvider.Instance.accountManager();
    @NonNull
    private final AccountsApi accountsApi = AccountShortcuts.accountsApi(Injector.appContainer);
    /**
     * Package-visible. The favorite-button handler reads it to check favorite state from the
     * cache.
     */
    @NonNull
    final CommuteRelationshipRepository relationshipRepository = Injector.appContainer.getGlobal().getRepository().getCommuteRelationshipRepository();
    /**
     * One controller per fragment instance. setUpFavoritesController re-initializes it on each
     * successful account result.
     */
    @NonNull
    private final CommunityFavoritesController favoritesController = new CommunityFavoritesController();

    /**
     * Holds the controller's list view. It is bound in onCreateView and refilled in
     * setUpFavoritesController.
     */
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * The only reference to the current progress dialog. toggleProgressDialog replaces or
     * dismisses it.
     */
    @Nullable
    private ProgressDialog progressDialog;

    /**
     * Null until the account LiveData delivers a success. addTopFavorite and the add-top-favorite
     * sheet read its server id.
     */
    @Nullable
    private Account account;
    /**
     * Kept so onShowActions can avoid opening a second actions sheet while one is visible.
     */
    @Nullable
    private BottomMenuDialog bottomMenuDialog;
    /**
     * Created in updateActionBarText during onCreateView. Fragment replacements use it to switch
     * the action bar's mode.
     */
    @Nullable
    private SPActionBarViewHolder actionBarViewHolder;
    /**
     * Assigned in onViewCreated and null before that. Most list actions go through it.
     */
    @Nullable
    CommunityPeopleViewModel viewModel;
    @Nullable
    private SettingsCarpoolFavoritesFragmentViewModel settingsCarpoolFavoritesFragmentViewModel;

    /**
     * When deepLinkType is null no arguments are set, so deepLinkIfNecessary does nothing. For
     * addFavorites the bundle holds DEEP_LINK_TYPE with the value "addFavorites".
     */
    public static SettingsCarpoolFavoritesFragment newInstance(@Nullable DeepLinkType deepLinkType) {
        SettingsCarpoolFavoritesFragment fragment = new SettingsCarpoolFavoritesFragment();
        if (deepLinkType != null) {
            Bundle args = new Bundle();
            args.putString(DEEP_LINK_TYPE, deepLinkType.identifier);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching; the fragment manager attaches the returned
        // view itself.
        View v = inflater.inflate(R.layout.fragment_container, container, false);
        // Fills the container field before the controller's view is added to it later.
        ButterKnife.bind(this, v);
        // The action bar is installed here, before onViewCreated, so actionBarViewHolder already
        // exists when a deep link replaces the content.
        updateActionBarText();
        return v;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onDetach() {
        // Turns off custom action-bar display that updateActionBarText turned on, so the
        // activity's normal bar returns when this fragment leaves.
        super.onDetach();
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowCustomEnabled(false); // disable the custom action bar
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The account view model needs an injected factory and is scoped to this fragment. The two
        // view models below use the default factory.
        ViewModelProvider.Factory accountViewModelFactory = AccountShortcuts.accountViewModelFactory(Injector.INSTANCE);
        AccountViewModel accountViewModel = new ViewModelProvider(this, accountViewModelFactory).get(
                AccountViewModel.class
        );
        // Observing with the view lifecycle owner stops callbacks once the view is destroyed.
        // Every success, not only the first, re-runs controller setup and the deep-link check.
        accountViewModel.getAccount().observe(
                getViewLifecycleOwner(),
                resultOf -> onAccountResult(resultOf)
        );
        viewModel = new ViewModelProvider(this).get(CommunityPeopleViewModel.class);
        settingsCarpoolFavoritesFragmentViewModel = new ViewModelProvider(this).get(SettingsCarpoolFavoritesFragmentViewModel.class);

        // Each event LiveData below carries a Consumable. Its handler calls getValueAndConsume and
        // treats null as nothing to do.
        viewModel.getDisplayMaxTopFavoritesExceededLiveData().observe(
                getViewLifecycleOwner(),
                maxNumTopFavoritesModalValuesConsumable -> onMaxTopFavoritesExceeded(maxNumTopFavoritesModalValuesConsumable)
        );
        viewModel.getDisplaySuccessToastLiveData().observe(
                getViewLifecycleOwner(),
                successToast -> showToast(successToast)
        );
        viewModel.getFavoritesFragmentDataRefreshed().observe(
                getViewLifecycleOwner(),
                dataToShowFavoritesFragment -> refreshFavorites(dataToShowFavoritesFragment)
        );
        viewModel.getFavoritesListLoadingError().observe(
                getViewLifecycleOwner(),
                showPopup -> showLoadingError(showPopup)
        );
        // Two separate sources drive the same progress dialog: a Consumable<Boolean> here and a
        // plain Boolean from the settings view model below.
        viewModel.getIsProgressDialogVisible().observe(
                getViewLifecycleOwner(),
                visible -> toggleProgressDialogFromConsumable(visible)
        );
        // Fires after the deep-link path asks the settings view model for relationships, and opens
        // the pending top favorites screen.
        settingsCarpoolFavoritesFragmentViewModel.getShowPendingTopFavoritesFragmentLiveData().observe(
                getViewLifecycleOwner(),
                relationshipsForFavoritesListConsumable -> showPendingFromValue(relationshipsForFavoritesListConsumable)
        );
        settingsCarpoolFavoritesFragmentViewModel.getIsProgressDialogVisibleLiveData().observe(
                getViewLifecycleOwner(),
                visible -> toggleProgressFromBoolean(visible)
        );
    }

    /**
     * A failure goes to the shared account error handler with the activity. A success stores the
     * account, builds the list, and only then runs the deep link, which needs the account. Any
     * other result type is ignored.
     */
    private void onAccountResult(ResultOf<Account, Throwable> resultOf) {
        if (resultOf instanceof ResultOf.Failure) {
            AccountErrorHandlerKt.handleErrorGettingAccount(
                    requireActivity(),
                    ((ResultOf.Failure<Account, Throwable>) resultOf).getError(),
                    true
            );
        } else if (resultOf instanceof ResultOf.Success) {
            account = ((ResultOf.Success<Account, Throwable>) resultOf).getResult();
            setUpFavoritesController(account);
            deepLinkIfNecessary();
        }
    }

    /**
     * The arguments are cleared after use, so a later account emission does not repeat the deep
     * link. An unknown identifier or showFavorites matches no branch and is cleared just the same.
     */
    private void deepLinkIfNecessary() {
        if (getArguments() != null) {
            String deepLinkType = getArguments().getString(DEEP_LINK_TYPE);
            if (DeepLinkType.addFavorites.identifier.equals(deepLinkType)) {
                showAddFavoritesFragment(CommunityAddFavoriteFragment.AddFavoriteType.FAVORITE);
            } else if (DeepLinkType.pendingTopFavorites.identifier.equals(deepLinkType)) {
                // For pendingTopFavorites nothing is opened here. The view model loads the
                // relationships, and its LiveData later calls showPendingFromValue.
                if (settingsCarpoolFavoritesFragmentViewModel != null) {
                    settingsCarpoolFavoritesFragmentViewModel.getRelationshipsForFavoritesListAndShowPendingTopFavoritesFragment(account);
                }
            }

            getArguments().clear();
        }
    }

    /**
     * Public entry point that reloads the favorites data through the view model. It does nothing
     * while the view model is not yet created.
     */
    public void refreshFavoritesTabAfterAddingFavoriteOrInvite() {
        if (viewModel != null) {
            viewModel.fetchFavoritesFragmentData(false);
        }
    }

    /**
     * The type reaches the new fragment under the "add_favorite_type" key. The action bar's right
     * button is wired to that same fragment instance's addClicked, so the Add button acts on the
     * screen just shown.
     */
    final void showAddFavoritesFragment(@NonNull CommunityAddFavoriteFragment.AddFavoriteType addFavoriteType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("add_favorite_type", addFavoriteType);
        CommunityAddFavoriteFragment fragment = new CommunityAddFavoriteFragment();
        fragment.setArguments(bundle);
        replaceFragment(fragment);
        if (actionBarViewHolder != null) {
            actionBarViewHolder.adjustForAddFavorites(
                    addFavoriteType,
                    v -> fragment.addClicked()
            );
        }
        // A screen view is sent for CommunityAddFavoriteFragment, not for this fragment.
        ScoopAnalytics.getInstance().sendScreen(CommunityAddFavoriteFragment.class);
    }

    /**
     * Replaces the activity's R.id.container_fragment with a horizontal slide, using the
     * activity's fragment manager rather than this fragment's child manager.
     */
    private void replaceFragment(Fragment fragment) {
        SupportFragmentUtils.replaceFragment(
                requireActivity().getSupportFragmentManager(),
                R.id.container_fragment,
                fragment,
                null,
                true,
                SupportFragmentUtils.SlideTransition.SLIDE_HORIZONTAL
        );
    }

    /**
     * Passes the incoming and outgoing offers and the current account id to the new fragment, then
     * switches the action bar to its pending mode with no right button.
     */
    final void showPendingTopFavoritesFragment(@androidx.annotation.NonNull RelationshipsForFavoritesList relationshipsForFavoritesList) {
        Fragment fragment = PendingTopFavoritesFragment.newInstance(
                relationshipsForFavoritesList.getIncomingTopFavoriteOffers(),
                relationshipsForFavoritesList.getOutgoingTopFavoriteOffers(),
                relationshipsForFavoritesList.getCurrentAccountId()
        );
        replaceFragment(fragment);
        if (actionBarViewHolder != null) {
            actionBarViewHolder.adjustForPendingTopFavorites();
        }
    }

    /**
     * A null value is ignored. true with no dialog showing creates a new dialog. Any other
     * non-null value takes the else branch, which dismisses the held dialog if there is one.
     */
    private void toggleProgressDialog(@Nullable Boolean visible) {
        if (visible == null) {
            return;
        }
        if (visible && (progressDialog == null || !progressDialog.isShowing())) {
            progressDialog = Dialogs.progressDialog(getContext());
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * The modal is shown at most once per event, because the value is consumed before use.
     */
    private void onMaxTopFavoritesExceeded(@androidx.annotation.NonNull Consumable<MaxNumTopFavoritesExceededModalValues> maxNumTopFavoritesModalValuesConsumable) {
        MaxNumTopFavoritesExceededModalValues maxNumTopFavoritesModalValues = maxNumTopFavoritesModalValuesConsumable.getValueAndConsume();
        if (maxNumTopFavoritesModalValues != null) {
            displayMaxTopFavoritesExceededModal(
                    maxNumTopFavoritesModalValues.getMaxNumTopFavorites(),
                    maxNumTopFavoritesModalValues.getRelationshipAccountId()
            );
        }
    }

    /**
     * Shown through the activity's fragment manager under its own tag, with the limit and the
     * related account id.
     */
    private void displayMaxTopFavoritesExceededModal(int maxNumTopFavorites, @androidx.annotation.NonNull String relationshipAccountId) {
        BottomSheetDialogUtilsKt.getMaxTopFavoritesExceededModal(
                requireContext(),
                maxNumTopFavorites,
                relationshipAccountId
        ).show(requireActivity().getSupportFragmentManager(), "MAX_TOP_FAVORITES_EXCEEDED_BOTTOM_SHEET");
    }

    /**
     * The FormattableString is resolved against this fragment's resources just before the
     * checkmark toast is shown.
     */
    private void showToast(@androidx.annotation.NonNull Consumable<FormattableString> successToastConsumable) {
        FormattableString successToast = successToastConsumable.getValueAndConsume();
        if (successToast != null) {
            Dialogs.checkmarkScoopToast(
                    requireContext(),
                    successToast.format(getResources())
            );
        }
    }

    /**
     * Wires the controller's list callbacks to this fragment. Emptying the container first means a
     * repeated account success replaces the list view instead of adding a second copy.
     */
    private void setUpFavoritesController(@androidx.annotation.NonNull Account account) {
        favoritesController.init(
                requireContext(),
                new ListActionListener() {
                    @Override
                    public void addFavoritesClicked(@NonNull CommunityAddFavoriteFragment.AddFavoriteType addType) {
                        showAddFavoritesFragment(addType);
                    }

                    @Override
                    public void favoriteButtonClicked(@NotNull CommunityAccountVM account) {
                        // The cached relationship state decides the path. An existing favorite
                        // asks for confirmation before removal, while a non-favorite is added at
                        // once without a sheet.
                        if (CachedRelationshipHelperFunctionsKt.checkIsFavoriteUsingCache(Account.fromCommunityAccount(account).getServerId(), relationshipRepository)) {
                            ActionSheet.showConfirmDeleteFavoriteBottomSheet(
                                    account,
                                    requireActivity(),
                                    value -> confirmRemoveFavorite(account, value),
                                    requireActivity().getSupportFragmentManager()
                            );
                        } else {
                            toggleFavorite(account, true);
                        }
                    }

                    @Override
                    public void showProfileClicked(@NotNull CommunityAccountVM account) {
                        // The analytics event is sent before the profile screen opens.
                        sendEventAnalytics(AnalyticsEventsEnum.openProfile);
                        showUserProfile(account);
                    }

                    // Called by the controller when it wants data. The results come back through
                    // the favoritesFragmentDataRefreshed observer.
                    @Override
                    public void startLoadingFavorites() {
                        if (viewModel != null) {
                            viewModel.fetchFavoritesFragmentData(false);
                        }
                    }

                    @Override
                    public void showFavoritesActionsClicked(@Nullable Relationship relationship, @Nullable Invite invite, @NonNull @NotNull String currentAccountId) {
                        // true marks the regular favorites list. RelationshipUtilsKt uses this
                        // flag with the relationship and invite to pick the menu.
                        onShowActions(relationship, invite, currentAccountId, true);
                    }

                    @Override
                    public void showTopFavoritesActionsClicked(@Nullable Relationship relationship, @Nullable Invite invite, @NonNull @NotNull String currentAccountId) {
                        onShowActions(relationship, invite, currentAccountId, false);
                    }

                    @Override
                    public void showPendingTopFavoritesClicked(@NotNull RelationshipsForFavoritesList pendingTopFavorites) {
                        showPendingTopFavoritesFragment(pendingTopFavorites);
                    }


                    // The sheet's response value is not used; confirming always means removal.
                    private void confirmRemoveFavorite(CommunityAccountVM account, Object value) {
                        sendEventAnalytics(AnalyticsEventsEnum.confirmDeleteFavorites);
                        toggleFavorite(account, false);
                    }


                },
                account.getServerId()
        );
        // The controller's view is added after init so it reflects the account id just passed.
        this.container.removeAllViews();
        this.container.addView(favoritesController.getView());
    }

    /**
     * The menu resource comes from the relationship, the invite, the current account and which
     * list was tapped. A new sheet is built only when none is visible, so repeated taps do not
     * stack sheets.
     */
    final void onShowActions(@Nullable Relationship relationship, @Nullable Invite invite, @NonNull String currentAccountId, boolean showingFavorites) {
        BottomMenuDialog.ShouldDismissListener shouldDismissListener = ActionSheet.getAutoDismissDialogListener(
                TAG_ACTIONS_BOTTOM_SHEET,
                requireActivity().getSupportFragmentManager()
        );
        int sheetId = RelationshipUtilsKt.getActionsMenuId(relationship, invite, currentAccountId, showingFavorites);

        if (bottomMenuDialog == null || !bottomMenuDialog.isVisible()) {
            bottomMenuDialog = new BottomMenuBuilder()
                    .sheet(sheetId)
                    .setOnItemClickListener(itemId -> onActionItemClicked(relationship, invite, shouldDismissListener, itemId))
                    .setShouldShowNextButtons(false)
                    .build(requireActivity().getMenuInflater(), requireContext());

            bottomMenuDialog.show(requireActivity().getSupportFragmentManager(), TAG_ACTIONS_BOTTOM_SHEET);
        }
    }

    /**
     * Dispatches on the tapped menu item id. Each branch checks the data it needs and does nothing
     * when that is missing. Every path, including an unknown id or a failed check, ends by asking
     * the sheet to dismiss.
     */
    private void onActionItemClicked(@Nullable Relationship relationship, @Nullable Invite invite, BottomMenuDialog.ShouldDismissListener shouldDismissListener, @IdRes int actionId) {
        if (actionId == R.id.action_text_carpooler) {
            // Texting and calling both need a phone number on the related account; without one the
            // tap only dismisses the sheet.
            if (relationship != null && relationship.getAccount().getPhoneNumber() != null) {
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.favoriteAction.buttonPress.topFavoriteConfirmedActionsTextCarpooler(relationship.getAccount().getId())
                );
                SCIntent.goToTextMessage(requireContext(), relationship.getAccount().getPhoneNumber());
            }
        } else if (actionId == R.id.action_call_carpooler) {
            if (relationship != null && relationship.getAccount().getPhoneNumber() != null) {
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.favoriteAction.buttonPress.topFavoriteConfirmedActionsCallCarpooler(relationship.getAccount().getId())
                );
                SCIntent.goToCallPhone(requireContext(), relationship.getAccount().getPhoneNumber());
            }
        } else if (actionId == R.id.action_remove_top_favorite) {
            if (relationship != null) {
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.favoriteAction.buttonPress.topFavoriteConfirmedActionsRemove(relationship.getAccount().getId())
                );
                showRemoveTopFavoriteConfirmationBottomSheet(relationship);
            }
        } else if (actionId == R.id.action_move_to_favorites) {
            if (relationship != null) {
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.favoriteAction.buttonPress.topFavoriteConfirmedActionsMoveToFavorites(relationship.getAccount().getId())
                );
                showMoveToFavoritesConfirmationBottomSheet(relationship);
            }

        } else if (actionId == R.id.action_add_top_favorite) {
            if (relationship != null) {
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.favoriteAction.buttonPress.favoriteEditAddToTopFavorites(relationship.getAccount().getId())
                );
                showAddTopFavoriteConfirmationBottomSheet(relationship);
            }
        } else if (actionId == R.id.action_remove_favorite) {
            if (relationship != null) {
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.favoriteAction.buttonPress.favoriteEditRemoveFromFavorites(relationship.getAccount().getId())
                );
                ActionSheet.showConfirmDeleteFavoriteBottomSheet(
                        new CommunityAccountVM(relationship),
                        requireActivity(),
                        value -> deleteFavoriteConfirmed(relationship, value),
                        requireActivity().getSupportFragmentManager()
                );
            }
        } else if (actionId == R.id.action_accept_request) {
            if (relationship != null) {
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.favoriteAction.buttonPress.incomingTopFavoriteEditAccept(
                                relationship.getTopFavoriteOffer() != null ? relationship.getTopFavoriteOffer().getId() : ""
                        )
                );
                viewModel.acceptTopFavoriteOffer(relationship);
            }
        } else if (actionId == R.id.action_decline_request) {
            if (relationship != null) {
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.favoriteAction.buttonPress.incomingTopFavoriteEditDecline(
                                relationship.getTopFavoriteOffer() != null ? relationship.getTopFavoriteOffer().getId() : ""
                        )
                );
                viewModel.rejectTopFavoriteOffer(relationship);
            }
        } else if (actionId == R.id.action_resend_invite) {
            if (invite != null) {
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.favoriteAction.buttonPress.favoriteActionsPendingResendInvite
                );
                resendInviteToPendingAccount(invite);
            }
        } else if (actionId == R.id.action_delete_request) {
            if (relationship != null && relationship.getTopFavoriteOffer() != null) {
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.favoriteAction.buttonPress.outgoingTopFavoriteEditDelete(
                                relationship.getTopFavoriteOffer().getId()
                        )
                );
                deleteTopFavoriteOffer(relationship);
            }
        } else if (actionId == R.id.action_close) {
            if (relationship != null) {
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.favoriteAction.buttonPress.topFavoriteActionsClose(relationship.getAccount().getId())
                );
            }
        }

        shouldDismissListener.shouldDismiss();
    }

    /**
     * The second argument is true when the relation is already an incoming or outgoing top
     * favorite for the current account. For a plain favorite both checks are false. It reads
     * account, which is set once the account has loaded.
     */
    private void addTopFavorite(@NonNull Relationship relation) {
        if (viewModel != null) {
            viewModel.sendTopFavoriteRequest(
                    relation.getAccount().getId(),
                    RelationshipUtilsKt.isIncomingTopFavorite(relation, account.getServerId()) || RelationshipUtilsKt.isOutgoingTopFavorite(relation, account.getServerId())
            );
        }
    }

    /**
     * Removal needs the existing top favorite, whose id is sent to the view model. A relation
     * without one is skipped.
     */
    private void deleteTopFavorite(@NonNull Relationship relation) {
        if (relation.getTopFavorite() != null) {
            if (viewModel != null) {
                viewModel.removeTopFavorite(relation.getTopFavorite().getId());
            }
        }
    }

    /**
     * Same pattern as deleteTopFavorite, but using the pending offer's id.
     */
    private void deleteTopFavoriteOffer(@NonNull Relationship relation) {
        if (relation.getTopFavoriteOffer() != null) {
            if (viewModel != null) {
                viewModel.removeTopFavoriteOffer(relation.getTopFavoriteOffer().getId());
            }
        }
    }

    private void moveTopFavoriteToFavorites(@NonNull Relationship relation) {
        if (viewModel != null) {
            viewModel.moveTopFavoriteToFavorites(relation);
        }
    }

    /**
     * The sheet shows the related account's first name. Its confirmation callback calls
     * moveTopFavoriteAction with this relation.
     */
    private void showMoveToFavoritesConfirmationBottomSheet(@NonNull Relationship relation) {
        BottomSheetDialogUtilsKt.getMoveToFavoritesConfirmationBottomSheetDialog(
                requireContext(),
                relation.getAccount().getFirstName(),
                value -> moveTopFavoriteAction(relation, value),
                relation.getAccount().getId()
        ).show(requireActivity().getSupportFragmentManager(), "CONFIRM_MOVE_TO_FAVORITES_BOTTOM_SHEET");
    }

    private void showRemoveTopFavoriteConfirmationBottomSheet(@NonNull Relationship relation) {
        BottomSheetDialogUtilsKt.getTopFavoriteDeleteConfirmationBottomSheetDialog(
                requireContext(),
                relation.getAccount().getFirstName(),
                value -> deleteTopFavoriteAction(relation, value),
                relation.getAccount().getId()
        ).show(requireActivity().getSupportFragmentManager(), "CONFIRM_REMOVE_TOP_FAVORITE_BOTTOM_SHEET");
    }

    /**
     * isFirstTopFavorite is false while no account is loaded; otherwise the cache decides. The
     * sheet also gets the fragment manager and a CONFIRMED_FAVORITE source.
     */
    private void showAddTopFavoriteConfirmationBottomSheet(@NonNull Relationship relation) {
        boolean isFirstTopFavorite = account != null && CachedRelationshipHelperFunctionsKt.checkIfFirstTopFavoriteUsingCache(account.getServerId());
        BottomSheetDialogUtilsKt.getConfirmTopFavoriteBottomSheetDialog(
                requireContext(),
                relation.getAccount().getFirstName(),
                value -> confirmAddTopFavoriteAction(relation, value),
                isFirstTopFavorite,
                requireActivity().getSupportFragmentManager(),
                ConfirmTopFavoriteSource.CONFIRMED_FAVORITE
        ).show(requireActivity().getSupportFragmentManager(), "CONFIRM_ADD_TOP_FAVORITE_BOTTOM_SHEET");
    }

    /**
     * Sends analytics events
     *
     * @param analyticsEventType Type of analytics event to send
     */
    final void sendEventAnalytics(AnalyticsEventsEnum analyticsEventType) {
        switch (analyticsEventType) {
            case openProfile:
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.communityAction.buttonPress.viewProfile);
                break;
            case confirmDeleteFavorites:
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.communityAction.buttonPress.unfavoriteConfirm);
                break;
        }
    }

    /**
     * Opens the profile screen for the tapped community account.
     */
    final void showUserProfile(CommunityAccountVM account) {
        ProfileActivity.start(requireContext(), account);
    }

    /**
     * Handles both adding and removing. Only when adding and the cache reports this as the first
     * favorite does it record that the modal was seen and show the first-favorite sheet. In every
     * case it then calls addFavorite. For example, a first add shows the sheet and sends (id,
     * true), while a removal just sends (id, false).
     */
    final void toggleFavorite(@androidx.annotation.NonNull CommunityAccountVM communityAccount, boolean isAddFavoriteAction) {
        if (CachedRelationshipHelperFunctionsKt.checkIfFirstFavoriteUsingCache() && isAddFavoriteAction) {
            accountManager.setHasSeenFirstFavoriteModal();
            BottomSheetDialogUtilsKt.getFirstFavoriteBottomSheetDialog(
                    requireContext(),
                    v -> openFavoritesArticleAction(v)
            ).show(requireActivity().getSupportFragmentManager(), "FIRST_FAVORITE_BOTTOM_SHEET");
        }
        addFavorite(communityAccount, isAddFavoriteAction);
    }

    /**
     * A single view-model call serves both directions; the boolean picks add or remove.
     */
    private void addFavorite(@androidx.annotation.NonNull CommunityAccountVM communityAccount, boolean isAddFavoriteAction) {
        viewModel.addFavorite(communityAccount.getId(), isAddFavoriteAction);
    }

    @SuppressLint("InflateParams")
    private void updateActionBarText() {
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();

        ActionBar.LayoutParams lp = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.action_bar_height),
                Gravity.END
        );
        // onDetach turns this back off.
        actionBar.setDisplayShowCustomEnabled(true);

        // Inflated with no parent, as the suppressed lint warning notes, because setCustomView
        // attaches it to the action bar.
        View social_proof_bar = requireActivity().getLayoutInflater().inflate(R.layout.activity_social_proof_bar, null);
        // The holder is built from the inner actionbar_social_proof view, and its constructor
        // binds the fields there.
        actionBarViewHolder = new SPActionBarViewHolder(social_proof_bar.findViewById(R.id.actionbar_social_proof));

        actionBar.setCustomView(social_proof_bar);
        // Looks up the holder's fields again, this time under the whole inflated bar.
        ButterKnife.bind(actionBarViewHolder, social_proof_bar);
        actionBar.show();
    }

    /**
     * The request carries the account manager's bearer token. A success shows a resent toast.
     */
    private void resendInviteToPendingAccount(@androidx.annotation.NonNull Invite invite) {
        accountsApi
                .resendInvite(accountManager.getBearerToken(), invite)
                .subscribe(new DisposableSingleObserver<Object>() {
                    @Override
                    public void onSuccess(@androidx.annotation.NonNull Object object) {
                        Dialogs.toast(getString(R.string.sp_community_list_invite_resent));
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                    }
                });
    }

    /**
     * Only a consumed value of true changes the list. The controller stops its loading state and
     * then shows the error.
     */
    private void showLoadingError(@androidx.annotation.NonNull Consumable<Boolean> showPopup) {
        Boolean value = showPopup.getValueAndConsume();
        if (value != null && value) {
            favoritesController.stopLoading();
            favoritesController.showLoadingError();
        }
    }

    /**
     * The list is redrawn with favorites and top favorites, invites, the current account and the
     * top-favorite limit. The loading state stops only after the data is in place.
     */
    private void refreshFavorites(@androidx.annotation.NonNull DataToShowFavoritesFragment adapter) {
        favoritesController.displayCommunityList(
                adapter.getFavoritesAndTopFavorites(),
                adapter.getInvites(),
                adapter.getCurrentAccount(),
                adapter.getMaxNumTopFavorites()
        );

        favoritesController.updateInvitesAndFavorites();
        favoritesController.stopLoading();
    }

    /**
     * Opens the help article whose id comes from SystemInfoManager, with the contact button
     * hidden. The clicked view is not used.
     */
    private void openFavoritesArticleAction(View it) {
        ViewArticleActivity.builder(SystemInfoManager.getZendeskFavoritesArticleId())
                .withContactUsButtonVisible(false)
                .show(requireContext());
    }

    /**
     * This adapter and the three below match the sheets' callback shape and drop the response
     * object before calling the real action.
     */
    private void moveTopFavoriteAction(Relationship relationship, Object responseViewObject) {
        moveTopFavoriteToFavorites(relationship);
    }

    private void deleteTopFavoriteAction(Relationship relationship, Object responseViewObject) {
        deleteTopFavorite(relationship);
    }

    private void deleteFavoriteConfirmed(Relationship relationship, Object showThisPopup) {
        sendEventAnalytics(AnalyticsEventsEnum.confirmDeleteFavorites);
        toggleFavorite(new CommunityAccountVM(relationship), false);
    }

    private void confirmAddTopFavoriteAction(Relationship relation, Object it) {
        addTopFavorite(relation);
    }

    /**
     * The consumed value may be null, and toggleProgressDialog ignores null.
     */
    private void toggleProgressDialogFromConsumable(@androidx.annotation.NonNull Consumable<Boolean> consumable) {
        toggleProgressDialog(consumable.getValueAndConsume());
    }

    /**
     * Returns early on a null Consumable and opens the pending screen only for a non-null consumed
     * value.
     */
    private void showPendingFromValue(@NonNull Consumable<RelationshipsForFavoritesList> consumable) {
        if (consumable == null) {
            return;
        }
        RelationshipsForFavoritesList dataToPass = consumable.getValueAndConsume();
        if (dataToPass != null) {
            showPendingTopFavoritesFragment(dataToPass);
        }
    }

    /**
     * Bridges the settings view model's plain Boolean LiveData to the same dialog logic.
     */
    private void toggleProgressFromBoolean(@Nullable Boolean visible) {
        toggleProgressDialog(visible);
    }

    /*
     * Entry points for SettingsCarpoolFavoritesObserver and SettingsCarpoolFavoritesResponseListener:
     * the observers set in onViewCreated and the confirmation callbacks of the sheets above.
     */

    static void handleAccountResult(SettingsCarpoolFavoritesFragment fragment, ResultOf<Account, Throwable> resultOf) {
        // Each static method in this group calls the matching private instance method on the given
        // fragment with its arguments unchanged. This gives package code a way in without widening
        // the private handlers.
        fragment.onAccountResult(resultOf);
    }

    static void showMaxTopFavoritesExceeded(SettingsCarpoolFavoritesFragment fragment,
            Consumable<MaxNumTopFavoritesExceededModalValues> consumable) {
        fragment.onMaxTopFavoritesExceeded(consumable);
    }

    static void showToastFromConsumable(SettingsCarpoolFavoritesFragment fragment, Consumable<FormattableString> consumable) {
        fragment.showToast(consumable);
    }

    static void refreshFavoritesList(SettingsCarpoolFavoritesFragment fragment, DataToShowFavoritesFragment data) {
        fragment.refreshFavorites(data);
    }

    static void showLoadingErrorFromConsumable(SettingsCarpoolFavoritesFragment fragment, Consumable<Boolean> showPopup) {
        fragment.showLoadingError(showPopup);
    }

    static void toggleProgressFromConsumable(SettingsCarpoolFavoritesFragment fragment, Consumable<Boolean> visible) {
        fragment.toggleProgressDialogFromConsumable(visible);
    }

    static void showPendingFromConsumable(SettingsCarpoolFavoritesFragment fragment,
            Consumable<RelationshipsForFavoritesList> consumable) {
        fragment.showPendingFromValue(consumable);
    }

    static void toggleProgressFromBoolean(SettingsCarpoolFavoritesFragment fragment, Boolean visible) {
        fragment.toggleProgressFromBoolean(visible);
    }

    static void confirmAddTopFavorite(SettingsCarpoolFavoritesFragment fragment, Relationship relationship, Object response) {
        fragment.confirmAddTopFavoriteAction(relationship, response);
    }

    static void moveTopFavoriteConfirmed(SettingsCarpoolFavoritesFragment fragment, Relationship relationship, Object response) {
        fragment.moveTopFavoriteAction(relationship, response);
    }

    static void deleteTopFavoriteConfirmed(SettingsCarpoolFavoritesFragment fragment, Relationship relationship, Object response) {
        fragment.deleteTopFavoriteAction(relationship, response);
    }

    static void confirmDeleteFavorite(SettingsCarpoolFavoritesFragment fragment, Relationship relationship, Object response) {
        fragment.deleteFavoriteConfirmed(relationship, response);
    }

    /**
     * Holds the custom action bar's views. It switches between the community layout and the
     * favorites layout, which has a title and an optional right button.
     */
    public static class SPActionBarViewHolder {
        @BindView(R.id.sp_people_button_text)
        TextView peopleButtonText;
        @BindView(R.id.community_layout_action_bar)
        LinearLayout communityActionBarLayout;
        @BindView(R.id.favorites_layout_action_bar)
        ConstraintLayout favoritesActionBarLayout;
        @BindView(R.id.favorites_layout_action_bar_title)
        TextView favoritesActionBarTitle;
        @BindView(R.id.favorites_layout_action_bar_right_button)
        TextView favoritesActionBarRightButton;

        /**
         * Binds against the view passed in. updateActionBarText passes the inner social-proof
         * view.
         */
        public SPActionBarViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * The title depends on the type: TOP_FAVORITE uses the top-favorite title, and every other
         * type uses the favorites add title. The right button is shown, labeled Add, and given the
         * caller's listener.
         */
        public void adjustForAddFavorites(@NonNull CommunityAddFavoriteFragment.AddFavoriteType addFavoriteType, @NonNull View.OnClickListener rightButtonOnClickListener) {
            communityActionBarLayout.setVisibility(View.GONE);
            favoritesActionBarLayout.setVisibility(View.VISIBLE);
            if (addFavoriteType == CommunityAddFavoriteFragment.AddFavoriteType.TOP_FAVORITE) {
                favoritesActionBarTitle.setText(R.string.top_favorite_add_title);
            } else {
                favoritesActionBarTitle.setText(R.string.sp_community_list_favorites_add_title);
            }
            favoritesActionBarRightButton.setVisibility(View.VISIBLE);
            favoritesActionBarRightButton.setText(R.string.add);
            favoritesActionBarRightButton.setOnClickListener(rightButtonOnClickListener);
        }

        /**
         * Shows the community layout again and hides the favorites layout. The right button's
         * state is left as it was.
         */
        public void adjustForCommunityList() {
            communityActionBarLayout.setVisibility(View.VISIBLE);
            favoritesActionBarLayout.setVisibility(View.GONE);
        }

        /**
         * Pending mode has a title but no right button, unlike the add mode.
         */
        public void adjustForPendingTopFavorites() {
            communityActionBarLayout.setVisibility(View.GONE);
            favoritesActionBarLayout.setVisibility(View.VISIBLE);
            favoritesActionBarTitle.setText(R.string.pending_top_favorites_action_bar_title);
            favoritesActionBarRightButton.setVisibility(View.GONE);
        }
    }

    /**
     * Both values are handled in sendEventAnalytics, each mapped to one community track event.
     */
    public enum AnalyticsEventsEnum {
        confirmDeleteFavorites,
        openProfile,
    }

    /**
     * Each identifier is the string stored in the fragment arguments and compared in
     * deepLinkIfNecessary. showFavorites has no branch there, so it leaves the plain list showing.
     */
    public enum DeepLinkType {
        addFavorites("addFavorites"),
        pendingTopFavorites("pendingTopFavorites"),
        showFavorites("showFavorites")
        ;

        /**
         * Private, yet newInstance and deepLinkIfNecessary can read it, because Java lets an
         * enclosing class access the private members of its nested types.
         */
        private final String identifier;

        DeepLinkType(String identifier) {
            this.identifier = identifier;
        }
    }
}
