package com.ralvovio.infinity.learning.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user, kept in SharedPreferences.
 */
public class Session_manager {
    SharedPreferences pref;

    public Session_manager(Context context) {
        pref = context.getSharedPreferences("login_session", Context.MODE_PRIVATE);
    }

    public void createLoginsession(String id, String user_name, String email_id, String mobile_no) {
        pref.edit()
                .putString("id", id)
                .putString("user_name", user_name)
                .putString("email_id", email_id)
                .putString("mobile_no", mobile_no)
                .apply();
    }
}
