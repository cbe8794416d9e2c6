/*
 * Supplies full-screen progress dialogs that show a brand logo above an indeterminate progress
 * bar. The factory only constructs the dialog. Inflation, window sizing and logo setup wait until
 * onStart, which uses the brand's drawable and description resources and applies the UI
 * customization's color to the progress bar.
 */
package app.ui.progress

import android.app.ProgressDialog
import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.databinding.ProgressDialogBinding
import com.stripe.android.stripe3ds2.R
import com.stripe.android.stripe3ds2.init.ui.UiCustomization
import com.stripe.android.stripe3ds2.utils.CustomizeUtils

internal class BrandProgressDialogFactory : ProgressDialogFactory {

    override fun createDialog(
        context: Context,
        brand: ProgressDialogFactory.BrandResources,
        uiCustomization: UiCustomization
    ): ProgressDialog = BrandProgressDialog(context, brand, uiCustomization)

    class BrandProgressDialog(
        context: Context,
        private val brand: ProgressDialogFactory.BrandResources,
        private val uiCustomization: UiCustomization
    ) : ProgressDialog(context, R.style.Stripe3DS2FullScreenDialog) {
        // Inflated once, on first access in onStart; later starts reuse the same views instead of
        // inflating again.
        private val viewBinding by lazy { ProgressDialogBinding.inflate(layoutInflater) }

        init {
            isIndeterminate = true
            // Not cancelable, so the back key does not close the dialog; only a call to dismiss
            // does.
            setCancelable(false)
        }

        override fun onStart() {
            super.onStart()
            // If the window is null, the layout call is skipped and the size stays whatever the
            // theme sets.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            setContentView(viewBinding.root)
            viewBinding.brandLogo.apply {
                setImageDrawable(
                    ContextCompat.getDrawable(this@BrandProgressDialog.context, brand.logoRes)
                )
                contentDescription = this@BrandProgressDialog.context.getString(brand.contentDescriptionRes)
                isVisible = true
            }

            viewBinding.progressBar.apply {
                CustomizeUtils.applyProgressBarColor(this, uiCustomization)
            }
        }
    }
}
