/*
 * Activity that only inflates the activity_about layout when created; it holds no state or further
 * behaviour.
 */
package com.ralvovio.infinity.learning.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralvovio.infinity.learning.R;

public class about extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
