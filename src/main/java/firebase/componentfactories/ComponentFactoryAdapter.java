/*
 * Implements Firebase's ComponentFactory by forwarding create to one of nine registrar factory
 * methods chosen by kind. The component container is passed through unchanged, and whatever the
 * chosen method builds is returned as the component instance.
 */
package firebase.componentfactories;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class ComponentFactoryAdapter implements ComponentFactory {
    /**
     * Set once at construction, so a registered component keeps the same factory method for as
     * long as this object lives.
     */
    public final int kind;

    public ComponentFactoryAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentContainer container) {
        int kind = this.kind;
        // Kinds 1 to 4 all go to ExecutorsRegistrar, but each to a different method. Any kind
        // above 7 or below 0 builds through DefaultUserAgentPublisher, so an unlisted kind quietly
        // returns that result and raises no error.
        switch (kind) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                return ExecutorsRegistrar.h(container);
            case 2:
                return ExecutorsRegistrar.a(container);
            case 3:
                return ExecutorsRegistrar.f(container);
            case 4:
                return ExecutorsRegistrar.e(container);
            case 5:
                return TransportRegistrar.a(container);
            case 6:
                return FirebaseInstallationsRegistrar.a(container);
            case 7:
                return FirebasePerfRegistrar.a(container);
            default:
                return DefaultUserAgentPublisher.a(container);
        }
    }
}
