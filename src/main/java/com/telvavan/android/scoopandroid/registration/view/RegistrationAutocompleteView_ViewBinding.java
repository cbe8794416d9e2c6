/*
 * Connects a RegistrationAutocompleteView to its inflated layout. The constructor finds the
 * powered-by image and five address cells under the source view, and gives each cell a click
 * listener that passes that cell to onAutocompleteSelected. It also collects the same cells into
 * the view's cells list. unbind nulls those fields, detaches the listeners, and may run only once.
 */
package com.telvavan.android.scoopandroid.registration.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.cell.SimpleAddressCell;

/**
 * Binds the layout views and click listeners of {@link RegistrationAutocompleteView} to its
 * members.
 */
public class RegistrationAutocompleteView_ViewBinding implements Unbinder {
    /**
     * The view whose fields and listeners are bound.
     */
    private RegistrationAutocompleteView target;

    /**
     * These five fields keep the cells that received listeners, so that unbind can clear them.
     * Fields 1 to 5 match address_cell_1 to address_cell_5.
     */
    private View addressCell1View;

    private View addressCell2View;

    private View addressCell3View;

    private View addressCell4View;

    private View addressCell5View;

    @UiThread
    public RegistrationAutocompleteView_ViewBinding(
            RegistrationAutocompleteView target) {
        // The view itself is the search root, for when the layout has been inflated into it.
        this(target, target);
    }

    @UiThread
    public RegistrationAutocompleteView_ViewBinding(
            final RegistrationAutocompleteView target,
            View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the id is missing or is not an
        // ImageView, so a layout mismatch shows up here rather than as a later null.
        target.poweredByGoogle =
                Utils.findRequiredViewAsType(source, R.id.powered_by_google, "field 'poweredByGoogle'",
                        ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.address_cell_1, "method 'onAutocompleteSelected'");
        addressCell1View = view;
        // ButterKnife's debouncing listener ignores clicks until a runnable posted by the first
        // click has run, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // castParam checks that the clicked view is a SimpleAddressCell and throws with
                // the method and parameter names if not. The handler gets the cell itself, so it
                // can tell which of the five was tapped.
                target.onAutocompleteSelected(Utils.castParam(clicked, "doClick", 0,
                        "onAutocompleteSelected", 0, SimpleAddressCell.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.address_cell_2, "method 'onAutocompleteSelected'");
        addressCell2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAutocompleteSelected(Utils.castParam(clicked, "doClick", 0,
                        "onAutocompleteSelected", 0, SimpleAddressCell.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.address_cell_3, "method 'onAutocompleteSelected'");
        addressCell3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAutocompleteSelected(Utils.castParam(clicked, "doClick", 0,
                        "onAutocompleteSelected", 0, SimpleAddressCell.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.address_cell_4, "method 'onAutocompleteSelected'");
        addressCell4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAutocompleteSelected(Utils.castParam(clicked, "doClick", 0,
                        "onAutocompleteSelected", 0, SimpleAddressCell.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.address_cell_5, "method 'onAutocompleteSelected'");
        addressCell5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAutocompleteSelected(Utils.castParam(clicked, "doClick", 0,
                        "onAutocompleteSelected", 0, SimpleAddressCell.class));
            }
        });
        // The same five ids are looked up again as SimpleAddressCell. listFilteringNull would drop
        // nulls, but each required lookup throws instead of returning null, so the list holds five
        // cells in order 1 to 5.
        target.cells = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.address_cell_1, "field 'cells'", SimpleAddressCell.class),
                Utils.findRequiredViewAsType(source, R.id.address_cell_2, "field 'cells'", SimpleAddressCell.class),
                Utils.findRequiredViewAsType(source, R.id.address_cell_3, "field 'cells'", SimpleAddressCell.class),
                Utils.findRequiredViewAsType(source, R.id.address_cell_4, "field 'cells'", SimpleAddressCell.class),
                Utils.findRequiredViewAsType(source, R.id.address_cell_5, "field 'cells'", SimpleAddressCell.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistrationAutocompleteView target = this.target;
        // A second unbind finds target null and throws, so the listener fields below are non-null
        // whenever they are reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, the view's poweredByGoogle and cells are null, so view code that runs
        // later must not assume them.
        target.poweredByGoogle = null;
        target.cells = null;

        // Removing each listener drops the anonymous class's reference to the target, so taps no
        // longer reach onAutocompleteSelected.
        addressCell1View.setOnClickListener(null);
        addressCell1View = null;
        addressCell2View.setOnClickListener(null);
        addressCell2View = null;
        addressCell3View.setOnClickListener(null);
        addressCell3View = null;
        addressCell4View.setOnClickListener(null);
        addressCell4View = null;
        addressCell5View.setOnClickListener(null);
        addressCell5View = null;
    }
}
