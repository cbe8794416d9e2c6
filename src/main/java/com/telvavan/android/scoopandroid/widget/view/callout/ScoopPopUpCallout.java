/*
 * Shows a full-width callout with an optional title, optional body text, a button and an arrow
 * that points at an anchor view. The setters only store strings; show() copies them into the bound
 * views, measures the callout to place it above or below the anchor, and opens the window at x 0.
 * It then posts the arrow placement so that it runs after the window is laid out. Tapping the
 * button, or a PopupMenu dismiss routed here, only notifies the registered listener and does not
 * close the window.
 */
package com.telvavan.android.scoopandroid.widget.view.callout;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class ScoopPopUpCallout extends ScoopCalloutWindow implements PopupMenu.OnDismissListener {

    /**
     * These are bound by ButterKnife at the end of the constructor and are null before that.
     */
    @BindView(R.id.scoop_callout_main_text) TextView calloutText;
    @BindView(R.id.scoop_callout_button) ScoopButton calloutButton;
    @BindView(R.id.scoop_callout_text_title) TextView titleText;
    @BindView(R.id.scoop_callout_arrow_top) ImageView calloutArrowTop;
    @BindView(R.id.scoop_callout_arrow_bottom) ImageView calloutArrowBottom;

    @Nullable private OnDismissListener dismissListener;

    private static final int MINIMUM_PADDING_BETWEEN_CALLOUT_EDGE_AND_ARROW_DP = 2;

    /**
     * The empty defaults make fillInText hide the title and body unless the setters were called
     * before show().
     */
    String textTitle = "";
    String textContent = "";
    String textButton = "";

    @NonNull private View rootView;

    public ScoopPopUpCallout(Context context) {
        super(context);

        rootView = View.inflate(context, R.layout.scoop_callout_layout, null);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        );
        setContentView(rootView);
        // Binding has to follow inflation, because it looks the views up inside rootView.
        ButterKnife.bind(this, rootView);
    }

    /**
     * TextUtils.isEmpty treats null and empty the same, so either one hides the view with GONE and
     * frees its space; the button text is set in every case.
     */
    private void fillInText() {
        if (!TextUtils.isEmpty(textTitle)) {
            titleText.setText(textTitle);
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(textContent)) {
            calloutText.setText(textContent);
            calloutText.setVisibility(View.VISIBLE);
        } else {
            calloutText.setVisibility(View.GONE);
        }

        calloutButton.setText(textButton);
    }

    /**
     * Moves the arrow horizontally to the anchor's center, kept within the callout's edges
     */
    private void positionArrow(ImageView arrow, int anchorCenter) {
        // Clamps the translation between two bounds. Say the arrow's untranslated x is 40, its
        // width 30, the root width 1080 and the 2 dp edge offset 6 px: the right bound is
        // 1080-6-30-40 = 1004 and the left bound is -(40-6) = -34. An anchor centred at 500 wants
        // 500-15-40 = 445 and gets it. One centred at 1070 wants 1015 and is capped at 1004. One
        // centred at 10 wants -45 and is raised to -34.
        int[] mCalloutArrowCoordinates = new int[2];
        arrow.getLocationOnScreen(mCalloutArrowCoordinates);
        // The on-screen position includes any translation from an earlier show.
        mCalloutArrowCoordinates[0] -= (int) arrow.getTranslationX();
        int mCalloutArrowWidth = arrow.getMeasuredWidth();
        int mCalloutArrowHalfWidth = mCalloutArrowWidth / 2;
        int pixelsForEdgeOffset = (int) ViewUtils.pixelsFromDP(
                MINIMUM_PADDING_BETWEEN_CALLOUT_EDGE_AND_ARROW_DP, context);
        // The root width can stand for the right screen edge because show() places the window at x
        // 0.
        int maxCalloutArrowHorizontalCoordinate =
                rootView.getMeasuredWidth() - pixelsForEdgeOffset - mCalloutArrowWidth;
        int minCalloutArrowHorizontalCoordinate =
                (mCalloutArrowCoordinates[0] - pixelsForEdgeOffset) * -1;
        int maxCalloutArrowTranslationX =
                maxCalloutArrowHorizontalCoordinate - mCalloutArrowCoordinates[0];
        int minCalloutArrowTranslationX =
                anchorCenter - mCalloutArrowHalfWidth - mCalloutArrowCoordinates[0];

        if (minCalloutArrowTranslationX > maxCalloutArrowTranslationX) {
            arrow.setTranslationX(maxCalloutArrowTranslationX);
        } else if (minCalloutArrowTranslationX < minCalloutArrowHorizontalCoordinate) {
            arrow.setTranslationX(minCalloutArrowHorizontalCoordinate);
        } else {
            arrow.setTranslationX(minCalloutArrowTranslationX);
        }
        arrow.requestLayout();
        // The arrow becomes visible only now, so it never appears at its previous position.
        arrow.setVisibility(View.VISIBLE);
    }

    private void showArrow(final ImageView callout_arrow_blue,
            final int anchorCenter) {
        // Posting defers the measurement until after the window has been shown and laid out, when
        // the screen location and measured width are valid.
        callout_arrow_blue.post(new Runnable() {
            public void run() {
                positionArrow(callout_arrow_blue, anchorCenter);
            }
        });
    }

    /**
     * Only notifies the listener; the window stays open.
     */
    @OnClick(R.id.scoop_callout_button)
    public void dismissTapped() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Takes effect only at the next show(), through fillInText.
     */
    public void setTextButton(String textButton) {
        this.textButton = textButton;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public void setTextTitle(String textTitle) {
        this.textTitle = textTitle;
    }

    /**
     * fillInText runs before measuring so that the height reflects which of the title and body are
     * visible.
     */
    public void show(View anchor, int animStyle, boolean showAbove) {
        fillInText();
        preShow();

        ImageView arrow;
        if (showAbove) {
            arrow = calloutArrowBottom;
            calloutArrowTop.setVisibility(View.GONE);
        } else {
            arrow = calloutArrowTop;
            calloutArrowBottom.setVisibility(View.GONE);
        }
        // INVISIBLE keeps the arrow's space in the layout, so the measured height stays correct
        // while its position is still pending.
        arrow.setVisibility(View.INVISIBLE);

        final int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        final Rect anchorRect =
                new Rect(anchorLocation[0], anchorLocation[1], anchorLocation[0]
                        + anchor.getWidth(), anchorLocation[1]
                        + anchor.getHeight());

        // Using location, the PopupWindow will be displayed right above or under
        // anchorView

        int yPos;

        int pixelsGap = (int) ViewUtils.pixelsFromDP(6, context);

        // The window is not shown yet, so the callout is measured at the full window width to
        // learn its height. Its bottom ends the gap below the anchor's top: top 800, height 300, gap 18
        // gives y 518.
        if (showAbove) {
            rootView.measure(View.MeasureSpec.makeMeasureSpec(
                            anchor.getRootView().getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.UNSPECIFIED);
            int pixelsBetweenMarkerAndCallout =
                    rootView.getMeasuredHeight() - pixelsGap;
            yPos = anchorRect.top - pixelsBetweenMarkerAndCallout;
        } else {
            // Below the anchor, the callout's top starts at the anchor's bottom edge.
            yPos = anchorRect.bottom;
        }

        int arrowPos = anchorRect.centerX();

        window.setAnimationStyle(animStyle);
        // Full width at x 0 matches the width used for the measure above.
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, yPos);
        showArrow(arrow, arrowPos);
    }
}
