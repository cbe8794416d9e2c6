/*
 * Shows the analytics event log on a screen with Done and Share buttons. onCreateView inflates the
 * layout and binds the views, then init attaches the adapter, observes the logger's LiveData for
 * the view's lifetime and sets the click handlers. Share first writes the current log to the cache
 * file, then sends it both as a FileProvider attachment and as plain text through a chooser. Done
 * forwards to the dev console listener when one has been set.
 */
package test.analyticslogs.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.global.ScoopApplicationContextHolder;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopApplication;

import java.io.File;
import java.util.List;

import test.DevConsole;
import test.analyticslogs.AnalyticsEventLogger;
import test.analyticslogs.adapter.AnalyticsEventLogListAdapter;
import test.analyticslogs.model.AnalyticsEventLogItem;

public class AnalyticsEventLogFragment extends Fragment {

    @BindView(R.id.container_analytics_event_log)
    RecyclerView analyticsEventLogList;
    @BindView(R.id.analytics_event_log_bar_done)
    TextView doneText;
    @BindView(R.id.analytics_event_log_bar_share)
    TextView shareText;

    @NonNull
    private final AnalyticsEventLogListAdapter adapter = new AnalyticsEventLogListAdapter();

    /**
     * The logger's LiveData holds null until the first posted value is delivered, so null is
     * skipped and the adapter keeps its current rows.
     */
    @NonNull
    private final Observer<List<AnalyticsEventLogItem>> analyticsEventLogListObserver =
            analyticsEventLogItems -> {
                if (analyticsEventLogItems != null) {
                    adapter.setAnalyticsEventLogItems(analyticsEventLogItems);
                }
            };

    /**
     * Stays null until setDevConsoleListener is called, and Done does nothing until then.
     */
    @Nullable private DevConsole.DevConsoleListener devConsoleListener;

    public static AnalyticsEventLogFragment newInstance() {
        return new AnalyticsEventLogFragment();
    }

    private void init() {
        analyticsEventLogList.setLayoutManager(new LinearLayoutManager(getContext()));
        analyticsEventLogList.setAdapter(adapter);
        // Tying the observer to the view lifecycle stops delivery when the view is destroyed and
        // lets the next onCreateView register it again without a duplicate. Observing delivers the
        // current value right away if one is set.
        AnalyticsEventLogger.getAnalyticsEventLogList().observe(getViewLifecycleOwner(), analyticsEventLogListObserver);
        setOnClickListeners();
    }

    private void setOnClickListeners() {
        doneText.setOnClickListener(
                v -> {
                    if (devConsoleListener != null) {
                        devConsoleListener.onBackPressed();
                    }
                });

        shareText.setOnClickListener(
                v -> {
                    // Writing first makes both the attached file and the text extra reflect the
                    // list as it stands now.
                    AnalyticsEventLogger.writeToFile();
                    File logFile = AnalyticsEventLogger.getAnalyticsLogFile();
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);

                    // If the file could not be created, the click does nothing and no chooser
                    // opens.
                    if (logFile.exists()) {
                        // FileProvider requires this authority, the base package name plus
                        // ".provider", to match a provider declared in the manifest, or
                        // getUriForFile throws.
                        Uri apkURI =
                                FileProvider.getUriForFile(
                                        ScoopApplication.getContext(),
                                        ScoopApplicationContextHolder.baseAppPackageName
                                                + ".provider", logFile);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, apkURI);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Analytics Event Log");
                        // The text extra is the same JSON as the attachment, read back from disk
                        // after the write above.
                        shareIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                AnalyticsEventLogger.getAnalyticsEventLogJsonStringFromFile());
                        startActivity(Intent.createChooser(shareIntent, "Share Analytics Event Log"));
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analytics_event_log, container, false);
        // Binding must come before init, because init uses the bound view fields.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /** The log observer's body, as SwitchingObserver calls it. */
    public static void onLogListChanged(AnalyticsEventLogFragment fragment, List<AnalyticsEventLogItem> analyticsEventLogItems) {
        // Null lists are skipped here for the same reason as in the field observer.
        if (analyticsEventLogItems != null) {
            fragment.adapter.setAnalyticsEventLogItems(analyticsEventLogItems);
        }
    }

    public void setDevConsoleListener(@NonNull DevConsole.DevConsoleListener devConsoleListener) {
        this.devConsoleListener = devConsoleListener;
    }
}
