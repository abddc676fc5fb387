/*
 * Activity that only inflates the activity_languages_recycle layout when created; all it shows
 * comes from that layout alone.
 */
package com.ralvovio.infinity.learning.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralvovio.infinity.learning.R;

public class Languages_recycle extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_languages_recycle);
    }
}
