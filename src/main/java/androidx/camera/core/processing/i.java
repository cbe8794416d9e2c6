/*
 * Converts its input with one of two fixed functions chosen by a selector: it either builds a
 * DefaultSurfaceProcessor from a DynamicRange or passes a video profile to
 * BackupHdrProfileEncoderProfilesProvider.a.
 */
package androidx.camera.core.processing;

import androidx.arch.core.util.Function;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.video.internal.BackupHdrProfileEncoderProfilesProvider;

/**
 * Applies one of two conversions to the input, picked by the selector.
 */
public final class i implements Function {
    public final int a;

    public i(int selector) {
        this.a = selector;
    }

    @Override
    public final Object apply(Object input) {
        switch (a) {
            case 0:
                return new DefaultSurfaceProcessor((DynamicRange) input);
            // Any selector except 0 lands here, so in that case the input must be a
            // VideoProfileProxy or the cast fails.
            default:
                return BackupHdrProfileEncoderProfilesProvider.a((EncoderProfilesProxy.VideoProfileProxy) input);
        }
    }
}
