/*
 * Stores a selector and three untyped arguments. On run it casts them to the parameter types of
 * one of fourteen static methods and invokes that method. The fields are final, so every run of an
 * instance repeats the same call with the same objects, and the caller decides the call entirely
 * through the values given to the constructor.
 */
package androidx.camera.core.processing;

import android.content.Context;
import android.os.Bundle;

import androidx.camera.core.ImageProcessor;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs one of several static calls with three stored arguments, picked by the selector.
 */
public final class b implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The first stored object comes before the selector. For example, new b(x, 3, y, z) stores 3
     * in a and x, y, z in b, c, d, and run then treats x as the AudioSource and y as its Executor.
     */
    public b(
            Object arg1,
            int selector,
            Object arg2,
            Object arg3) {
        this.a = selector;
        this.b = arg1;
        this.c = arg2;
        this.d = arg3;
    }

    @Override
    public final void run() {
        // Nothing is validated at construction. A selector paired with objects of the wrong types
        // fails only here, as a ClassCastException from the cast in the chosen case.
        switch (a) {
            case 0:
                DefaultSurfaceProcessor.j(
                        (DefaultSurfaceProcessor) b, (Runnable) c, (Runnable) d);
                break;
            case 1:
                InternalImageProcessor.a(
                        (InternalImageProcessor) b, (ImageProcessor.Request) c,
                        (CallbackToFutureAdapter.Completer) d);
                break;
            case 2:
                SurfaceProcessorNode.b(
                        (SurfaceProcessorNode) b, (SurfaceEdge) c, (Map.Entry) d);
                break;
            case 3:
                AudioSource.j(
                        (AudioSource) b, (Executor) c, (AudioSource.AudioSourceCallback) d);
                break;
            case 4:
                BufferedAudioStream.c(
                        (BufferedAudioStream) b, (AudioStream.AudioStreamCallback) c, (Executor) d);
                break;
            // Case 5 expects the bolts TaskCompletionSource in c, whereas case 8 expects the Play
            // services class of the same simple name in d. Objects built for one case cannot be
            // handed to the other.
            case 5:
                Task.Companion.f(
                        (CancellationToken) b, (TaskCompletionSource) c, (Callable) d);
                break;
            case 6:
                CustomTabLoginMethodHandler.c(
                        (CustomTabLoginMethodHandler) b, (LoginClient.Request) c, (Bundle) d);
                break;
            case 7:
                NativeAppLoginMethodHandler.c(
                        (NativeAppLoginMethodHandler) b, (LoginClient.Request) c, (Bundle) d);
                break;
            case 8:
                Utils.e(
                        (Callable) b, (Executor) c,
                        (com.google.android.gms.tasks.TaskCompletionSource) d);
                break;
            case 9:
                SessionManager.c(
                        (SessionManager) b, (Context) c, (PerfSession) d);
                break;
            // Cases 10 to 12 share the TransportManager in b and the ApplicationProcessState in d.
            // They differ only in the metric type expected in c, and the selector has to match
            // that type or the cast fails.
            case 10:
                TransportManager.f(
                        (TransportManager) b, (TraceMetric) c,
                        (ApplicationProcessState) d);
                break;
            case 11:
                TransportManager.e(
                        (TransportManager) b, (NetworkRequestMetric) c,
                        (ApplicationProcessState) d);
                break;
            case 12:
                TransportManager.a(
                        (TransportManager) b, (GaugeMetric) c,
                        (ApplicationProcessState) d);
                break;
            case 13:
            // Selector 13 and every value not matched above land here, so b must hold a BiConsumer
            // whenever the selector is out of range.
            default:
                ConfigGetParameterHandler.a(
                        (BiConsumer) b, (String) c, (ConfigContainer) d);
                break;
        }
    }
}
