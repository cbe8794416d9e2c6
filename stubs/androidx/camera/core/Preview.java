// Stand-in for androidx.camera.core.Preview (CameraX camera-core), which Maven Central does not
// serve. There are no frames here: the preview only keeps the surface provider it is given.
package androidx.camera.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Preview extends UseCase {

    @Nullable
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(@Nullable SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /**
     * Where the preview's frames would be drawn, such as a PreviewView.
     */
    public interface SurfaceProvider {
    }

    public static final class Builder {

        @NonNull
        public Preview build() {
            return new Preview();
        }
    }
}
