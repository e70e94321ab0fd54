/*
 * Shows the customer's notifications and lets the user mark the chosen one read or delete it.
 * Every request starts from the current customer ID. Read and delete also carry the chosen
 * notification's ID. Each success reply carries a fresh list, so the screen redraws from it. The
 * links flag remembers that the link list was loaded, and read() uses it to pick the link read
 * call instead of the plain one.
 */
package com.welrilia.suncoast_wholesale.view;

import android.os.Bundle;
import android.view.View;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.interactorimpl.NotificationInteractorImpl;
import com.welrilia.suncoast_wholesale.model.NotifyParam;
import com.welrilia.suncoast_wholesale.model.NotifyResponse;
import com.welrilia.suncoast_wholesale.presentor.NotificationListPresentor;

/**
 * The customer's notifications, or after Links the link notifications, to read and delete.
 */
public class NotificationActivity extends BaseActivity implements NotificationListPresentor.OnComplete,
        NotificationListPresentor.OnReadComplete, NotificationListPresentor.OnDeleteComplete {

    /**
     * One interactor serves the list, read and delete requests, and this activity is the callback
     * for all of them.
     */
    private final NotificationInteractorImpl interactor = new NotificationInteractorImpl();
    private boolean links;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen(R.layout.activity_notification);
        // The plain list is loaded on open, and links() replaces it with the link list.
        interactor.getAllNotificationLists(this, param(), this);
    }

    private NotifyParam param() {
        NotifyParam param = new NotifyParam();
        param.setCustomerID(customerID());
        return param;
    }

    /**
     * The chosen notification, or null when none is chosen.
     */
    private NotifyParam chosenParam() {
        NotifyResponse.Notification notification = chosen();
        if (notification == null) {
            return null;
        }
        NotifyParam param = param();
        param.setNotificationID(notification.getNotificationID());
        return param;
    }

    public void links(View view) {
        // Nothing here sets the flag back to false, so every later read() goes to the link read
        // call.
        links = true;
        interactor.getAllLinkNotificationLists(this, param(), this);
    }

    public void read(View view) {
        NotifyParam param = chosenParam();
        // With nothing chosen the tap does nothing and sends no request.
        if (param == null) {
            return;
        }
        if (links) {
            interactor.readLinkNotifications(this, param, this);
        } else {
            interactor.readNotifications(this, param, this);
        }
    }

    public void delete(View view) {
        NotifyParam param = chosenParam();
        if (param != null) {
            interactor.deleteNotifications(this, param, this);
        }
    }

    @Override
    public void onSuccessfullyGetList(NotifyResponse notifyResponse) {
        // The read and delete replies also carry the full list, so all three success callbacks
        // redraw it the same way.
        showList(notifyResponse.getResult().getNotifications());
    }

    @Override
    public void onFail(String message) {
        show(message);
    }

    @Override
    public void onReadSuccessfullyGetList(NotifyResponse notifyResponse) {
        showList(notifyResponse.getResult().getNotifications());
    }

    @Override
    public void onReadFail(String message) {
        show(message);
    }

    @Override
    public void onDeleteSuccessfullyGetList(NotifyResponse notifyResponse) {
        showList(notifyResponse.getResult().getNotifications());
    }

    @Override
    public void onDeleteFail(String message) {
        show(message);
    }
}
