/*
 * Turns failed Scoop API calls into ScoopApiError values, either from a raw OkHttp response whose
 * body is parsed with Gson, or from a Throwable raised by a Retrofit call, whose error body is
 * converted by the shared Retrofit adapter. When parsing fails or yields an unrecognised error,
 * the result is an UNKNOWN error whose detail carries the raw body or exception message. A
 * successful response yields a NONE error.
 */
package com.telvavan.scoopapi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.response.AccountHold;
import com.telvavan.scoopapi.api.response.ScoopApiErrorResponse;
import com.telvavan.scoopapi.api.support.InstantDeserializer;
import com.telvavan.scoopapi.utils.ApiUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Scanner;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.threeten.bp.Instant;

import retrofit2.Converter;
import retrofit2.HttpException;

/**
 * Represents an error that gets returned by the scoop API.
 */
public class ScoopApiError {

	private static final String TAG = "ScoopApiError";

	/**
	 * SCOOP is the default for any instance the factory methods below do not mark otherwise.
	 */
	public enum Type {
		SCOOP,
		UNKNOWN,
		NONE
	}

	/**
	 * Id of the error
	 */
	private String errorId = "";

	/**
	 * Title of the error
	 */
	private String title = "";

	/**
	 * Detail of the error
	 */
	private String detail = "";

	/**
	 * List of account holds
	 */
	@Nullable
	private List<AccountHold> accountHolds;

	/**
	 * Response status code
	 */
	private int status;

	/**
	 * Type for the error
	 */
	private Type type = Type.SCOOP;

	private static String convertStreamToString(InputStream is) {
		// The \\A delimiter matches only at the start of input, so the one token is the whole
		// stream; an empty stream has no token and yields an empty string.
		Scanner s = new Scanner(is).useDelimiter("\\A");
		return s.hasNext() ? s.next() : "";
	}

	/**
	 * Returns a ScoopApiError encapsulating the raw response returned by the server
	 * @param response   The response from the API
	 * @return           The ScoopApiError
	 */
	public static ScoopApiError fromOkHttpResponse(Response response) {
		// Only failed responses carry an error body worth parsing, so a successful one is reported
		// as NONE rather than UNKNOWN.
		if (response.isSuccessful()) {
			ScoopLog.logError("Can't parse error, response was successful");
			return noneApiError();
		}

		String errorString;

		try {
			// peekBody copies at most 50000 bytes without consuming the response body, so it can
			// still be read afterwards; a longer body is cut off, which can make the JSON parse
			// below fail.
			errorString = convertStreamToString(response.peekBody(50000L).byteStream());
		} catch (IOException e) {
			ScoopLog.logError("Error converting stream to string",
					 e);
			return unknownApiError("Could not convert byte stream");
		}

		InstantDeserializer deserializer = new InstantDeserializer();
		// The Instant adapter is registered so any Instant values in the error JSON deserialize
		// through InstantDeserializer.
		Gson gson = new GsonBuilder().registerTypeAdapter(Instant.class, deserializer).create();
		ScoopApiErrorResponse errorResponse;
		try {
			errorResponse = gson.fromJson(errorString, ScoopApiErrorResponse.class);
		} catch (JsonParseException e) {
			ScoopLog.logError("Error parsing error response", e);
			errorResponse = null;
		}
		// Gson returns null for an empty body, and a parse failure was mapped to null above, so
		// both fall back to UNKNOWN with the raw text kept as detail.
		if (errorResponse == null) {
			return unknownApiError(errorString);
		}
		ScoopApiError error = errorResponse.errorFromResponse();
		// A parsed but unrecognised error is rebuilt so that its detail becomes the raw body.
		if (error.getType() == Type.UNKNOWN) {
			return unknownApiError(errorString);
		}

		return error;
	}

	/**
	 * Gets the ScoopApiError from the server provided error response
	 * @param error   The error thrown while making the call
	 * @return        The ScoopApiError
	 */
	@NonNull
	public static ScoopApiError fromThrowable(Throwable error) {
		// Only HttpException carries a Retrofit response with an error body; any other throwable
		// becomes UNKNOWN with its own message.
		if (error instanceof HttpException) {
			// The converter comes from the shared Retrofit adapter, so the error body is decoded
			// with the same converters as normal responses.
			Converter<ResponseBody, ScoopApiErrorResponse> errorConverter = ApiUtils.getRestAdapter()
					.responseBodyConverter(ScoopApiErrorResponse.class, new Annotation[0]);

			try {
				ScoopApiErrorResponse errorResponse = errorConverter
						.convert(((HttpException) error).response()
										 .errorBody());

				return errorResponse.errorFromResponse();
			} catch (IOException e) {
				ScoopLog.logError("Error getting ScoopApiError from throwable",
						 e);

				// On a conversion failure, the HTTP status message becomes the detail.
				return unknownApiError(((HttpException) error).message());
			}
		}

		return unknownApiError(error.getMessage());
	}

	/**
	 * Returned for successful responses; detail and status keep their field defaults.
	 */
	public static ScoopApiError noneApiError() {
		ScoopApiError error = new ScoopApiError();
		error.setErrorId("None");
		error.setTitle("No Error");
		error.setType(Type.NONE);
		return error;
	}

	/**
	 * details may be a raw response body, an HTTP message or a throwable message, and is null when
	 * the throwable had no message.
	 */
	public static ScoopApiError unknownApiError(String details) {
		ScoopApiError error = new ScoopApiError();
		error.setErrorId("Unknown");
		error.setTitle("Unknown Error");
		error.setDetail(details);
		error.setType(Type.UNKNOWN);
		return error;
	}

	@Nullable
	public List<AccountHold> getAccountHolds() {
		return accountHolds;
	}

	public String getDetail() {
		return detail;
	}

	public String getErrorId() {
		return errorId;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public Type getType() {
		return type;
	}

	public void setAccountHolds(@Nullable List<AccountHold> accountHolds) {
		this.accountHolds = accountHolds;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setErrorId(String errorId) {
		this.errorId = errorId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(Type type) {
		this.type = type;
	}
}
