/*
 * Connects a DevConsoleEndpointDialog to its inflated layout. It looks up the custom text field
 * and six buttons by id, keeps each button, and attaches debounced click listeners that call the
 * matching dialog method. unbind undoes every step and works only once; a second call throws
 * because the target has already been cleared.
 */
package test;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class DevConsoleEndpointDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats a null value as its already-cleared
     * marker.
     */
    private DevConsoleEndpointDialog target;

    /**
     * Kept only so unbind can detach each button's listener and drop the reference.
     */
    private View stagingButton;
    private View dev2Button;
    private View mockButton;
    private View productionButton;
    private View proxyServerButton;
    private View customButton;

    @UiThread
    public DevConsoleEndpointDialog_ViewBinding(DevConsoleEndpointDialog dialog) {
        // The dialog is both the target and the view searched for children, because its layout is
        // inflated into the dialog itself.
        this(dialog, dialog);
    }

    @UiThread
    public DevConsoleEndpointDialog_ViewBinding(final DevConsoleEndpointDialog target, View source) {
        this.target = target;

        // Each lookup is required: a missing id throws when binding runs, and the quoted field or
        // method name appears in the message, so the failure does not wait until a click.
        target.customText = Utils.findRequiredViewAsType(source, R.id.dev_console_custom_text, "field 'customText'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.dev_console_staging, "method 'stagingButtonClicked'");
        stagingButton = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so a quick double tap runs the endpoint change and dismissal once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.stagingButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.dev_console_dev2, "method 'dev2ButtonClicked'");
        dev2Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dev2ButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.dev_console_mock, "method 'mockButtonClicked'");
        mockButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mockButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.dev_console_production, "method 'productionButtonClicked'");
        productionButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.productionButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.dev_console_proxy_server, "method 'devConsoleLocalhostClicked'");
        proxyServerButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.devConsoleLocalhostClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.dev_console_custom, "method 'customButtonClicked'");
        customButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.customButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DevConsoleEndpointDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views are, so the guard above catches any repeat call even if a later
        // step throws.
        this.target = null;

        target.customText = null;

        // Removing the listeners stops the anonymous classes, which capture the dialog, from
        // keeping it reachable through the buttons.
        stagingButton.setOnClickListener(null);
        stagingButton = null;
        dev2Button.setOnClickListener(null);
        dev2Button = null;
        mockButton.setOnClickListener(null);
        mockButton = null;
        productionButton.setOnClickListener(null);
        productionButton = null;
        proxyServerButton.setOnClickListener(null);
        proxyServerButton = null;
        customButton.setOnClickListener(null);
        customButton = null;
    }
}
