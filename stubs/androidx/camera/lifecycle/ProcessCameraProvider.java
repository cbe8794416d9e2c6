// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX camera-lifecycle), which
// Maven Central does not serve. One provider per process, with a front and a back stand-in camera
// (no device behind them). It keeps which use cases are bound, until unbindAll or until the
// lifecycle owner they were bound to is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final Map<Integer, LifecycleCamera> cameras = new HashMap<>();
    private final List<UseCase> boundUseCases = new ArrayList<>();

    private ProcessCameraProvider() {
        cameras.put(CameraSelector.LENS_FACING_FRONT, new LifecycleCamera());
        cameras.put(CameraSelector.LENS_FACING_BACK, new LifecycleCamera());
    }

    /**
     * The future is already done: the stand-in has no cameras to open first.
     */
    @NonNull
    public static ListenableFuture<ProcessCameraProvider> getInstance(@NonNull Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    /**
     * Binds the use cases to the camera the selector chooses (the back camera when it names no
     * lens) until the owner is destroyed, and returns that camera.
     *
     * @throws IllegalArgumentException when no camera has the selector's lens facing
     */
    @MainThread
    @NonNull
    public Camera bindToLifecycle(@NonNull LifecycleOwner lifecycleOwner,
            @NonNull CameraSelector cameraSelector, @NonNull UseCase... useCases) {
        Integer lensFacing = cameraSelector.getLensFacing();
        LifecycleCamera camera =
                cameras.get(lensFacing == null ? CameraSelector.LENS_FACING_BACK : lensFacing);
        if (camera == null) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        for (UseCase useCase : useCases) {
            useCase.setCamera(camera);
        }
        Collections.addAll(boundUseCases, useCases);
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                unbind(Arrays.asList(useCases));
            }
        });
        return camera;
    }

    @MainThread
    public void unbindAll() {
        unbind(new ArrayList<>(boundUseCases));
    }

    private void unbind(@NonNull List<UseCase> useCases) {
        for (UseCase useCase : useCases) {
            if (boundUseCases.remove(useCase)) {
                useCase.setCamera(null);
            }
        }
    }
}
