// Stand-in for androidx.camera.core.CameraSelector (CameraX camera-core), which Maven Central does
// not serve. Only the lens-facing choice the app makes.
package androidx.camera.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CameraSelector {

    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    @Nullable
    private final Integer lensFacing;

    private CameraSelector(@Nullable Integer lensFacing) {
        this.lensFacing = lensFacing;
    }

    /**
     * The required lens facing, or null when any camera will do.
     */
    @Nullable
    public Integer getLensFacing() {
        return lensFacing;
    }

    public static final class Builder {

        @Nullable
        private Integer lensFacing;

        @NonNull
        public Builder requireLensFacing(int lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        @NonNull
        public CameraSelector build() {
            return new CameraSelector(lensFacing);
        }
    }
}
