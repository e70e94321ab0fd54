/*
 * Callback pair for registration: success carries nothing, and failure carries a message.
 */
package com.welrilia.suncoast_wholesale.presentor;

/**
 * Callbacks of the register screen.
 */
public interface RegisterPresentor {

    interface OnComplete {
        void onSucess();

        void onFail(String message);
    }
}
