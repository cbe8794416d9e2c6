/*
 * Renders one of the four How We Match steps inside a scrolling page. Every constructor inflates
 * the layout into the view. onFinishInflate binds the child views and makes the content fill the
 * viewport. display must run only after that binding, since each displayStep method writes to the
 * bound fields. display picks a step by its 1-based number and fills the step label, title, image
 * and detail text, showing the thanks text only on the last step. The static
 * sendAnalyticsForStepNumber reports the matching screen and needs no instance.
 */
package com.telvavan.android.scoopandroid.howwematch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scooputils.ScoopLog;

/**
 * Custom view that displays one step of how matching works.
 */
public class HowWeMatchView extends ScrollView {

    private static final String TAG = HowWeMatchView.class.getSimpleName();

    /**
     * Number of steps, used as the pager's page count and the dot count; it has to agree with the
     * 1 to 4 cases handled by display and sendAnalyticsForStepNumber.
     */
    public static final int NUM_STEPS = 4;

    @BindView(R.id.step)
    TextView stepText;

    @BindView(R.id.title)
    TextView titleText;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.detail)
    TextView detailText;

    @BindView(R.id.thanks)
    TextView thanksText;

    /**
     * When the view is built from code it is not itself inflated from XML, so no inflater calls
     * onFinishInflate on it. Calling it here binds the children before display is used. The XML
     * constructors leave that call to the framework.
     */
    public HowWeMatchView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_how_we_match, this);
        onFinishInflate();
    }

    public HowWeMatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_how_we_match, this);
    }

    public HowWeMatchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_how_we_match, this);
    }

    private void displayStep1() {
        stepText.setText(getStepText(1));
        titleText.setText(getResources().getString(R.string.how_match_step1_title));
        image.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.img_howmatch_step_1));
        detailText.setText(getResources().getString(R.string.how_match_step1_text));
        // Hidden explicitly on steps 1 to 3 and shown on step 4, so the visibility is right
        // whatever the layout default is and whichever step this view showed before.
        thanksText.setVisibility(View.GONE);
    }

    private void displayStep2() {
        stepText.setText(getStepText(2));
        titleText.setText(getResources().getString(R.string.how_match_step2_title));
        image.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.img_howmatch_step_2));
        detailText.setText(getResources().getString(R.string.how_match_step2_text));
        thanksText.setVisibility(View.GONE);
    }

    private void displayStep3() {
        stepText.setText(getStepText(3));
        titleText.setText(getResources().getString(R.string.how_match_step3_title));
        image.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.img_howmatch_step_3));
        detailText.setText(getResources().getString(R.string.how_match_step3_text));
        thanksText.setVisibility(View.GONE);
    }

    private void displayStep4() {
        stepText.setText(getStepText(4));
        titleText.setText(getResources().getString(R.string.how_match_step4_title));
        image.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.img_howmatch_step_4));
        detailText.setText(getResources().getString(R.string.how_match_step4_text));
        thanksText.setVisibility(View.VISIBLE);
    }


    /**
     * Fills the step format string with the number, for example 3 for the third step; the wording
     * around it comes from the string resource.
     */
    private String getStepText(int stepNum) {
        return String.format(getResources().getString(R.string.how_match_step),
                             stepNum);
    }

    /**
     * Maps a 1-based step to its analytics screen; a number outside 1 to 4 sends nothing.
     */
    public static void sendAnalyticsForStepNumber(int stepNum) {
        switch (stepNum) {
            case 1:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.HowWeMatchStepOne);
                break;
            case 2:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.HowWeMatchStepTwo);
                break;
            case 3:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.HowWeMatchStepThree);
                break;
            case 4:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.HowWeMatchStepFour);
                break;
        }
    }

    /**
     * Takes the 1-based step, so the pager passes position + 1. An unknown number logs an error
     * and leaves the current content unchanged.
     */
    public void display(int step) {
        switch (step) {
            case 1:
                displayStep1();
                break;
            case 2:
                displayStep2();
                break;
            case 3:
                displayStep3();
                break;
            case 4:
                displayStep4();
                break;
            default:
                ScoopLog.logError("Invalid step number");
                break;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Lets the scroll content stretch to the full height when it is shorter than the view.
        setFillViewport(true);
    }
}
