/*
 * Robolectric tests for the login and registration screens against the test server. They check
 * which values a customer login stores in PreferenceHandler, the server's reasons for refusing a
 * login or registration, the server_error text once the server is stopped, and that a new account
 * can log in after registering.
 */
package com.welrilia.suncoast_wholesale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrilia.suncoast_wholesale.utils.PreferenceHandler;
import com.welrilia.suncoast_wholesale.view.LatestSpecialActivity;
import com.welrilia.suncoast_wholesale.view.LoginActivity;
import com.welrilia.suncoast_wholesale.view.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ScreenTest {

    @Test
    public void customerLogsInToTheHomeScreen() {
        LatestSpecialActivity home = login("cafe@example.com", "cafe123", LatestSpecialActivity.class);
        // The seeded customer has ID 1000, is stored as a parent account with user type
        // "Customer", and no "PASSWORD" string may be left in the preferences.
        assertEquals(1000, PreferenceHandler.readInteger(home, PreferenceHandler.CUSTOMER_ID, 0));
        assertTrue(PreferenceHandler.readBoolean(home, "IS_PARENT", false));
        assertEquals("Customer", PreferenceHandler.readString(home, PreferenceHandler.USER_TYPE, null));
        assertNull(PreferenceHandler.readString(home, "PASSWORD", null));
    }

    @Test
    public void loginFailuresShowTheReason() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.etEmail, "cafe@example.com");
        type(login, R.id.etPassword, "wrong");
        click(login, R.string.log_in);
        // Waiting for any message before comparing means a wrong text fails the assertion and
        // shows both strings, rather than timing out the wait.
        until(() -> !message(login).isEmpty());
        assertEquals("The user name or password is incorrect.", message(login));

        // Stopping the server turns the same login, this time with the correct password, into the
        // server_error text.
        server.stop();
        type(login, R.id.etPassword, "cafe123");
        click(login, R.string.log_in);
        until(() -> message(login).equals(login.getString(R.string.server_error)));
    }

    @Test
    public void registeringReturnsToTheLoginScreen() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.string.register);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.etName, "Coral Bakery");
        type(register, R.id.etEmail, "coral@example.com");
        type(register, R.id.etPassword, "coral1");
        click(register, R.string.register);
        // A successful registration closes the register screen and shows the registered toast; the
        // new credentials then log in to the home screen.
        until(register::isFinishing);
        assertEquals(register.getString(R.string.registered), ShadowToast.getTextOfLatestToast());
        login("coral@example.com", "coral1", LatestSpecialActivity.class);
    }

    @Test
    public void registrationRefusalsShowTheServersReason() {
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.etEmail, "cafe@example.com");
        type(register, R.id.etPassword, "secret");
        click(register, R.string.register);
        // The server's reason is shown for an email that is already taken, and again when the
        // email is empty.
        until(() -> message(register).equals("This email is already registered"));
        type(register, R.id.etEmail, "");
        click(register, R.string.register);
        until(() -> message(register).equals("Email and password are required"));
    }
}
