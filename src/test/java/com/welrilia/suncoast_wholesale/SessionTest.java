/*
 * Checks how screens react when the session fails. A stored token the server never issued must
 * bring up the expired-session popup, lead back to the login screen and leave no token stored. A
 * 401 whose body is an HTML page must show the server-error message.
 */
package com.welrilia.suncoast_wholesale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.welrilia.suncoast_wholesale.utils.PreferenceHandler;
import com.welrilia.suncoast_wholesale.view.LatestSpecialActivity;
import com.welrilia.suncoast_wholesale.view.LoginActivity;
import com.welrilia.suncoast_wholesale.view.NotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SessionTest extends ScreenTest {

    @Test
    public void anExpiredSessionAsksForANewLogin() {
        // The server holds only the tokens it issued at /token, so this one gets HTTP 401.
        PreferenceHandler.writeString(RuntimeEnvironment.getApplication(), "TOKEN", "expired");
        LatestSpecialActivity home = launch(LatestSpecialActivity.class);
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.session_expired), shadowOf(popup).getMessage().toString());
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        next(home, LoginActivity.class);
        assertNull(PreferenceHandler.readString(home, "TOKEN", null));
    }

    @Test
    public void anExpiredSessionAnsweredWithAPageIsReported() throws IOException {
        // Every request, whatever its path, now gets this 401 with an HTML body in place of JSON.
        answerAll(401, "<html><body>Unauthorized</body></html>");
        NotificationActivity notifications = launch(NotificationActivity.class);
        until(() -> message(notifications).equals(notifications.getString(R.string.server_error)));
    }
}
