/*
 * Displays the account holds passed in the launching intent and reacts to the view model that
 * drives their resolution. onCreate reads a non-empty list of holds from the "HOLD" extra, reports
 * a view event for the first hold, binds views and sets up the toolbar. It then hands the list to
 * AccountHoldActivityViewModel through init. Each LiveData of the view model is observed by one
 * private handler that swaps fragments in the single container, shows dialogs, toasts or other
 * screens, or finishes the activity when a hold flow ends. Most handlers receive a Consumable and
 * act only on a non-null value taken from it.
 */
package com.telvavan.android.scoopandroid.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.accountholds.fragment.AccountHoldCreditCardFragment;
import com.telvavan.android.scoopandroid.accountholds.fragment.AccountHoldFragment;
import com.telvavan.android.scoopandroid.accountholds.model.AccountHoldAndResolutionStatus;
import com.telvavan.android.scoopandroid.accountholds.model.AccountHoldManager;
import com.telvavan.android.scoopandroid.accountholds.viewmodel.AccountHoldActivityViewModel;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.BalanceActionBarView;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.dataclass.ToastInfo;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.response.AccountHold;
import com.zendesk.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zendesk.support.request.RequestActivity;

/** Shows the account holds that must be resolved by the user */
public class AccountHoldActivity extends AppCompatActivity {

  /**
   * Single host for the hold and credit-card fragments, which are swapped in by this id; like
   * toolbar, it is filled by ButterKnife.bind in onCreate.
   */
  @BindView(R.id.container_account_hold) FrameLayout accountHoldContainer;

  @BindView(R.id.toolbar_account_hold) Toolbar toolbar;

  /**
   * Null until onCreate has passed all its checks; init and listenToViewModel log an error and
   * stop if it is still null.
   */
  @Nullable private AccountHoldActivityViewModel viewModel;

  /**
   * Created on the first request to show progress and reused afterwards, so repeated show and hide
   * events toggle one dialog.
   */
  @Nullable private Dialog progressDialog = null;

  /**
   * Observers are attached before the view model receives the list, so whatever it publishes while
   * initializing already has a handler.
   */
  private void init(@NonNull List<AccountHold> accountHoldList) {
    if (viewModel == null) {
      ScoopLog.logError("Attempting to initialize AccountHoldActivityViewModel but it is null");
      return;
    }

    listenToViewModel();
    viewModel.init(accountHoldList);
  }

  /**
   * Must run after ButterKnife.bind, because toolbar is null before then; the balance bar is
   * attached without a logo and with its balance hidden.
   */
  private void initializeActionBar() {
    setSupportActionBar(toolbar);
    BalanceActionBarView balanceActionBarView = new BalanceActionBarView(this);
    balanceActionBarView.setArgumentsAndAttachToActivity(
        this, BalanceActionBarView.LogoMode.DontUseLogo);
    balanceActionBarView.setBalanceShowing(false);
  }

  /**
   * A null title hides the whole toolbar; otherwise the title is formatted against this activity's
   * resources and passed to the activity-scoped BalanceActionBarViewModel, with its other
   * arguments left null.
   */
  private void updateActionBarTitle(@Nullable FormattableString resId) {
    if (resId == null) {
      toolbar.setVisibility(View.GONE);
      return;
    }
    ViewModelProvider provider = new ViewModelProvider(this);
    BalanceActionBarViewModel mBalanceActionBarViewModel =
        provider.get(BalanceActionBarViewModel.class);
    mBalanceActionBarViewModel.adjustActionBarForFullScreenDetailView(
        resId.format(getResources()), null, null, null);
  }

  private void updateProgressDialog(@Nullable Consumable consumable) {
    if (consumable == null) {
      return;
    }

    // A null value is ignored; true shows the dialog and false dismisses it only if one was ever
    // created.
    Boolean showDialog = (Boolean) consumable.getValueAndConsume();
    if (showDialog == null) {
      return;
    }

    if (showDialog) {
      progressDialog =
          progressDialog == null ? Dialogs.greenBoxProgressDialog(this) : progressDialog;
      progressDialog.show();
    } else {
      if (progressDialog != null) {
        progressDialog.dismiss();
      }
    }
  }

  /**
   * Any non-null status ends the activity. RESOLVED marks the hold completed in
   * AccountHoldManager, CANCELED disposes of the scheduling hold observer, and other statuses
   * change nothing before finish.
   */
  private void handleHoldResolution(@Nullable Consumable consumable) {
    if (consumable == null) {
      return;
    }
    AccountHoldAndResolutionStatus accountHoldAndResolutionStatus =
        (AccountHoldAndResolutionStatus) consumable.getValueAndConsume();

    if (accountHoldAndResolutionStatus != null) {
      switch (accountHoldAndResolutionStatus.getResolutionStatus()) {
        case RESOLVED:
          AccountHoldManager.INSTANCE.setHoldCompleted(
              accountHoldAndResolutionStatus.getAccountHold());
          break;
        case CANCELED:
          AccountHoldManager.INSTANCE.disposeOfSchedulingHoldObserver();
        default:
          {}
      }

      finish();
    }
  }

  /**
   * Replaces the container without adding to the back stack, so back from a hold leaves the
   * activity; the hold, which may be null, reaches the fragment under the "HOLD" argument key.
   */
  private void showAccountHold(@Nullable AccountHold accountHold) {
    AccountHoldFragment accountHoldFragment = new AccountHoldFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("HOLD", accountHold);
    accountHoldFragment.setArguments(bundle);
    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.container_account_hold, accountHoldFragment)
        .commit();
  }

  private void showCreditCardUpdate(@Nullable Consumable showCreditCardUpdate) {
    if (showCreditCardUpdate == null) {
      return;
    }

    Boolean shouldShowCreditCardUpdate = (Boolean) showCreditCardUpdate.getValueAndConsume();

    if (shouldShowCreditCardUpdate == null) {
      return;
    }

    if (shouldShowCreditCardUpdate) {
      AccountHoldCreditCardFragment accountHoldCreditCardFragment =
          new AccountHoldCreditCardFragment();

      // Added to the back stack so back returns to the hold fragment; onBackPressed uses this
      // entry count to tell the two cases apart.
      getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.container_account_hold, accountHoldCreditCardFragment)
          .addToBackStack("AccountHoldCreditCardFragment")
          .commit();
    }
  }

  private void rateApp(@Nullable Consumable rateApp) {
    if (rateApp == null) {
      return;
    }

    Boolean rateAppValue = (Boolean) rateApp.getValueAndConsume();

    if (rateAppValue == null) {
      return;
    }

    // Only a true value calls SCIntent.goToRateApp; false is ignored.
    if (rateAppValue) {
      SCIntent.goToRateApp(this);
    }
  }

  private void showContactSupport(@Nullable Consumable showContactSupport) {
    if (showContactSupport == null) {
      return;
    }

    Boolean showContactSupportValue = (Boolean) showContactSupport.getValueAndConsume();

    if (showContactSupportValue == null) {
      return;
    }

    // A true value opens the Zendesk request screen with the default ticket subject string.
    if (showContactSupportValue) {
      RequestActivity.builder()
          .withRequestSubject(getString(R.string.zendesk_ticket_subject_default))
          .show(this);
    }
  }

  private void showToast(@Nullable Consumable toastInfoConsumable) {
    if (toastInfoConsumable == null) {
      return;
    }

    ToastInfo toastInfo = (ToastInfo) toastInfoConsumable.getValueAndConsume();

    if (toastInfo == null) {
      return;
    }

    // Type 0 shows a checkmark toast and 1 a caution toast, both with the message formatted
    // against resources; 2 and 3 are logged with the type as a parameter, and any other type is
    // ignored.
    switch (toastInfo.getType()) {
      case 0:
        Dialogs.checkmarkScoopToast(this, toastInfo.getMessage().format(getResources()));
        break;
      case 1:
        Dialogs.cautionScoopToast(this, toastInfo.getMessage().format(getResources()));
        break;
      case 2:
      case 3:
        HashMap<String, String> eventParameters = new HashMap<>(1);
        eventParameters.put("ToastInfo.Type", String.valueOf(toastInfo.getType()));
        ScoopLog.logError(
            "Unhandled ToastInfo.Type encountered in AccountHoldActivityViewModel",
            eventParameters);
        break;
      default:
        break;
    }
  }

  /*
   * Entry points for AccountHoldObserver; each does what the matching observer set in
   * listenToViewModel does.
   */

  static void updateActionBarTitle(AccountHoldActivity activity, FormattableString title) {
    activity.updateActionBarTitle(title);
  }

  static void updateProgressDialog(AccountHoldActivity activity, Consumable consumable) {
    activity.updateProgressDialog(consumable);
  }

  static void handleHoldResolution(AccountHoldActivity activity, Consumable consumable) {
    activity.handleHoldResolution(consumable);
  }

  static void showAccountHold(AccountHoldActivity activity, AccountHold accountHold) {
    activity.showAccountHold(accountHold);
  }

  static void showCreditCardUpdate(AccountHoldActivity activity, Consumable showCreditCardUpdate) {
    activity.showCreditCardUpdate(showCreditCardUpdate);
  }

  static void rateApp(AccountHoldActivity activity, Consumable rateApp) {
    activity.rateApp(rateApp);
  }

  static void showContactSupport(AccountHoldActivity activity, Consumable showContactSupport) {
    activity.showContactSupport(showContactSupport);
  }

  static void showToast(AccountHoldActivity activity, Consumable toastInfoConsumable) {
    activity.showToast(toastInfoConsumable);
  }

  /**
   * Every observer is bound to this activity's lifecycle. The title and hold streams carry plain
   * values, while the other six carry Consumables that the handlers unwrap.
   */
  private void listenToViewModel() {
    if (viewModel == null) {
      ScoopLog.logError("Attempting to listen to AccountHoldActivityViewModel but it is null");
      return;
    }

    viewModel
        .getActionBarTitle()
        .observe(this, consumable -> updateActionBarTitle((FormattableString) consumable));

    viewModel
        .getShowProgressBar()
        .observe(this, consumable -> updateProgressDialog((Consumable) consumable));

    viewModel
        .getHoldFlowCompleted()
        .observe(this, consumable -> handleHoldResolution((Consumable) consumable));

    viewModel
        .getAccountHold()
        .observe(this, consumable -> showAccountHold((AccountHold) consumable));

    viewModel
        .getShouldUpdateCreditCard()
        .observe(this, consumable -> showCreditCardUpdate((Consumable) consumable));

    viewModel.getUpdate().observe(this, consumable -> rateApp((Consumable) consumable));

    viewModel
        .getShowContactSupport()
        .observe(this, consumable -> showContactSupport((Consumable) consumable));

    viewModel.getToastInfo().observe(this, consumable -> showToast((Consumable) consumable));
  }

  /**
   * Shown by every failed start-up check in onCreate just before the activity finishes.
   */
  private void showErrorToast() {
    Dialogs.cautionScoopToast(this, getString(R.string.account_hold_unable_to_display_hold));
  }

  @Override
  public void finish() {
    // Several paths end the activity (start-up errors, hold resolution), so super.finish is
    // skipped once finishing has begun.
    if (!isFinishing()) {
      super.finish();
    }
  }

  @Override
  public void onBackPressed() {
    // With no back-stack entry, back closes the activity, so the scheduling hold observer is
    // disposed of first; with the credit-card fragment stacked, back only pops it.
    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
      AccountHoldManager.INSTANCE.disposeOfSchedulingHoldObserver();
    }

    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_account_hold);

    // Each start-up check below logs, shows the error toast, finishes and returns before any views
    // are bound or the view model is created.
    Bundle b = getIntent().getExtras();
    if (b == null) {
      ScoopLog.logError("Bundle is null in AccountHoldActivity");
      showErrorToast();
      finish();
      return;
    }

    if (b.get("HOLD") == null) {
      ScoopLog.logError("AccountHold is null in AccountHoldActivity");
      showErrorToast();
      finish();
      return;
    }

    List<AccountHold> accountHoldList = null;
    try {
      // The extra is expected to be an ArrayList; a value of another type throws
      // ClassCastException, which is caught here.
      accountHoldList = (ArrayList<AccountHold>) b.get("HOLD");
    } catch (Exception e) {
      ScoopLog.logError("Unable to deserialize the list of account holds", e);
      showErrorToast();
      finish();
      return;
    }

    // A null or empty list ends the activity, so get(0) below always has an element.
    if (CollectionUtils.isEmpty(accountHoldList)) {
      ScoopLog.logError("No account holds passed to AccountHoldActivity");
      showErrorToast();
      finish();
      return;
    }

    // Only the first hold's reason, restrictions and creation time are sent to analytics.
    AccountHold firstHold = accountHoldList.get(0);
    ScoopAnalytics.getInstance()
        .sendTrackEvent(
            TrackEvent.holdAction.viewAction.viewAccountHold(
                firstHold.getReasonStringForAnalytics(),
                firstHold.getRestrictionsStringForAnalytics(),
                firstHold.getCreatedAt().toString()));

    // Order matters: views are bound before initializeActionBar uses toolbar, and the view model
    // is assigned before init checks it.
    ButterKnife.bind(this);
    initializeActionBar();
    viewModel = new ViewModelProvider(this).get(AccountHoldActivityViewModel.class);
    init(accountHoldList);
  }
}
