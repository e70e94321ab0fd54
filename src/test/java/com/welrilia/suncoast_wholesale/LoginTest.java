package com.welrilia.suncoast_wholesale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welrilia.suncoast_wholesale.utils.PreferenceHandler;
import com.welrilia.suncoast_wholesale.view.LatestSpecialActivity;
import com.welrilia.suncoast_wholesale.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ScreenTest {

    @Test
    public void customerLogsInAndReachesTheSpecials() {
        LatestSpecialActivity home = login("cafe@example.com", "cafe123", LatestSpecialActivity.class);
        assertTrue(PreferenceHandler.readBoolean(home, "IS_PARENT", false));
        until(() -> rows(home).size() == 3);
        assertTrue(rows(home).toString(), rows(home).get(0).contains("Mangoes  $3.50"));
    }

    @Test
    public void loginFailuresShowTheReason() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.etEmail, "cafe@example.com");
        type(login, R.id.etPassword, "wrong");
        click(login, R.string.log_in);
        until(() -> !message(login).isEmpty());
        assertEquals("The user name or password is incorrect.", message(login));
    }
}
