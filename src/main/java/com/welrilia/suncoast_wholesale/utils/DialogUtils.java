/*
 * Shows the session expired dialog, whose only button wipes the stored preferences and restarts
 * the app at the login screen.
 */
package com.welrilia.suncoast_wholesale.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.view.LoginActivity;

/**
 * Dialogs shared by the screens.
 */
public class DialogUtils {

    /**
     * Tells the user that the session has expired. Its button clears the stored login and opens
     * the sign-in screen as a new task.
     */
    public static void showLogoutPopup(final Activity activity) {
        // The dialog is not cancelable, so back or an outside tap cannot close it; the button is
        // the only way out.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.session_expired_title)
                .setMessage(R.string.session_expired)
                .setCancelable(false)
                .setPositiveButton(R.string.login_again, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears the login first, so the sign-in screen starts with no stored
                        // customer, order mode or other choices.
                        PreferenceHandler.clear(activity);
                        // NEW_TASK with CLEAR_TASK drops every activity of the task, so back
                        // cannot return to a screen of the expired session.
                        activity.startActivity(new Intent(activity, LoginActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                })
                .show();
    }
}
