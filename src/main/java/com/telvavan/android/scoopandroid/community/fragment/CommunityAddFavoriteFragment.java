/*
 * Lets the user send a favorite or top-favorite invite by typing an email or phone number, or by
 * picking a device contact to fill the field. onCreateView reads the add type from the arguments.
 * If READ_CONTACTS is granted it shows a contacts list fed by a CursorLoader; otherwise it shows a
 * button that asks for the permission. addClicked validates the field, builds an Invite and hands
 * it to CommunityPeopleViewModel, whose Consumable LiveData (observed in onViewCreated) drive
 * bottom sheets, toasts, the progress dialog and back navigation. The Account from
 * AccountViewModel must have arrived before a confirmed top favorite can be sent.
 */
package com.telvavan.android.scoopandroid.community.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.community.view.AddFavoriteCell;
import com.telvavan.android.scoopandroid.community.viewmodels.CommunityPeopleViewModel;
import com.telvavan.android.scoopandroid.community.viewmodels.MaxNumTopFavoritesExceededModalValues;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CachedRelationshipHelperFunctionsKt;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsCarpoolFavoritesFragment;
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel;
import com.telvavan.android.scoopandroid.utility.AccountErrorHandlerKt;
import com.telvavan.android.scoopandroid.utility.BottomSheetDialogUtilsKt;
import com.telvavan.android.scoopandroid.utility.RelationshipUtilsKt;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.utility.enums.ConfirmTopFavoriteSource;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.RoundedBottomSheetDialogFragment;
import com.telvavan.android.scooputils.Listener;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.Validators;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Invite;
import com.telvavan.scoopapi.api.Relationship;

import io.reactivex.annotations.NonNull;

import java.io.Serializable;

public class CommunityAddFavoriteFragment extends Fragment
		implements LoaderManager.LoaderCallbacks<Cursor> {

	/**
	 * Argument key read in onCreateView; its value must be an AddFavoriteType, which picks the
	 * instruction text, the analytics events and which view-model invite call addClicked makes.
	 */
	public static final String BUNDLE_KEY_ADD_FAVORITE_TYPE = "add_favorite_type";
	/**
	 * Matched in onRequestPermissionsResult to recognise the reply to the contacts request made by
	 * addFromContactsClicked.
	 */
	private static final int REQUEST_READ_CONTACTS_CODE = 110;

	/**
	 * Stays null until the loader first delivers; onLoadFinished then creates it once and later
	 * only swaps cursors into it.
	 */
	private CursorAdapter adapter;
	@BindView(R.id.favoritesListView)
	ListView contactsList;
	@BindView(R.id.phone)
	EditText editText;
	@BindView(R.id.addInstructionBlurb)
	TextView messageText;
	@BindView(R.id.addContactButton)
	ScoopButton addFromContactsButton;

	/**
	 * Null when the search field is empty, which makes onCreateLoader fall back to the unfiltered
	 * contacts URI.
	 */
	private String filterText;
	private Invite invite;

	/**
	 * Remembers whether the contacts permission prompt was ever shown, so a later denial without
	 * rationale can be read as a permanent refusal.
	 */
	private AccountManager accountManager = ScoopProvider.Instance.accountManager();
	private Listener onGoToSettingsListener = (v) -> openAppSettings(v);
	/**
	 * A new dialog is created only when none is currently showing, both here in addClicked and in
	 * updateProgressDialog.
	 */
	@Nullable
	private ProgressDialog progressDialog;
	/**
	 * Set only by a successful account result; while it is null, addTopFavorite does nothing and
	 * the confirmation sheet is told this is not the first top favorite.
	 */
	@Nullable
	private Account account;
	/**
	 * Kept so that a second confirmation event, arriving while this sheet is still added, does not
	 * open another sheet.
	 */
	@Nullable
	RoundedBottomSheetDialogFragment addTopFavoriteConfirmationBottomSheet;

	private AddFavoriteType addFavoriteType;
	@NonNull
	private CommunityPeopleViewModel viewModel;

	/**
	 * Stored in the fragment arguments through getSerializable, hence Serializable.
	 */
	public enum AddFavoriteType implements Serializable {
		FAVORITE,
		TOP_FAVORITE
	}

	/**
	 * The sheet opens only when the event carries a non-null value; a null value is ignored.
	 */
	private void showTopFavoriteNotRegisteredSheet(Consumable<?> consumable) {
		if (consumable != null && consumable.getValueAndConsume() != null) {
			showTopFavoriteNotRegisteredBottomSheetDialog();
		}
	}

	/**
	 * The toast is shown right away; the result of the request comes back later through the
	 * LiveData observed in onViewCreated.
	 */
	private void inviteFavorite(Invite invite) {
		Dialogs.toast(getString(R.string.add_invites));
		viewModel.inviteFavorite(invite);
	}

	/**
	 * A null value leaves the screen unchanged; otherwise the limit and the other account's id are
	 * passed to the modal.
	 */
	private void showMaxTopFavoritesExceededModal(Consumable<MaxNumTopFavoritesExceededModalValues> consumable) {
		MaxNumTopFavoritesExceededModalValues maxNumTopFavoritesExceededModalValues
				= consumable.getValueAndConsume();
		if (maxNumTopFavoritesExceededModalValues != null) {
			displayMaxTopFavoritesExceededModal(maxNumTopFavoritesExceededModalValues.getMaxNumTopFavorites(),
					maxNumTopFavoritesExceededModalValues.getRelationshipAccountId());
		}
	}

	private void displayMaxTopFavoritesExceededModal(int maxNumTopFavorites,
		@NonNull String relationshipAccountId) {
		BottomSheetDialogUtilsKt.getMaxTopFavoritesExceededModal(
				requireContext(),
				maxNumTopFavorites,
				relationshipAccountId
		).show(requireActivity().getSupportFragmentManager(), "MAX_TOP_FAVORITES_EXCEEDED_BOTTOM_SHEET");
	}

	/**
	 * Opens the confirmation sheet for the carried relationship; confirming it eventually calls
	 * addTopFavorite.
	 */
	private void showConfirmTopFavoriteSheet(Consumable<Relationship> consumable) {
		Relationship relationship = consumable.getValueAndConsume();
		if (relationship == null) {
			return;
		}
		showConfirmTopFavoriteBottomSheetDialog(
				relationship
		);
	}

	/**
	 * A Failure is handed to the shared account error handler with the activity; a Success stores
	 * the account for the top-favorite checks. Any other result is ignored.
	 */
	private void handleAccountResult(ResultOf<Account, Throwable> accountResultOf) {
		if (accountResultOf instanceof ResultOf.Failure) {
			AccountErrorHandlerKt.handleErrorGettingAccount(
					requireActivity(),
					(Throwable) ((ResultOf.Failure) accountResultOf).getError(),
					true);
		} else if (accountResultOf instanceof ResultOf.Success) {
			account = ((ResultOf.Success<Account, Throwable>) accountResultOf).getResult();
		}
	}

	/**
	 * Observers use the view lifecycle owner, so they stop when the view is destroyed and are
	 * added again on the next view. The view model is scoped to this fragment.
	 */
	@Override
	public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		viewModel = new ViewModelProvider(this).get(CommunityPeopleViewModel.class);
		viewModel.getDisplayAddTopFavoriteConfirmationBottomSheetLiveData().observe(getViewLifecycleOwner(),
				this::showConfirmTopFavoriteSheet);
		viewModel.getDisplayTopFavoriteNotRegisteredBottomSheetDialog().observe(
				getViewLifecycleOwner(), this::showTopFavoriteNotRegisteredSheet);
		viewModel.getDisplayMaxTopFavoritesExceededLiveData().observe(getViewLifecycleOwner(),
				this::showMaxTopFavoritesExceededModal);
		// A plain favorite goes through onAddFavoriteAttempt, which also refreshes the settings
		// favorites list; a top favorite only navigates back.
		viewModel.getAttemptedToAddFavorite().observe(getViewLifecycleOwner(), this::handleAddFavoriteAttempt);
		viewModel.getAttemptedToAddTopFavorite().observe(getViewLifecycleOwner(),
				this::navigateBackOnConsume);
		viewModel.getDisplaySuccessToastLiveData().observe(getViewLifecycleOwner(),
				this::showSuccessToast);
		viewModel.getDisplayCautionToastLiveData().observe(
				getViewLifecycleOwner(),
				this::showCautionToast);
		viewModel.getIsProgressDialogVisible().observe(
				this.getViewLifecycleOwner(), this::updateProgressDialog
		);
	}

	/**
	 * Adapts the confirmation sheet's callback, whose argument is not used.
	 */
	private void addTopFavoriteFromConfirm(@NonNull Relationship recipientRelationship, Object ignored) {
		addTopFavorite(recipientRelationship);
	}

	/**
	 * The flag is true when the relationship is already a top favorite in either direction
	 * relative to the user's server id. For example, an incoming top-favorite request from that
	 * account sends true.
	 */
	private void addTopFavorite(@NonNull Relationship recipientRelationship) {
		if (viewModel == null || account == null) {
			return;
		}
		viewModel.sendTopFavoriteRequest(
				recipientRelationship.getAccount().getId(),
				RelationshipUtilsKt.isIncomingTopFavorite(recipientRelationship, account.getServerId())
						|| RelationshipUtilsKt.isOutgoingTopFavorite(recipientRelationship, account.getServerId())
		);
	}

	/**
	 * Refreshes the favorites tab only if a fragment with that tag is in the activity's fragment
	 * manager, then leaves this screen by simulating a back press.
	 */
	private void onAddFavoriteAttempt() {
		SettingsCarpoolFavoritesFragment settingsCarpoolFavoritesFragment =
				(SettingsCarpoolFavoritesFragment) requireActivity().getSupportFragmentManager()
						.findFragmentByTag("SettingsCarpoolFavoritesFragment");
		if (settingsCarpoolFavoritesFragment != null) {
			settingsCarpoolFavoritesFragment.refreshFavoritesTabAfterAddingFavoriteOrInvite();
		}
		requireActivity().onBackPressed();
	}

	private void navigateBackOnConsume(Consumable<?> consumable) {
		if (consumable != null && consumable.getValueAndConsume() != null) {
			requireActivity().onBackPressed();
		}
	}

	private void handleAddFavoriteAttempt(Consumable<?> consumable) {
		if (consumable != null && consumable.getValueAndConsume() != null) {
			onAddFavoriteAttempt();
		}
	}

	/**
	 * Runs from onCreateView, onResume and a permission grant. Loader id 0 is shared with the
	 * restart below, so initLoader reuses an existing loader rather than creating a second one.
	 */
	private void setupContacts() {
		// Load all contacts; typing in the search field restarts the loader with a filter
		getLoaderManager().initLoader(0, null, this);

		// Action listeners for search text
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// An empty string becomes null, so the restarted loader shows all contacts again.
				filterText = !TextUtils.isEmpty(s) ? s.toString() : null;
				getLoaderManager().restartLoader(0, null, CommunityAddFavoriteFragment.this);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
		});
	}

	/**
	 * Whether this is the user's first top favorite is read from the relationship cache, and is
	 * false while no account has arrived.
	 */
	private void showConfirmTopFavoriteBottomSheetDialog(@NonNull Relationship recipientRelationship) {
		boolean isFirstTopFavorite = account != null
				&& CachedRelationshipHelperFunctionsKt
				.checkIfFirstTopFavoriteUsingCache(account.getServerId());

		// The guard stops a repeated event from showing a second sheet on top of one that is
		// already added.
		if (
				addTopFavoriteConfirmationBottomSheet != null
						&& addTopFavoriteConfirmationBottomSheet.isAdded()
		) {
			return;
		}
		addTopFavoriteConfirmationBottomSheet = BottomSheetDialogUtilsKt.getConfirmTopFavoriteBottomSheetDialog(
				requireContext(),
				recipientRelationship.getAccount().getFirstName(),
				o -> addTopFavoriteFromConfirm(recipientRelationship, o),
				isFirstTopFavorite, requireActivity().getSupportFragmentManager(),
				ConfirmTopFavoriteSource.EMAIL_OR_PHONE
		);
		addTopFavoriteConfirmationBottomSheet.show(
				requireActivity().getSupportFragmentManager(), "CONFIRM_ADD_TOP_FAVORITE_BOTTOM_SHEET"
		);
	}

	private void showTopFavoriteNotRegisteredBottomSheetDialog() {
		BottomSheetDialogUtilsKt.getTopFavoriteNotRegisteredBottomSheetDialog(requireContext())
				.show(requireActivity().getSupportFragmentManager(), "TAG_TOP_FAVORITE_NOT_REGISTERED_BOTTOM_SHEET");
	}

	/**
	 * The field is tested as an email first, then as a phone. For example, "+1 555-123-4567"
	 * becomes "+15551234567" after stripSeparators; it is validated as "15551234567", and the
	 * invite keeps the "+" form.
	 */
	public void addClicked() {
		// The progress dialog is later hidden through updateProgressDialog, or dismissed below
		// when the input is invalid.
		if ((progressDialog == null) || !progressDialog.isShowing()) {
			progressDialog = Dialogs.progressDialog(getContext());
		}
		ViewUtils.hideKeyboard(requireActivity());
		if (addFavoriteType == AddFavoriteType.TOP_FAVORITE) {
			ScoopAnalytics.getInstance().sendTrackEvent(
					TrackEvent.favoriteAction.buttonPress.submitAddTopFavorite);
		} else {
			ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.favoriteAction.buttonPress.submitAddFavorite);
		}
		String email = editText.getText().toString();
		String phone = PhoneNumberUtils.stripSeparators(editText.getText().toString());
		if (Validators.isEmailAddressValid(email)) {
			invite = Invite.fromEmail(editText.getText().toString());
		} else if (Validators.isPhoneValid(
				formatPhoneNumberStringForValidation(phone))
		) {
			invite = Invite.fromPhone(phone);
		} else {
			// No view-model call happens on invalid input, so the dialog must be dismissed here or
			// it would stay on screen.
			progressDialog.dismiss();
			Dialogs.toast(getString(R.string.add_invites_none));
			return;
		}
		// Top favorites go straight to the view model; plain favorites also get an immediate toast
		// through inviteFavorite.
		if (this.addFavoriteType == AddFavoriteType.TOP_FAVORITE) {
			viewModel.inviteTopFavorite(invite);
		} else {
			inviteFavorite(invite);
		}
	}

	@OnClick(R.id.addContactButton)
	public void addFromContactsClicked() {
		// The dialog is shown only after the prompt has been seen once and the system no longer
		// offers a rationale; on the first tap the flag is still false, so the permission is
		// requested.
		final boolean shouldShowDialog = accountManager.hasSeenContactsPermissionRequestDialog()
				&& !shouldShowRequestPermissionRationale(
				Manifest.permission.READ_CONTACTS);

		if (shouldShowDialog) {
			//User has checked "Don't Ask Again," show dialog instead
			Dialogs.contactsPermissionsDialog(requireContext(), onGoToSettingsListener).show();
		} else {
			requestPermissions(
					new String[]{Manifest.permission.READ_CONTACTS},
					REQUEST_READ_CONTACTS_CODE
			);
			// Recorded right after the request, so the next tap can tell a first request apart
			// from a permanent refusal.
			accountManager.setHasSeenContactsPermissionRequestDialog();
		}
	}

	private void openAppSettings(Object ignored) {
		// Opens this app's details page in system settings, where the user can grant contacts
		// access by hand.
		Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
				Uri.fromParts("package", requireContext().getPackageName(), null));
		// NEW_TASK is added so the settings screen opens as its own task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	@OnFocusChange(R.id.phone)
	public void focusEditText(View v, boolean hasFocus) {
		// The instruction blurb is hidden while the field has focus and shown again once focus
		// leaves it.
		if (hasFocus) {
			messageText.setVisibility(View.GONE);
		} else {
			messageText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Keeps only the digits, for example "(555) 123-4567" becomes "5551234567"; used only for
	 * validation, never for the stored number.
	 */
	public String formatPhoneNumberStringForValidation(@NonNull String phone) {
		return phone.replaceAll("\\D+", "");
	}

	public AddFavoriteType getAddFavoriteType() {
		return addFavoriteType;
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// With a filter, the encoded text is appended to the filter URI; otherwise every contact
		// is listed.
		Uri contactsUri = ContactsContract.Contacts.CONTENT_URI;
		if (!TextUtils.isEmpty(filterText)) {
			// if we are searching for contacts
			contactsUri = Uri
					.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI,
							Uri.encode(filterText));
		}

		// The projection holds exactly the id, name and photo columns that the adapter and the
		// click handler read, sorted by display name.
		return new CursorLoader(
				getActivity(),
				contactsUri,
				new String[]{
						ContactsContract.Contacts._ID,
						ContactsContract.Contacts.DISPLAY_NAME,
						ContactsContract.Contacts.PHOTO_URI},
				null,
				null,
				ContactsContract.Contacts.DISPLAY_NAME + " ASC");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_community_add_favorite, container, false);
		ButterKnife.bind(this, view);

		// The arguments bundle is required here; the type decides the blurb text, the analytics
		// events and the invite path.
		addFavoriteType
				= (AddFavoriteType) getArguments().getSerializable(BUNDLE_KEY_ADD_FAVORITE_TYPE);

		// Contacts access decides whether the list is loaded now or the request button is shown
		// instead.
		boolean readContactsPermissionGranted =
				ContextCompat.checkSelfPermission(requireActivity(),
						Manifest.permission.READ_CONTACTS)
						== PackageManager.PERMISSION_GRANTED;

		if (readContactsPermissionGranted) {
			addFromContactsButton.setVisibility(View.GONE);
			setupContacts();
		} else {
			addFromContactsButton.setVisibility(View.VISIBLE);
		}

		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_NEXT) {
					ViewUtils.hideKeyboard(requireActivity());
				}
				// Returning true marks every editor action as handled; only NEXT also hides the
				// keyboard.
				return true;
			}
		});

		// A tap looks up the contact's emails and phones and only fills the field. Sending still
		// needs addClicked.
		contactsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				AddFavoriteCursorAdapter adapter = (AddFavoriteCursorAdapter) contactsList.getAdapter();
				Cursor cursor = adapter.getCursor();
				cursor.moveToPosition(position);
				// The row id is used to filter both data queries below.
				String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
				String email = "";
				String phone = "";

				Cursor emailcur = getActivity().getContentResolver().query(
						ContactsContract.CommonDataKinds.Email.CONTENT_URI,
						null,
						ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + contactId,
						null, null);
				// With several addresses, the last one returned is kept.
				while (emailcur.moveToNext()) {
					// Keeps the last email address found
					email = emailcur.getString(
							emailcur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA));
				}

				Cursor phonecur = getActivity().getContentResolver().query(
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						null,
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
						null, null);
				while (phonecur.moveToNext()) {
					int type = phonecur.getInt(
							phonecur.getColumnIndexOrThrow(
									ContactsContract.CommonDataKinds.Phone.TYPE));
					// Only mobile numbers are kept, and the last mobile wins; a contact with no
					// mobile number leaves phone empty.
					switch (type) {
						case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
							// only mobile numbers are used
							phone = phonecur.getString(
									phonecur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
							break;
						default:
							//unhandled type
					}
				}
				emailcur.close();
				phonecur.close();

				Invite invite = null;
				// Email is preferred over phone, the same order that addClicked uses.
				if (Validators.isEmailAddressValid(email)) {
					invite = Invite.fromEmail(email);
				} else if (Validators.isPhoneValid(formatPhoneNumberStringForValidation(phone))) {
					invite = Invite.fromPhone(phone);
				}

				if (invite != null) {
					editText.setText((invite.getPhoneOrEmail()));
					// Moves the cursor to the end of the filled-in text.
					editText.setSelection(editText.getText().length());
					ViewUtils.hideKeyboard(requireActivity());
				} else {
					Dialogs.toast(getString(R.string.add_favorite_fail));
				}
			}
		});

		CommunityAddFavoriteFragment that = this;
		// Account updates arrive here and are stored by handleAccountResult.
		new ViewModelProvider(this, AccountShortcuts.accountViewModelFactory(Injector.INSTANCE))
				.get(AccountViewModel.class)
				.getAccount().observe(getViewLifecycleOwner(),
				accountResultOf -> that.handleAccountResult(accountResultOf));

		if (addFavoriteType == AddFavoriteType.TOP_FAVORITE) {
			messageText.setText(R.string.add_top_favorite_msg);
		} else {
			messageText.setText(R.string.add_favorite_msg);
		}

		return view;
	}

	@Override
	public void onDestroyView() {
		// Sends the cancel event matching the add type each time the view is destroyed; a null
		// type sends nothing.
		if (getAddFavoriteType() == CommunityAddFavoriteFragment.AddFavoriteType.FAVORITE) {
			ScoopAnalytics.getInstance()
					.sendTrackEvent(TrackEvent.favoriteAction.buttonPress.cancelAddFavorite);
		} else if (getAddFavoriteType() == CommunityAddFavoriteFragment.AddFavoriteType.TOP_FAVORITE) {
			ScoopAnalytics.getInstance()
					.sendTrackEvent(TrackEvent.favoriteAction.buttonPress.addTopFavoriteCancel);
		}
		super.onDestroyView();
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Lets go of the old cursor when the loader is reset, so the list no longer reads from it.
		adapter.swapCursor(null);
	}

	@Override
	public void onPause() {
		super.onPause();
		ViewUtils.hideKeyboard(getActivity());
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
		@NonNull String[] permissions, @NonNull int[] grantResults) {
		// Only one permission is ever requested, so the first result decides; an empty array
		// counts as denied.
		final boolean permissionGranted =
				grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

		switch (requestCode) {
			case REQUEST_READ_CONTACTS_CODE:
				if (permissionGranted) {
					addFromContactsButton.setVisibility(View.GONE);
					setupContacts();
				}
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Checks again on every resume, so access granted in system settings shows the list when
		// the user returns.
		boolean readContactsPermissionGranted =
				ContextCompat.checkSelfPermission(requireActivity(),
						Manifest.permission.READ_CONTACTS)
						== PackageManager.PERMISSION_GRANTED;

		if (readContactsPermissionGranted) {
			addFromContactsButton.setVisibility(View.GONE);
			setupContacts();
		}
	}

	/**
	 * True shows a dialog if none is showing, false dismisses the current one, and a null value is
	 * ignored.
	 */
	private void updateProgressDialog(Consumable<Boolean> isProgressDialogVisibleConsumable) {
		Boolean isProgressDialogVisible = isProgressDialogVisibleConsumable.getValueAndConsume();

		if (isProgressDialogVisible == null)
			return;

		if (isProgressDialogVisible && (progressDialog == null || !progressDialog.isShowing())) {
			progressDialog = Dialogs.progressDialog(getContext());
		} else if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	private void showSuccessToast(Consumable<FormattableString> consumable) {
		FormattableString message = consumable.getValueAndConsume();

		if (message != null) {
			// The message is formatted against this fragment's resources before it is shown.
			Dialogs.checkmarkScoopToast(requireContext(), message.format(getResources()));
		}
	}

	private void showCautionToast(Consumable<FormattableString> message) {
		FormattableString messageString = message.getValueAndConsume();
		if (messageString != null) {
			Dialogs.cautionScoopToast(requireContext(), messageString.format(getResources()));
		}
	}

	/*
	 * Entry points for CommunityAddFavoriteObserver: the observers set in onViewCreated, and the
	 * account observer set in onCreateView.
	 */

	static void showConfirmTopFavoriteSheet(CommunityAddFavoriteFragment fragment, Consumable<Relationship> consumable) {
		fragment.showConfirmTopFavoriteSheet(consumable);
	}

	static void showTopFavoriteNotRegisteredSheet(CommunityAddFavoriteFragment fragment, Consumable<Object> consumable) {
		fragment.showTopFavoriteNotRegisteredSheet(consumable);
	}

	static void showMaxTopFavoritesExceededModal(CommunityAddFavoriteFragment fragment,
			Consumable<MaxNumTopFavoritesExceededModalValues> consumable) {
		fragment.showMaxTopFavoritesExceededModal(consumable);
	}

	static void handleAddFavoriteAttempt(CommunityAddFavoriteFragment fragment, Consumable<Object> consumable) {
		fragment.handleAddFavoriteAttempt(consumable);
	}

	static void navigateBackOnConsume(CommunityAddFavoriteFragment fragment, Consumable<Object> consumable) {
		fragment.navigateBackOnConsume(consumable);
	}

	static void showSuccessToast(CommunityAddFavoriteFragment fragment, Consumable<FormattableString> consumable) {
		fragment.showSuccessToast(consumable);
	}

	static void showCautionToast(CommunityAddFavoriteFragment fragment, Consumable<FormattableString> message) {
		fragment.showCautionToast(message);
	}

	static void updateProgressDialog(CommunityAddFavoriteFragment fragment, Consumable<Boolean> consumable) {
		fragment.updateProgressDialog(consumable);
	}

	/**
	 * Forwards an account result to handleAccountResult, so it stores the account or reports the
	 * failure.
	 */
	static void onAddFavoriteResult(CommunityAddFavoriteFragment fragment, ResultOf<Account, Throwable> accountResultOf) {
		fragment.handleAccountResult(accountResultOf);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// The adapter is created on the first delivery; after that only the cursor is swapped in.
		if (adapter == null) {
			adapter = new AddFavoriteCursorAdapter(getActivity(), data, 0);
			contactsList.setAdapter(adapter);
		} else {
			adapter.swapCursor(data);
		}
	}

	/**
	 * An inner class, so it holds a reference to the fragment. It turns contact rows into
	 * AddFavoriteCell views.
	 */
	public class AddFavoriteCursorAdapter extends CursorAdapter {

		public AddFavoriteCursorAdapter(Context context, Cursor c, boolean autoRequery) {
			super(context, c, autoRequery);
		}

		public AddFavoriteCursorAdapter(Context context, Cursor cursor, int flags) {
			super(context, cursor, flags);
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			// Only AddFavoriteCell views are filled, with the display name, the photo URI and two
			// empty strings; any other view is left as inflated.
			if (view instanceof AddFavoriteCell) {
				AddFavoriteCell addFavoriteCell = (AddFavoriteCell) view;
				addFavoriteCell.display(
						cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)),
						cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.PHOTO_URI)), "", "");
			}
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			// Inflates the cell layout for each new row; bindView relies on that layout's root
			// being an AddFavoriteCell.
			LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rootView = layoutInflater.inflate(R.layout.cell_add_favorite, parent, false);
			return rootView;
		}
	}
}
