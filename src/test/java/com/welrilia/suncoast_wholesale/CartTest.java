/*
 * Robolectric tests for the customer's cart screen, run against the server that ScreenTest
 * provides. Most tests start from cart(), which goes from the home screen to MyCartActivity and
 * waits until the seeded two-line cart and its delivery addresses are loaded. Each test then
 * presses buttons, types into fields and compares list rows, totals, spinner items and messages
 * with the seeded values. The last tests stop the server, or make it give one fixed reply to every
 * request, and check that the failure is reported on screen.
 */
package com.welrilia.suncoast_wholesale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Spinner;

import com.welrilia.suncoast_wholesale.utils.PreferenceHandler;
import com.welrilia.suncoast_wholesale.view.LatestSpecialActivity;
import com.welrilia.suncoast_wholesale.view.MyCartActivity;
import com.welrilia.suncoast_wholesale.view.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CartTest extends ScreenTest {

    /**
     * Waits for both the two seeded rows and at least one address before returning, so no test
     * reads a screen that has only part of its data.
     */
    private static MyCartActivity cart() {
        LatestSpecialActivity home = home();
        click(home, R.string.cart);
        MyCartActivity cart = next(home, MyCartActivity.class);
        until(() -> rows(cart).size() == 2 && spinner(cart, R.id.spAddress).size() > 0);
        return cart;
    }

    /**
     * Returns the spinner's items as text, in adapter order. The adapter is checked before every
     * step, so a spinner with no adapter yet gives an empty list instead of an exception; the
     * callers' waits rely on this.
     */
    private static List<String> spinner(Activity activity, int spinnerId) {
        Spinner spinner = activity.findViewById(spinnerId);
        List<String> items = new ArrayList<>();
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            items.add(spinner.getAdapter().getItem(i).toString());
        }
        return items;
    }

    @Test
    public void theCartShowsItsLinesAndTotals() {
        MyCartActivity cart = cart();
        // Each row is name, quantity and line price: 4 avocados at $2.20 make $8.80, and adding
        // the $11.90 cheddar gives the $20.70 total shown next to the minimum order.
        assertEquals(List.of("Avocados x 4  $8.80", "Cheddar block 1kg x 1  $11.90"), rows(cart));
        assertEquals("Total $20.70 (minimum order $50.00)", text(cart, R.id.tvTotal));
        // The item count is waited for on its own because it can be filled after the rows and
        // total.
        until(() -> text(cart, R.id.tvCartCount).equals("Cart: 2 items"));
    }

    @Test
    public void linesChangeTheirQuantityAndGo() {
        MyCartActivity cart = cart();
        choose(cart, "Avocados");
        type(cart, R.id.etQuantity, "0");
        // A quantity of 0 is refused with a message; clickFor presses the button and waits for
        // that text.
        clickFor(cart, R.string.update_quantity, "The quantity must be at least 1");
        type(cart, R.id.etQuantity, "2");
        click(cart, R.string.update_quantity);
        // The new quantity is priced again: 2 × $2.20 = $4.40.
        until(() -> rows(cart).contains("Avocados x 2  $4.40"));
        choose(cart, "Cheddar");
        click(cart, R.string.delete);
        until(() -> rows(cart).size() == 1);
        assertEquals("Item removed from cart", message(cart));
    }

    @Test
    public void deliveryShowsTheAddressesAndPickupThePickupPoints() {
        MyCartActivity cart = cart();
        // Delivery mode lists the customer's one address. Pickup mode replaces it with two pickup
        // points, the warehouse first, and stores ORDER_MODE 2; the default of 1 is only a
        // fallback for a missing key.
        assertEquals(List.of("12 Harbour St, Mooloolaba"), spinner(cart, R.id.spAddress));
        click(cart, R.string.pickup_delivery);
        until(() -> spinner(cart, R.id.spAddress).size() == 2);
        assertEquals("Warehouse, 4 Depot Rd, Kunda Park", spinner(cart, R.id.spAddress).get(0));
        assertEquals(2, PreferenceHandler.readInteger(cart, "ORDER_MODE", 1));
    }

    @Test
    public void aNewCustomerHasNoAddressAndAnEmptyCart() {
        // A newly registered account with no seeded data shows "No address found" and the
        // empty-cart text, not the seeded cafe's values.
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.etEmail, "coral@example.com");
        type(register, R.id.etPassword, "coral1");
        click(register, R.string.register);
        until(register::isFinishing);
        login("coral@example.com", "coral1", LatestSpecialActivity.class);
        MyCartActivity cart = launch(MyCartActivity.class);
        until(() -> message(cart).equals("No address found") && text(cart, R.id.tvTotal).equals("Your cart is empty"));
    }

    @Test
    public void placingAnOrderEmptiesTheCart() {
        MyCartActivity cart = cart();
        click(cart, R.string.place_order);
        // The new order number, 5002, follows the localized success text. The cart is then empty,
        // so a second press only reports "Your cart is empty".
        until(() -> message(cart).equals(cart.getString(R.string.msg_order_place) + " 5002"));
        until(() -> text(cart, R.id.tvTotal).equals("Your cart is empty") && rows(cart).isEmpty());
        click(cart, R.string.place_order);
        until(() -> message(cart).equals("Your cart is empty"));
    }

    @Test
    public void aSavedOrderIsListedWithTheSavedOrders() {
        MyCartActivity cart = cart();
        click(cart, R.string.save_order);
        until(() -> message(cart).equals("Order Saved Successfully"));
        click(cart, R.string.saved_orders);
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        CharSequence[] saved = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        assertEquals(1, saved.length);
        // Only the first ten characters, "Order 5002", are compared, so whatever the dialog item
        // shows after the number does not affect the test.
        assertEquals("Order 5002", saved[0].toString().substring(0, 10));
    }

    @Test
    public void aSuggestionGoesInTheCart() {
        MyCartActivity cart = cart();
        // Four suggestions are offered. After the croissants are added, that product is no longer
        // suggested and the list drops to three.
        until(() -> spinner(cart, R.id.spSuggestion).size() == 4);
        Spinner suggestions = cart.findViewById(R.id.spSuggestion);
        suggestions.setSelection(spinner(cart, R.id.spSuggestion).indexOf("Croissants 6 pack  $8.40"));
        click(cart, R.string.add_suggestion);
        until(() -> rows(cart).contains("Croissants 6 pack x 1  $8.40"));
        until(() -> spinner(cart, R.id.spSuggestion).size() == 3);
    }

    @Test
    public void theRecurringCartTakesLinesAndBecomesAnOrder() {
        MyCartActivity cart = cart();
        choose(cart, "Avocados");
        type(cart, R.id.etQuantity, "6");
        click(cart, R.string.add_to_recurring);
        until(() -> rows(cart).equals(List.of("Avocados x 6  $13.20")));
        assertEquals("Cart Updated", message(cart));
        choose(cart, "Avocados");
        click(cart, R.string.remove_from_recurring);
        until(() -> rows(cart).isEmpty());
        click(cart, R.string.recurring_cart);
        until(() -> rows(cart).size() == 2);
        choose(cart, "Cheddar");
        click(cart, R.string.add_to_recurring);
        until(() -> rows(cart).equals(List.of("Cheddar block 1kg x 6  $71.40")));
        click(cart, R.string.create_recurring_order);
        until(() -> message(cart).equals(cart.getString(R.string.msg_order_place) + " 5002"));
    }

    @Test
    public void anUnreachableServerIsReported() {
        MyCartActivity cart = cart();
        until(() -> spinner(cart, R.id.spSuggestion).size() == 4);
        String error = cart.getString(R.string.server_error);
        // Once the server is stopped, every request fails. Each action must show the server_error
        // string, and a freshly launched cart shows it in place of its total.
        server.stop();
        clickFor(cart, R.string.add_suggestion, error);
        choose(cart, "Avocados");
        clickFor(cart, R.string.add_to_recurring, error);
        MyCartActivity again = launch(MyCartActivity.class);
        until(() -> text(again, R.id.tvTotal).equals(error));
    }

    @Test
    public void aServerErrorOrAMissingResultIsReported() throws IOException {
        MyCartActivity cart = cart();
        // Every request now gets status 500 with this body. The screen shows the app's own
        // server_error text, not the body's message, and opens no alert dialog.
        answerAll(500, "{\"message\":\"An error has occurred.\"}");
        clickFor(cart, R.string.place_order, cart.getString(R.string.server_error));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // A 200 reply that has a message but no result shows the server's message.
        answerAll(200, "{\"responseCode\":\"200\",\"message\":\"No recurring cart\"}");
        clickFor(cart, R.string.recurring_cart, "No recurring cart");
    }
}
