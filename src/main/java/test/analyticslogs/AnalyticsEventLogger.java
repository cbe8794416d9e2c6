/*
 * Keeps a shared, newest-first list of analytics event items in memory, publishes it through
 * LiveData, and can save the published list as a JSON array to a fixed file in the app cache
 * directory and read that file back as one string. addToLog changes the backing list and posts
 * that same list object, while writeToFile serializes whatever value the LiveData holds at that
 * moment. All state is static, and the file location is fixed when the class loads.
 */
package test.analyticslogs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telvavan.android.scoopandroid.ScoopApplication;

import io.reactivex.annotations.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import test.analyticslogs.model.AnalyticsEventLogItem;

public class AnalyticsEventLogger {
    @NonNull private static Gson gson = new Gson();
    @NonNull private static File cacheDir = ScoopApplication.getContext().getCacheDir();
    @NonNull private static final String FILE_NAME = "analytics_events.txt";
    @NonNull private static File analyticsLogFile = new File (cacheDir, FILE_NAME);

    @NonNull private static MutableLiveData<List<AnalyticsEventLogItem>> analyticsEventLogList = new MutableLiveData<>();
    /** Backing list changed by addToLog, so events are kept before a posted value is delivered. */
    @NonNull private static final List<AnalyticsEventLogItem> currentEventLogList = new ArrayList<>();

    /**
     * Inserting at index 0 keeps the newest event first, so after events A then B the list is [B,
     * A]. The lock stops concurrent callers from adding at the same time, and postValue may be
     * called from any thread because LiveData delivers the value on the main thread.
     */
    public static void addToLog(@NonNull AnalyticsEventLogItem analyticsEventLogItem) {
        synchronized (currentEventLogList) {
            currentEventLogList.add(0, analyticsEventLogItem);

            analyticsEventLogList.postValue(currentEventLogList);
        }
    }

    @NonNull public static String getAnalyticsEventLogJsonStringFromFile() {
        // Builds the same location as analyticsLogFile, so this reads what writeToFile wrote.
        String path = cacheDir + "/" + FILE_NAME;
        StringBuilder text = new StringBuilder();

        if (new File(path).exists()) {
            try {
                BufferedReader br = new BufferedReader(new FileReader(path));
                String line;

                // Lines are appended with no separator, so a two-line file comes back as one
                // joined string. If the file is absent the result is an empty string, and if a
                // read fails only the text read so far is returned.
                while ((line = br.readLine()) != null) {
                    text.append(line);
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }

        return text.toString();
    }

    public static LiveData<List<AnalyticsEventLogItem>> getAnalyticsEventLogList() {
        return analyticsEventLogList;
    }

    @NonNull
    public static File getAnalyticsLogFile() {
        return analyticsLogFile;
    }

    public static void writeToFile() {
        List<AnalyticsEventLogItem> analyticsEventLogItems = getAnalyticsEventLogList().getValue();
        // Until a posted value has been delivered, the list is null, so an empty list is written.
        if (analyticsEventLogItems == null) {
            analyticsEventLogItems = new ArrayList<>();
        }
        // A list serializes to a JSON array, so two items become a two-element array and an empty
        // list becomes [].
        JsonElement jsonArray = gson.toJsonTree(analyticsEventLogItems).getAsJsonArray();

        FileOutputStream fileOutputStream = null;

        try {
            // Opened without append, so each call replaces the whole file rather than adding to
            // it.
            fileOutputStream = new FileOutputStream(analyticsLogFile);
            fileOutputStream.write(jsonArray.toString().getBytes());
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            // The stream stays null when opening the file failed, and then there is nothing to
            // close.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
