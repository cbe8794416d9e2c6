// Stand-in for androidx.camera.core.ImageCapture (CameraX camera-core), which Maven Central does
// not serve. There is no camera device here: a picture taken through a bound ImageCapture is the
// blank (black) frame of a camera that sees nothing, saved as a JPEG to the requested file.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {

    /** The picture could not be written to the output file. */
    public static final int ERROR_FILE_IO = 1;
    /** The use case is not bound to a camera. */
    public static final int ERROR_INVALID_CAMERA = 4;

    private static final int FRAME_WIDTH = 640;
    private static final int FRAME_HEIGHT = 480;
    private static final int JPEG_QUALITY = 95;

    private ImageCapture() {
    }

    /**
     * Saves the picture to the options' file, then calls back on the executor.
     */
    public void takePicture(@NonNull OutputFileOptions outputFileOptions, @NonNull Executor executor,
            @NonNull OnImageSavedCallback imageSavedCallback) {
        executor.execute(() -> {
            if (getCamera() == null) {
                imageSavedCallback.onError(new ImageCaptureException(ERROR_INVALID_CAMERA,
                        "Not bound to a valid Camera [" + this + "]", null));
                return;
            }
            File file = outputFileOptions.file;
            Bitmap frame = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
            try (OutputStream output = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, output);
            } catch (IOException e) {
                imageSavedCallback.onError(new ImageCaptureException(ERROR_FILE_IO,
                        "Failed to write the picture to " + file, e));
                return;
            } finally {
                frame.recycle();
            }
            imageSavedCallback.onImageSaved(new OutputFileResults(Uri.fromFile(file)));
        });
    }

    public static final class Builder {

        @NonNull
        public ImageCapture build() {
            return new ImageCapture();
        }
    }

    /**
     * Where a picture is saved.
     */
    public static final class OutputFileOptions {

        @NonNull
        private final File file;

        private OutputFileOptions(@NonNull File file) {
            this.file = file;
        }

        public static final class Builder {

            @NonNull
            private final File file;

            public Builder(@NonNull File file) {
                this.file = file;
            }

            @NonNull
            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /**
     * Where the picture was saved.
     */
    public static final class OutputFileResults {

        @Nullable
        private final Uri savedUri;

        OutputFileResults(@Nullable Uri savedUri) {
            this.savedUri = savedUri;
        }

        @Nullable
        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public interface OnImageSavedCallback {

        void onImageSaved(@NonNull OutputFileResults outputFileResults);

        void onError(@NonNull ImageCaptureException exception);
    }
}
