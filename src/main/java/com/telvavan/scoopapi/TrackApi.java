/*
 * Wraps a Retrofit service that posts and fetches tracking locations, building it in the
 * constructor from the shared rest adapter. Both calls take the Authorization header value from
 * the caller and deliver their results on the Android main thread.
 */
package com.telvavan.scoopapi;

import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.TrackingLocation;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Singleton;

import org.threeten.bp.Instant;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Singleton
public class TrackApi {
	/**
	 * Set by setupRestAdapters; calling that method again replaces it with a service built from
	 * the current shared adapter.
	 */
	private TrackApiService backgroundWebService;

	public TrackApi() {
		setupRestAdapters();
	}

	public interface TrackApiService {
		@POST("track/me")
		Single<TrackingLocation> postLocation(@Header("Authorization") String auth,
											  @Body List<TrackingLocation> trackingLocation);

		@GET("track/{accountId}")
		Single<List<TrackingLocation>> getLocation(@Header("Authorization") String auth,
												   @Path("accountId") String accountId, @Query("after") String after);
	}

	/**
	 * The path uses the account's server id, and the after bound is sent as Instant.toString(),
	 * the ISO-8601 text form.
	 */
	public Single<List<TrackingLocation>> getLocation(String auth, Account account, Instant after) {
		return backgroundWebService
				.getLocation(auth, account.getServerId(), after.toString())
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Posts the whole list in one request; the raw Single still emits the single TrackingLocation
	 * the service returns.
	 */
	public Single sendTrackingInfo(String auth, List<TrackingLocation> trackingLocation) {
		return backgroundWebService.postLocation(auth, trackingLocation)
				.observeOn(AndroidSchedulers.mainThread());
	}

	public void setupRestAdapters() {
		Retrofit retrofit = ApiUtils.getRestAdapter();

		backgroundWebService = retrofit.create(TrackApiService.class);
	}
}
