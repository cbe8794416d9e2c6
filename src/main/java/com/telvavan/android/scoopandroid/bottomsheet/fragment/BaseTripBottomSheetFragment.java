package com.telvavan.android.scoopandroid.bottomsheet.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.bottomsheet.LockableBottomSheetBehavior;
import com.telvavan.android.scoopandroid.bottomsheet.view.GlanceViewLayout;
import com.telvavan.android.scoopandroid.bottomsheet.view.TripBottomSheetContainer;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.GlanceViewLayoutViewModel;
import com.telvavan.android.scoopandroid.databinding.TripBottomSheetBinding;
import com.telvavan.android.scoopandroid.settings.controller.SettingsAddressController;
import com.telvavan.android.scoopandroid.timeline.model.BottomSheetEntry;
import com.telvavan.android.scoopandroid.utility.SupportFragmentUtils;
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenu;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.FragmentNavigationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the trip bottom sheets shown over the timeline. The sheet has a glance view that shows
 * while it is collapsed (and turns into a toolbar as it expands), a main content area holding a
 * view or a child fragment, an overlay area for screens pushed over the main content, and a
 * sticky footer. Subclasses fill these areas for their experience.
 */
public abstract class BaseTripBottomSheetFragment extends Fragment {

    /** Told when the sheet settles collapsed, expanded or hidden. */
    public interface OnStateChangedListener {
        void onBottomSheetCollapsed();

        void onBottomSheetExpanded();

        void onBottomSheetHidden();
    }

    /** Told whether a screen inside the sheet has anything left on its own back stack. */
    public interface NavigationStackListener {
        void notifyBackNavStackEmpty(boolean isEmpty);
    }

    /** Lets content inside the sheet close the whole experience. */
    public interface ExitExperienceCallback {
        void exitExperience();
    }

    /** Content views that reload their data when the sheet is refreshed. */
    public interface RefreshableContent {
        void refreshContent();
    }

    /** Set when the fragment attaches to a host activity that implements it. */
    @Nullable
    protected TripBottomSheetContainer.BottomSheetHost bottomSheetHost;

    protected FrameLayout mainContentContainer;
    protected FrameLayout overlayFragmentContainer;
    protected FrameLayout overlayViewContainer;
    protected View footerTopFadeView;

    @Nullable
    private TripBottomSheetBinding binding;
    @Nullable
    private LockableBottomSheetBehavior<CoordinatorLayout> behavior;
    @Nullable
    private BottomMenu bottomMenu;
    @Nullable
    private View backgroundView;
    @Nullable
    private View mainContentView;

    private final List<OnStateChangedListener> stateChangedListeners = new ArrayList<>();

    /**
     * State asked for by ensureShowing or hide before the view exists; applied once it does.
     */
    private int pendingState = BottomSheetBehavior.STATE_HIDDEN;

    private boolean isLockedForInternalNavigation;

    /** Collapses the sheet; used as the toolbar's left icon action on the top level screens. */
    protected final View.OnClickListener defaultCollapseClickListener =
            new BaseTripBottomSheetClickListener(this, 3);

    /** Progress and toast requests from the address controller go to the host activity. */
    protected final SettingsAddressController.LoadingListener loadingListener =
            new SettingsAddressController.LoadingListener() {
                @Override
                public void showProgressDialog(int resId) {
                    Activity activity = getActivity();
                    if (activity instanceof SettingsAddressController.LoadingListener) {
                        ((SettingsAddressController.LoadingListener) activity).showProgressDialog(resId);
                    }
                }

                @Override
                public void dismissProgressDialog() {
                    Activity activity = getActivity();
                    if (activity instanceof SettingsAddressController.LoadingListener) {
                        ((SettingsAddressController.LoadingListener) activity).dismissProgressDialog();
                    }
                }

                @Override
                public void showAddressDeletedToast() {
                    Activity activity = getActivity();
                    if (activity instanceof SettingsAddressController.LoadingListener) {
                        ((SettingsAddressController.LoadingListener) activity).showAddressDeletedToast();
                    }
                }
            };

    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    handleStateChanged(newState);
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    handleSlide(slideOffset);
                }
            };

    /** The experience this sheet shows, used for tracking. */
    @NonNull
    public abstract BottomSheetEntry.Experience getBottomSheetExperience();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof TripBottomSheetContainer.BottomSheetHost) {
            bottomSheetHost = (TripBottomSheetContainer.BottomSheetHost) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = TripBottomSheetBinding.inflate(inflater, container, false);
        mainContentContainer = binding.containerMainContent;
        overlayFragmentContainer = binding.containerOverlayFragment;
        overlayViewContainer = binding.containerOverlayView;
        footerTopFadeView = binding.footerTopFade;

        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) binding.bottomSheet.getLayoutParams();
        if (params.getBehavior() == null) {
            params.setBehavior(new LockableBottomSheetBehavior<CoordinatorLayout>());
        }
        behavior = LockableBottomSheetBehavior.from(binding.bottomSheet);
        behavior.setHideable(true);
        behavior.setLocked(isLockedForInternalNavigation);
        behavior.addBottomSheetCallback(bottomSheetCallback);

        GlanceViewLayout peekView = binding.peekView;
        // Subclasses set their titles on this same fragment scoped instance.
        BalanceActionBarViewModel balanceActionBarViewModel =
                new ViewModelProvider(this).get(BalanceActionBarViewModel.class);
        peekView.setToolbarViewModel(balanceActionBarViewModel, getViewLifecycleOwner());
        peekView.setGlanceViewLayoutViewModel(
                new ViewModelProvider(this).get(GlanceViewLayoutViewModel.class),
                getViewLifecycleOwner());
        peekView.setGlanceViewContentClickListener(new BaseTripBottomSheetClickListener(this, 2));
        peekView.setToolbarClickListener(new BaseTripBottomSheetClickListener(this, 0));
        peekView.setToolbarIconClickListener(new BaseTripBottomSheetClickListener(this, 1));
        balanceActionBarViewModel.getIsActionBarElevated()
                .observe(getViewLifecycleOwner(), isElevated -> applyActionBarShadow(this, isElevated));
        peekView.post(this::applyPeekHeight);

        behavior.setState(pendingState);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (behavior != null) {
            behavior.removeBottomSheetCallback(bottomSheetCallback);
        }
        behavior = null;
        binding = null;
        mainContentView = null;
        super.onDestroyView();
    }

    // region Dispatcher entry points (BaseTripBottomSheetClickListener, SwitchingObserver)

    /** Toolbar tap: expands a collapsed sheet and collapses an open one. */
    public static void handleCollapseStateClick(BaseTripBottomSheetFragment fragment, View view) {
        if (fragment.isBottomSheetCollapsed()) {
            fragment.ensureShowing(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            fragment.collapseIfPossible(false);
        }
    }

    /** Toolbar left icon: goes back inside the sheet while it is navigating, else collapses. */
    public static void handleBackClick(BaseTripBottomSheetFragment fragment, View view) {
        if (fragment.isLockedForInternalNavigation) {
            fragment.requireActivity().onBackPressed();
        } else {
            fragment.collapseIfPossible(false);
        }
    }

    /** Glance view tap. */
    public static void handleExpandClick(BaseTripBottomSheetFragment fragment, View view) {
        fragment.ensureShowing(BottomSheetBehavior.STATE_EXPANDED);
    }

    public static void handleCollapseClick(BaseTripBottomSheetFragment fragment, View view) {
        fragment.collapseIfPossible(false);
    }

    public static void applyActionBarShadow(BaseTripBottomSheetFragment fragment, Boolean isElevated) {
        if (fragment.binding == null || isElevated == null) {
            return;
        }
        fragment.binding.actionBarShadow.setVisibility(isElevated ? View.VISIBLE : View.GONE);
    }

    // endregion

    // region Sheet state

    public void setCoordinatingBottomMenu(@Nullable BottomMenu bottomMenu) {
        this.bottomMenu = bottomMenu;
    }

    public void setBackgroundView(@NonNull View backgroundView) {
        this.backgroundView = backgroundView;
    }

    public void addStateChangedListener(@NonNull OnStateChangedListener listener) {
        if (!stateChangedListeners.contains(listener)) {
            stateChangedListeners.add(listener);
        }
    }

    /**
     * Shows the sheet in the given {@link BottomSheetBehavior} state. Before the view exists the
     * state is kept and applied when it is created.
     */
    public void ensureShowing(int state) {
        pendingState = state;
        if (behavior != null && behavior.getState() != state) {
            behavior.setState(state);
        }
    }

    public void hide() {
        pendingState = BottomSheetBehavior.STATE_HIDDEN;
        if (behavior != null) {
            behavior.setHideable(true);
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * @param force collapse even while a screen inside the sheet holds the lock
     * @return true if the sheet is collapsing
     */
    public boolean collapseIfPossible(boolean force) {
        if (!isBottomSheetVisible() || (isLockedForInternalNavigation && !force)) {
            return false;
        }
        ensureShowing(BottomSheetBehavior.STATE_COLLAPSED);
        return true;
    }

    /**
     * Back press inside the sheet. The base collapses an open sheet; subclasses first offer the
     * press to their own screens.
     *
     * @return true if the press was used
     */
    public boolean handleBackPressed() {
        return isVisibleButNotCollapsed() && collapseIfPossible(false);
    }

    public boolean isBottomSheetVisible() {
        return behavior != null && behavior.getState() != BottomSheetBehavior.STATE_HIDDEN;
    }

    public boolean isBottomSheetCollapsed() {
        return behavior != null && behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED;
    }

    public boolean isVisibleButNotCollapsed() {
        return isBottomSheetVisible() && !isBottomSheetCollapsed();
    }

    /**
     * Locks dragging while a screen inside the sheet is navigating, and turns the toolbar's down
     * icon into a back arrow.
     */
    public void setBottomSheetLockedForInternalNavigation(boolean locked) {
        isLockedForInternalNavigation = locked;
        if (behavior != null) {
            behavior.setLocked(locked);
        }
        if (binding != null) {
            binding.peekView.setToolbarIcon(locked);
        }
    }

    public void refreshContent() {
        if (getGlanceContentView() instanceof RefreshableContent) {
            ((RefreshableContent) getGlanceContentView()).refreshContent();
        }
        if (getMainContentView() instanceof RefreshableContent) {
            ((RefreshableContent) getMainContentView()).refreshContent();
        }
        if (getFooterContentView() instanceof RefreshableContent) {
            ((RefreshableContent) getFooterContentView()).refreshContent();
        }
    }

    private void applyPeekHeight() {
        if (binding == null || behavior == null) {
            return;
        }
        int glanceViewHeight = binding.peekView.getGlanceViewHeight();
        if (glanceViewHeight > 0) {
            behavior.setPeekHeight(glanceViewHeight);
        }
    }

    private void handleSlide(float slideOffset) {
        if (binding != null) {
            binding.peekView.setTransformationProgress(slideOffset);
        }
        // The menu slides out as the sheet opens and comes back as it collapses.
        if (bottomMenu != null && slideOffset >= 0) {
            bottomMenu.setTranslationY(bottomMenu.getHeight() * slideOffset);
        }
    }

    private void handleStateChanged(int newState) {
        switch (newState) {
            case BottomSheetBehavior.STATE_EXPANDED:
                BottomSheetEventTrackingHandler.getInstance().setBottomSheetSource();
                BottomSheetEventTrackingHandler.getInstance().onBottomSheetOpened(getBottomSheetExperience());
                for (OnStateChangedListener listener : new ArrayList<>(stateChangedListeners)) {
                    listener.onBottomSheetExpanded();
                }
                break;
            case BottomSheetBehavior.STATE_COLLAPSED:
                BottomSheetEventTrackingHandler.getInstance().onBottomSheetClosed(getBottomSheetExperience());
                adjustBackgroundViewPadding();
                notifyHostVisibilityChanged();
                for (OnStateChangedListener listener : new ArrayList<>(stateChangedListeners)) {
                    listener.onBottomSheetCollapsed();
                }
                break;
            case BottomSheetBehavior.STATE_HIDDEN:
                if (bottomMenu != null) {
                    bottomMenu.setTranslationY(0);
                }
                notifyHostVisibilityChanged();
                for (OnStateChangedListener listener : new ArrayList<>(stateChangedListeners)) {
                    listener.onBottomSheetHidden();
                }
                break;
            default:
                break;
        }
    }

    private void notifyHostVisibilityChanged() {
        if (bottomSheetHost != null) {
            bottomSheetHost.bottomSheetVisibilityChanged();
        }
    }

    /** Keeps the timeline behind the collapsed sheet scrollable past the glance view and menu. */
    private void adjustBackgroundViewPadding() {
        if (backgroundView == null || behavior == null) {
            return;
        }
        int bottomMenuHeight =
                bottomMenu != null && bottomMenu.getVisibility() == View.VISIBLE ? bottomMenu.getHeight() : 0;
        backgroundView.setPadding(backgroundView.getPaddingLeft(), backgroundView.getPaddingTop(),
                backgroundView.getPaddingRight(), behavior.getPeekHeight() + bottomMenuHeight);
    }

    // endregion

    // region Content

    @Nullable
    public View getGlanceContentView() {
        return binding == null ? null : binding.peekView.getGlanceContentView();
    }

    public void setGlanceContentView(@NonNull View glanceContentView) {
        if (binding != null && binding.peekView.getGlanceContentView() != glanceContentView) {
            binding.peekView.setGlanceContentView(glanceContentView);
        }
    }

    /** The main content view set with {@link #setMainContentView}, or null if a fragment is used. */
    @Nullable
    public View getMainContentView() {
        return mainContentView;
    }

    public void setMainContentView(@NonNull View contentView) {
        if (mainContentContainer == null || mainContentView == contentView) {
            return;
        }
        Fragment mainContentFragment = getMainContentFragment();
        if (mainContentFragment != null) {
            getChildFragmentManager().beginTransaction().remove(mainContentFragment).commitNowAllowingStateLoss();
        }
        mainContentContainer.removeAllViews();
        mainContentContainer.addView(contentView);
        mainContentView = contentView;
    }

    @Nullable
    public Fragment getMainContentFragment() {
        return getChildFragmentManager().findFragmentById(R.id.container_main_content);
    }

    /**
     * Shows a child fragment as the main content.
     *
     * @param addToBackStack whether back returns to the previous content
     * @param clearBackStack whether the fragment starts a new stack, dropping what was pushed before
     * @param animationType how the fragment enters, or null for no animation
     */
    public void setMainContentFragment(@NonNull Fragment fragment,
                                       @Nullable String tag,
                                       boolean addToBackStack,
                                       boolean clearBackStack,
                                       @Nullable FragmentNavigationListener.AnimationType animationType) {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (clearBackStack && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (mainContentView != null) {
            mainContentContainer.removeAllViews();
            mainContentView = null;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        setAnimations(transaction, animationType);
        transaction.replace(R.id.container_main_content, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    @Nullable
    public View getFooterContentView() {
        return binding == null || binding.containerStickyFooter.getChildCount() == 0
                ? null
                : binding.containerStickyFooter.getChildAt(0);
    }

    /** Sets the sticky footer; null removes it. */
    public void setStickyFooterContentView(@Nullable View footerContentView) {
        if (binding == null) {
            return;
        }
        binding.containerStickyFooter.removeAllViews();
        if (footerContentView == null) {
            binding.containerStickyFooter.setVisibility(View.GONE);
            footerTopFadeView.setVisibility(View.GONE);
        } else {
            binding.containerStickyFooter.addView(footerContentView);
            binding.containerStickyFooter.setVisibility(View.VISIBLE);
            footerTopFadeView.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    public Fragment getOverlayFragment() {
        return getChildFragmentManager().findFragmentById(R.id.container_overlay_fragment);
    }

    /** Pushes a screen over the main content, sliding in from the right. */
    public void addOverlayFragmentFromRight(@NonNull Fragment fragment) {
        String tag = fragment.getClass().getSimpleName();
        overlayFragmentContainer.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        setAnimations(transaction, FragmentNavigationListener.AnimationType.RIGHT);
        transaction.add(R.id.container_overlay_fragment, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /**
     * Pops the top child back stack entry.
     *
     * @return false if there was nothing to pop
     */
    public boolean popChildFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.getBackStackEntryCount() == 0) {
            return false;
        }
        fragmentManager.popBackStack();
        return true;
    }

    /** Pops child back stack entries down to and including the one with the tag. */
    public void popFragmentToTag(@Nullable String tag) {
        getChildFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void setAnimations(@NonNull FragmentTransaction transaction,
                               @Nullable FragmentNavigationListener.AnimationType animationType) {
        if (animationType == FragmentNavigationListener.AnimationType.BOTTOM) {
            transaction.setCustomAnimations(R.anim.slide_in_bottom, 0, 0, R.anim.slide_out_bottom);
        } else if (animationType == FragmentNavigationListener.AnimationType.RIGHT) {
            SupportFragmentUtils.setSlideTransitions(transaction, SupportFragmentUtils.SlideTransition.SLIDE_HORIZONTAL);
        }
    }

    // endregion
}
