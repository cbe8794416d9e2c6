/*
 * Shows the profile settings fragment or forwards to the FAQ list, choosing by an enum in the
 * start intent; a profile deep link overrides that enum. onCreate first sends logged-out users to
 * the intro screen. It then resolves the screen state and styles the window. For Profile it loads
 * the account settings before adding the fragment, and keeps the progress dialog and the
 * subscription in fields so onDestroy can dismiss and dispose them. A back press goes to the
 * visible child view, then the current fragment, then the profile fragment's own back dispatch,
 * and only then to the default behaviour. The activity is also the fragments' cancel/next listener
 * and maps both to a back press.
 */
package com.telvavan.android.scoopandroid.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.settings.fragment.AccountBaseFragment;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsProfileFragment;
import com.telvavan.android.scoopandroid.settings.view.SettingsDriverCarView;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.DeepLinkParser;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.utility.ViewUtilsKt;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scooputils.BackEventResult;
import com.telvavan.android.scooputils.BackHandler;
import com.telvavan.scoopapi.api.response.AccountSettings;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

public class SettingsActivity extends AppCompatActivity implements AccountBaseFragment.CancelOrNextListener {

    /**
     * Extra key under which start() stores the ScreenState; enums are Serializable, so it travels
     * as a serializable extra.
     */
    public static final String SCREEN_STATE_KEY = "key";

    /**
     * Fetched once, when the activity object is constructed, from the shared provider.
     */
    private AccountManager accountManager = ScoopProvider.Instance.accountManager();

    /**
     * Set only by loadAndDisplayProfile and stays null when the activity finishes earlier, which
     * is why onDestroy checks for null.
     */
    private Disposable profileDisposable;
    private Dialog profileProgress;

    @BindView(R.id.container) FragmentContainerView container;

    /**
     * Each state carries the fragment class to create. Faq has none because onCreate hands it to
     * SimpleFragmentActivity before the class is read.
     */
    public enum ScreenState {
        Profile(SettingsProfileFragment.class),
        Faq(null);

        final Class fragmentClass;

        ScreenState(Class fragmentClass) {
            this.fragmentClass = fragmentClass;
        }
    }

    public static void start(@NonNull Context context, @NonNull ScreenState screenState) {
        Intent startIntent = new Intent(context, SettingsActivity.class);
        startIntent.putExtra(SCREEN_STATE_KEY, screenState);
        context.startActivity(startIntent);
    }

    /**
     * Same as the two-argument start, but adds the given Intent flags.
     */
    public static void start(@NonNull Context context, @NonNull ScreenState screenState, int flags) {
        Intent startIntent = new Intent(context, SettingsActivity.class);
        startIntent.putExtra(SCREEN_STATE_KEY, screenState);
        startIntent.addFlags(flags);
        context.startActivity(startIntent);
    }

    /**
     * A profile deep link wins over the serialized extra; otherwise the extra is returned, which
     * is null when neither is present. For example, an intent with extra Faq whose data action
     * equals the deep_link_profile string yields Profile.
     */
    private ScreenState getScreenState(Intent intent) {
        ScreenState screenState = (ScreenState) intent.getSerializableExtra(SCREEN_STATE_KEY);
        ScreenState fromDeepLink = null;
        if (intent.getData() != null) {
            String action = DeepLinkParser.getAction(intent);
            // Calling equals on the resource string treats a null action as no match instead of
            // throwing.
            if (getString(R.string.deep_link_profile).equals(action)) {
                fromDeepLink = ScreenState.Profile;
            }
        }

        return fromDeepLink != null ? fromDeepLink : screenState;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!accountManager.isLoggedIn()) {
            // Must be logged in to view this, so just go back to the intro activity
            Intent intent = new Intent(this, IntroActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        setContentView(R.layout.activity_settings);
        // Must run before anything reads container, including setBackgroundColor and
        // setupEdgeToEdge below.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        ScreenState screenState = getScreenState(getIntent());
        // With no extra and no recognised deep link there is nothing to show, so the activity just
        // closes.
        if (screenState == null) {
            finish();
            return;
        }

        setBackgroundColor(screenState);
        setupEdgeToEdge();

        // Faq never shows a fragment here. It records the screen, opens the FAQ list activity with
        // a slide-in animation and closes this one, so its null fragmentClass is never reached.
        if (screenState == ScreenState.Faq) {
            ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.Faq);
            startActivity(SimpleFragmentActivity.createIntent(this, SimpleFragmentActivity.FRAGMENT_TYPE_FAQ_LIST));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
            return;
        }

        try {
            // Reflective creation needs an accessible no-argument constructor. If it fails, the
            // exception is only printed and the container stays empty.
            Fragment fragment = (Fragment) screenState.fragmentClass.newInstance();

            if (screenState == ScreenState.Profile) {
                loadAndDisplayProfile((SettingsProfileFragment) fragment);
            } else {
                // Other states show their fragment at once, tagged with its simple class name.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, fragment, fragment.getClass().getSimpleName())
                        .commitAllowingStateLoss();
                ScoopAnalytics.getInstance().sendScreen(fragment.getClass());
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both carpool credit values are invalidated every time the activity resumes, not only on
        // first creation.
        accountManager.invalidateCarpoolCreditEstimate();
        accountManager.invalidateCarpoolCredits();
    }


    /**
     * Shows a progress dialog and waits for the account settings before adding the profile
     * fragment, so the fragment appears only after a successful load. On error the dialog is
     * dismissed, the error message is shown as a toast and the container stays empty.
     */
    private void loadAndDisplayProfile(final SettingsProfileFragment profileFragment) {
        final Dialog progress = Dialogs.progressDialog(this);
        // Kept in a field so onDestroy can dismiss the dialog if the activity is destroyed while
        // the load is pending.
        profileProgress = progress;

        profileDisposable = accountManager.getAccountSettings().subscribeWith(new DisposableSingleObserver<AccountSettings>() {
            @Override
            public void onError(Throwable e) {
                progress.dismiss();
                Dialogs.cautionScoopToast(SettingsActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(AccountSettings accountSettings) {
                progress.dismiss();
                // commitAllowingStateLoss lets the commit go through even if the result arrives
                // after the activity's state has been saved, where a plain commit would throw.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, profileFragment, profileFragment.getClass().getSimpleName())
                        .commitAllowingStateLoss();
                ScoopAnalytics.getInstance().sendScreen(profileFragment.getClass());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled because true is returned, but only the home item
        // triggers an action.
        if (item.getItemId() == android.R.id.home) {
            onHomePressed();
        }
        return true;
    }

    private void onHomePressed() {
        // Calling super skips this activity's own back chain, so neither the car view nor the
        // fragments can intercept the event.
        if (container.getChildAt(0) instanceof SettingsDriverCarView) {
            // If in the driver car view, mimic back button.
            super.onBackPressed();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        ViewUtils.hideKeyboard(this);
        BackHandler backHandler;
        // Only the container's first child is checked for a view-level back handler.
        View child = container.getChildAt(0);

        // Handlers are tried in the order view, fragment, profile fragment. The first that reports
        // handled stops the chain; if none does, the default back navigation runs.
        if (child instanceof BackHandler) {
            backHandler = (BackHandler) child;
            BackEventResult result = backHandler.onBackPressed();
            if (result == BackEventResult.Handled) return;
        }

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof BackHandler) {
            backHandler = (BackHandler) fragment;
            BackEventResult result = backHandler.onBackPressed();
            if (result == BackEventResult.Handled) return;
        }

        if (fragment instanceof SettingsProfileFragment) {
            boolean wasHandled = ((SettingsProfileFragment) fragment).dispatchBackEvent();
            if (wasHandled) return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard whenever the screen is left, before the superclass pause runs.
        ViewUtils.hideKeyboard(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending settings callback from dismissing dialogs or committing
        // fragments on a destroyed activity.
        if (profileDisposable != null) {
            profileDisposable.dispose();
            profileDisposable = null;
        }
        if (profileProgress != null) {
            profileProgress.dismiss();
            profileProgress = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCancelSelected() {
        onBackPressed();
    }

    /**
     * Cancel and next end the same way, through the back chain above.
     */
    @Override
    public void onNextSelected() {
        ViewUtils.hideKeyboard(this);
        onBackPressed();
    }

    private void setBackgroundColor(ScreenState screenState) {
        if (screenState == ScreenState.Profile) {
            // Profile uses the theme's colorBackground for the window and other states use
            // colorSurface. The colour is resolved through container's theme, so container must
            // already be bound.
            getWindow().getDecorView().setBackgroundColor(MaterialColors.getColor(container, android.R.attr.colorBackground));
        } else {
            getWindow().getDecorView().setBackgroundColor(MaterialColors.getColor(container, R.attr.colorSurface));
        }
    }

    private void setupEdgeToEdge() {
        // Only API levels above P (28) get the edge-to-edge layout; older devices keep the default
        // window.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            ViewUtilsKt.configureEdgeToEdgeWithTransparentTopAndBottom(this);
            getWindow().setStatusBarColor(MaterialColors.getColor(container, R.attr.colorSurface));
            // Padding for the bottom system inset keeps the container's content from being drawn
            // under the system bar.
            ViewUtilsKt.addBottomViewInsetPadding(container);
        }
    }
}
