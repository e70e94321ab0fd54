/*
 * Three callback pairs for the notification list, read and delete requests. Every success hands
 * over a whole NotifyResponse, and every failure hands over a message string.
 */
package com.welrilia.suncoast_wholesale.presentor;

import com.welrilia.suncoast_wholesale.model.NotifyResponse;

/**
 * Callbacks of the notification screen.
 */
public interface NotificationListPresentor {

    interface OnComplete {
        void onSuccessfullyGetList(NotifyResponse notifyResponse);

        void onFail(String message);
    }

    interface OnReadComplete {
        void onReadSuccessfullyGetList(NotifyResponse notifyResponse);

        void onReadFail(String message);
    }

    interface OnDeleteComplete {
        void onDeleteSuccessfullyGetList(NotifyResponse notifyResponse);

        void onDeleteFail(String message);
    }
}
