package com.ralvovio.infinity.learning.Rest;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.io.IOException;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The app's calls to its REST server. Each shows the given dialog and answers the listener on the
 * main thread.
 */
public class NetworkController {
    /** The server's address. */
    public static String BASE_URL = "http://localhost:8080/";

    private static NetworkController instance;
    private final String baseUrl;
    private final Api api;

    interface Api {
        @FormUrlEncoded
        @POST("login")
        Call<JsonObject> login(@Field("user_name") String user, @Field("password") String password);

        @FormUrlEncoded
        @POST("adduser")
        Call<JsonObject> adduser(@Field("user_name") String username, @Field("email_id") String email,
                                 @Field("mobile_no") String mobileNo, @Field("password") String password);

        @GET("category")
        Call<JsonObject> category();

        @FormUrlEncoded
        @POST("searchvideo")
        Call<JsonObject> searchvideo(@Field("video_name") String name);
    }

    private NetworkController(String baseUrl) {
        this.baseUrl = baseUrl;
        final Handler main = new Handler(Looper.getMainLooper());
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build()
                .create(Api.class);
    }

    public static NetworkController getInstance() {
        if (instance == null || !instance.baseUrl.equals(BASE_URL)) {
            instance = new NetworkController(BASE_URL);
        }
        return instance;
    }

    public void userlogin(String user, String password, Loading_Dialog dialog, ResponseListner listener) {
        send(api.login(user, password), dialog, listener);
    }

    public void Adduser(String username, String email, String mobileNo, String password, Loading_Dialog dialog, ResponseListner listener) {
        send(api.adduser(username, email, mobileNo, password), dialog, listener);
    }

    public void GetCategory(Loading_Dialog dialog, ResponseListner listener) {
        send(api.category(), dialog, listener);
    }

    public void GetSearchVideo(String name, Loading_Dialog dialog, ResponseListner listener) {
        send(api.searchvideo(name), dialog, listener);
    }

    private void send(Call<JsonObject> call, final Loading_Dialog dialog, final ResponseListner listener) {
        dialog.show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    listener.onResponseSuccess(response, dialog);
                } catch (IOException | JSONException e) {
                    listener.onResponseFailure(e, dialog);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.onResponseFailure(t, dialog);
            }
        });
    }
}
