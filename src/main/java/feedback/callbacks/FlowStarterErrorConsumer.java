/*
 * Routes a Throwable from an RxJava error callback to one of three static error handlers on the
 * flow starter. The integer fixed at construction picks the handler, so one class can stand in for
 * three separate error lambdas. The starter is passed to each handler along with the cast error.
 */
package feedback.callbacks;

import com.telvavan.android.scoopandroid.feedback.FeedbackFlowStarter;

import io.reactivex.functions.Consumer;

/**
 * Passes an error to one of the flow starter's error handlers, chosen by kind.
 */
public final class FlowStarterErrorConsumer implements Consumer {
    /**
     * Selects the handler: 0 for shift working, 1 for flat card, anything else for starting the
     * flow.
     */
    public final int kind;
    public final FeedbackFlowStarter starter;

    public FlowStarterErrorConsumer(FeedbackFlowStarter starter, int kind) {
        this.kind = kind;
        this.starter = starter;
    }

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0:
                FeedbackFlowStarter.handleShiftWorkingError(this.starter, (Throwable) o);
                return;
            case 1:
                FeedbackFlowStarter.onFlatCardError(this.starter, (Throwable) o);
                return;
            // Every kind other than 0 or 1, including negative values, ends up here.
            default:
                FeedbackFlowStarter.onStartFlowError(this.starter, (Throwable) o);
                return;
        }
    }
}
