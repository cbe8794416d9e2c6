// Stand-in for androidx.camera.core.UseCase (CameraX camera-core), which Maven Central does not
// serve. The common type of the use cases (Preview, ImageCapture) bound to a camera; it knows the
// camera it is bound to.
package androidx.camera.core;

import androidx.annotation.Nullable;

public abstract class UseCase {

    @Nullable
    private Camera camera;

    UseCase() {
    }

    /**
     * The camera this use case is bound to, or null when it is not bound.
     */
    @Nullable
    public Camera getCamera() {
        return camera;
    }

    /**
     * Called by ProcessCameraProvider when it binds (a camera) or unbinds (null) this use case.
     */
    public void setCamera(@Nullable Camera camera) {
        this.camera = camera;
    }
}
