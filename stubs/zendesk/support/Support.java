// Stand-in for zendesk.support.Support (Zendesk support SDK), which Maven Central does not serve.
// Ties the support screens to the initialized Zendesk instance.
package zendesk.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    @Nullable
    private Zendesk zendesk;

    public void init(@NonNull Zendesk zendesk) {
        this.zendesk = zendesk;
    }
}
