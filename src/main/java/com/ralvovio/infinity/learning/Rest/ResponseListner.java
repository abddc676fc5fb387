package com.ralvovio.infinity.learning.Rest;

import java.io.IOException;

import org.json.JSONException;

import retrofit2.Response;

/**
 * Answer of one NetworkController request, on the main thread. The dialog is the one the request
 * showed; the listener dismisses it.
 */
public interface ResponseListner {
    void onResponseSuccess(Response response, Loading_Dialog dialog) throws IOException, JSONException;

    void onResponseFailure(Throwable e, Loading_Dialog dialog);
}
