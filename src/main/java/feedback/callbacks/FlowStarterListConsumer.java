/*
 * Hands a List emitted by an RxJava stream, together with a boolean captured at construction, to a
 * routes-ready handler on the flow starter. Kind 0 selects the shift-working handler and any other
 * kind selects the flat handler. The same flag goes out with every emitted list.
 */
package feedback.callbacks;

import com.telvavan.android.scoopandroid.feedback.FeedbackFlowStarter;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Passes a list and a flag to one of the flow starter's handlers, chosen by kind.
 */
public final class FlowStarterListConsumer implements Consumer {
    public final int kind;
    public final FeedbackFlowStarter starter;
    /**
     * Set once in the constructor and never changed, so every emission reuses it.
     */
    public final boolean flag;

    public FlowStarterListConsumer(
        FeedbackFlowStarter starter,
        boolean flag,
        int kind
    ) {
        this.kind = kind;
        this.starter = starter;
        this.flag = flag;
    }

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0:
                // The raw List cast throws ClassCastException if the stream emits anything other
                // than a list.
                FeedbackFlowStarter.onShiftWorkingRoutesReady(this.starter, this.flag, (List) o);
                return;
            // Any kind other than 0 falls through to the flat routes handler.
            default:
                FeedbackFlowStarter.onFlatRoutesReady(this.starter, this.flag, (List) o);
        }
    }
}
