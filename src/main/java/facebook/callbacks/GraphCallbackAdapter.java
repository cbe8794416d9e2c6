/*
 * Adapts a Graph request completion callback to one of two static handlers chosen by kind, passing
 * the stored target along with the response.
 */
package facebook.callbacks;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import java.util.ArrayList;

public final class GraphCallbackAdapter implements GraphRequest.Callback {
    public final int kind;
    public final Object target;

    public GraphCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 expects an InstrumentData target and every other kind expects an ArrayList. A
        // target of the wrong type fails with ClassCastException only when the response arrives.
        switch (kind) {
            case 0:
                ExceptionAnalyzer.a((InstrumentData) target, response);
                return;
            default:
                ErrorReportHandler.b((ArrayList) target, response);
                return;
        }
    }
}
