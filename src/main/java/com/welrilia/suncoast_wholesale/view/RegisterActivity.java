/*
 * Sends the name, email and password from the form as a new registration. On success it shows a
 * long toast and closes the screen; on failure it shows the message and keeps the form open.
 */
package com.welrilia.suncoast_wholesale.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.interactorimpl.RegisterInteractorImpl;
import com.welrilia.suncoast_wholesale.model.RegistrationParam;
import com.welrilia.suncoast_wholesale.presentor.RegisterPresentor;

/**
 * Registers a new customer login, then returns to the sign-in screen.
 */
public class RegisterActivity extends BaseActivity implements RegisterPresentor.OnComplete {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen(R.layout.activity_register);
    }

    public void register(View view) {
        RegistrationParam param = new RegistrationParam();
        param.setName(text(R.id.etName));
        param.setEmail(text(R.id.etEmail));
        param.setPassword(text(R.id.etPassword));
        // No field is checked here, so empty text goes to the server exactly as entered.
        new RegisterInteractorImpl().registerUser(this, param, this);
    }

    @Override
    public void onSucess() {
        Toast.makeText(this, R.string.registered, Toast.LENGTH_LONG).show();
        // The toast is shown before finish() and stays visible after the activity closes, so the
        // user still sees it on the screen underneath.
        finish();
    }

    @Override
    public void onFail(String message) {
        show(message);
    }
}
