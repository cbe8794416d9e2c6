/*
 * Adapts a Graph request completion to one of two report handlers selected by kind, handing each
 * the stored list together with the response.
 */
package sorting.comparators;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;

import java.util.List;

public final class GraphCallbackListAdapter implements GraphRequest.Callback {
    public final int kind;
    public final List list;

    public GraphCallbackListAdapter(List list, int kind) {
        this.kind = kind;
        // The list is stored as given, not copied, so this adapter shares the same list object
        // with the code that built it.
        this.list = list;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        int kind = this.kind;
        List list = this.list;
        switch (kind) {
            case 0:
                ANRHandler.a(list, response);
                return;
            default:
                ((CrashHandler.Companion) null).a(list, response);
                return;
        }
    }
}
