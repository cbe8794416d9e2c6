// Stand-in for androidx.camera.core.CameraControl (CameraX camera-core), which Maven Central does
// not serve. Only the zoom the app sets.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {

    /**
     * The future fails with an IllegalArgumentException when the ratio is outside the camera's
     * zoom range; the zoom state is then left as it was.
     */
    ListenableFuture<Void> setZoomRatio(float ratio);
}
