/*
 * Searches videos by name. On creation it sets up a vertical list and requests videos with an
 * empty name, then requests again whenever the search box text changes to a non-empty value while
 * a connection is active. Each request goes through NetworkController with a new Loading_Dialog.
 * The success callback parses the JSON reply, refills Search_array_list in place and attaches a
 * new SearchApi_Adapter over it, so the list shows whichever successful status "1" reply arrived
 * last.
 */
package com.ralvovio.infinity.learning.Activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.ralvovio.infinity.learning.Model.Search_pojo;
import com.ralvovio.infinity.learning.R;
import com.ralvovio.infinity.learning.Rest.CheckNetwork;
import com.ralvovio.infinity.learning.Rest.Loading_Dialog;
import com.ralvovio.infinity.learning.Rest.NetworkController;
import com.ralvovio.infinity.learning.Rest.ResponseListner;
import com.ralvovio.infinity.learning.adapter.SearchApi_Adapter;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class Search_Api extends AppCompatActivity {
    EditText searchapi_edt;
    RecyclerView S_recycler;
    SearchApi_Adapter searchApiAdapter;
    /**
     * Shared result list: every successful status "1" reply clears and refills it in place, and
     * each new adapter is built over it, so it holds only the latest reply's items.
     */
    public ArrayList<Search_pojo> Search_array_list = new ArrayList<Search_pojo>();
    Search_pojo searchPojo;
    Context context;
    String  type, language;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search__api);

        S_recycler = findViewById(R.id.search_recycler);
        searchapi_edt = findViewById(R.id.searchapi_edt);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Search_Api.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        S_recycler.setLayoutManager(linearLayoutManager);

        // The first request uses an empty name and skips the network check that typed text goes
        // through; what it returns depends on the server.
        loadVideo("");

        searchapi_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the box sends no request, so the last results stay on screen. Each
                // change that leaves text sends its own request, e.g. typing "java" one letter at
                // a time sends four.
                if (charSequence.toString().length() > 0) {
                    if (CheckNetwork.isInternetActive(Search_Api.this)) {
                        loadVideo(charSequence.toString());
                    } else Toast.makeText(Search_Api.this, "No network available, please check your WiFi or Data connection", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void loadVideo(String videoname) {
        NetworkController.getInstance().GetSearchVideo(videoname, new Loading_Dialog(Search_Api.this), new ResponseListner() {
            @Override
            public void onResponseSuccess(Response response, Loading_Dialog dialog) throws IOException, JSONException {
                dialog.dismiss();

                if (response.isSuccessful()) {

                    // The body's string form must be JSON with top-level "msg", "status" and
                    // "data"; getString throws JSONException if "msg" or "status" is missing,
                    // while the optString calls below give an empty string for any absent item
                    // field.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String msg = jsonObject.getString("msg");
                    String status = jsonObject.getString("status");

                    // Any status other than "1", like a non-successful HTTP reply, leaves the list
                    // as it was.
                    if (status.equals("1")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");

                        // Replace the results of the previous search
                        Search_array_list.clear();
                        for ( int i =0; i<jsonArray.length();i++){
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            Search_array_list.add(new Search_pojo(jsonObject1.optString("id"),
                                    jsonObject1.optString("video_name"),
                                    jsonObject1.optString("category_id"),
                                    jsonObject1.optString("video_link"),
                                    jsonObject1.optString("video_thumbnail")));

                        }
                        // A new adapter is built over the same list each time; with two objects in
                        // "data" the RecyclerView shows exactly those two, in reply order.
                        searchApiAdapter = new SearchApi_Adapter(Search_array_list,Search_Api.this);
                        S_recycler.setAdapter(searchApiAdapter);
                        searchApiAdapter.notifyDataSetChanged();


                    }
                }

            }

            @Override
            public void onResponseFailure(Throwable e, Loading_Dialog dialog) {

                // A transport failure shows only a short toast; earlier results stay in the list.
                Toast.makeText(Search_Api.this, "FAILL",
                        Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });


    }

    private Bundle getArguments() {
        return null;
    }
}
