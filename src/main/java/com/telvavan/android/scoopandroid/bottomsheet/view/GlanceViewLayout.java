package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.R2;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.GlanceViewLayoutViewModel;
import com.telvavan.android.scoopandroid.widget.view.BalanceActionBarView;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.ScoopLog;

/**
 * Holds a glance view with a content container and a toolbar, and transitions between them as
 * the bottom sheet moves.
 */
public class GlanceViewLayout extends RelativeLayout {

    /**
     * The four thresholds must stay in ascending order: -0.25, 0, 0.05, 0.1.
     * setTransformationProgress tests them from lowest to highest, so a threshold out of place
     * would make a phase unreachable.
     */
    private static final double GLANCE_VIEW_FULLY_VISIBLE_THRESHOLD = 0;

    private static final double GLANCE_VIEW_INVISIBLE_THRESHOLD = -0.25;

    private static final double GLANCE_VIEW_TO_TOOLBAR_TRANSITION_THRESHOLD = 0.05;

    private static final double TOOLBAR_FULLY_VISIBLE_THRESHOLD = 0.1;

    @BindView(R2.id.glance_view)
    ViewGroup glanceView;

    @BindView(R2.id.container_glance_content)
    ViewGroup glanceViewContentContainer;

    @BindView(R2.id.glance_content_progress_bar)
    ProgressBar glanceViewProgressBar;

    @BindView(R2.id.bottom_sheet_toolbar)
    BalanceActionBarView actionBar;

    /**
     * This stays zero until the posted measurement runs. While it is zero,
     * setTransformationProgress does nothing.
     */
    private int glanceViewHeight;

    @Nullable private BalanceActionBarViewModel toolbarViewModel;

    /**
     * Null emissions are skipped and leave the current loading state as it is. This one observer
     * instance is reused for every view model passed in.
     */
    private final Observer<Boolean> loadingStateObserver =
            new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean isLoading) {
                    if (isLoading != null) {
                        setLoading(isLoading);
                    }
                }
            };

    /**
     * Creates the GlanceViewLayout.
     *
     * @param context Context to create the views.
     */
    public GlanceViewLayout(@NonNull Context context) {
        // Inflation must come before bind, and bind before init, because init posts on the bound
        // glanceView.
        super(context);

        LayoutInflater.from(context).inflate(R.layout.bottom_sheet_glanceview_layout, this);

        ButterKnife.bind(this);

        init();
    }

    /**
     * Reads the glance view's measured height, then resets the layout to progress 0, the collapsed
     * glance state.
     */
    public static void onGlanceViewPosted(GlanceViewLayout glanceViewLayout) {
        glanceViewLayout.measureGlanceView();
    }

    /**
     * Posting defers the height read until after layout. Reading it in the constructor would give
     * 0, and every setTransformationProgress call would then return early.
     */
    private void init() {
        // Post so that dimension will be calculated.
        glanceView.post(() -> onGlanceViewPosted(this));
    }

    private void measureGlanceView() {
        glanceViewHeight = glanceView.getMeasuredHeight();
        // At progress 0 the glance view has alpha 1, the toolbar is invisible, and the height
        // equals glanceViewHeight.
        setTransformationProgress(0);
    }

    /**
     * Gets the user-defined view that is currently being displayed when the bottom sheet is fully
     * collapsed.
     *
     * @return The user-defined view that is currently being displayed when the bottom sheet is
     *     fully collapsed.
     */
    @Nullable
    public View getGlanceContentView() {
        // Only the first child is returned. setGlanceContentView keeps at most one child because
        // it clears the container first.
        return glanceViewContentContainer.getChildCount() == 0
                ? null
                : glanceViewContentContainer.getChildAt(0);
    }

    public int getGlanceViewHeight() {
        return glanceViewHeight;
    }

    /**
     * Gets the intermediate height that should be used for a particular transformation progress.
     *
     * @param transformationProgress Transformation progress that characterizes the current state of
     *     the bottom sheet.
     * @return Height that should be used for a particular transformation progress.
     */
    public int getHeightForTransformationProgress(float transformationProgress) {
        // Height moves linearly from the glance height at progress 0 to the action bar height at
        // 1. With glance 300 and bar 100, progress 0.5 gives 300 - 100 = 200, and progress -0.25
        // gives 300 + 50 = 350. The int cast truncates toward zero.
        int offsetFromGlanceViewHeight =
                (int) (transformationProgress * (glanceViewHeight - actionBar.getHeight()));
        return glanceViewHeight - offsetFromGlanceViewHeight;
    }

    /**
     * Sets the user-defined glance view container content.
     *
     * @param glanceContentView View to set.
     */
    public void setGlanceContentView(View glanceContentView) {
        // The container is cleared first, so it holds exactly the new view afterwards.
        glanceViewContentContainer.removeAllViews();
        glanceViewContentContainer.addView(glanceContentView);
    }

    public void setGlanceViewContentClickListener(@Nullable View.OnClickListener listener) {
        glanceViewContentContainer.setOnClickListener(listener);
    }

    /**
     * Sets the view model to control the glance view.
     *
     * @param glanceViewLayoutViewModel Glance view layout view model
     * @param lifecycleOwner Lifecycle owner
     */
    public void setGlanceViewLayoutViewModel(
            @NonNull GlanceViewLayoutViewModel glanceViewLayoutViewModel,
            @NonNull LifecycleOwner lifecycleOwner) {
        // LiveData rejects the same observer being added under a different lifecycle owner, and
        // this observer instance is shared.
        glanceViewLayoutViewModel
                .getShouldShowLoadingState()
                .observe(lifecycleOwner, loadingStateObserver);
    }

    public void setHeight(int height) {
        // This must only be called once the view has layout params from its parent.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        // Changing layoutParams.height alone does not trigger a new layout pass.
        requestLayout();
    }

    /**
     * Sets whether the glance view layout should show a loading state.
     *
     * @param isLoading True to show a loading state.
     */
    public void setLoading(boolean isLoading) {
        // INVISIBLE rather than GONE keeps both views' space reserved, so toggling loading does
        // not resize the layout.
        if (isLoading) {
            glanceViewProgressBar.setVisibility(View.VISIBLE);
            glanceViewContentContainer.setVisibility(View.INVISIBLE);
        } else {
            glanceViewContentContainer.setVisibility(View.VISIBLE);
            glanceViewProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets the click listener for the action bar.
     *
     * @param listener Click listener to set
     */
    public void setToolbarClickListener(@Nullable View.OnClickListener listener) {
        actionBar.setOnClickListener(listener);
    }

    /**
     * Sets the left contextual icon for the toolbar.
     *
     * @param shouldHaveBackButton True to set the left icon to a back arrow icon, false to set to a
     *     down arrow icon
     */
    public void setToolbarIcon(boolean shouldHaveBackButton) {
        // setToolbarViewModel must be called first; otherwise this only logs and returns.
        if (toolbarViewModel == null) {
            ScoopLog.logError("Toolbar is not associated with its viewmodel");
            return;
        }

        if (toolbarViewModel.getActionBarLeftIconId().getValue() == null) {
            // Don't replace the left icon ID if it has not been set
            return;
        }

        if (shouldHaveBackButton) {
            toolbarViewModel.setBackButtonEnabled();
        } else {
            toolbarViewModel.setDownIconEnabled();
        }
    }

    /**
     * Sets the toolbar icon click listener.
     *
     * @param clickListener Click listener to set
     */
    public void setToolbarIconClickListener(@Nullable View.OnClickListener clickListener) {
        // setToolbarViewModel must be called before this.
        toolbarViewModel.setLeftIconClickListener(clickListener);
    }

    /**
     * Sets the toolbar view model
     *
     * @param toolbarViewModel Toolbar view model to set
     * @param lifecycleOwner Lifecycle owner associated with the {@code toolbarViewModel}
     */
    public void setToolbarViewModel(
            BalanceActionBarViewModel toolbarViewModel, LifecycleOwner lifecycleOwner) {
        this.toolbarViewModel = toolbarViewModel;
        actionBar.setArguments(
                lifecycleOwner,
                toolbarViewModel,
                new BalanceActionBarView.ActionBarOwner() {
                    // The analytics callback is empty, so nothing is reported through this owner
                    // when the balance is clicked.
                    @Override
                    public void sendAnalyticsForBalanceClicked() {}
                });
    }

    /**
     * Sets the view to a particular transformation progress.
     *
     * @param transformationProgress Transformation progress to set.
     */
    public void setTransformationProgress(float transformationProgress) {
        // Calls are ignored until the posted measurement sets glanceViewHeight; measureGlanceView
        // then applies progress 0.
        if (glanceViewHeight == 0) {
            return;
        }

        // Phases by progress: below -0.25 nothing is shown; from -0.25 to 0 the glance fades in;
        // from 0 to 0.05 it fades out; from 0.05 to 0.1 the toolbar fades in; from 0.1 up the
        // toolbar is fully shown.
        if (transformationProgress < GLANCE_VIEW_INVISIBLE_THRESHOLD) {
            glanceView.setVisibility(View.GONE);
            actionBar.setVisibility(View.INVISIBLE);
        } else if (transformationProgress < GLANCE_VIEW_FULLY_VISIBLE_THRESHOLD) {
            double movementAmount =
                    transformationProgress - GLANCE_VIEW_INVISIBLE_THRESHOLD;
            double range =
                    GLANCE_VIEW_FULLY_VISIBLE_THRESHOLD - GLANCE_VIEW_INVISIBLE_THRESHOLD;
            // For example, progress -0.125 gives 0.125 / 0.25 = 0.5 alpha.
            glanceView.setAlpha((float) (movementAmount / range));
            glanceView.setVisibility(View.VISIBLE);
            actionBar.setVisibility(View.INVISIBLE);
        } else if (transformationProgress < GLANCE_VIEW_TO_TOOLBAR_TRANSITION_THRESHOLD) {
            double movementAmount =
                    transformationProgress - GLANCE_VIEW_FULLY_VISIBLE_THRESHOLD;
            double range =
                    GLANCE_VIEW_TO_TOOLBAR_TRANSITION_THRESHOLD
                            - GLANCE_VIEW_FULLY_VISIBLE_THRESHOLD;
            // For example, progress 0.025 gives 1 - 0.025 / 0.05 = 0.5 alpha.
            glanceView.setAlpha((float) (1 - (movementAmount / range)));
            glanceView.setVisibility(View.VISIBLE);
            actionBar.setVisibility(View.INVISIBLE);
        } else if (transformationProgress < TOOLBAR_FULLY_VISIBLE_THRESHOLD) {
            double movementAmount =
                    transformationProgress - GLANCE_VIEW_TO_TOOLBAR_TRANSITION_THRESHOLD;
            double range =
                    TOOLBAR_FULLY_VISIBLE_THRESHOLD - GLANCE_VIEW_TO_TOOLBAR_TRANSITION_THRESHOLD;
            // This reduces to movementAmount / range, so progress 0.075 gives 0.025 / 0.05 = 0.5
            // alpha.
            actionBar.setAlpha((float) (1 - ((range - movementAmount) / range)));
            glanceView.setVisibility(View.GONE);
            actionBar.setVisibility(View.VISIBLE);
        } else {
            // Fixed alphas make a jump past the fade ranges still end fully faded.
            glanceView.setAlpha(0);
            actionBar.setAlpha(1);
            glanceView.setVisibility(View.GONE);
            actionBar.setVisibility(View.VISIBLE);
        }

        // Height is applied in every phase, including the one where nothing is shown.
        setHeight(getHeightForTransformationProgress(transformationProgress));
    }

    /**
     * Creates the GlanceViewLayout.
     *
     * @param context Context to create the views.
     * @param attrs Attribute set to define the layouts.
     */
    public GlanceViewLayout(
            @NonNull Context context, @Nullable AttributeSet attrs) {
        // The order is the same as in the single-argument constructor, with XML attributes applied
        // by super.
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.bottom_sheet_glanceview_layout, this);

        ButterKnife.bind(this);

        init();
    }
}
