/*
 * Robolectric tests for the home screen of specials and the product detail screen, run as the
 * seeded customer. The detail() helper opens ProductDetailActivity from a chosen special and waits
 * for its text. The tests check the specials list and cart count, adding to the cart and to
 * favourite lists, enquiries, refusals for invalid input or a customer role, and errors once the
 * server is stopped.
 */
package com.welrilia.suncoast_wholesale;

import static org.junit.Assert.assertEquals;

import com.welrilia.suncoast_wholesale.view.LatestSpecialActivity;
import com.welrilia.suncoast_wholesale.view.MyCartActivity;
import com.welrilia.suncoast_wholesale.view.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ScreenTest {

    /**
     * Selects the row matching product on the home screen, presses detail, and returns once
     * tvDetail is no longer empty.
     */
    private static ProductDetailActivity detail(String product) {
        LatestSpecialActivity home = home();
        choose(home, product);
        click(home, R.string.detail);
        ProductDetailActivity detail = next(home, ProductDetailActivity.class);
        until(() -> !text(detail, R.id.tvDetail).isEmpty());
        return detail;
    }

    @Test
    public void homeListsTheSpecialsAndTheCartCount() {
        LatestSpecialActivity home = home();
        // Each row shows the name, two spaces, then the price, in the order the server seeds the
        // specials.
        assertEquals(List.of("Mangoes  $3.50", "Full cream milk 2L  $3.10", "Sourdough loaf  $6.50"), rows(home));
        until(() -> text(home, R.id.tvCartCount).equals("Cart: 2 items"));
    }

    @Test
    public void addingASpecialToTheCartRefreshesTheCount() {
        LatestSpecialActivity home = home();
        choose(home, "Mangoes");
        click(home, R.string.add_to_cart);
        // Adding a product that is not yet in the cart adds a line, so the count goes from 2 to 3
        // items.
        until(() -> text(home, R.id.tvCartCount).equals("Cart: 3 items"));
        assertEquals("Added to cart", message(home));
    }

    @Test
    public void aSpecialGoesOnAFavouriteListOnce() {
        LatestSpecialActivity home = home();
        choose(home, "Sourdough");
        click(home, R.string.add_to_list);
        pick("My Favourites");
        until(() -> message(home).equals("Added to list"));
        click(home, R.string.add_to_list);
        pick("My Favourites");
        // Adding the same product to the same list again is refused with the server's message.
        until(() -> message(home).equals("The product is already in this list"));
    }

    @Test
    public void detailShowsTheProductAndAddsAQuantity() {
        ProductDetailActivity detail = detail("Mangoes");
        // The first line is the name and price, the second the product's description.
        assertEquals("Mangoes  $3.50\nBowen mangoes, each", text(detail, R.id.tvDetail));
        until(() -> text(detail, R.id.tvCartCount).equals("Cart: 2 items"));
        type(detail, R.id.etQuantity, "0");
        // A quantity of 0 is refused with a message, and the count is still expected to be 2
        // afterwards.
        clickFor(detail, R.string.add_to_cart, "The quantity must be at least 1");
        type(detail, R.id.etQuantity, "3");
        click(detail, R.string.add_to_cart);
        until(() -> text(detail, R.id.tvCartCount).equals("Cart: 3 items"));
        MyCartActivity cart = launch(MyCartActivity.class);
        // 3 mangoes at $3.50 make $10.50, and the cart screen shows that line.
        until(() -> rows(cart).contains("Mangoes x 3  $10.50"));
    }

    @Test
    public void detailRemovesFromAListOnlyWhatIsThere() {
        // Mangoes is already on the seeded My Favourites list, so the first removal succeeds, the
        // second is refused, and adding it back restores the seeded state.
        ProductDetailActivity detail = detail("Mangoes");
        click(detail, R.string.remove_from_list);
        pick("My Favourites");
        until(() -> message(detail).equals("Removed from list"));
        click(detail, R.string.remove_from_list);
        pick("My Favourites");
        until(() -> message(detail).equals("The product is not in this list"));
        click(detail, R.string.add_to_list);
        pick("My Favourites");
        until(() -> message(detail).equals("Added to list"));
    }

    @Test
    public void detailSendsAnEnquiryButNotAnEmptyOne() {
        ProductDetailActivity detail = detail("Mangoes");
        click(detail, R.string.send_enquiry);
        // Pressing send with no enquiry text is refused before anything is sent.
        until(() -> message(detail).equals("Please enter your enquiry"));
        type(detail, R.id.etEnquiry, "Are these ripe?");
        click(detail, R.string.send_enquiry);
        until(() -> message(detail).equals("Your enquiry has been sent"));
    }

    @Test
    public void detailReportsAnUnreachableServer() {
        ProductDetailActivity detail = detail("Mangoes");
        // With the server stopped, both the enquiry and the special price report server_error.
        server.stop();
        type(detail, R.id.etEnquiry, "Are these ripe?");
        clickFor(detail, R.string.send_enquiry, detail.getString(R.string.server_error));
        type(detail, R.id.etPrice, "2.95");
        clickFor(detail, R.string.set_special_price, detail.getString(R.string.server_error));
    }

    @Test
    public void aCustomerCannotSetASpecialPrice() {
        // Logged in as a customer, setting a special price is refused with the server's reason.
        ProductDetailActivity detail = detail("Mangoes");
        type(detail, R.id.etPrice, "2.95");
        click(detail, R.string.set_special_price);
        until(() -> message(detail).equals("Only a sales rep can set a special price"));
    }
}
