/*
 * Shows the full-screen list of cancellation options: the list in a RecyclerView, an optional
 * description, and either the shared action bar or a secondary toolbar for the title and a close
 * button. getInstance sets all state on a new instance. onCreateView binds the views and fills
 * them, and each onResume adjusts the action bar through a BalanceActionBarViewModel. Both close
 * actions run closeFragment, which may send a removal-cancel analytics event and then asks the
 * PopBackstackListener to pop.
 */
package com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.model.MenuOption;
import com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.view.MenuItemAdapter;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.PopBackstackListener;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Match;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CancellationMenuFragment extends Fragment {

    @NonNull private List<MenuOption> menuOptions = new ArrayList<>();
    /**
     * When null, closing does nothing beyond the possible analytics event.
     */
    @Nullable PopBackstackListener popBackstackListener;
    @Nullable @StringRes private Integer description;
    @Nullable @StringRes private Integer actionBarTitle;
    boolean isActionBarActivityScope;
    @NonNull private Match match;
    /**
     * Filled by ButterKnife.bind in onCreateView; null before that.
     */
    @BindView(R.id.layout_cancellation_menu_items)
    RecyclerView itemsLayout;
    @BindView(R.id.layout_cancellation_menu_description)
    TextView txtDescription;

    /**
     * When true, onCreateView shows the secondary toolbar with the action bar title and a close
     * button.
     */
    private boolean isSecondaryToolbarVisible;
    // when false, the back button is hidden and a close action is shown instead
    private boolean isBackButtonVisible;
    private boolean isRemoveOneRiderFlow;
    /**
     * Sent with the analytics event on close; the event goes out only when this is non-null and
     * the rider-removal flow is on.
     */
    @Nullable private String assignmentForRemovalId;

    /**
     * Relates to secondaryToolbar
     */
    @BindView(R.id.secondary_toolbar_title)
    TextView secondaryToolbarTitle;
    @BindView(R.id.secondary_toolbar)
    Toolbar secondaryToolbar;
    @BindView(R.id.secondary_toolbar_close)
    TextView secondaryToolbarClose;

    private void closeFragment() { // tracks a cancelled rider removal, then pops the back stack
        if (isRemoveOneRiderFlow && assignmentForRemovalId != null) {
            // Throws NullPointerException if no authenticated user is found for the match, and the
            // pop below is then not reached.
            ScoopAnalytics.getInstance()
                    .sendTrackEvent(
                            TrackEvent.cancelAction.buttonPress.removeRiderCancel(
                                    Objects.requireNonNull(
                                            AccountManager.Instance.getAuthenticatedUser(match)),
                                    assignmentForRemovalId,
                                    match.getMinutesBeforeAbsoluteTripStart()
                            )
                    );
        }
        // Without a listener the fragment stays where it is; nothing else pops it here.
        if (popBackstackListener == null) {
            return;
        }
        // A null tag is passed, so what is popped is up to the listener's implementation.
        popBackstackListener.popBackstackToTag(null);
    }

    @NonNull
    public static CancellationMenuFragment getInstance(
            @NonNull List<MenuOption> menuOptions,
            @Nullable @StringRes Integer description,
            @Nullable @StringRes Integer actionBarTitle,
            boolean isActionBarActivityScope,
            @Nullable PopBackstackListener popBackstackListener,
            boolean isBackButtonVisible,
            boolean isRemoveOneRiderFlow,
            @NonNull Match match,
            @Nullable String assignmentForRemovalId,
            boolean isSecondaryToolbarVisible) {
        // Fields are assigned directly. An instance that the system rebuilt has a null match and
        // leaves in onCreateView.
        CancellationMenuFragment fragment = new CancellationMenuFragment();
        fragment.menuOptions = menuOptions;
        fragment.description = description;
        fragment.actionBarTitle = actionBarTitle;
        fragment.isActionBarActivityScope = isActionBarActivityScope;
        fragment.popBackstackListener = popBackstackListener;
        fragment.isBackButtonVisible = isBackButtonVisible;
        fragment.isRemoveOneRiderFlow = isRemoveOneRiderFlow;
        fragment.match = match;
        fragment.assignmentForRemovalId = assignmentForRemovalId;
        fragment.isSecondaryToolbarVisible = isSecondaryToolbarVisible;
        return fragment;
    }

    /**
     * Does nothing when no title is set, and the action bar stays as it was.
     */
    private void updateActionBar() {
        if (actionBarTitle != null) {
            BalanceActionBarViewModel balanceActionBarViewModel;
            // The activity's view model is used when there is no parent fragment or activity scope
            // was asked for; otherwise the view model is shared with the parent fragment.
            if (getParentFragment() == null || isActionBarActivityScope) {
                balanceActionBarViewModel = new ViewModelProvider(requireActivity())
                        .get(BalanceActionBarViewModel.class);
            } else {
                balanceActionBarViewModel = new ViewModelProvider(getParentFragment())
                        .get(BalanceActionBarViewModel.class);
            }
            balanceActionBarViewModel.adjustActionBarForOnlyTitleAndBackButton(
                    new FormattableString(actionBarTitle));
            if (!isBackButtonVisible) {
                // hide the back button and offer a close action instead
                balanceActionBarViewModel.showNoLeftIcon();
                balanceActionBarViewModel.setRightText(new FormattableString(R.string.scoop_close),
                        view -> closeFragment());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Rebuilt by the system, there is no menu to show: its back stack entry is popped, back to
        // the screen beneath.
        if (match == null) {
            getParentFragmentManager().popBackStack();
            return null;
        }
        View baseView = inflater.inflate(R.layout.fragment_cancellations_menu, container, false);
        // Must come before the view fields below are used, since they are null until bound.
        ButterKnife.bind(this, baseView);
        itemsLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the same list the builder filled.
        MenuItemAdapter adapter = new MenuItemAdapter(menuOptions);
        itemsLayout.setAdapter(adapter);
        // A null description hides the text view rather than leaving an empty line.
        if (description == null) {
            txtDescription.setVisibility(View.GONE);
        } else {
            txtDescription.setText(description);
        }
        if (isSecondaryToolbarVisible) {
            secondaryToolbar.setVisibility(View.VISIBLE);
            secondaryToolbarTitle.setText(getString(actionBarTitle));
            secondaryToolbarClose.setOnClickListener(view -> closeFragment());
        }
        return baseView;
    }

    /**
     * updateActionBar runs here rather than in onCreateView, so the title and close action are
     * applied again each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateActionBar();
    }

}
