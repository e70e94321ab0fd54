/*
 * Notification reply with a response code and message. The list sits under result, and each entry
 * keeps an ID for read and delete requests.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.ArrayList;

/**
 * A customer's notifications.
 */
public class NotifyResponse {
    private String responseCode;
    private String message;
    private Result result;

    public String getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private ArrayList<Notification> notifications;

        public ArrayList<Notification> getNotifications() {
            return notifications;
        }
    }

    public static class Notification {
        private Integer notificationID;
        private String message;
        /**
         * Primitive, so it reads false when absent and the entry then prints as unread.
         */
        private boolean isRead;

        public Integer getNotificationID() {
            return notificationID;
        }

        @Override
        public String toString() {
            // Example: message Ready with isRead true prints "Ready (read)"; unread entries print
            // the message alone.
            return message + (isRead ? " (read)" : "");
        }
    }
}
