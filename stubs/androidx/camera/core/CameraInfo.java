// Stand-in for androidx.camera.core.CameraInfo (CameraX camera-core), which Maven Central does
// not serve. Only the zoom state the app reads.
package androidx.camera.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

public interface CameraInfo {

    @NonNull
    LiveData<ZoomState> getZoomState();
}
