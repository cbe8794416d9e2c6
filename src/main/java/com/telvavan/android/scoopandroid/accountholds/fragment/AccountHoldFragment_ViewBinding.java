/*
 * Connects AccountHoldFragment's annotated fields and click methods to the views in its inflated
 * layout, and undoes that connection. The constructor finds each required view by id under the
 * source view, casts it to the declared type and stores it on the fragment. The four buttons also
 * get a debouncing click listener that calls the matching fragment method. Its own references to
 * those button views let unbind remove the listeners after the fragment's fields are cleared, and
 * unbind can succeed only once per binding.
 */
package com.telvavan.android.scoopandroid.accountholds.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.accountholds.view.AccountHoldInformationView;
import com.telvavan.android.scoopandroid.accountholds.view.AccountHoldStepsView;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class AccountHoldFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null marks a binding that has already been cleared.
     */
    private AccountHoldFragment target;
    /**
     * Kept apart from the fragment's button fields because unbind nulls those first and still
     * needs these views to drop their listeners.
     */
    private View acceptClickView;
    private View closeClickView;
    private View updateClickView;
    private View contactClickView;

    @UiThread
    public AccountHoldFragment_ViewBinding(AccountHoldFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type makes this throw with a message naming the field,
        // so a layout mismatch fails at bind time instead of as a later null.
        target.accountHoldInformationView =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.account_hold_information_view,
                        "field 'accountHoldInformationView'",
                        AccountHoldInformationView.class
                );

        // Looked up as a plain View so the same object serves both as the typed field and as the
        // click source.
        int btn_account_hold_accept = R.id.btn_account_hold_accept;
        View acceptView =
                Utils.findRequiredView(
                        source,
                        btn_account_hold_accept,
                        "field 'acceptButton' and method 'onAcceptClicked'"
                );
        target.acceptButton =
                Utils.castView(
                        acceptView,
                        btn_account_hold_accept,
                        "field 'acceptButton'",
                        ScoopButton.class
                );
        acceptClickView = acceptView;
        // The debouncing listener drops rapid repeated clicks, so a quick double tap calls
        // onAcceptClicked once.
        acceptView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        // This refers to the constructor's target parameter, which shadows the
                        // field; clearing the field in unbind does not stop this call, only
                        // removing the listener does.
                        target.onAcceptClicked();
                    }
                }
        );

        target.accountHoldSteps =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.layout_account_hold_steps,
                        "field 'accountHoldSteps'",
                        AccountHoldStepsView.class
                );

        int btn_account_hold_close = R.id.btn_account_hold_close;
        View closeView =
                Utils.findRequiredView(
                        source,
                        btn_account_hold_close,
                        "field 'closeButton' and method 'onCloseClicked'"
                );
        target.closeButton =
                Utils.castView(
                        closeView,
                        btn_account_hold_close,
                        "field 'closeButton'",
                        ScoopButton.class
                );
        closeClickView = closeView;
        closeView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onCloseClicked();
                    }
                }
        );

        int btn_account_hold_update = R.id.btn_account_hold_update;
        View updateView =
                Utils.findRequiredView(
                        source,
                        btn_account_hold_update,
                        "field 'updateButton' and method 'onUpdateClicked'"
                );
        target.updateButton =
                Utils.castView(
                        updateView,
                        btn_account_hold_update,
                        "field 'updateButton'",
                        ScoopButton.class
                );
        updateClickView = updateView;
        updateView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onUpdateClicked();
                    }
                }
        );

        int btn_account_hold_contact = R.id.btn_account_hold_contact;
        View contactView =
                Utils.findRequiredView(
                        source,
                        btn_account_hold_contact,
                        "field 'contactButton' and method 'onContactClicked'"
                );
        target.contactButton =
                Utils.castView(
                        contactView,
                        btn_account_hold_contact,
                        "field 'contactButton'",
                        ScoopButton.class
                );
        contactClickView = contactView;
        contactView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onContactClicked();
                    }
                }
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountHoldFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields releases its references to the bound views.
        target.accountHoldInformationView = null;
        target.acceptButton = null;
        target.accountHoldSteps = null;
        target.closeButton = null;
        target.updateButton = null;
        target.contactButton = null;

        // Removing each listener ensures the views no longer call into the fragment after unbind.
        acceptClickView.setOnClickListener(null);
        acceptClickView = null;

        closeClickView.setOnClickListener(null);
        closeClickView = null;

        updateClickView.setOnClickListener(null);
        updateClickView = null;

        contactClickView.setOnClickListener(null);
        contactClickView = null;
    }

}
