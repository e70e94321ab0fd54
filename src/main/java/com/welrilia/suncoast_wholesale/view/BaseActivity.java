/*
 * Base screen for the activities. setScreen binds the message line and the list, and must run
 * first in onCreate because both view fields are null before it. Subclasses fill the list with
 * showList and read the user's pick with chosen. They build cart and order parameters from that
 * pick, the quantity field, the address spinner and stored preferences.
 */
package com.welrilia.suncoast_wholesale.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.model.DeleteCartItemParam;
import com.welrilia.suncoast_wholesale.model.GetCustomerAddressRepResponse;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsResponse;
import com.welrilia.suncoast_wholesale.model.PlaceOrderParam;
import com.welrilia.suncoast_wholesale.model.UpdateCartItemParam;
import com.welrilia.suncoast_wholesale.utils.PreferenceHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Parts that the screens share: the message line, the list and its chosen row, a dialog to pick
 * from, and the customer that the screens act for.
 */
public abstract class BaseActivity extends Activity {

    protected TextView tvMessage;
    protected ListView lvItems;

    /**
     * The layout must contain tvMessage and lvItems; otherwise findViewById returns null and show
     * or showList throw NullPointerException.
     */
    protected void setScreen(int layout) {
        setContentView(layout);
        tvMessage = findViewById(R.id.tvMessage);
        lvItems = findViewById(R.id.lvItems);
    }

    protected void show(String message) {
        tvMessage.setText(message);
    }

    protected void showList(List<?> items) {
        // Dropping the old check first keeps a position chosen in the previous list from selecting
        // a row of the new one.
        lvItems.clearChoices();
        // The single choice row layout makes rows checkable, which chosen relies on; each row
        // shows the item's toString.
        lvItems.setAdapter(new ArrayAdapter<Object>(this, android.R.layout.simple_list_item_single_choice, new ArrayList<Object>(items)));
    }

    /**
     * The chosen row of the list, or null with a hint when no row is chosen.
     */
    @SuppressWarnings("unchecked")
    protected <T> T chosen() {
        // With no row checked the position is -1, and getItemAtPosition returns null for a
        // negative position. The cast is unchecked, so a T unlike the shown items fails with
        // ClassCastException where the caller assigns it.
        T item = (T) lvItems.getItemAtPosition(lvItems.getCheckedItemPosition());
        if (item == null) {
            show(getString(R.string.choose_row));
        }
        return item;
    }

    protected void choose(List<?> items, DialogInterface.OnClickListener onPick) {
        // Labels keep the list's order, so the which index given to onPick points at
        // items.get(which).
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = items.get(i).toString();
        }
        new AlertDialog.Builder(this).setItems(labels, onPick).show();
    }

    protected String text(int editTextId) {
        return ((EditText) findViewById(editTextId)).getText().toString();
    }

    /**
     * The typed quantity; an empty field reads as 0, which the server refuses.
     */
    protected int quantity() {
        // Prefixing 0 turns an empty field into 0 and leaves digits intact: for example, 12 reads
        // 012 and gives 12. A minus sign or letters throw NumberFormatException; for example, -3
        // becomes 0-3.
        return Integer.parseInt("0" + text(R.id.etQuantity));
    }

    protected int customerID() {
        return PreferenceHandler.readInteger(this, PreferenceHandler.CUSTOMER_ID, 0);
    }

    /**
     * The chosen cart line with the typed quantity, or null when no line is chosen.
     */
    protected UpdateCartItemParam updateParam() {
        GetTempCartItemsResponse.CartItem line = chosen();
        if (line == null) {
            return null;
        }
        UpdateCartItemParam param = new UpdateCartItemParam();
        param.setCartID(line.getCartID());
        param.setQuantity(quantity());
        return param;
    }

    /**
     * The chosen cart line to delete, or null when no line is chosen.
     */
    protected DeleteCartItemParam deleteParam() {
        GetTempCartItemsResponse.CartItem line = chosen();
        if (line == null) {
            return null;
        }
        DeleteCartItemParam param = new DeleteCartItemParam();
        param.setCartID(line.getCartID());
        return param;
    }

    protected void showTotal(String text) {
        ((TextView) findViewById(R.id.tvTotal)).setText(text);
    }

    protected void showAddresses(ArrayList<GetCustomerAddressRepResponse.Address> addresses) {
        ((Spinner) findViewById(R.id.spAddress)).setAdapter(
                new ArrayAdapter<Object>(this, android.R.layout.simple_spinner_item, new ArrayList<Object>(addresses)));
    }

    /**
     * An order of the customer's cart, to the chosen address in the stored order mode.
     */
    protected PlaceOrderParam orderParam() {
        PlaceOrderParam param = new PlaceOrderParam();
        param.setCustomerID(customerID());
        // ORDER_MODE is read under a literal key and defaults to 1 when it was never set.
        param.setOrderMode(PreferenceHandler.readInteger(this, "ORDER_MODE", 1));
        GetCustomerAddressRepResponse.Address address =
                (GetCustomerAddressRepResponse.Address) ((Spinner) findViewById(R.id.spAddress)).getSelectedItem();
        // An empty spinner selects nothing, so the order goes out without an address ID.
        if (address != null) {
            param.setAddressID(address.getAddressID());
        }
        return param;
    }
}
