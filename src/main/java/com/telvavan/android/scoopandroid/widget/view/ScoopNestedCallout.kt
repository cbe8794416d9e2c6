package com.telvavan.android.scoopandroid.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.NonNull
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ScoopCalloutLayoutBinding
import com.telvavan.android.scoopandroid.widget.ViewUtils

class ScoopNestedCallout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = ScoopCalloutLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: CalloutClickListener? = null

    private var drawListener: ViewTreeObserver.OnDrawListener? = null

    private fun removeDrawListener() {
        drawListener?.let { binding.scoopCalloutBox.viewTreeObserver.removeOnDrawListener(it) }
        drawListener = null
    }

    /**
     * These are in dp and go through pixelsFromDP before they are compared with view sizes.
     */
    val DISTANCE_BETWEEN_BOTTOM_ARROW_TIP_AND_VIEW_EDGE_DP = 6
    val DISTANCE_BETWEEN_TOP_ARROW_TIP_AND_VIEW_EDGE_DP = 2
    val MINIMUM_DISTANCE_TO_EDGE_OF_ARROW_DP = 2
    val MAX_CALLOUT_HEIGHT_DP = 338

    init {
        // Notifies the listener first, then hides itself; it stays GONE until anchorToViewAndShow
        // makes it visible again.
        binding.scoopCalloutButton.setOnClickListener {
            listener?.onClickDismiss()
            removeDrawListener()
            visibility = GONE
        }

        binding.scoopCalloutLink.setOnClickListener { listener?.onClickLink() }
    }

    /**
     * Places the callout on top of the given view and shows it. This sets up a draw listener so
     * that the view is laid out before we start adjusting it.
     *
     * @param parentView The main view
     * @param anchorView The anchor view
     * @param xOffsetDp How much to move the callout on the x axis
     * @param yOffSetDp How much to move the callout on the y axis
     * @param placeCalloutAboveAnchorView Whether or not the arrow should be at the bottom of the
     * callout which should place it above the anchor
     */
    fun anchorToViewAndShow(
        @NonNull parentView: View,
        @NonNull anchorView: View,
        @NonNull xOffsetDp: Int,
        @NonNull yOffSetDp: Int,
        placeCalloutAboveAnchorView: Boolean
    ) {
        // Show the correct arrow (top or bottom) based on the passed in boolean
        val arrow: ImageView
        // A callout above the anchor points down, so it uses the bottom arrow. The arrow not in
        // use is GONE.
        if (placeCalloutAboveAnchorView) {
            binding.scoopCalloutArrowTop.visibility = View.GONE
            binding.scoopCalloutArrowBottom.visibility = View.VISIBLE
            arrow = binding.scoopCalloutArrowBottom
        } else {
            binding.scoopCalloutArrowTop.visibility = View.VISIBLE
            binding.scoopCalloutArrowBottom.visibility = View.GONE
            arrow = binding.scoopCalloutArrowTop
        }
        visibility = View.VISIBLE

        // Set up a listener to set up this view after the view is drawn.
        removeDrawListener()
        val newDrawListener = ViewTreeObserver.OnDrawListener {
            // This runs before every draw of the view tree, so sizes and screen positions are read
            // after layout; before layout, widths and heights read as zero.
            anchorToView(
                arrow,
                parentView,
                anchorView,
                xOffsetDp,
                yOffSetDp,
                placeCalloutAboveAnchorView)
            setMaxCalloutHeight()
        }
        drawListener = newDrawListener
        binding.scoopCalloutBox.viewTreeObserver.addOnDrawListener(newDrawListener)
    }

    /**
     * Puts the callout on top of the given view.
     *
     * @param mainView The main view that this view is in.
     * @param anchorView The view to place this callout on
     * @param xOffSet How much to move the callout on the x axis
     * @param yOffSet How much to move the callout on the y axis
     * @param placeCalloutAboveAnchorView Whether or not the arrow should be at the bottom of the
     * callout which should place it above the anchor
     */
    private fun anchorToView(
        arrow: ImageView,
        mainView: View,
        anchorView: View,
        xOffSet: Int,
        yOffSet: Int,
        placeCalloutAboveAnchorView: Boolean
    ) {
        /* Set up where the arrow should be */
        val mainViewXY = IntArray(2)
        val anchorXY = IntArray(2)
        // Both points are in screen coordinates, so their difference places the anchor in
        // mainView's frame wherever the two views sit in the hierarchy.
        mainView.getLocationOnScreen(mainViewXY)
        anchorView.getLocationOnScreen(anchorXY)

        // Get the left and top position of the anchor relative to the main view. We will use this
        // to position the arrow and the callout.
        val anchorViewXPositionInMainView = anchorXY[0] - mainViewXY[0]
        val anchorViewYPositionInMainView = anchorXY[1] - mainViewXY[1]
        positionArrowOnXAxis(anchorView, arrow, anchorViewXPositionInMainView, xOffSet)

        if (placeCalloutAboveAnchorView) {
            positionCalloutAboveAnchorView(anchorViewYPositionInMainView, arrow, yOffSet)
        } else {
            positionCalloutBelowAnchorView(anchorView, anchorViewYPositionInMainView, yOffSet)
        }
    }

    /**
     * Places the arrow at the correct spot on the x axis. We want to put the arrow as close as we
     * can to the center of the anchor view while keeping it inside the callout.
     *
     * @param anchorView Anchor view
     * @param arrow The arrow to position
     * @param anchorViewXPositionInMainView The x position of the anchor view relative to the main view
     * @param xOffset The amount to offset the x position of the callout
     */
    private fun positionArrowOnXAxis(
        anchorView: View,
        arrow: ImageView,
        anchorViewXPositionInMainView: Int,
        xOffset: Int
    ) {
        val arrowWidth = arrow.width
        // This centres the arrow on the anchor's left edge, shifted by xOffset. For example, an
        // anchor at x 100px, a 20px arrow and xOffset 0 give 90px.
        var xDistanceFixed =
            anchorViewXPositionInMainView.toFloat() - (arrowWidth / 2) + ViewUtils.pixelsFromDP(
                xOffset,
                context)
        val widthOffset = (width - arrowWidth.toFloat() - ViewUtils.pixelsFromDP(
            MINIMUM_DISTANCE_TO_EDGE_OF_ARROW_DP,
            context))
        // The arrow is kept at least MINIMUM_DISTANCE_TO_EDGE_OF_ARROW_DP inside the right edge. A
        // negative value puts it that same distance from the left edge.
        if (xDistanceFixed > widthOffset) {
            xDistanceFixed = widthOffset
            arrow.x = xDistanceFixed
        } else if (xDistanceFixed < 0) {
            arrow.x = ViewUtils.pixelsFromDP(MINIMUM_DISTANCE_TO_EDGE_OF_ARROW_DP, context)
        } else {
            arrow.x = xDistanceFixed
        }
    }

    private fun positionCalloutAboveAnchorView(
        anchorViewYPositionInMainView: Int,
        arrow: ImageView,
        calloutYOffSetDp: Int
    ) {
        // Get the arrow's absolute position and this callout's absolute position.
        val arrowXY = IntArray(2)
        val mainViewXY = IntArray(2)
        arrow.getLocationOnScreen(arrowXY)
        getLocationOnScreen(mainViewXY)
        // This is the arrow's offset inside the callout, so arrowY plus the arrow height is the
        // distance from the callout's top to the arrow's bottom.
        val arrowYPositionInMainView = arrowXY[1] - mainViewXY[1]

        // If the callout is being placed above the anchor view, the bottom of the callout should
        // be at the top of the anchor view. Based on this we take the y position of the anchor view
        // and offset it by the height of the callout to get the y position of the callout itself.
        // We then need to subtract an additional value of the distance between the arrow tip and
        // the edge of the view so that the tip of the arrow is at the top of the anchor view.
        var yPositionOfCallout = anchorViewYPositionInMainView -
            (arrowYPositionInMainView +
                arrow.height -
                ViewUtils.pixelsFromDP(
                    DISTANCE_BETWEEN_BOTTOM_ARROW_TIP_AND_VIEW_EDGE_DP,
                    context))
        yPositionOfCallout += ViewUtils.pixelsFromDP(calloutYOffSetDp, context)
        y = yPositionOfCallout.toFloat()
    }

    private fun positionCalloutBelowAnchorView(
        anchorView: View,
        anchorViewYPositionInMainView: Int,
        calloutYOffSetDp: Int
    ) {
        // If the callout is not being placed above the anchor view, the callout should be fixed
        // to just below the anchor view. In order to accomplish this we just have to take the
        // anchor view's y position and offset it by its height. We then also subtract the amount
        // of space between the arrow and the edge of the view so that the tip of the arrow is
        // directly at the bottom of the anchor view.
        var yPositionOfCallout = anchorViewYPositionInMainView +
            anchorView.height -
            ViewUtils.pixelsFromDP(DISTANCE_BETWEEN_TOP_ARROW_TIP_AND_VIEW_EDGE_DP, context)
        yPositionOfCallout += ViewUtils.pixelsFromDP(calloutYOffSetDp, context)
        y = yPositionOfCallout.toFloat()
    }

    /**
     * Sets the max callout height.
     * If the callout height is greater than the max callout height,
     * it shrinks the callout scroll view and shows a fade effect.
     */
    private fun setMaxCalloutHeight() {
        // The box height minus 18dp is compared with the limit; both are converted to whole
        // pixels.
        val calloutHeight = binding.scoopCalloutBox.height -
            ViewUtils.pixelsFromDP(18, context).toInt()
        // For example, at density 1, a 418px box gives 400, which is 62 over 338, so the scroll
        // view shrinks by 62px. Within the limit, nothing changes.
        if (calloutHeight > ViewUtils.pixelsFromDP(MAX_CALLOUT_HEIGHT_DP, context).toInt()) {
            val scrollHeight = binding.scoopCalloutScrollView.height

            // Shrink the scroll view by the amount the callout exceeds the max height
            val layoutParams = binding.scoopCalloutScrollView.layoutParams
            layoutParams.height = scrollHeight -
                (calloutHeight - ViewUtils.pixelsFromDP(MAX_CALLOUT_HEIGHT_DP,
                    context).toInt())
            // Setting layoutParams again asks for a new layout with the smaller height.
            binding.scoopCalloutScrollView.layoutParams = layoutParams

            // Add padding to text on the bottom so last line does not get cutoff by fade
            binding.scoopCalloutMainText.setPadding(
                0,
                0,
                0,
                resources.getDimension(R.dimen.medium_small_margin).toInt())

            // Show the fade at the bottom of the scroll view
            binding.scoopCalloutScrollFade.visibility = View.VISIBLE
        }
    }

    fun setLinkListener(listener: CalloutClickListener) {
        this.listener = listener
    }

    fun setMainText(mainText: String) {
        binding.scoopCalloutMainText.text = mainText
    }

    fun setTitleText(title: String) {
        binding.scoopCalloutTextTitle.text = title
    }

    interface CalloutClickListener {
        fun onClickLink()
        fun onClickDismiss()
    }

    companion object {
        /**
         * Click handlers of ScoopNestedCalloutClickListener; they do what the click handlers set
         * in init do.
         */
        @JvmStatic
        fun onDismissClicked(callout: ScoopNestedCallout, view: View) {
            callout.listener?.onClickDismiss()
            callout.removeDrawListener()
            callout.visibility = GONE
        }

        @JvmStatic
        fun onLinkClicked(callout: ScoopNestedCallout, view: View) {
            callout.listener?.onClickLink()
        }
    }
}
