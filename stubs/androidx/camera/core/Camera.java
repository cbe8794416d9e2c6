// Stand-in for androidx.camera.core.Camera (CameraX camera-core), which Maven Central does not
// serve. There is no camera device here: a Camera is what ProcessCameraProvider.bindToLifecycle
// hands back, with the info and control the app reads for pinch-to-zoom.
package androidx.camera.core;

import androidx.annotation.NonNull;

public interface Camera {

    @NonNull
    CameraControl getCameraControl();

    @NonNull
    CameraInfo getCameraInfo();
}
