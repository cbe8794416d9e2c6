// Stand-in for zendesk.core.AnonymousIdentity (Zendesk core SDK), which Maven Central does not
// serve. An identity with an optional name and e-mail address and no sign-in.
package zendesk.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnonymousIdentity implements Identity {

    @Nullable
    private final String name;
    @Nullable
    private final String email;

    private AnonymousIdentity(@Nullable String name, @Nullable String email) {
        this.name = name;
        this.email = email;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    public static class Builder {

        @Nullable
        private String name;
        @Nullable
        private String email;

        @NonNull
        public Builder withNameIdentifier(@Nullable String name) {
            this.name = name;
            return this;
        }

        @NonNull
        public Builder withEmailIdentifier(@Nullable String email) {
            this.email = email;
            return this;
        }

        @NonNull
        public Identity build() {
            return new AnonymousIdentity(name, email);
        }
    }
}
