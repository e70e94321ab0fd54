/*
 * Robolectric tests for the sales rep screens, run against the test server as the seeded rep.
 * customers() logs in and waits for the rep's three customers and the stored features; products()
 * then opens the seeded cafe's product list. Tests cover finding customers, which values are
 * stored when a customer is opened, the ways products are listed, the cart, favourite lists,
 * setting a special price that a customer sees, and how errors and empty replies are reported.
 */
package com.welrilia.suncoast_wholesale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Spinner;

import com.welrilia.suncoast_wholesale.utils.PreferenceHandler;
import com.welrilia.suncoast_wholesale.view.ProductDetailActivity;
import com.welrilia.suncoast_wholesale.view.SalesRepCartActivity;
import com.welrilia.suncoast_wholesale.view.SalesRepCustomerActivity;
import com.welrilia.suncoast_wholesale.view.SalesRepProductListActivity;
import com.welrilia.suncoast_wholesale.view.SalesRepSearchProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SalesRepTest extends ScreenTest {

    /**
     * Reads the "PEOPLE_PREFERENCES" file directly under KEY_CUSTOMER_FAETURE; the "" default lets
     * callers use isEmpty() to mean "not stored yet".
     */
    private static String storedFeatures(Context context) {
        return context.getSharedPreferences("PEOPLE_PREFERENCES", Context.MODE_PRIVATE)
                .getString(PreferenceHandler.KEY_CUSTOMER_FAETURE, "");
    }

    private static SalesRepCustomerActivity customers() {
        // Logs in as the rep, who lands on the customer screen rather than the specials home
        // screen.
        SalesRepCustomerActivity customers = login("rep@example.com", "rep123", SalesRepCustomerActivity.class);
        until(() -> rows(customers).size() == 3 && !storedFeatures(customers).isEmpty());
        return customers;
    }

    /** Opens the seeded cafe's product list, once it shows the default list and the cart. */
    private static SalesRepProductListActivity products() {
        SalesRepCustomerActivity customers = customers();
        choose(customers, "Harbour Cafe");
        click(customers, R.string.open);
        SalesRepProductListActivity products = next(customers, SalesRepProductListActivity.class);
        // Waits for the product rows, the cart lines and the cart count, since each is filled on
        // its own.
        until(() -> rows(products).size() == 3 && !text(products, R.id.tvCart).isEmpty() && !text(products, R.id.tvCartCount).isEmpty());
        return products;
    }

    @Test
    public void aRepLogsInToTheirCustomers() {
        SalesRepCustomerActivity customers = customers();
        assertEquals(List.of("Harbour Cafe #1000", "Bayside Deli #1002", "Palm Grocers #1003"), rows(customers));
        // After login, CUSTOMER_ID holds the rep's own ID, 1004, which is not one of the listed
        // customers.
        assertEquals(1004, PreferenceHandler.readInteger(customers, PreferenceHandler.CUSTOMER_ID, 0));
        assertTrue(storedFeatures(customers).contains("Suncoast House Account"));
    }

    @Test
    public void customersAreFoundByIDAndByParent() {
        SalesRepCustomerActivity customers = customers();
        // An unknown ID is refused with a message, and ID 1000 narrows the list to that one
        // customer. Children then lists the cafe's kiosk #1001, which is not in the rep's own list
        // of three.
        type(customers, R.id.etCustomerId, "9999");
        click(customers, R.string.find);
        until(() -> message(customers).equals("No customer found with this ID"));
        type(customers, R.id.etCustomerId, "1000");
        click(customers, R.string.find);
        until(() -> rows(customers).equals(List.of("Harbour Cafe #1000")));
        choose(customers, "Harbour Cafe");
        click(customers, R.string.children);
        until(() -> rows(customers).equals(List.of("Harbour Cafe Kiosk #1001")));
    }

    @Test
    public void emptyRepliesAndErrorPagesAreReported() throws IOException {
        SalesRepCustomerActivity customers = customers();
        String error = customers.getString(R.string.server_error);
        choose(customers, "Harbour Cafe");
        type(customers, R.id.etCustomerId, "1000");
        // Every request now gets an empty 200 body. Find, children and a freshly opened screen
        // must all show server_error, and so must the HTML error page that follows.
        answerAll(200, "");
        clickFor(customers, R.string.find, error);
        clickFor(customers, R.string.children, error);
        SalesRepCustomerActivity again = launch(SalesRepCustomerActivity.class);
        until(() -> message(again).equals(error));
        answerAll(500, "<html><body>Internal Server Error</body></html>");
        clickFor(customers, R.string.find, error);
        clickFor(customers, R.string.children, error);
    }

    @Test
    public void openingACustomerStoresItsValues() {
        SalesRepProductListActivity products = products();
        // Opening the cafe replaces the rep's 1004 with 1000 in CUSTOMER_ID, stores its run
        // number, and adds its name to the stored features.
        assertEquals(1000, PreferenceHandler.readInteger(products, PreferenceHandler.CUSTOMER_ID, 0));
        assertEquals("R12", PreferenceHandler.readString(products, "KEY_DEFAULT_RUN_NUMBER", null));
        assertTrue(storedFeatures(products).contains("Harbour Cafe"));
    }

    @Test
    public void productsComeFromTheDefaultListASearchAListOrACategory() {
        SalesRepProductListActivity products = products();
        assertEquals(List.of("Mangoes  $3.50", "Avocados  $2.20", "Full cream milk 2L  $3.10"), rows(products));
        // The count line joins the item count and the total ($8.80 + $11.90 = $20.70); tvCart
        // lists each line and then the total, one per line.
        assertEquals("Cart: 2 items, $20.70", text(products, R.id.tvCartCount));
        assertEquals("Avocados x 4  $8.80\nCheddar block 1kg x 1  $11.90\nPrice total $20.70", text(products, R.id.tvCart));
        type(products, R.id.etSearch, "crois");
        click(products, R.string.search);
        until(() -> rows(products).equals(List.of("Croissants 6 pack  $8.40")));
        type(products, R.id.etSearch, "caviar");
        click(products, R.string.search);
        until(() -> message(products).equals("No products found"));
        click(products, R.string.lists);
        pick("My Favourites");
        until(() -> rows(products).size() == 3);
        click(products, R.string.filter);
        pick("Dairy");
        until(() -> rows(products).equals(List.of("Full cream milk 2L  $3.10", "Cheddar block 1kg  $11.90")));
        // With the server stopped, the filter button reports "No filters found" rather than
        // server_error.
        server.stop();
        click(products, R.string.filter);
        until(() -> message(products).equals("No filters found"));
    }

    @Test
    public void failedProductRequestsAreReportedAndNotTakenForAnExpiredSession() throws IOException {
        SalesRepProductListActivity products = products();
        String error = products.getString(R.string.server_error);
        click(products, R.string.lists);
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The failing replies begin only after the lists dialog has appeared, so loading the list
        // names succeeds and only the products of the picked list fail.
        answerAll(500, "{\"message\":\"An error has occurred.\"}");
        pick("My Favourites");
        until(() -> message(products).equals(error));
        click(products, R.string.search_screen);
        SalesRepSearchProductActivity search = next(products, SalesRepSearchProductActivity.class);
        clickFor(search, R.string.search, error);
        // The 500 reply leaves no alert dialog open; it is reported only as the server_error
        // message.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        answerAll(200, "");
        clickFor(products, R.string.lists, error);
    }

    @Test
    public void addingToTheCartRefreshesItsCountAndLines() {
        SalesRepProductListActivity products = products();
        choose(products, "Mangoes");
        type(products, R.id.etQuantity, "2");
        click(products, R.string.add_to_cart);
        // 2 mangoes at $3.50 add a $7.00 line: 3 items, and $20.70 + $7.00 = $27.70.
        until(() -> text(products, R.id.tvCartCount).equals("Cart: 3 items, $27.70"));
        until(() -> text(products, R.id.tvCart).contains("Mangoes x 2  $7.00"));
    }

    @Test
    public void favouriteListsGainProductsNewListsAndANewOrder() {
        SalesRepProductListActivity products = products();
        choose(products, "Mangoes");
        click(products, R.string.add_to_list);
        pick("My Favourites");
        // Mangoes is already on the seeded My Favourites list, so adding it again is refused.
        until(() -> message(products).equals("The product is already in this list"));
        type(products, R.id.etListName, "Weekly");
        click(products, R.string.new_list);
        until(() -> message(products).equals("List created"));
        click(products, R.string.new_list);
        // Creating "Weekly" a second time is refused because the name exists; the new list then
        // accepts the product.
        until(() -> message(products).equals("A list with this name already exists"));
        click(products, R.string.add_to_list);
        pick("Weekly");
        until(() -> message(products).equals("Added to list"));
        choose(products, "Avocados");
        click(products, R.string.move_up);
        // Moving avocados up swaps them with the mangoes above, and the new order is saved on the
        // server.
        until(() -> rows(products).equals(List.of("Avocados  $2.20", "Mangoes  $3.50", "Full cream milk 2L  $3.10")));
        assertEquals("Sort order saved", message(products));
    }

    @Test
    public void aRepSetsASpecialPriceThatTheCustomerThenSees() {
        SalesRepProductListActivity products = products();
        click(products, R.string.search_screen);
        SalesRepSearchProductActivity search = next(products, SalesRepSearchProductActivity.class);
        type(search, R.id.etSearch, "mango");
        click(search, R.string.search);
        until(() -> rows(search).equals(List.of("Mangoes  $3.50")));
        choose(search, "Mangoes");
        click(search, R.string.detail);
        ProductDetailActivity detail = next(search, ProductDetailActivity.class);
        type(detail, R.id.etPrice, "2.95");
        click(detail, R.string.set_special_price);
        until(() -> message(detail).equals("Special price saved"));
        // After the rep saves $2.95, the customer's home screen shows the mangoes special at that
        // price.
        assertEquals("Mangoes  $2.95", rows(home()).get(0));
    }

    @Test
    public void theRepCartUpdatesDeletesAndOrders() {
        SalesRepProductListActivity products = products();
        click(products, R.string.cart);
        SalesRepCartActivity cart = next(products, SalesRepCartActivity.class);
        Spinner addresses = cart.findViewById(R.id.spAddress);
        // Waits for the rows, the address adapter and the cart count, since these are loaded by
        // separate requests.
        until(() -> rows(cart).size() == 2 && addresses.getAdapter() != null && !text(cart, R.id.tvCartCount).isEmpty());
        assertEquals("12 Harbour St, Mooloolaba", addresses.getSelectedItem().toString());
        assertEquals("Price total $20.70", text(cart, R.id.tvTotal));
        choose(cart, "Avocados");
        type(cart, R.id.etQuantity, "0");
        clickFor(cart, R.string.update_quantity, "The quantity must be at least 1");
        type(cart, R.id.etQuantity, "1");
        click(cart, R.string.update_quantity);
        // Lowering avocados from 4 to 1 takes off 3 × $2.20: $20.70 − $6.60 = $14.10. The new
        // total comes back as the message.
        until(() -> message(cart).equals("Price total $14.10"));
        choose(cart, "Cheddar");
        click(cart, R.string.delete);
        until(() -> rows(cart).equals(List.of("Avocados x 1  $2.20")));
        click(cart, R.string.place_order);
        until(() -> message(cart).equals(cart.getString(R.string.msg_order_place) + " 5002"));
        until(() -> text(cart, R.id.tvTotal).equals("Your cart is empty"));
    }

    @Test
    public void theRepCartOffersThePickupPointsInPickupMode() {
        SalesRepProductListActivity products = products();
        // Writes pickup mode, 2, before the cart opens, so the cart lists the two pickup points
        // with the warehouse selected.
        PreferenceHandler.writeInteger(products, "ORDER_MODE", 2);
        click(products, R.string.cart);
        SalesRepCartActivity cart = next(products, SalesRepCartActivity.class);
        Spinner addresses = cart.findViewById(R.id.spAddress);
        until(() -> addresses.getAdapter() != null && addresses.getAdapter().getCount() == 2);
        assertEquals("Warehouse, 4 Depot Rd, Kunda Park", addresses.getSelectedItem().toString());
    }
}
