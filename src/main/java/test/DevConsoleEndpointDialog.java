/*
 * A developer console view for switching the backend endpoint. Each button writes a preset or
 * custom endpoint into the shared DevData instance, calls resetEndpoints and then tells the
 * listener to dismiss. The views and click handlers are wired through ButterKnife once inflation
 * finishes.
 */
package test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;

import test.mockdata.DevData;

public class DevConsoleEndpointDialog extends LinearLayout {

    @BindView(R.id.dev_console_custom_text)
    EditText customText;

    /**
     * Must be set through setDevConsoleListener before any button is clicked, because every
     * handler calls onDismiss on it without a null check.
     */
    private DevConsoleEndpointDialogListener listener;

    public DevConsoleEndpointDialog(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dev_console_endpoint_dialog, this);
        // Calling onFinishInflate explicitly binds customText and the click handlers as soon as
        // construction ends; until binding runs, customText stays null.
        this.onFinishInflate();
    }

    public DevConsoleEndpointDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.dev_console_endpoint_dialog, this);
        this.onFinishInflate();
    }

    public DevConsoleEndpointDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.dev_console_endpoint_dialog, this);
        this.onFinishInflate();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Binding must come after the layout is inflated into this view, because the generated
        // binding looks up the buttons and the text field among its children and requires them to
        // exist.
        ButterKnife.bind(this);
    }

    public void setDevConsoleListener(DevConsoleEndpointDialogListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.dev_console_staging)
    public void stagingButtonClicked() {
        // Preset endpoints pass null as the second argument; only the proxy and custom handlers
        // supply an address string.
        DevData.Instance.setEndpoint(DevData.Endpoint.Staging, null);
        DevConsoleUtilsKt.resetEndpoints();
        listener.onDismiss();
    }

    @OnClick(R.id.dev_console_dev2)
    public void dev2ButtonClicked() {
        DevData.Instance.setEndpoint(DevData.Endpoint.Dev2, null);
        DevConsoleUtilsKt.resetEndpoints();
        listener.onDismiss();
    }

    @OnClick(R.id.dev_console_mock)
    public void mockButtonClicked() {
        DevData.Instance.setEndpoint(DevData.Endpoint.Mock, null);
        DevConsoleUtilsKt.resetEndpoints();
        listener.onDismiss();
    }

    @OnClick(R.id.dev_console_production)
    public void productionButtonClicked() {
        DevData.Instance.setEndpoint(DevData.Endpoint.Production, null);
        DevConsoleUtilsKt.resetEndpoints();
        listener.onDismiss();
    }

    @OnClick(R.id.dev_console_proxy_server)
    public void devConsoleLocalhostClicked() {
        // 10.0.2.2 is localhost from an emulator
        DevData.Instance.setEndpoint(DevData.Endpoint.Custom, "http://10.0.2.2:3897");
        DevConsoleUtilsKt.resetEndpoints();
        listener.onDismiss();
    }

    @OnClick(R.id.dev_console_custom)
    public void customButtonClicked() {
        // The field text is passed exactly as entered, with no trimming or format check.
        DevData.Instance.setEndpoint(DevData.Endpoint.Custom, this.customText.getText().toString());
        DevConsoleUtilsKt.resetEndpoints();
        listener.onDismiss();
    }

    /**
     * Implemented by the host view or screen; each handler calls it once, after the endpoint
     * change and resetEndpoints.
     */
    public interface DevConsoleEndpointDialogListener {
        void onDismiss();
    }
}
