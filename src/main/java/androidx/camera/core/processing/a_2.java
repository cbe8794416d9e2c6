/*
 * Holds a selector and four untyped arguments fixed at construction, and on each run casts the
 * arguments to the parameter types of the chosen static method and calls it, so one instance
 * repeats the same call every time it runs.
 */
package androidx.camera.core.processing;

import androidx.camera.core.DynamicRange;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import org.json.JSONObject;

/**
 * Runs one of several static calls with four stored arguments, picked by the selector.
 */
public final class a_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    /**
     * The selector comes first here, unlike b, d_2 and g_2. Arguments are stored without checks,
     * so a type mismatch shows up only as a ClassCastException when run executes.
     */
    public a_2(int selector, Object arg1, Object arg2, Object arg3, Object arg4) {
        this.a = selector;
        this.b = arg1;
        this.c = arg2;
        this.d = arg3;
        this.e = arg4;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                DefaultSurfaceProcessor.k(
                        (DefaultSurfaceProcessor) b, (DynamicRange) c, (ShaderProvider) d,
                        (CallbackToFutureAdapter.Completer) e);
                break;
            // Here the listener is the third argument, not the first, so d must hold the
            // ViewOnClickListener and b the JSONObject.
            case 1:
                ViewOnClickListener.a(
                        (JSONObject) b, (String) c, (ViewOnClickListener) d,
                        (String) e);
                break;
            case 2:
            // Selector 2 and any value outside 0 to 2 both reach DefaultScheduler.a, so an unknown
            // selector still makes a call rather than doing nothing.
            default:
                DefaultScheduler.a(
                        (DefaultScheduler) b, (TransportContext) c,
                        (TransportScheduleCallback) d,
                        (EventInternal) e);
                break;
        }
    }
}
