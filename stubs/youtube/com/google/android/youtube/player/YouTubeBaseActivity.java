/*
 * Stand-in for the YouTube Android Player API, which no registry serves and which plays through
 * the YouTube app: only the members the app uses.
 */
package com.google.android.youtube.player;

import android.app.Activity;

/** Stand-in: the activity a YouTubePlayerView lives in. */
public class YouTubeBaseActivity extends Activity {
}
