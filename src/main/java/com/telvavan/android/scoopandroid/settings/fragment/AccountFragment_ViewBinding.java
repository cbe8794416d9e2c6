/*
 * Fills the account screen fragment's view fields from an inflated layout and routes taps on seven
 * of its views to the fragment's single onClick. The constructor looks each view up by resource
 * id: five are stored in the fragment's fields, and seven get a debouncing click listener. Those
 * seven views are also kept in this object's private fields so that unbind can detach their
 * listeners. unbind may run only once; it clears the fragment's fields, and a second call throws.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.cell.ListItemCell;

public class AccountFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is also how a repeated unbind is
     * detected.
     */
    private AccountFragment target;

    /**
     * Kept only so that unbind can remove the listener attached below.
     */
    private View developerContainerClickView;

    @UiThread
    public AccountFragment_ViewBinding(final AccountFragment target, View source) {
        this.target = target;

        // The description string goes into the exception that is thrown when the id is missing
        // from the layout or the view is not a TextView.
        target.nameText = Utils.findRequiredViewAsType(source, R.id.account_settings_drawer_profile_name, "field 'nameText'", TextView.class);
        View view;
        // This view is both a field and a click source, so it is looked up once here and cast to
        // its field type on the next line.
        view = Utils.findRequiredView(source, R.id.account_settings_developer_container, "field 'developerContainer' and method 'onClick'");
        target.developerContainer = Utils.castView(view, R.id.account_settings_developer_container, "field 'developerContainer'", RelativeLayout.class);
        developerContainerClickView = view;
        // The debouncing listener filters rapid repeat taps, so a double tap does not run onClick
        // twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same onClick, so the fragment must tell the sources
                // apart by the view it receives.
                target.onClick(p0);
            }
        });
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.account_settings_drawer_profile_image, "field 'profileImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.account_settings_faq_container, "field 'helpCenterCell' and method 'onClick'");
        target.helpCenterCell = Utils.castView(view, R.id.account_settings_faq_container, "field 'helpCenterCell'", ListItemCell.class);
        helpCenterCellClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cell_contact, "field 'contactUsCell' and method 'onClick'");
        target.contactUsCell = Utils.castView(view, R.id.cell_contact, "field 'contactUsCell'", ListItemCell.class);
        contactUsCellClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The profile container has no field in the fragment; after this line the only reference
        // to it is profileContainerClickView.
        view = Utils.findRequiredView(source, R.id.account_settings_profile_container, "method 'onClick'");
        profileContainerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_settings_feedback_container, "method 'onClick'");
        feedbackContainerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cell_settings, "method 'onClick'");
        settingsCellClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cell_about, "method 'onClick'");
        aboutCellClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }


    /**
     * These fields are declared after the constructor but can still be assigned there, because
     * Java places every instance field before any constructor body runs.
     */
    private View helpCenterCellClickView;

    private View contactUsCellClickView;

    private View profileContainerClickView;

    private View feedbackContainerClickView;

    private View settingsCellClickView;

    private View aboutCellClickView;

    @Override
    @CallSuper
    public void unbind() {
        AccountFragment target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.nameText = null;
        target.developerContainer = null;
        target.profileImage = null;
        target.helpCenterCell = null;
        target.contactUsCell = null;
        // Removing each listener drops the anonymous class that captures the fragment, so views
        // that outlive the fragment no longer keep it reachable.
        developerContainerClickView.setOnClickListener(null);
        developerContainerClickView = null;
        helpCenterCellClickView.setOnClickListener(null);
        helpCenterCellClickView = null;
        contactUsCellClickView.setOnClickListener(null);
        contactUsCellClickView = null;
        profileContainerClickView.setOnClickListener(null);
        profileContainerClickView = null;
        feedbackContainerClickView.setOnClickListener(null);
        feedbackContainerClickView = null;
        settingsCellClickView.setOnClickListener(null);
        settingsCellClickView = null;
        aboutCellClickView.setOnClickListener(null);
        aboutCellClickView = null;
    }
}
