package com.ralvovio.infinity.learning.Rest;

/**
 * Held by Login for alerts; nothing calls it beyond its construction.
 */
public class AlertDialogManager {
}
