/*
 * Assigns the email settings fragment's progress bar, swipe-refresh container and list fields from
 * its inflated layout, and clears them on unbind.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class SettingsEmailFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind; a later unbind then throws.
     */
    private SettingsEmailFragment target;

    @UiThread
    public SettingsEmailFragment_ViewBinding(SettingsEmailFragment target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
        // Fails with an exception naming 'emailList' if the id is absent or the view is not a
        // ListView.
        target.emailList = Utils.findRequiredViewAsType(source, R.id.settings_email_list, "field 'emailList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsEmailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.progressBar = null;
        target.swipeContainer = null;
        target.emailList = null;
    }
}
