// Stand-in for androidx.camera.core.ZoomState (CameraX camera-core), which Maven Central does not
// serve. Only the ratio the app reads.
package androidx.camera.core;

public interface ZoomState {

    float getZoomRatio();
}
