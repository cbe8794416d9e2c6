/*
 * Wraps one of several deferred calls in a Callable, chosen by an integer kind, so one class can
 * be handed to task or executor APIs for different targets. call() casts the stored target to the
 * type its kind expects and returns whatever the delegated call returns.
 */
package callable.adapters;

import com.datadog.android.rum.GlobalRum;
import com.datadog.android.rum.RumMonitor;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class SwitchCallable implements Callable {
    public final int kind;
    public final Object target;

    public SwitchCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws FirebaseInstallationsException, IOException {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 needs a RumMonitor, 1 a FirebaseInstallations and 2 a RemoteConfigComponent. Any
        // other value, including negatives, reads from a ConfigStorageClient. A target of the
        // wrong type throws ClassCastException when call() runs, not when the object is built.
        switch (kind) {
            case 0:
                return GlobalRum.a((RumMonitor) target);
            case 1:
                return FirebaseInstallations.e((FirebaseInstallations) target);
            case 2:
                return ((RemoteConfigComponent) target).getDefault();
            default:
                return ((ConfigStorageClient) target).read();
        }
    }
}
