/*
 * Plays one YouTube video chosen by the caller. The Intent extras "video_id" and "video_name" are
 * copied into static fields and the name is shown in a TextView. The YouTubePlayerView is
 * initialized with the key from R.string.YT_API_KEY, with this activity as listener. When
 * initialization succeeds, the player gets the two listener fields and the stored id is cued.
 */
package com.ralvovio.infinity.learning.Activities.imp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvovio.infinity.learning.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class Utube_videoplayer extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener{
    /**
     * These fields are static, so every instance of this activity shares them and they keep the
     * last opened video. cueVideo reads Video_id when the success callback runs, not when
     * initialize is called.
     */
    public static String Video_id ="", Video_name="";
    TextView txt_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utube_videoplayer);

        YouTubePlayerView youTubePlayerView = findViewById(R.id.utube_player);
        youTubePlayerView.initialize(getResources().getString(R.string.YT_API_KEY),this);
        txt_name = findViewById(R.id.v_name);

        Intent intent = getIntent();
        Video_id = intent.getStringExtra("video_id");
        Video_name = intent.getStringExtra("video_name");
        txt_name.setText(Video_name);

    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        youTubePlayer.setPlayerStateChangeListener(playerStateChangeListener);
        youTubePlayer.setPlaybackEventListener(playbackEventListener);

        // When the player has restored its own state it is not cued again, so the restored video
        // is kept; cueVideo prepares the video without starting playback.
        if (!wasRestored){
            youTubePlayer.cueVideo(Video_id);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

        // Only a toast is shown; the reason in youTubeInitializationResult is not reported.
        Toast.makeText(this,"Failure to Initialize",Toast.LENGTH_SHORT).show();

    }
    /**
     * Empty hooks, registered in onInitializationSuccess so that playback events can be handled
     * here.
     */
    public YouTubePlayer.PlaybackEventListener playbackEventListener = new YouTubePlayer.PlaybackEventListener() {
        @Override
        public void onPlaying() {

        }

        @Override
        public void onPaused() {

        }

        @Override
        public void onStopped() {

        }

        @Override
        public void onBuffering(boolean b) {

        }

        @Override
        public void onSeekTo(int i) {

        }
    };

    /**
     * Empty hooks for player state changes, including errors, registered together with the
     * playback listener.
     */
    public YouTubePlayer.PlayerStateChangeListener playerStateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {


        @Override
        public void onLoading() {

        }

        @Override
        public void onLoaded(String s) {

        }

        @Override
        public void onAdStarted() {

        }

        @Override
        public void onVideoStarted() {

        }

        @Override
        public void onVideoEnded() {

        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {

        }
    };
}
