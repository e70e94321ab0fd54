/*
 * Robolectric tests for the order history, order detail, notifications and profile screens, each
 * reached after home() from the seeded customer's home screen. They check the seeded order and its
 * lines, reordering into the cart, marking notifications read, deleting them and showing the link
 * notifications, the profile row, and errors once the server is stopped.
 */
package com.welrilia.suncoast_wholesale;

import android.content.Intent;
import android.widget.ListView;

import com.welrilia.suncoast_wholesale.view.LatestSpecialActivity;
import com.welrilia.suncoast_wholesale.view.MyCartActivity;
import com.welrilia.suncoast_wholesale.view.NotificationActivity;
import com.welrilia.suncoast_wholesale.view.OrderDetailActivity;
import com.welrilia.suncoast_wholesale.view.OrderHistoryActivity;
import com.welrilia.suncoast_wholesale.view.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends ScreenTest {

    @Test
    public void theHistoryOpensAnOrdersLines() {
        LatestSpecialActivity home = home();
        click(home, R.string.orders);
        OrderHistoryActivity history = next(home, OrderHistoryActivity.class);
        // The one seeded order, 5001, totals $20.70: the same two lines the seeded cart holds.
        until(() -> rows(history).equals(List.of("Order 5001  2026-11-20  $20.70")));
        ListView orders = history.findViewById(R.id.lvItems);
        // Clicks list position 0 with no view and an item id of 0. This opens the order's detail
        // screen.
        orders.performItemClick(null, 0, 0);
        OrderDetailActivity detail = next(history, OrderDetailActivity.class);
        until(() -> rows(detail).equals(List.of("Avocados x 4  $8.80", "Cheddar block 1kg x 1  $11.90")));
    }

    @Test
    public void reorderPutsTheLinesInTheCartAgain() {
        home();
        // The detail screen is built directly with orderID 5001, without passing through the
        // history screen; home() runs first and its screen is not used.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderID", 5001)).setup().get();
        until(() -> text(detail, R.id.tvCartCount).equals("Cart: 2 items"));
        click(detail, R.string.reorder);
        until(() -> message(detail).equals("The order is in your cart again"));
        MyCartActivity cart = launch(MyCartActivity.class);
        // Reorder adds the order's lines to the lines already in the cart: 4 + 4 avocados = 8 ×
        // $2.20 = $17.60, and 1 + 1 cheddar = 2 × $11.90 = $23.80.
        until(() -> rows(cart).equals(List.of("Avocados x 8  $17.60", "Cheddar block 1kg x 2  $23.80")));
    }

    @Test
    public void notificationsAreReadAndDeleted() {
        LatestSpecialActivity home = home();
        click(home, R.string.notifications);
        NotificationActivity notifications = next(home, NotificationActivity.class);
        until(() -> rows(notifications).equals(List.of("Your order is on its way", "New specials this week")));
        choose(notifications, "on its way");
        click(notifications, R.string.read);
        // A read notification keeps its place in the list, with "(read)" added to its text.
        until(() -> rows(notifications).get(0).equals("Your order is on its way (read)"));
        choose(notifications, "specials");
        click(notifications, R.string.delete);
        until(() -> rows(notifications).size() == 1);
        click(notifications, R.string.links);
        // The links button replaces the list with the link notifications, which can also be marked
        // read.
        until(() -> rows(notifications).equals(List.of("Holiday delivery schedule: see our website")));
        choose(notifications, "Holiday");
        click(notifications, R.string.read);
        until(() -> rows(notifications).get(0).endsWith("(read)"));
    }

    @Test
    public void noNotificationsShowTheServersMessage() {
        home();
        NotificationActivity notifications = launch(NotificationActivity.class);
        until(() -> rows(notifications).size() == 2);
        choose(notifications, "on its way");
        click(notifications, R.string.delete);
        until(() -> rows(notifications).size() == 1);
        choose(notifications, "specials");
        click(notifications, R.string.delete);
        until(() -> rows(notifications).isEmpty());
        NotificationActivity again = launch(NotificationActivity.class);
        until(() -> message(again).equals("No notifications found"));
    }

    @Test
    public void theProfileShowsTheSignedInUser() {
        LatestSpecialActivity home = home();
        click(home, R.string.profile);
        ProfileActivity profile = next(home, ProfileActivity.class);
        // One row: name, email and user type of the logged-in customer.
        until(() -> rows(profile).equals(List.of("Alex Harbour, cafe@example.com, Customer")));
    }

    @Test
    public void anUnreachableServerIsReported() {
        home();
        NotificationActivity notifications = launch(NotificationActivity.class);
        until(() -> rows(notifications).size() == 2);
        String error = notifications.getString(R.string.server_error);
        // After the server stops, read, delete and links each report server_error, and a newly
        // opened history screen shows it too.
        server.stop();
        choose(notifications, "on its way");
        clickFor(notifications, R.string.read, error);
        clickFor(notifications, R.string.delete, error);
        clickFor(notifications, R.string.links, error);
        OrderHistoryActivity history = launch(OrderHistoryActivity.class);
        until(() -> message(history).equals(error));
    }
}
