/*
 * Builds the account tab. onCreate checks for a notifications deep link. onCreateView binds the
 * views, sets the title, shows the bottom menu and starts watching the account for the profile
 * photo. onActivityCreated creates the settings view model, binds the user name and follows the
 * deep link once if needed. onResume refreshes status and re-registers the availability observers.
 * Each row tap sends an analytics event and then opens a screen, either by replacing the fragment
 * in the container or by starting an activity.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.activity.GlobalConsumableObserver;
import com.telvavan.android.scoopandroid.activity.SettingsActivity;
import com.telvavan.android.scoopandroid.activity.SimpleFragmentActivity;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.repositories.AgreementRepository;
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountSettingsViewModel;
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel;
import com.telvavan.android.scoopandroid.utility.AccountErrorHandlerKt;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.utility.SupportFragmentUtils;
import com.telvavan.android.scoopandroid.widget.ProfilePhotoUtils;
import com.telvavan.android.scoopandroid.widget.cell.ListItemCell;
import com.telvavan.android.scoopandroid.widget.view.ActionSheet;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenuViewModel;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;

public class AccountFragment extends Fragment {

    @BindView(R.id.account_settings_developer_container)
    RelativeLayout developerContainer;

    @BindView(R.id.account_settings_profile_image_view)
    ImageView profileImage;

    @BindView(R.id.account_settings_name_textview)
    TextView nameText;

    @BindView(R.id.cell_contact)
    ListItemCell contactUsCell;

    @BindView(R.id.account_settings_faq_container)
    ListItemCell helpCenterCell;

    @Nullable
    private AccountSettingsViewModel viewModel;

    private SystemInfoManager systemInfoManager = SystemInfoManager.Instance;

    /**
     * Resolved when the fragment object is constructed, so Injector.appContainer must already be
     * set up by then.
     */
    @NonNull
    private final AgreementRepository agreementRepository =
            Injector.appContainer.getGlobal().getRepository().getAgreementRepository();

    /**
     * Argument key for the deep-link string; onCreate reads it.
     */
    public static String DEEP_LINK_KEY = "DEEP_LINK_KEY";
    /**
     * Set in onCreate when the deep-link argument matches the notifications link.
     * onActivityCreated uses it once and resets it to false.
     */
    Boolean shouldNavigateToNotificationSettings = false;

    public static AccountFragment newInstance(String deepLink) {
        AccountFragment accountFragment = new AccountFragment();
        Bundle accountFragmentBundle = new Bundle();
        accountFragmentBundle.putString(DEEP_LINK_KEY, deepLink);
        accountFragment.setArguments(accountFragmentBundle);
        return accountFragment;
    }

    private void displayBottomMenu() {
        FragmentActivity activity = requireActivity();
        // Hosts other than AccountActivity are left unchanged.
        if (activity instanceof AccountActivity) {
            ((AccountActivity) activity).setBottomMenuVisibility(true);
        }
    }

    private void initViews() {
        // The developer row is always hidden here.
        developerContainer.setVisibility(View.GONE);

        listenForAccountAndUpdateProfilePhoto();
    }

    private void listenForAccountAndUpdateProfilePhoto() {
        ViewModelProvider.Factory viewModelFactory = AccountShortcuts.accountViewModelFactory(Injector.INSTANCE);
        // Scoped to the host activity, unlike the fragment-scoped one in AccountBaseFragment, so
        // fragments of the same activity share this instance.
        AccountViewModel accountViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(AccountViewModel.class);
        accountViewModel.getAccount().observe(getViewLifecycleOwner(),
                accountResultOf -> {
                    handleProfilePhotoResult(accountResultOf);
                });
    }

    private void handleProfilePhotoResult(ResultOf<Account, Throwable> accountResultOf) {
        if (accountResultOf instanceof ResultOf.Failure) {
            AccountErrorHandlerKt.handleErrorGettingAccount(requireActivity(),
                    ((ResultOf.Failure<Account, Throwable>)accountResultOf).getError(), false);
        } else if (accountResultOf instanceof ResultOf.Success) {
            // viewModel is set only in onActivityCreated, after onCreateView registers this
            // observer, so it may still be null here.
            if (viewModel != null) {
                viewModel.refreshOnAccountChange(((ResultOf.Success<Account, Throwable>)accountResultOf).getResult());
            }
            String photoUrl = ((ResultOf.Success<Account, Throwable>)accountResultOf).getResult().getProfilePhotoUrl();
            // The photo is reloaded on every successful account emission.
            ProfilePhotoUtils.loadRoundedProfilePhotoIntoImageView(profileImage, photoUrl,
                    ((ResultOf.Success<Account, Throwable>)accountResultOf).getResult().getFirstInitial(), requireContext(), true);
        }
    }

    /**
     * Called on every resume. Removing the earlier observers first keeps one observer per LiveData
     * for commute and hybrid; without that, each resume would add another.
     */
    private void listenForCommuteAndHybridAvailability() {
        // Observe commute and hybrid availability.
        viewModel.getIsCommuteAvailable().removeObservers(getViewLifecycleOwner());
        viewModel.getIsCommuteAvailable().observe(getViewLifecycleOwner(), isCommuteAvailable -> {
            applyCommuteAndHybridVisibility(isCommuteAvailable);
        });
        viewModel.getIsHybridAvailable().removeObservers(getViewLifecycleOwner());
        viewModel.getIsHybridAvailable().observe(getViewLifecycleOwner(), isHybridAvailable -> {
            // Hybrid-availability emissions are Consumable values, and they drive the new-app
            // dialog.
            handleNewAppConsumable(isHybridAvailable);
        });

        viewModel.getErrorGettingAgreements().observe(getViewLifecycleOwner(),
                new GlobalConsumableObserver(23));
    }

    /**
     * Both help rows are shown or hidden together. A null Boolean would fail here when it is
     * unboxed.
     */
    private void applyCommuteAndHybridVisibility(Boolean show) {
        if (show) {
            helpCenterCell.setVisibility(View.VISIBLE);
            contactUsCell.setVisibility(View.VISIBLE);
        } else {
            helpCenterCell.setVisibility(View.GONE);
            contactUsCell.setVisibility(View.GONE);
        }
    }

    @NonNull
    private final Observer<String> userNameObserver = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String name) {
            // A null or empty name leaves the previously shown name in place.
            if (!TextUtils.isEmpty(name)) {
                nameText.setText(name);
            }
        }
    };

    private void updateActionBarText(String text) {
        // The cast throws if the host is not an AppCompatActivity. If it has no support action
        // bar, the method returns without changing anything.
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) {
            return;
        }

        actionBar.setTitle(text);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment.
        viewModel = new ViewModelProvider(this).get(AccountSettingsViewModel.class);
        viewModel.getName().observe(getViewLifecycleOwner(), userNameObserver);
        // Runs after the view model exists. Resetting the flag keeps a later onActivityCreated on
        // the same instance from navigating again.
        if (shouldNavigateToNotificationSettings) {
            replaceFragment(SettingsFragment.newInstance(getString(R.string.deep_link_notifications)));
            shouldNavigateToNotificationSettings = false;
        }
    }

    private void replaceFragment(Fragment fragment) {
        // Does nothing when the fragment is not attached to a fragment manager.
        if (getFragmentManager() != null) {
            SupportFragmentUtils.replaceFragment(getFragmentManager(), R.id.container_fragment,
                    fragment, null, true, SupportFragmentUtils.SlideTransition.SLIDE_HORIZONTAL);
        }
    }

    @OnClick({
            R.id.account_settings_profile_container,
            R.id.cell_about,
            R.id.account_settings_faq_container,
            R.id.cell_contact,
            R.id.account_settings_feedback_container,
            R.id.account_settings_developer_container,
            R.id.cell_settings
    })
    public void onClick(View view) {
        // Every branch except the developer row sends an analytics event before navigating.
        // Profile and help open new activities, while contact, settings and about replace the
        // fragment in the container.
        if (view.getId() == R.id.account_settings_profile_container) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.settingsAction.buttonPress.profileSettingsView);

            SettingsActivity.start(getContext(), SettingsActivity.ScreenState.Profile);

        } else if (view.getId() == R.id.account_settings_faq_container) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.settingsAction.buttonPress.faqView);

            Intent intent = SimpleFragmentActivity.createIntent(getContext(), SimpleFragmentActivity.FRAGMENT_TYPE_FAQ_LIST);
            startActivity(intent);
        } else if (view.getId() == R.id.cell_contact) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.supportAction.buttonPress.contactScoopcare);

            replaceFragment(ContactUsFragment.newInstance(SystemInfoManager.Instance));
        } else if (view.getId() == R.id.account_settings_feedback_container) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.settingsAction.buttonPress.giveFeedback);

            SCIntent.goToSupport(requireContext(), getString(R.string.settings_feedback_email_address));

        } else if (view.getId() == R.id.account_settings_developer_container) {
            ActionSheet.showDeveloperConsoleActionSheet(requireActivity(), requireActivity().getSupportFragmentManager());
        } else if (view.getId() == R.id.cell_settings) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.settingsAction.buttonPress.settingsView);

            replaceFragment(SettingsFragment.newInstance(null));
        } else if (view.getId() == R.id.cell_about) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.settingsAction.buttonPress.aboutView);

            replaceFragment(AboutFragment.newInstance(SystemInfoManager.Instance));
        }
    }

    /**
     * The Void parameter only lets the method fit the dialog's button callback, and it is ignored.
     */
    private void openPlayStoreListing(Void nothing) {
        SCIntent.goToUrl(requireContext(), "https://play.google.com/store/apps/details?id=com.scoopforwork.android.scoopandroid");
    }

    /*
     * Entry points for AccountFragmentObserver; each does what the matching observer set in
     * this fragment does.
     */

    static void updateProfilePhoto(AccountFragment fragment, ResultOf<Account, Throwable> accountResultOf) {
        fragment.handleProfilePhotoResult(accountResultOf);
    }

    static void updateCommuteAndHybridVisibility(AccountFragment fragment, Boolean show) {
        fragment.applyCommuteAndHybridVisibility(show);
    }

    static void showNewAppDialog(AccountFragment fragment, Consumable<Boolean> showNewAppDialogConsumable) {
        fragment.handleNewAppConsumable(showNewAppDialogConsumable);
    }

    private void handleNewAppConsumable(Consumable<Boolean> showNewAppDialogConsumable) {
        // A null or false value shows no dialog.
        Boolean showNewAppDialog = showNewAppDialogConsumable.getValueAndConsume();
        if (showNewAppDialog != null && showNewAppDialog) {
            Dialogs.showMaterialDialogWithPositiveButton(
                    getString(R.string.don_t_miss_out_download_the_new_app),
                    HtmlCompat.fromHtml(
                            getString(R.string.we_ve_moved_our_office_and_meeting_planning_tools),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                    ) + "\n\n" + getString(R.string.once_you_ve_downloaded_the_new_app_just_sign_in_with_your_existing_account_to_pick_up_right_where_you_left_off),
                    getString(R.string.get_the_new_app),
                    nothing -> openPlayStoreListing(nothing),
                    requireContext()
            ).show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling equals on the resource string means a missing argument, which reads as null,
        // just gives false.
        if (getArguments() != null && getString(R.string.deep_link_notifications).equals(getArguments().getString(DEEP_LINK_KEY, null))) {
            shouldNavigateToNotificationSettings = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View accountView = inflater.inflate(R.layout.fragment_account, container, false);

        // Must run before initViews and the other helpers, because they use the bound views.
        ButterKnife.bind(this, accountView);

        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SettingsAccountTab);
        updateActionBarText(getString(R.string.account));
        displayBottomMenu();
        initViews();

        BottomMenuViewModel bottomMenuViewModel = BottomMenuViewModel.INSTANCE;
        bottomMenuViewModel.fetchUpdatesIfNecessary(AccountManager.Instance,
                Injector.appContainer.getGlobal().getRepository().getAccountRepository(),
                agreementRepository);

        return accountView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The refresh and the observer setup are skipped while viewModel is null.
        if (viewModel != null) {
            viewModel.refreshShiftWorkingStatusAndDoesNotHaveCarStatus();
            listenForCommuteAndHybridAvailability();
        }
    }
}
