/*
 * Sign-in screen. The login button checks that both fields are non-empty, then sends the user name
 * and password through NetworkController with a Loading_Dialog. A reply with status "1" passes the
 * returned user's id, name, email and mobile number to Session_manager, opens Select_IT and closes
 * this screen; other replies and failures are reported with a toast. The sign-up button opens
 * Register on top of this screen.
 */
package com.ralvovio.infinity.learning.Activities.imp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ralvovio.infinity.learning.R;
import com.ralvovio.infinity.learning.Rest.AlertDialogManager;
import com.ralvovio.infinity.learning.Rest.Loading_Dialog;
import com.ralvovio.infinity.learning.Rest.NetworkController;
import com.ralvovio.infinity.learning.Rest.ResponseListner;
import com.ralvovio.infinity.learning.utilities.Session_manager;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class Login extends AppCompatActivity {
    private Button login, signup;
    private TextInputLayout usr_layout, psd_layout;
    TextInputEditText user_edt, pass_edt;

    AlertDialogManager alertDialog = new AlertDialogManager();
    Session_manager session;
    SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        usr_layout = findViewById(R.id.user_layout);
        user_edt = findViewById(R.id.user_edt);
        pass_edt = findViewById(R.id.pass_edt);
        psd_layout = findViewById(R.id.pass_layout);
        login = findViewById(R.id.login_btn);
        signup = findViewById(R.id.signup_btn);

        session = new Session_manager(getApplicationContext());
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The single | runs both validators, so an empty name and an empty password each
                // show their error at once; with || an empty name would skip the password check
                // and hide its error.
                if (!validateusrname() | !validatepasword()) {
                    return;
                }
                String user = user_edt.getText().toString();
                String password = pass_edt.getText().toString();
                // Values are sent exactly as typed; only emptiness is checked, so a name made of
                // spaces passes.
                userlogin(user, password);
            }

            // Empty text puts "This Field Is Required" on the layout and returns false; non-empty
            // text clears any error left by an earlier attempt.
            private boolean validatepasword() {
                if (pass_edt.getText().toString().isEmpty()) {
                    psd_layout.setError("This Field Is Required");
                    return false;
                } else {
                    psd_layout.setError(null);
                }
                return true;
            }

            // Same rule as the password check, applied to the user-name field and its layout.
            private boolean validateusrname() {
                if (user_edt.getText().toString().isEmpty()) {
                    usr_layout.setError("This Field Is Required");
                    return false;
                } else {
                    usr_layout.setError(null);
                }
                return true;
            }
        });

        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Login.this, Register.class);
                // This screen is not finished, so Back from Register returns here.
                startActivity(intent);
            }
        });


    }

    private void userlogin(final String userName, final String password) {
        NetworkController.getInstance().userlogin(userName, password, new Loading_Dialog(Login.this), new ResponseListner() {
            @Override
            public void onResponseSuccess(Response response, Loading_Dialog dialog) throws IOException, JSONException {
                // The dialog is closed before any parsing, so it is already gone on every path
                // below, including a JSONException.
                dialog.dismiss();
                if (response.isSuccessful()){
                    // optString turns a missing "msg" or "status" into an empty string, which is
                    // not "1" and so leads to the message toast.
                    JSONObject jsonObject=new JSONObject(response.body().toString());
                    String msg = jsonObject.optString("msg");
                    String status = jsonObject.optString("status");

                    if (status.equals("1")){
                        // The user's fields sit under "userdata" here, while Register reads the
                        // same four fields from "data".
                        JSONObject jsonObject1 = jsonObject.optJSONObject("userdata");
                        Session_manager sessionManager = new Session_manager(Login.this);
                        sessionManager.createLoginsession(jsonObject1.optString("id"),
                                jsonObject1.optString("user_name"),
                                jsonObject1.optString("email_id"),
                                jsonObject1.optString("mobile_no"));
                        Intent intent = new Intent(Login.this, Select_IT.class);
                        startActivity(intent);
                        // finish removes the login screen from the back stack, so Back from
                        // Select_IT does not return to it.
                        finish();

                    }else{
                        Toast.makeText(Login.this, msg, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }

                } else {
                    // A non-2xx reply shows its code and reason, e.g. "HTTP 500 Internal Server
                    // Error".
                    Toast.makeText(Login.this, "HTTP " + response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onResponseFailure(Throwable e, Loading_Dialog dialog) {
                System.out.print("");
                // Transport failures show the exception's localized message.
                Toast.makeText(Login.this,e.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

    }
}
