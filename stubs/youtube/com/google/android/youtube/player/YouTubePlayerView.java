/*
 * Stand-in for the YouTube Android Player API, which no registry serves and which plays through
 * the YouTube app: only the members the app uses.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in: the player's view. Like the real one it starts asynchronously; its player shows the
 * cued video id as text instead of playing it.
 */
public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, new YouTubePlayer() {
                    @Override
                    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
                    }

                    @Override
                    public void setPlaybackEventListener(PlaybackEventListener listener) {
                    }

                    @Override
                    public void cueVideo(String videoId) {
                        setText("Video " + videoId);
                    }
                }, false);
            }
        });
    }
}
