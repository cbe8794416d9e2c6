package com.telvavan.scoopapi.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavan.android.scoopandroid.ScoopApplication;
import com.telvavan.android.scoopandroid.activity.AccountHoldActivity;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.ScoopApiError;
import com.telvavan.scoopapi.api.support.ExcludeFromSerialization;
import com.telvavan.scoopapi.api.support.InstantDeserializer;
import com.telvavan.scoopapi.constants.ErrorCodes;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.threeten.bp.Instant;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import test.mockdata.DevData;

/**
 * Builds the Retrofit clients of every API wrapper, all against the base URL of the endpoint that
 * DevData currently holds, and holds the retry helpers used with retryWhen.
 *
 * Requests run on the io scheduler; each wrapper moves delivery to the main thread itself. The
 * session token travels in the Authorization header as "Bearer token", which the wrappers pass in.
 */
public final class ApiUtils {

    private static final String TAG = "ApiUtils";

    /**
     * How many times a failed request is retried before its error is passed on.
     */
    private static final int MAX_RETRY_ATTEMPTS = 3;
    private static final long BACKOFF_BASE_DELAY_SECONDS = 1;
    private static final long CONFLICT_RETRY_DELAY_MILLIS = 500;
    private static final int HTTP_CONFLICT = 409;

    /**
     * Every client is derived from this one, so they share its connection pool and threads.
     */
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();

    /**
     * Options a client is built with.
     */
    public enum RetrofitOptions {
        /**
         * For user-facing calls: every unsuccessful response is read as a ScoopApiError and
         * logged. The response itself still reaches the caller unchanged.
         */
        HandleErrors,
        /**
         * Request bodies carry null fields as explicit JSON nulls instead of leaving them out.
         */
        SerializeNulls
    }

    /**
     * Whether the user is waiting on a request. UserFacing requests go through the client built
     * with HandleErrors; Background requests do not.
     */
    public enum RequestVisibility {
        UserFacing,
        Background
    }

    private ApiUtils() {
    }

    /**
     * Skips the fields marked ExcludeFromSerialization when a body is written; they are still read
     * from responses.
     */
    private static final ExclusionStrategy EXCLUDE_FROM_SERIALIZATION = new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getAnnotation(ExcludeFromSerialization.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    };

    @NonNull
    private static GsonBuilder gsonBuilder() {
        // Models name the fields they exchange with @Expose; any other field stays local.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .addSerializationExclusionStrategy(EXCLUDE_FROM_SERIALIZATION)
                .registerTypeAdapter(Instant.class, new InstantDeserializer());
    }

    /**
     * The Gson the clients convert bodies with (without SerializeNulls).
     */
    @NonNull
    public static Gson getGson() {
        return gsonBuilder().create();
    }

    /**
     * A client with no options.
     */
    @NonNull
    public static Retrofit getRestAdapter() {
        return getRestAdapter(Collections.<RetrofitOptions>emptyList());
    }

    /**
     * A client against the current endpoint's base URL. The base URL is read on every call, so a
     * wrapper picks up a new endpoint when it rebuilds its services.
     */
    @NonNull
    public static Retrofit getRestAdapter(@NonNull List<RetrofitOptions> options) {
        OkHttpClient.Builder client = BASE_CLIENT.newBuilder();
        if (options.contains(RetrofitOptions.HandleErrors)) {
            client.addInterceptor(chain -> {
                Response response = chain.proceed(chain.request());
                if (!response.isSuccessful()) {
                    logErrorResponse(response);
                }
                return response;
            });
        }

        GsonBuilder gson = gsonBuilder();
        if (options.contains(RetrofitOptions.SerializeNulls)) {
            gson.serializeNulls();
        }

        return new Retrofit.Builder()
                .baseUrl(DevData.Instance.getBaseUrl())
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(gson.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    private static void logErrorResponse(@NonNull Response response) {
        Map<String, String> extras = new HashMap<>();
        extras.put("url", response.request().url().encodedPath());
        extras.put("status", String.valueOf(response.code()));
        String title;
        try {
            ScoopApiError error = ScoopApiError.fromOkHttpResponse(response);
            title = String.valueOf(error.getTitle());
            extras.put("errorId", String.valueOf(error.getErrorId()));
            extras.put("detail", String.valueOf(error.getDetail()));
            if (ErrorCodes.PREVENTED_BY_ACCOUNT_HOLD.equals(error.getErrorId()) && error.getAccountHolds() != null
                    && !error.getAccountHolds().isEmpty()) {
                // The holds that prevented a user-facing request open the screen that resolves them.
                Context context = ScoopApplication.getContext();
                Intent holds = new Intent(context, AccountHoldActivity.class)
                        .putExtra("HOLD", new ArrayList<>(error.getAccountHolds())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                new Handler(context.getMainLooper()).post(() -> context.startActivity(holds));
            }
        } catch (RuntimeException e) {
            // A body that is not the API's error JSON is only logged; the response goes on as is.
            title = response.message();
        }
        ScoopLog.logError(TAG + " request failed: " + title, extras);
    }

    // region retry with backoff

    /**
     * For retryWhen: retries up to MAX_RETRY_ATTEMPTS times, waiting 1 s, 2 s, 4 s, ... between
     * attempts. An HttpException whose status is in skippedErrorCodes is not retried, and neither
     * is the error after the last attempt; both are passed on.
     */
    @NonNull
    public static Function<Observable<Throwable>, ObservableSource<?>> retryWithBackoffIgnoring(
            @NonNull List<Integer> skippedErrorCodes) {
        return errors -> applyBackoffIgnoring(skippedErrorCodes, errors);
    }

    @NonNull
    public static Observable<Long> applyBackoffIgnoring(@NonNull List<Integer> skippedErrorCodes,
                                                        @NonNull Observable<Throwable> errors) {
        return errors
                .flatMap(error -> resolveBackoffError(skippedErrorCodes, error))
                .zipWith(Observable.range(1, MAX_RETRY_ATTEMPTS + 1), ApiUtils::attemptOrError)
                .flatMap(ApiUtils::backoffDelay);
    }

    /**
     * Passes a retryable error on, and ends the retries with the error when its status is skipped.
     */
    @NonNull
    public static Observable<Throwable> resolveBackoffError(@NonNull List<Integer> skippedErrorCodes,
                                                            @NonNull Throwable error) {
        if (error instanceof HttpException
                && skippedErrorCodes.contains(((HttpException) error).code())) {
            return Observable.error(error);
        }
        return Observable.just(error);
    }

    /**
     * Waits 2^(attempt - 1) seconds before the given attempt.
     */
    @NonNull
    public static Observable<Long> backoffDelay(@NonNull Integer attempt) {
        return Observable.timer(BACKOFF_BASE_DELAY_SECONDS << (attempt - 1), TimeUnit.SECONDS);
    }

    // endregion

    // region retry on conflict

    /**
     * For retryWhen: retries only on a 409 conflict, up to MAX_RETRY_ATTEMPTS times with a growing
     * delay. Any other error is passed on at once.
     */
    @NonNull
    public static Observable<Long> applyConflictRetry(@NonNull Observable<Throwable> errors) {
        return errors
                .flatMap(ApiUtils::resolveConflictError)
                .zipWith(Observable.range(1, MAX_RETRY_ATTEMPTS + 1), ApiUtils::attemptOrError)
                .flatMap(ApiUtils::conflictBackoffDelay);
    }

    @NonNull
    public static Observable<Throwable> resolveConflictError(@NonNull Throwable error) {
        if (error instanceof HttpException && ((HttpException) error).code() == HTTP_CONFLICT) {
            return Observable.just(error);
        }
        return Observable.error(error);
    }

    /**
     * Waits 500 ms times the attempt number.
     */
    @NonNull
    public static Observable<Long> conflictBackoffDelay(@NonNull Integer attempt) {
        return Observable.timer(CONFLICT_RETRY_DELAY_MILLIS * attempt, TimeUnit.MILLISECONDS);
    }

    // endregion

    /**
     * Numbers the retries; once they are used up, the error is thrown so retryWhen passes it on.
     */
    private static Integer attemptOrError(Throwable error, Integer attempt) throws Exception {
        if (attempt > MAX_RETRY_ATTEMPTS) {
            if (error instanceof Exception) {
                throw (Exception) error;
            }
            throw new RuntimeException(error);
        }
        return attempt;
    }
}
