/*
 * Feeds a RecyclerView with analytics event items, inflating one row layout per holder and handing
 * each item to AnalyticsLogItemViewHolder to fill its text and timestamp.
 */
package test.analyticslogs.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.android.scoopandroid.R;

import java.util.ArrayList;
import java.util.List;

import test.analyticslogs.model.AnalyticsEventLogItem;

public class AnalyticsEventLogListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    private List<AnalyticsEventLogItem> analyticsEventLogItems = new ArrayList<>();

    public AnalyticsEventLogListAdapter() {
    }

    @Override
    public int getItemCount() {
        return analyticsEventLogItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AnalyticsLogItemViewHolder.
        AnalyticsLogItemViewHolder analyticsLogItemViewHolder = (AnalyticsLogItemViewHolder) viewHolder;
        analyticsLogItemViewHolder.setAnalyticsLogItem(analyticsEventLogItems.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_analytics_event_log_item, viewGroup, false);
        return new AnalyticsLogItemViewHolder(view);
    }

    public void setAnalyticsEventLogItems(@NonNull List<AnalyticsEventLogItem> items) {
        // Clearing and then copying with addAll gives the adapter its own snapshot, so later
        // changes to the caller's list do not reach the rows until this method is called again.
        analyticsEventLogItems.clear();
        analyticsEventLogItems.addAll(items);
    }
}
