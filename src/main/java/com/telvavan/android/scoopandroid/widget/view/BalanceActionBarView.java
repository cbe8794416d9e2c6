package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.R2;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.activity.mvp.view.FullScreenActivity;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.utility.TrackEvent;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

/**
 *  This is a composite view handler for the action bar with the balance button.
 *  To populate or control the view, we must first set the lifecycle owner, ActionBarOwner, and viewModel.
 *  Use setArguments() where the view is instantiated.
 */
public class BalanceActionBarView extends LinearLayout {

    /**
     * Chooses whether the action bar logo is shown; passed to setArgumentsAndAttachToActivity.
     */
    public enum LogoMode {
        UseLogo,
        DontUseLogo
    }

    // Action bar info
    @BindView(R2.id.action_bar_title) TextView titleText;
    @BindView(R2.id.action_bar_subtitle) TextView subtitleText;
    @BindView(R2.id.action_bar_balance_text) TextView balanceText;
    @BindView(R2.id.action_bar_container_right_icons) ViewGroup rightIconsContainer;
    @BindView(R2.id.action_bar_second_right_icon) ImageView secondIconFromRight;
    @BindView(R2.id.action_bar_rightmost_icon) ImageView rightMostIcon;
    @BindView(R2.id.action_bar_balance_button) ViewGroup balanceButton;
    @BindView(R2.id.action_bar_left_icon) ImageView leftIcon;
    @BindView(R2.id.action_bar_right_text) AppCompatButton rightTextButton;

    /**
     * Unset until setArguments or setArgumentsAndAttachToActivity runs; the observers and onClick
     * use them.
     */
    @NonNull private ActionBarOwner actionBarOwner;
    @NonNull private LifecycleOwner lifecycleOwner;
    @NonNull private BalanceActionBarViewModel viewModel;

    private static final String TAG = "BalanceActionBarView";

    public interface ActionBarOwner {
        void sendAnalyticsForBalanceClicked();
    }

    public static void applyActionBarText(BalanceActionBarView view, BalanceActionBarViewModel.ActionBarText actionBarText) {
        view.showActionBarText(actionBarText);
    }

    public static void setBalanceText(BalanceActionBarView view, String balanceText) {
        view.showBalanceText(balanceText);
    }

    public static void setRightSideText(BalanceActionBarView view, FormattableString formattableString) {
        view.showRightSideText(formattableString);
    }

    public static void setRightTextClickListener(BalanceActionBarView view, OnClickListener listener) {
        view.showRightTextClickListener(listener);
    }

    /**
     * The unused view parameter lets this fit a click-listener lambda such as (v) ->
     * goBack(activity, v).
     */
    public static void goBack(AppCompatActivity activity, View view) {
        activity.onBackPressed();
    }

    private void init(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.action_bar_balance, this);
        // Binding right after inflation gives every constructor usable fields.
        ButterKnife.bind(this);
    }

    /**
     * Update the title and subtitle of the action bar.
     */
    private void showActionBarText(BalanceActionBarViewModel.ActionBarText actionBarText) {
        // A null text is ignored, but a non-null one must carry a title; a null subtitle hides the
        // subtitle row.
        if (actionBarText == null) return;
        FormattableString title = actionBarText.getTitle();
        FormattableString subtitle = actionBarText.getSubtitle();
        setTitle(title.format(getContext().getResources()));
        setSubtitle(subtitle == null ? null : subtitle.format(getContext().getResources()));
    }

    /**
     * Update the balance text of the action bar.
     */
    private void showBalanceText(String balanceTextString) {
        // The field is null only before binding or after unbind.
        if (balanceText == null) return;
        balanceText.setText(balanceTextString);
    }

    /**
     * Shows a text button on the right side, or hides it when there is no text.
     */
    private void showRightSideText(FormattableString formattableString) {
        if (formattableString == null) {
            rightTextButton.setVisibility(GONE);
        } else {
            // The container is reopened because setBalanceShowing(true) may have hidden it; null
            // text hides only the button and leaves the container as it is.
            rightIconsContainer.setVisibility(VISIBLE);
            rightTextButton.setVisibility(VISIBLE);
            rightTextButton.setText(formattableString.format(getResources()));
        }
    }

    /**
     * Allows us to add a click listener for the right text button.
     */
    private void showRightTextClickListener(OnClickListener listener) {
        rightTextButton.setOnClickListener(listener);
    }

    /**
     * The text and click listeners in the BalanceActionBarView are hooked up to the viewModel's live data
     * so that changes in the viewModel objects are reflected in the view.
     * Every time we add a new view element that can be manipulated by the viewModel (such as a click listeners),
     * we must add an observer here to keep those views in sync.
     */
    private void listenForActionBarChanges() {
        // Observers follow lifecycleOwner and each one carries its own integer code, so every new
        // LiveData needs an unused code. Calling this twice adds a second set of observers.
        viewModel.getActionBarRightMostIconId().observe(lifecycleOwner,
                new BalanceActionBarObserver(this, 0));

        viewModel.getActionBarSecondIconFromRightId().observe(lifecycleOwner,
                new BalanceActionBarObserver(this, 2));

        viewModel.getActionBarRightMostIconClickListener().observe(lifecycleOwner,
                new BalanceActionBarObserver(this, 3));

        viewModel.getActionBarSecondIconFromRightClickListener().observe(lifecycleOwner,
                new BalanceActionBarObserver(this, 4));

        viewModel.getActionBarLeftIconClickListener().observe(lifecycleOwner,
                new BalanceActionBarObserver(this, 5));

        viewModel.getActionBarText().observe(lifecycleOwner, new BalanceActionBarObserver(this, 6));

        viewModel.getIsShowingBalanceInActionBar().observe(lifecycleOwner,
                new BalanceActionBarObserver(this, 7));

        viewModel.getActionBarLeftIconId().observe(lifecycleOwner, new BalanceActionBarObserver(this, 8));

        viewModel.getBalanceText().observe(lifecycleOwner, new BalanceActionBarObserver(this, 9));

        viewModel.getRightSideText().observe(lifecycleOwner, new BalanceActionBarObserver(this, 10));

        viewModel.getRightTextClickListener().observe(lifecycleOwner, new BalanceActionBarObserver(this, 1));
    }

    /**
     * Click listener for the balance button, which takes the user to the payment settings page.
     */
    @OnClick(R2.id.action_bar_balance_button)
    public void onClick() {
        // Analytics are sent before navigating to payment settings.
        actionBarOwner.sendAnalyticsForBalanceClicked();
        Intent intent = AccountActivity.createIntent(getContext(), AccountActivity.FragmentType.SettingsActivityAndPaymentsFragment);
        getContext().startActivity(intent);
    }

    public void resetToolbarInsets() {
        // The parent must already be a Toolbar, so this works only after attachToActionBar.
        int largeMargin = getResources().getDimensionPixelSize(R.dimen.medium_margin);
        ((Toolbar) getParent()).setContentInsetsAbsolute(largeMargin, largeMargin);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTitle(int titleResId) {
        titleText.setText(titleResId);
    }

    public void setSubtitle(@Nullable String subtitle) {
        // Null and empty both hide the subtitle instead of showing a blank line.
        if (TextUtils.isEmpty(subtitle)) {
            subtitleText.setVisibility(GONE);
        } else {
            subtitleText.setText(subtitle);
            subtitleText.setVisibility(VISIBLE);
        }
    }

    /**
     * Null is ignored so an unset value leaves the view alone. Showing the balance hides the whole
     * right icon container, and hiding it does not bring the container back.
     */
    public void setBalanceShowing(Boolean shouldShow) {
        if (shouldShow == null) return;
        if (shouldShow) {
            rightIconsContainer.setVisibility(GONE);
            balanceButton.setVisibility(VISIBLE);
        } else {
            balanceButton.setVisibility(GONE);
        }
    }

    public void setLeftIcon(@Nullable Integer leftIconRes) {
        if (leftIconRes == null) { // clear the icon (null means clear)
            leftIcon.setVisibility(GONE);
        } else {

            // set content descriptions for the left icon for accessibility purposes if it's either the back or collapse button
            if (leftIconRes == R.drawable.ic_back_android_24) {
                leftIcon.setContentDescription(getContext().getString(R.string.accessibility_back));
            } else if (leftIconRes == R.drawable.ic_chevron_up) {
                leftIcon.setContentDescription(getContext().getString(R.string.accessibility_collapse));
            }

            leftIcon.setImageResource(leftIconRes);
            leftIcon.setVisibility(VISIBLE);
        }
    }

    public void setLeftIconClickListener(@Nullable OnClickListener listener) {
        leftIcon.setOnClickListener(listener);
    }

    public void setRightMostIcon(@Nullable Integer rightIconRes) {
        if (rightIconRes == null) { // clear the icon (null means clear)
            rightMostIcon.setVisibility(GONE);
        } else {
            rightMostIcon.setImageResource(rightIconRes);
            rightIconsContainer.setVisibility(VISIBLE);
            rightMostIcon.setVisibility(VISIBLE);
            balanceButton.setVisibility(GONE); // hide balance if we are showing other stuff
        }
    }

    public void setRightMostIconClickListener(@Nullable OnClickListener listener) {
        rightMostIcon.setOnClickListener(listener);
    }

    public void setSecondIconFromRight(@Nullable Integer iconRes) {
        if (iconRes == null) { // clear the icon (null means clear)
            secondIconFromRight.setVisibility(GONE);
        } else {

            secondIconFromRight.setImageResource(iconRes);
            rightIconsContainer.setVisibility(VISIBLE);
            secondIconFromRight.setVisibility(VISIBLE);
            balanceButton.setVisibility(GONE); // hide balance if we are showing other stuff
        }
    }

    public void setSecondIconFromRightClickListener(@Nullable OnClickListener listener) {
        secondIconFromRight.setOnClickListener(listener);
    }

    /**
     * This function provides the arguments which are required by the view.
     * @param lifecycleOwner the object lifecycle
     * @param viewModel the viewModel used to populate the view and set all the listeners
     * @param actionBarOwner the object that will send analytics events in response to interactions with the balance button
     */
    public void setArguments(@NonNull LifecycleOwner lifecycleOwner, @NonNull BalanceActionBarViewModel viewModel, @NonNull ActionBarOwner actionBarOwner) {
        // The fields are set before observing because LiveData can deliver its current value as
        // soon as an observer is added.
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.actionBarOwner = actionBarOwner;
        listenForActionBarChanges();
    }

    /**
     * Initialize the view as part of an activity. To use the view, you must run this code and provide the following:
     * @param activity the lifecycle owner, e.g. the activity
     * @param logoMode logo mode set above
     */
    public void setArgumentsAndAttachToActivity(@NonNull AppCompatActivity activity, @NonNull LogoMode logoMode) {
        // Scoped to the activity, so other views in the same activity get this same view model.
        viewModel = new ViewModelProvider(activity).get(BalanceActionBarViewModel.class);
        // Set on the view model rather than the view so the observer applies it, and a screen can
        // replace it later.
        viewModel.setLeftIconClickListener((v) -> goBack(activity, v)); // default to "go back" when clicked
        lifecycleOwner = activity;
        actionBarOwner = new ActionBarOwner() {
            @Override public void sendAnalyticsForBalanceClicked() {
                // Both checks are independent; other activities send no balance event.
                if (activity instanceof TripActivity) {
                    ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.timelineAction.buttonPress.balanceButtonTimeline);
                }

                if (activity instanceof FullScreenActivity) {
                    ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.scheduleAction.buttonPress.balanceButtonSchedule(BottomSheetEventTrackingHandler.getInstance().getSource()));
                }
            }
        };
        // Runs after viewModel is assigned because attachToActionBar calls refreshBalance.
        attachToActionBar(logoMode, activity);
        listenForActionBarChanges();
    }

    /**
     * Attach the view to the activity toolbar.
     * @param activity the lifecycle owner
     */
    private void attachToActionBar(@NonNull LogoMode logoMode, @NonNull AppCompatActivity activity) {

        ActionBar ab = activity.getSupportActionBar();
        // Without a support action bar the view is not attached, though the caller still registers
        // observers.
        if (ab == null) {
            ScoopLog.logError("No action bar");
            return;
        }

        ab.setDisplayUseLogoEnabled(logoMode == LogoMode.UseLogo);
        ab.setDisplayShowCustomEnabled(true);
        // don't show a back (up) button because the custom view includes it
        ab.setDisplayHomeAsUpEnabled(false);
        // setCustomView adds this view to the toolbar, which makes the cast on the next line
        // valid.
        ab.setCustomView(this, new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT));
        Toolbar parentToolbar = (Toolbar) this.getParent();
        // Zero insets let the custom view span the full width, since it draws its own left icon.
        parentToolbar.setContentInsetsAbsolute(0, 0);
        // Placeholder until refreshBalance delivers a value.
        balanceText.setText("$-");
        viewModel.refreshBalance();

    }

    // region Constructors
    public BalanceActionBarView(Context context) {
        super(context);
        init(context);
    }

    public BalanceActionBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BalanceActionBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BalanceActionBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    // endregion
}
