/*
 * Every method takes a NotifyParam and a callback nested in NotificationListPresentor. Both read
 * methods share OnReadComplete.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.NotifyParam;
import com.welrilia.suncoast_wholesale.presentor.NotificationListPresentor;

/**
 * Lists, reads and deletes a customer's notifications.
 */
public interface NotificationInteractor {
    /**
     * The list endpoints take customerID, skip and take as URL query values, yet these two methods
     * receive a NotifyParam, the body type that the read and delete endpoints post.
     */
    void getAllLinkNotificationLists(Activity activity, NotifyParam param, NotificationListPresentor.OnComplete onComplete);

    void getAllNotificationLists(Activity activity, NotifyParam param, NotificationListPresentor.OnComplete onComplete);

    void readNotifications(Activity activity, NotifyParam param, NotificationListPresentor.OnReadComplete onComplete);

    void deleteNotifications(Activity activity, NotifyParam param, NotificationListPresentor.OnDeleteComplete onComplete);

    void readLinkNotifications(Activity activity, NotifyParam param, NotificationListPresentor.OnReadComplete onComplete);
}
