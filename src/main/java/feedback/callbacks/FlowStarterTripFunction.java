/*
 * Serves as an RxJava mapping step that turns each OneWayTrip into whatever the flow starter's
 * route-block request returns. Kind 0 calls the shift-working request and any other kind calls the
 * flat request. The result is passed on unchanged to the next stage of the stream.
 */
package feedback.callbacks;

import com.telvavan.android.scoopandroid.feedback.FeedbackFlowStarter;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;

import io.reactivex.functions.Function;

/**
 * Maps a one way trip through one of the flow starter's handlers, chosen by kind.
 */
public final class FlowStarterTripFunction implements Function {
    public final int kind;
    public final FeedbackFlowStarter starter;

    public FlowStarterTripFunction(FeedbackFlowStarter starter, int kind) {
        this.kind = kind;
        this.starter = starter;
    }

    @Override
    public final Object apply(Object o) {
        // Only 0 is checked, so 1 or any other value takes the flat path.
        switch (this.kind) {
            case 0:
                return FeedbackFlowStarter.requestShiftWorkingRouteBlocks(this.starter, (OneWayTrip) o);
            default:
                return FeedbackFlowStarter.requestFlatRouteBlocks(this.starter, (OneWayTrip) o);
        }
    }
}
