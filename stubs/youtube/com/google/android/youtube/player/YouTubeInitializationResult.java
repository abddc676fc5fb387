/*
 * Stand-in for the YouTube Android Player API, which no registry serves and which plays through
 * the YouTube app: only the members the app uses.
 */
package com.google.android.youtube.player;

/** Stand-in: why a player could not start; the stand-in player always starts. */
public enum YouTubeInitializationResult {
}
