/*
 * Category picker reached after sign-in or registration. On creation it requests the category list
 * once through NetworkController and shows the id and name pairs in a vertical RecyclerView
 * through LanguageAdapter. Parsed categories are appended to cat_arraylist, and the adapter is
 * built over that list. Tapping the search text opens Search_Api.
 */
package com.ralvovio.infinity.learning.Activities.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvovio.infinity.learning.Activities.Search_Api;
import com.ralvovio.infinity.learning.Model.SelectIT_pojo;
import com.ralvovio.infinity.learning.R;
import com.ralvovio.infinity.learning.Rest.Loading_Dialog;
import com.ralvovio.infinity.learning.Rest.NetworkController;
import com.ralvovio.infinity.learning.Rest.ResponseListner;
import com.ralvovio.infinity.learning.adapter.LanguageAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class Select_IT extends AppCompatActivity {
    RecyclerView lang_recycler;
    Context context;
    LanguageAdapter languageAdapter;
    String fcm_id;
    SelectIT_pojo selectIT_pojo;
    TextView search_txt;
    /**
     * The list only grows: each successful load appends without clearing it. loadCategory runs
     * only from onCreate, so each new instance of this activity starts from an empty list.
     */
    public List<SelectIT_pojo> cat_arraylist =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_it);

        lang_recycler = findViewById(R.id.languageRecycler);
        lang_recycler.setLayoutManager(new LinearLayoutManager(context));
        search_txt = findViewById(R.id.search_txt);
        search_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Select_IT.this, Search_Api.class));
            }
        });
        loadCategory();
    }

    private void loadCategory() {

            NetworkController.getInstance().GetCategory(new Loading_Dialog(Select_IT.this),
                    new ResponseListner() {
                        @Override
                        public void onResponseSuccess(Response response, Loading_Dialog dialog) throws IOException, JSONException {
                            // The dialog is dismissed before parsing, so a JSONException from the
                            // getString calls below still leaves no dialog open.
                            dialog.dismiss();

                            if (response.isSuccessful()){
                                JSONObject jsonObject1 = new JSONObject(response.body().toString());
                                // getString, unlike optString, throws JSONException when "msg",
                                // "status" or any item's "id" or "category_name" is missing.
                                String msg = jsonObject1.getString("msg");
                                String status = jsonObject1.getString("status");

                                if (status.equals("1")){

                                    JSONArray jsonArray = jsonObject1.getJSONArray("data");

                                    // Items keep reply order; e.g. a "data" array of three
                                    // categories adds three SelectIT_pojo entries at the end of
                                    // the list.
                                    for (int i=0;i < jsonArray.length();i++){
                                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                        cat_arraylist.add(new SelectIT_pojo(jsonObject2.getString("id"),
                                               jsonObject2.getString("category_name")));
                                    }
                                    // On status "1" the server's "msg" is shown, then a new
                                    // adapter is attached over the whole list.
                                    Toast.makeText(Select_IT.this,msg,Toast.LENGTH_SHORT).show();
                                    languageAdapter = new LanguageAdapter(cat_arraylist,Select_IT.this);
                                    lang_recycler.setAdapter(languageAdapter);
                                    languageAdapter.notifyDataSetChanged();
                                }else {
                                    // Any other status shows the fixed text "else" instead of the
                                    // server message; a non-successful HTTP reply shows nothing.
                                    Toast.makeText(Select_IT.this,"else",Toast.LENGTH_SHORT).show();
                                }
                            }

                        }

                        @Override
                        public void onResponseFailure(Throwable e, Loading_Dialog dialog) {
                            // Transport failures toast the exception's localized message.
                            Toast.makeText(Select_IT.this,e.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
        }

}
