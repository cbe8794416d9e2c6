/*
 * Holds the two text views of one log row, looked up once when the holder is built, and refills
 * them from an item on every bind so a recycled row shows its new item.
 */
package test.analyticslogs.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.android.scoopandroid.R;

import io.reactivex.annotations.NonNull;

import test.analyticslogs.model.AnalyticsEventLogItem;

class AnalyticsLogItemViewHolder extends RecyclerView.ViewHolder {
    private TextView analyticsEventLogItemText;
    private TextView analyticsEventLogItemTimestamp;

    public AnalyticsLogItemViewHolder (View itemView) {
        super(itemView);
        analyticsEventLogItemText = itemView.findViewById(R.id.analytics_event_log_item_text);
        analyticsEventLogItemTimestamp = itemView.findViewById(R.id.analytics_event_log_item_timestamp);
    }

    public void setAnalyticsLogItem(@NonNull AnalyticsEventLogItem analyticsEventLogItem) {
        // Both views are set on each bind; leaving one unset would let a recycled row keep text
        // from its previous item.
        analyticsEventLogItemText.setText(analyticsEventLogItem.getText());
        analyticsEventLogItemTimestamp.setText(analyticsEventLogItem.getTimestamp());
    }
}
