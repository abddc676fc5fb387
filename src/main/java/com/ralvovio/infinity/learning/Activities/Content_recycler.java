/*
 * Activity that only inflates the activity_content_recycler layout when created; it adds no list
 * logic, and nothing here assigns or reads its two view fields.
 */
package com.ralvovio.infinity.learning.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;

import com.ralvovio.infinity.learning.R;

public class Content_recycler extends AppCompatActivity {
    RecyclerView recyclerView;
    CardView cardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_recycler);
    }
}
