package com.ralvovio.infinity.learning.Rest;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress dialog shown while a request runs.
 */
public class Loading_Dialog extends ProgressDialog {
    public Loading_Dialog(Context context) {
        super(context);
        setMessage("Loading...");
        setCancelable(false);
    }
}
