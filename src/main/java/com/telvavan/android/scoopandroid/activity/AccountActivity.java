/*
 * Hosts one account or settings screen in a single fragment container, choosing the screen from an
 * intent extra and any deep link action. onCreate builds the view model, inflates the layout, sets
 * up the toolbar and edge-to-edge insets, and then observes the account result. A success adds the
 * chosen fragment, and a failure sends the user to IntentHandler and finishes this activity.
 * Screens that need home and work addresses fall back to the account screen when the cached
 * account lacks them. The activity also acts as the fragments' loading, cancel and next listener,
 * routing cancel and next into back handling.
 */
package com.telvavan.android.scoopandroid.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.databinding.ActivityAccountBinding;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.settings.controller.SettingsAddressController;
import com.telvavan.android.scoopandroid.settings.fragment.AccountBaseFragment;
import com.telvavan.android.scoopandroid.settings.fragment.AccountFragment;
import com.telvavan.android.scoopandroid.settings.fragment.CarpoolReferralFragment;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsAccountFragment;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsActivityAndPaymentsFragment;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsAddressFragment;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsCarpoolFavoritesFragment;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsDriverCarFragment;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsSchedulingFragment;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsWorkplaceFragment;
import com.telvavan.android.scoopandroid.settings.mvp.view.SettingsPreferredCarpoolModeFragment;
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel;
import com.telvavan.android.scoopandroid.utility.DeepLinkParser;
import com.telvavan.android.scoopandroid.utility.ViewUtilsKt;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenuViewModel;
import com.telvavan.android.scoopandroid.widget.view.bottommenu.TabItemVisibilityInfo;
import com.telvavan.android.scoopandroid.widget.view.bottommenu.TabType;
import com.telvavan.android.scooputils.BackEventResult;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.scoopapi.api.Account;

public class AccountActivity extends AppCompatActivity implements SettingsAddressController.LoadingListener,
		AccountBaseFragment.CancelOrNextListener {

	/**
	 * Bundle key under which bottomMenuHeight is written in onSaveInstanceState.
	 */
	private static final String KEY_BOTTOM_MENU_HEIGHT = "BOTTOM_MENU_HEIGHT";

	/**
	 * Screens this activity can show. The intent extra carries one of these values, and a deep
	 * link action can override it in getFragmentType.
	 */
	public enum FragmentType {
		AccountFragment,
		SettingsActivityAndPaymentsFragment,
		DriverSetupFragment,
		SettingsPreferredCarpoolModeFragment,
		SettingsSchedulingFragment,
		CarpoolReferralFragment,
		SettingsAccountFragment,
		FavoritesFragment,
		SettingsNotificationFragment,
		SettingsWorkplaceFragment
	}

	/**
	 * Extra key for the FragmentType, which is stored as a Serializable.
	 */
	protected static final String KEY_CONTENT_FRAGMENT = "content_fragment";
	/**
	 * Extra key for the optional parcelable, which the settings account screen reads as its deep
	 * link state.
	 */
	protected static final String KEY_PARCELABLE = "KEY_PARCELABLE";

	/**
	 * Created only by showProgressDialog and null until then.
	 */
	@Nullable
	private Dialog progressDialog;

	@Nullable
	AccountViewModel accountViewModel;

	private ActivityAccountBinding binding;

	/**
	 * Starts at 0 and is saved with instance state.
	 */
	private int bottomMenuHeight = 0;

	/**
	 * Creates an intent for {@link AccountActivity}.
	 */
	public static Intent createIntent(@NonNull Context context, @NonNull FragmentType fragmentType) {
		Intent intent = new Intent(context, AccountActivity.class);
		intent.putExtra(KEY_CONTENT_FRAGMENT, fragmentType);
		return intent;
	}

	/**
	 * Creates an intent for {@link AccountActivity} that also carries a parcelable extra. For the
	 * settings account screen the parcelable is read as its deep link state.
	 *
	 * @param context
	 *         Context
	 * @param fragmentType
	 *         the fragment to show
	 * @param parcelable
	 *         extra passed on to the shown fragment
	 * @return intent for starting Account activity
	 */
	public static Intent createIntent(@NonNull Context context, @NonNull FragmentType fragmentType,
	                                  @NonNull Parcelable parcelable) {
		// Both extras go into the same intent, so getSettingsAccountDeepLinkStateIfPossible sees
		// the parcelable before it checks any deep link.
		Intent intent = new Intent(context, AccountActivity.class);
		intent.putExtra(KEY_CONTENT_FRAGMENT, fragmentType);
		intent.putExtra(KEY_PARCELABLE, parcelable);
		return intent;
	}

	/**
	 * Picks the sub-screen from the deep link. The payment action gives PAYMENTS, the carpool
	 * credits action gives CARPOOL_CREDITS, and no data or any other action gives ACTIVITY.
	 */
	@NonNull
	private SettingsActivityAndPaymentsFragment.ActivityAndPaymentsScreenState getActivityAndPaymentsScreenState(@NonNull Intent intent) {
		if (intent.getData() != null) {
			String action = DeepLinkParser.getAction(intent);

			// Calling equals on the resource string keeps the check null-safe when getAction
			// returns null.
			if (getString(R.string.deep_link_payment).equals(action)) {
				return SettingsActivityAndPaymentsFragment.ActivityAndPaymentsScreenState.PAYMENTS;
			} else if (getString(R.string.deep_link_show_carpool_credits).equals(action)) {
				return SettingsActivityAndPaymentsFragment.ActivityAndPaymentsScreenState.CARPOOL_CREDITS;
			}
		}
		return SettingsActivityAndPaymentsFragment.ActivityAndPaymentsScreenState.ACTIVITY;
	}

	/**
	 * Returns null when there is no deep link data or the action is none of the three favorites
	 * actions, and the fragment is then created with no deep link type.
	 */
	@Nullable
	private SettingsCarpoolFavoritesFragment.DeepLinkType getDeepLinkTypeForFavoritesFragment(@NonNull Intent intent) {
		if (intent.getData() != null) {
			String action = DeepLinkParser.getAction(intent);

			if (getString(R.string.deep_link_add_favorites).equals(action)) {
				return SettingsCarpoolFavoritesFragment.DeepLinkType.addFavorites;
			} else if (getString(R.string.deep_link_favorites).equals(action)) {
				return SettingsCarpoolFavoritesFragment.DeepLinkType.showFavorites;
			} else if (getString(R.string.deep_link_pending_top_favorites).equals(action)) {
				return SettingsCarpoolFavoritesFragment.DeepLinkType.pendingTopFavorites;
			}
		}
		return null;
	}

	@NonNull
	private FragmentType getFragmentType(@NonNull Intent intent, @NonNull Account account) {
		// Unless a matching deep link action overrides it, this extra must be present, because
		// switching on a null enum value throws NullPointerException.
		FragmentType fragmentType = (FragmentType) getIntent().getSerializableExtra(KEY_CONTENT_FRAGMENT);

		// The deep link action overrides the extra. The first match in this chain decides, and an
		// unrecognised action keeps the extra's value; for example, the pending top favorites
		// action yields FavoritesFragment.
		if (intent.getData() != null) {
			String action = DeepLinkParser.getAction(intent);

			if (getString(R.string.deep_link_payment).equals(action)) {
				fragmentType = FragmentType.SettingsActivityAndPaymentsFragment;
			} else if (getString(R.string.deep_link_show_carpool_credits).equals(action)) {
				fragmentType = FragmentType.SettingsActivityAndPaymentsFragment;
			} else if (TextUtils.equals(action, getString(R.string.deep_link_driver_setup))) {
				fragmentType = FragmentType.DriverSetupFragment;
			} else if (TextUtils.equals(action, getString(R.string.deep_link_preferred_carpool_mode))) {
				fragmentType = FragmentType.SettingsPreferredCarpoolModeFragment;
			} else if (TextUtils.equals(action, getString(R.string.deep_link_scheduling_options))) {
				fragmentType = FragmentType.SettingsSchedulingFragment;
			} else if (TextUtils.equals(action, getString(R.string.deep_link_show_referral))) {
				fragmentType = FragmentType.CarpoolReferralFragment;
			} else if (TextUtils.equals(action, getString(R.string.deep_link_phone_verification))) {
				fragmentType = FragmentType.SettingsAccountFragment;
			} else if (TextUtils.equals(action, getString(R.string.deep_link_add_favorites))) {
				fragmentType = FragmentType.FavoritesFragment;
			} else if (TextUtils.equals(action, getString(R.string.deep_link_pending_top_favorites))) {
				fragmentType = FragmentType.FavoritesFragment;
			} else if (TextUtils.equals(action, getString(R.string.deep_link_favorites))) {
				fragmentType = FragmentType.FavoritesFragment;
			} else if (TextUtils.equals(action, getString(R.string.deep_link_notifications))) {
				fragmentType = FragmentType.SettingsNotificationFragment;
			} else if (TextUtils.equals(action, getString(R.string.deep_link_routine))) {
				fragmentType = FragmentType.SettingsWorkplaceFragment;
			}
		}

		// These six screens need both home and work addresses. For example, a driver setup deep
		// link for an account with no work address lands on AccountFragment instead.
		switch (fragmentType) {
			case SettingsActivityAndPaymentsFragment:
			case DriverSetupFragment:
			case SettingsPreferredCarpoolModeFragment:
			case SettingsSchedulingFragment:
			case CarpoolReferralFragment:
			case FavoritesFragment:
				if (!account.doesHaveHomeAndWorkAddress()) {
					fragmentType = FragmentType.AccountFragment;
				}
				break;
			default:
				//Leave default fragment type
		}

		return fragmentType;
	}

	/**
	 * The parcelable extra takes priority over the deep link. Its cast is unchecked, so the
	 * parcelable passed to createIntent must be a DeepLinkState whenever it reaches this screen.
	 */
	@Nullable
	private SettingsAccountFragment.DeepLinkState getSettingsAccountDeepLinkStateIfPossible(
			@NonNull Intent intent) {
		Parcelable parcelable = getIntent().getParcelableExtra(KEY_PARCELABLE);
		if (parcelable != null) {
			return (SettingsAccountFragment.DeepLinkState) parcelable;
		} else {
			if (intent.getData() != null) {
				String action = DeepLinkParser.getAction(intent);
				if (TextUtils.equals(action, getString(R.string.deep_link_phone_verification))) {
					// The phone verification action opens the account settings with the phone
					// section shown.
					return SettingsAccountFragment.DeepLinkState.SHOW_PHONE;
				}
			}
			return null;
		}
	}


	/**
	 * Adds exactly one fragment to the container. It returns early if one is already there, so a
	 * recreated activity, whose fragment manager restores the fragment, or a repeated success
	 * result does not stack a second copy.
	 */
	private void initAndShowFragment() {
		if (getSupportFragmentManager().findFragmentById(R.id.container_fragment) != null) {
			//The fragment already exists
			return;
		}
		FragmentType fragmentType = FragmentType.AccountFragment;
		// With no cached account the deep link is ignored and AccountFragment is shown, because
		// getFragmentType needs the account for its address check.
		if (Injector.appContainer.getGlobal().getRepository().getAccountRepository().getCachedAccount() != null) {
			fragmentType = getFragmentType(getIntent(),
					Injector.appContainer.getGlobal().getRepository().getAccountRepository().getCachedAccount());
		}

		// Each branch commits an add rather than a replace and relies on the early return above to
		// keep the container to one fragment.
		if (fragmentType == FragmentType.SettingsActivityAndPaymentsFragment) {
			SettingsActivityAndPaymentsFragment.ActivityAndPaymentsScreenState activityAndPaymentsScreenState
					= getActivityAndPaymentsScreenState(getIntent());
			getSupportFragmentManager().beginTransaction().add(R.id.container_fragment,
					SettingsActivityAndPaymentsFragment.newInstance(activityAndPaymentsScreenState)).commit();
		} else if (fragmentType == FragmentType.DriverSetupFragment) {
			getSupportFragmentManager().beginTransaction().add(R.id.container_fragment,
					SettingsDriverCarFragment.newInstance()).commit();
		} else if (fragmentType == FragmentType.SettingsPreferredCarpoolModeFragment) {
			getSupportFragmentManager().beginTransaction().add(R.id.container_fragment,
					new SettingsPreferredCarpoolModeFragment()).commit();
		} else if (fragmentType == FragmentType.SettingsSchedulingFragment) {
			getSupportFragmentManager().beginTransaction().add(R.id.container_fragment,
					SettingsSchedulingFragment.newInstance()).commit();
		} else if (fragmentType == FragmentType.CarpoolReferralFragment) {
			getSupportFragmentManager().beginTransaction().add(R.id.container_fragment,
					CarpoolReferralFragment.newInstance()).commit();
		} else if (fragmentType == FragmentType.SettingsAccountFragment) {
			getSupportFragmentManager().beginTransaction().add(R.id.container_fragment,
					SettingsAccountFragment.newInstance(getSettingsAccountDeepLinkStateIfPossible(getIntent()))).commit();
		} else if (fragmentType == FragmentType.FavoritesFragment) {
			getSupportFragmentManager().beginTransaction().add(R.id.container_fragment,
					SettingsCarpoolFavoritesFragment.newInstance(getDeepLinkTypeForFavoritesFragment(getIntent()))).commit();
		} else if (fragmentType == FragmentType.SettingsNotificationFragment) {
			// The notification screen is the general AccountFragment, given the deep link action
			// string.
			getSupportFragmentManager().beginTransaction().add(R.id.container_fragment,
					AccountFragment.newInstance(DeepLinkParser.getAction(getIntent()))).commit();
		} else if (fragmentType == FragmentType.SettingsWorkplaceFragment) {
			getSupportFragmentManager().beginTransaction().add(R.id.container_fragment,
					SettingsWorkplaceFragment.newInstance()).commit();
		} else {
			getSupportFragmentManager().beginTransaction().add(R.id.container_fragment,
					new AccountFragment()).commit();
		}
	}

	/**
	 * Entry point for ActivityStateObserver; does what the account observer set in this activity
	 * does.
	 */
	static void onAccountResult(AccountActivity activity, ResultOf resultOf) {
		activity.handleAccountResult(resultOf);
	}

	/**
	 * A Failure routes through IntentHandler and finishes this activity so back does not return
	 * here. A Success shows the fragment, and any other ResultOf does nothing.
	 */
	private void handleAccountResult(ResultOf resultOf) {
		if (resultOf instanceof ResultOf.Failure) {
			Intent intent = new Intent(this, IntentHandler.class);
			startActivity(intent);
			finish();
		} else if (resultOf instanceof ResultOf.Success) {
			initAndShowFragment();
		}
	}

	private void setupEdgeToEdge() {
		// Applies only from API 29, which is above Android 9. The layout is drawn edge to edge,
		// the status bar takes the theme's colorSurface, and the container gets bottom inset
		// padding. On older versions the window keeps its defaults.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
			ViewUtilsKt.configureEdgeToEdgeWithTransparentTopAndBottom(this);
			getWindow().setStatusBarColor(MaterialColors.getColor(binding.containerFragment,
					R.attr.colorSurface));
			ViewUtilsKt.addBottomViewInsetPadding(binding.containerFragment);
		}
	}

	/**
	 * Does nothing when no dialog has been created or the dialog is already hidden.
	 */
	@Override
	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onBackPressed() {
		// Only a SettingsAddressFragment gets the first say on back. If it reports Handled the
		// screen stays; otherwise the default back handling runs.
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_fragment);
		if (fragment instanceof SettingsAddressFragment) {
			BackEventResult backEventResult = ((SettingsAddressFragment) fragment).dispatchBackEvent();
			if (backEventResult == BackEventResult.Handled) {
				return;
			}
		}
		super.onBackPressed();
	}

	/**
	 * Handle cancel selection from an {@link AccountBaseFragment}
	 */
	@Override
	public void onCancelSelected() {
		// Treated exactly like a back press, so a SettingsAddressFragment can still intercept it.
		onBackPressed();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The view model comes from the injected factory and is scoped to this activity, so it
		// survives configuration changes.
		ViewModelProvider.Factory factory = AccountShortcuts.accountViewModelFactory(Injector.INSTANCE);
		accountViewModel = new ViewModelProvider(this, factory).get(AccountViewModel.class);

		binding = ActivityAccountBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

		// Must follow the binding inflation because it reads binding.containerFragment.
		setupEdgeToEdge();

		binding.bottomMenu.setDefaultVisibilityInfo(new TabItemVisibilityInfo(false));

		// The observer is registered last, so the fragment is added only after the layout and
		// toolbar exist. LiveData redelivers its latest value after recreation, and the early
		// return in initAndShowFragment absorbs that.
		accountViewModel.getAccount().observe(
				this, this::handleAccountResult);
	}

	/**
	 * Handle next selection from an {@link AccountBaseFragment}
	 */
	@Override
	public void onNextSelected() {
		// Hides the keyboard before leaving so it does not stay open over the previous screen.
		ViewUtils.hideKeyboard(this);
		onBackPressed();
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		// The toolbar's Up button behaves like back, including the address fragment's
		// interception.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Marks the account tab as selected each time the activity resumes.
		BottomMenuViewModel.INSTANCE.updateSelectedTab(TabType.ACCOUNT.ordinal(), false);
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(KEY_BOTTOM_MENU_HEIGHT, bottomMenuHeight);
	}

	/**
	 * Takes a boxed Boolean, so passing null throws NullPointerException on unboxing. GONE rather
	 * than INVISIBLE means the hidden menu takes no layout space.
	 */
	public void setBottomMenuVisibility(Boolean visible) {
		if (visible) {
			binding.bottomMenu.setVisibility(View.VISIBLE);
		} else {
			binding.bottomMenu.setVisibility(View.GONE);
		}
	}


	@Override
	public void showAddressDeletedToast() {
		Dialogs.checkmarkScoopToast(this,
				getResources().getString(R.string.st_address_view_address_deleted));
	}

	@Override
	public void showProgressDialog(int messageId) {
		// Returns early while a dialog is showing so repeated calls do not stack dialogs. A
		// dismissed dialog is replaced by a new one with the new message.
		if (progressDialog != null && progressDialog.isShowing()) {
			return;
		}
		progressDialog = Dialogs.greenBoxProgressDialog(this, messageId);
		progressDialog.show();
	}
}
