/*
 * Fetches two kinds of notification lists for a customer and marks notifications as read or
 * deleted through the remote API, turning each reply into a presenter callback. Every method
 * builds a service from the host adapter at one fixed base address and handles the reply in an
 * anonymous callback. The list calls succeed only when the reply carries a non-empty notification
 * list. The read and delete calls succeed only when the reply's response code is the string "200".
 * The class keeps no fields, so the calls share no state and may run in any order.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.NotificationInteractor;
import com.welrilia.suncoast_wholesale.model.NotifyParam;
import com.welrilia.suncoast_wholesale.model.NotifyResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.NotificationListPresentor;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Each method sends one request and reports the outcome to the presenter callback it was given. An
 * expired session (HTTP 401) instead ends the session through the logout popup, and then no
 * presenter callback is made.
 */
public class NotificationInteractorImpl implements NotificationInteractor {
    @Override
    public void getAllLinkNotificationLists(final Activity activity, NotifyParam param, final NotificationListPresentor.OnComplete onComplete) {
        // Only the customer id is taken from param, and it is sent with the fixed arguments 0 and
        // 20, so two calls for one customer send the same request. A new service proxy is created
        // from the adapter on every call.
        RetroUtils.getHostAdapter(activity,"https://api.shop.example/api").create(ApiEndpointInterface.class).getLinkNotificationList(param.getCustomerID(),0,20, new Callback<NotifyResponse>() {
            @Override
            public void success(NotifyResponse notifyResponse, Response response) {
                // A reply with no result object counts as a failure. The server's own message is
                // passed on unchanged, not the server_error string used for transport failures.
                if(notifyResponse.getResult() != null){
                    // An empty list is handled like a missing one, so a result holding 0
                    // notifications goes to onFail. This means onSuccessfullyGetList always
                    // receives at least one entry.
                    if(notifyResponse.getResult().getNotifications() != null && notifyResponse.getResult().getNotifications().size() > 0){
                        onComplete.onSuccessfullyGetList(notifyResponse);
                    }
                    else
                        onComplete.onFail(notifyResponse.getMessage());
                }
                else
                    onComplete.onFail(notifyResponse.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                // A 401 reply shows the logout popup once its body converts to
                // SessionTimeOutError. Every other failure, such as a lost connection, a server
                // error or a body that does not convert, reaches onFail with server_error.
                if(error.getResponse() != null && error.getResponse().getStatus() == 401){
                    try {
                        // The conversion runs before the popup, so a throw here skips the popup
                        // and lands in the catch below.
                        SessionTimeOutError timeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }
                }
                else
                    onComplete.onFail(activity.getString(R.string.server_error));
            }
        });
    }

    @Override
    public void getAllNotificationLists(final Activity activity, NotifyParam param, final NotificationListPresentor.OnComplete onComplete) {
        // This call differs from the link list only in its endpoint. It sends the customer id with
        // the fixed 0 and 20, and succeeds only for a non-empty notification list.
        RetroUtils.getHostAdapter(activity,"https://api.shop.example/api").create(ApiEndpointInterface.class).getNotificationList(param.getCustomerID(),0,20, new Callback<NotifyResponse>() {
            @Override
            public void success(NotifyResponse notifyResponse, Response response) {
                if(notifyResponse.getResult() != null){
                    if(notifyResponse.getResult().getNotifications() != null && notifyResponse.getResult().getNotifications().size() > 0){
                        onComplete.onSuccessfullyGetList(notifyResponse);
                    }
                    else
                        onComplete.onFail(notifyResponse.getMessage());
                }
                else
                    onComplete.onFail(notifyResponse.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                // This uses the same rule as the link list.
                if(error.getResponse() != null && error.getResponse().getStatus() == 401){
                    try {
                        SessionTimeOutError timeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }
                }
                else
                    onComplete.onFail(activity.getString(R.string.server_error));
            }
        });
    }

    @Override
    public void readNotifications(final Activity activity, NotifyParam param, final NotificationListPresentor.OnReadComplete onComplete) {
        // Unlike the list calls, the whole NotifyParam object is passed to the endpoint, not just
        // the customer id.
        RetroUtils.getHostAdapter(activity,"https://api.shop.example/api").create(ApiEndpointInterface.class).readNotification(param,new Callback<NotifyResponse>() {
            @Override
            public void success(NotifyResponse notifyResponse, Response response) {
                // Success depends on the response code alone, which must be non-null and equal to
                // the string "200". A null code or a code of "201" goes to onReadFail with the
                // server's message. The contents of the reply's list are not checked.
                if(notifyResponse.getResponseCode() != null && notifyResponse.getResponseCode().equals("200")){
                    // The whole reply is handed over, not just its notification list.
                    onComplete.onReadSuccessfullyGetList(notifyResponse);
                }
                else
                    onComplete.onReadFail(notifyResponse.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                // Every failure but an expired session reaches onReadFail with server_error.
                if(error.getResponse() != null && error.getResponse().getStatus() == 401){
                    try {
                        SessionTimeOutError timeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        onComplete.onReadFail(activity.getString(R.string.server_error));
                    }
                }
                else
                    onComplete.onReadFail(activity.getString(R.string.server_error));
            }
        });
    }

    @Override
    public void deleteNotifications(final Activity activity, NotifyParam param, final NotificationListPresentor.OnDeleteComplete onComplete) {
        // Delete follows the read rules: the whole param is sent, and only a response code equal
        // to "200" counts as success.
        RetroUtils.getHostAdapter(activity,"https://api.shop.example/api").create(ApiEndpointInterface.class).deleteNotification(param,new Callback<NotifyResponse>() {
            @Override
            public void success(NotifyResponse notifyResponse, Response response) {
                if(notifyResponse.getResponseCode() != null && notifyResponse.getResponseCode().equals("200")){
                    onComplete.onDeleteSuccessfullyGetList(notifyResponse);
                }
                else
                    onComplete.onDeleteFail(notifyResponse.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                // An expired session ends in the logout popup with no onDelete call. Every other
                // failure, including a 401 body that fails to convert, reaches onDeleteFail with
                // server_error.
                if(error.getResponse() != null && error.getResponse().getStatus() == 401){
                    try {
                        SessionTimeOutError timeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        onComplete.onDeleteFail(activity.getString(R.string.server_error));
                    }
                }
                else
                    onComplete.onDeleteFail(activity.getString(R.string.server_error));
            }
        });
    }

    @Override
    public void readLinkNotifications(final Activity activity, NotifyParam param, final NotificationListPresentor.OnReadComplete onComplete) {
        // This uses the same OnReadComplete callback type as readNotifications, so the presenter
        // cannot tell from the callback which of the two read calls finished.
        RetroUtils.getHostAdapter(activity,"https://api.shop.example/api").create(ApiEndpointInterface.class).readLinkNotification(param,new Callback<NotifyResponse>() {
            @Override
            public void success(NotifyResponse notifyResponse, Response response) {
                // The null check comes first, so a missing code goes to onReadFail instead of
                // throwing on equals.
                if(notifyResponse.getResponseCode() != null && notifyResponse.getResponseCode().equals("200")){
                    onComplete.onReadSuccessfullyGetList(notifyResponse);
                }
                else
                    onComplete.onReadFail(notifyResponse.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                // This uses the same rule as the other read call.
                if(error.getResponse() != null && error.getResponse().getStatus() == 401){
                    try {
                        SessionTimeOutError timeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        onComplete.onReadFail(activity.getString(R.string.server_error));
                    }
                }
                else
                    onComplete.onReadFail(activity.getString(R.string.server_error));
            }
        });
    }
}
