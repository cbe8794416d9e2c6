/*
 * Keeps a selector and two untyped arguments and, when run, casts them for one of six static
 * methods and calls it; five of the six targets belong to DefaultSurfaceProcessor or
 * SurfaceProcessorWithExecutor.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of several static calls with two stored arguments, picked by the selector.
 */
public final class d_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The selector is the last parameter here, so new d_2(p, s, 3) stores 3 in a and passes p and
     * s to DefaultSurfaceProcessor.d.
     */
    public d_2(Object arg1, Object arg2, int selector) {
        this.a = selector;
        this.b = arg1;
        this.c = arg2;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                DefaultSurfaceProcessor.h(
                        (DefaultSurfaceProcessor) b, (DefaultSurfaceProcessor.PendingSnapshot) c);
                break;
            case 1:
                SurfaceOutputImpl.a((SurfaceOutputImpl) b, (AtomicReference) c);
                break;
            case 2:
                DefaultSurfaceProcessor.c(
                        (DefaultSurfaceProcessor) b, (SurfaceOutput) c);
                break;
            case 3:
                DefaultSurfaceProcessor.d(
                        (DefaultSurfaceProcessor) b, (SurfaceRequest) c);
                break;
            case 4:
                SurfaceProcessorWithExecutor.a(
                        (SurfaceProcessorWithExecutor) b, (SurfaceRequest) c);
                break;
            case 5:
            // Selector 5 and any unmatched value both call SurfaceProcessorWithExecutor.b, which
            // then needs a SurfaceOutput in c.
            default:
                SurfaceProcessorWithExecutor.b(
                        (SurfaceProcessorWithExecutor) b, (SurfaceOutput) c);
                break;
        }
    }
}
