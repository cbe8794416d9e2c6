// Stand-in for androidx.camera.lifecycle.LifecycleCamera (CameraX camera-lifecycle), which Maven
// Central does not serve. The Camera that ProcessCameraProvider hands back. There is no camera
// device here: it has no frames, only a zoom ratio that can be set within its range.
package androidx.camera.lifecycle;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

final class LifecycleCamera implements Camera, CameraInfo, CameraControl {

    /** The zoom range of the stand-in camera: no zoom out, up to four times in. */
    private static final float MIN_ZOOM_RATIO = 1f;
    private static final float MAX_ZOOM_RATIO = 4f;

    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(zoomStateOf(MIN_ZOOM_RATIO));

    @NonNull
    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @NonNull
    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @NonNull
    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    /**
     * Sets the zoom state on the calling thread, which must be the main thread.
     */
    @Override
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        if (ratio < MIN_ZOOM_RATIO || ratio > MAX_ZOOM_RATIO) {
            return Futures.immediateFailedFuture(new IllegalArgumentException(
                    "Requested zoomRatio " + ratio + " is not within valid range ["
                            + MIN_ZOOM_RATIO + " , " + MAX_ZOOM_RATIO + "]"));
        }
        zoomState.setValue(zoomStateOf(ratio));
        return Futures.immediateFuture(null);
    }

    private static ZoomState zoomStateOf(float ratio) {
        return () -> ratio;
    }
}
