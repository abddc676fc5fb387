/*
 * Creates an account. The register button validates four fields and, only when all are filled,
 * sends user name, email, mobile number and password through NetworkController with a
 * Loading_Dialog. A reply with status "1" passes the new user's details from the "data" object to
 * Session_manager, opens Select_IT and closes this screen; any other status shows the server's
 * message. The dialog stays open while the reply is parsed and is dismissed after the status
 * branches, or in the failure callback.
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
import com.ralvovio.infinity.learning.Rest.Loading_Dialog;
import com.ralvovio.infinity.learning.Rest.NetworkController;
import com.ralvovio.infinity.learning.Rest.ResponseListner;
import com.ralvovio.infinity.learning.utilities.Session_manager;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class Register extends AppCompatActivity {
    TextInputLayout usr_layout,pas_layout,emailid_layout,mobile_no_layout;
    TextInputEditText password_edt,email_id_edt,mobile_no_edt,username_edt;
    Button reg_btn;
    SharedPreferences.Editor editor;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        usr_layout = findViewById(R.id.username_layout);
        pas_layout = findViewById(R.id.password_layout);
        emailid_layout = findViewById(R.id.email_id_layout);
        mobile_no_layout = findViewById(R.id.mobile_no_layout);
        reg_btn = findViewById(R.id.reg_btn);

        username_edt = findViewById(R.id.username_edt);
        email_id_edt = findViewById(R.id.email_id_edt);
        password_edt = findViewById(R.id.password_edt);
        mobile_no_edt = findViewById(R.id.mobile_no_edt);

        reg_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Non-short-circuit OR so every field shows its error
                if (!validateusername() | !validatepassword() |!validateemail()| !validatemobileno()){
                    return;
                }
                // The arguments go in the order name, email, mobile, password, matching
                // getAdduser's parameters rather than the order the fields are declared in.
                getAdduser(username_edt.getText().toString(),
                        email_id_edt.getText().toString(),
                        mobile_no_edt.getText().toString(),
                        password_edt.getText().toString());
            }
        });


    }

    /**
     * Each of the four validators follows one rule: empty text sets "This Field Is Required" on
     * its layout and returns false; otherwise any earlier error is cleared and true is returned.
     */
    private boolean validateusername() {

        if (username_edt.getText().toString().isEmpty()) {
            usr_layout.setError("This Field Is Required");
            return false;
        } else {
            usr_layout.setError(null);
        }
        return true;
    }

    private boolean validatepassword() {

        if (password_edt.getText().toString().isEmpty()) {
            pas_layout.setError("This Field Is Required");
            return false;
        } else {
            pas_layout.setError(null);
        }
        return true;
    }

    private boolean validateemail() {

        // Only email is trimmed before the check, so "   " fails here, while a name, password or
        // mobile number made of spaces passes.
        if (email_id_edt.getText().toString().trim().isEmpty() ) {
            emailid_layout.setError("This Field Is Required");
            return false;
        } else {
            emailid_layout.setError(null);
        }
        return true;
    }

    private boolean validatemobileno() {

        if (mobile_no_edt.getText().toString().isEmpty()) {
            mobile_no_layout.setError("This Field Is Required");
            return false;
        } else {
            mobile_no_layout.setError(null);
        }
        return true;
    }

    private void getAdduser(final String username, final String email, final String mobileNo, final String password) {
        NetworkController.getInstance().Adduser(username, email, mobileNo, password, new Loading_Dialog(Register.this), new ResponseListner() {
            @Override
            public void onResponseSuccess(Response response, Loading_Dialog dialog) throws IOException, JSONException {

                // The dialog is still showing here; it is dismissed at the end of this method
                // rather than before parsing.
                if (response.isSuccessful()){

                    // optString turns a missing "msg" or "status" into an empty string, which
                    // counts as not "1" and shows the message toast.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String msg = jsonObject.optString("msg");
                    String status = jsonObject.optString("status");

                    if (status.equals("1")) {
                        // The new user's fields come from "data" here, not from the "userdata" key
                        // that Login reads.
                        JSONObject jsonObject1 = jsonObject.optJSONObject("data");

                        Session_manager sessionManager = new Session_manager(Register.this);
                        sessionManager.createLoginsession(jsonObject1.optString("id"),
                                jsonObject1.optString("user_name"),
                                jsonObject1.optString("email_id"),
                                jsonObject1.optString("mobile_no"));

                        Intent intent = new Intent(Register.this, Select_IT.class);
                        startActivity(intent);
                        // finish drops this screen from the back stack, so Back from Select_IT
                        // skips registration.
                        finish();

                    } else {

                        Toast.makeText(Register.this, msg, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }

                }
                // A non-successful HTTP reply shows no message; only this dismiss runs.
                dialog.dismiss();
            }

            @Override
            public void onResponseFailure(Throwable e, Loading_Dialog dialog) {
                System.out.print("");
                // Transport failures show the exception's localized message, then close the
                // dialog.
                Toast.makeText(Register.this,e.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }
}
