/*
 * Runs an in-memory HTTP API for tests on a loopback port picked at construction. It is seeded
 * with customers, users, products, a favourite list, cart lines, one past order and notifications.
 * handle is synchronized: it strips the /api or /service prefix, merges a JSON or form-encoded
 * body with the query parameters into one JsonObject, and looks up the bearer token before routing
 * to answer. Every id except user and order ids comes from the shared nextId counter. All of
 * answer's cases read and change the same maps and lists, so calls see each other's effects within
 * one server.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's ordering API server, which can't be had here: a small working
 * replacement that the tests start on a free loopback port. It serves every path of
 * ApiEndpointInterface under both /api and /service, keeps its state in memory and computes each
 * answer from that state and the request.
 *
 * Conventions: /token checks the password and issues a bearer token (a wrong pair gets HTTP 400
 * with error_description); every other call but Register needs a known token, else HTTP 401 with
 * a message; otherwise HTTP 200 with responseCode ("200" on success, another code with the
 * reason), message and result.
 */
public class ApiServer implements HttpHandler {

    static final String SALES_REP = "SalesRep";

    static class User {
        int userID;
        String email, password, name, role;
        int customerID;
    }

    static class Customer {
        int customerID;
        String customerName, runNo;
        Integer parentID;
        int repID;
        double minCartValue;
    }

    static class Product {
        int productID, categoryID;
        String productName, description;
        double price;
        boolean special;
    }

    /** A line of a cart, a recurring cart or an order; an order's lines keep their price. */
    static class Line {
        int cartID, customerID, productID, quantity;
        double price;
    }

    static class Order {
        int orderID, customerID;
        String orderDate;
        List<Line> lines;
        boolean saved, recurring;
    }

    static class FavouriteList {
        int pantryListID, customerID;
        String listName;
        List<Integer> productIDs = new ArrayList<>();
    }

    static class Notification {
        int notificationID, customerID;
        String message;
        boolean link, isRead;
    }

    static class Address {
        int addressID, customerID;
        String address;
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private int nextId = 1000;
    private int nextOrderID = 5001;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<Integer, Customer> customers = new LinkedHashMap<>();
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final Map<Integer, String> categories = new LinkedHashMap<>();
    final Map<String, Double> specialPrices = new HashMap<>();
    final Map<Integer, Integer> recurrIDs = new HashMap<>();
    final List<Line> cart = new ArrayList<>();
    final List<Line> recurringCart = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<FavouriteList> lists = new ArrayList<>();
    final List<Notification> notifications = new ArrayList<>();
    final List<Address> addresses = new ArrayList<>();
    final List<Address> pickups = new ArrayList<>();
    final List<String> enquiries = new ArrayList<>();

    public ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        seed();
    }

    /** Starts serving and gives the base address, such as http://127.0.0.1:41234. */
    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void seed() {
        Customer cafe = addCustomer("Harbour Cafe", "R12", null, 2, 50);
        addCustomer("Harbour Cafe Kiosk", "R12", cafe.customerID, 0, 0);
        addCustomer("Bayside Deli", "R07", null, 2, 80);
        addCustomer("Palm Grocers", "R03", null, 2, 100);
        Customer house = addCustomer("Suncoast House Account", "R00", null, 0, 0);
        addUser("cafe@example.com", "cafe123", "Alex Harbour", "Customer", cafe.customerID);
        addUser("rep@example.com", "rep123", "Sam Rep", SALES_REP, house.customerID);
        addAddress(addresses, cafe.customerID, "12 Harbour St, Mooloolaba");
        addAddress(pickups, 0, "Warehouse, 4 Depot Rd, Kunda Park");
        addAddress(pickups, 0, "Market stall 9, Nambour");
        categories.put(1, "Produce");
        categories.put(2, "Dairy");
        categories.put(3, "Bakery");
        int mangoes = addProduct("Mangoes", 1, 3.50, true, "Bowen mangoes, each");
        int avocados = addProduct("Avocados", 1, 2.20, false, "Hass avocados, each");
        int milk = addProduct("Full cream milk 2L", 2, 3.10, true, "Local dairy, 2 litre bottle");
        int cheddar = addProduct("Cheddar block 1kg", 2, 11.90, false, "Mature cheddar");
        addProduct("Sourdough loaf", 3, 6.50, true, "Baked daily");
        addProduct("Croissants 6 pack", 3, 8.40, false, "Butter croissants");
        addList(cafe.customerID, "My Favourites").productIDs.addAll(List.of(mangoes, avocados, milk));
        addToCart(cafe.customerID, avocados, 4);
        addToCart(cafe.customerID, cheddar, 1);
        placeOrder(cafe.customerID, of(cart, cafe.customerID), false, false).orderDate = "2026-11-20";
        addToCart(cafe.customerID, avocados, 4);
        addToCart(cafe.customerID, cheddar, 1);
        addNotification(cafe.customerID, "Your order is on its way", false);
        addNotification(cafe.customerID, "New specials this week", false);
        addNotification(cafe.customerID, "Holiday delivery schedule: see our website", true);
    }

    private Customer addCustomer(String name, String runNo, Integer parentID, int repID, double minCartValue) {
        Customer customer = new Customer();
        customer.customerID = nextId++;
        customer.customerName = name;
        customer.runNo = runNo;
        customer.parentID = parentID;
        customer.repID = repID;
        customer.minCartValue = minCartValue;
        customers.put(customer.customerID, customer);
        return customer;
    }

    private void addUser(String email, String password, String name, String role, int customerID) {
        User user = new User();
        user.userID = users.size() + 1;
        user.email = email;
        user.password = password;
        user.name = name;
        user.role = role;
        user.customerID = customerID;
        users.put(email, user);
    }

    private void addAddress(List<Address> to, int customerID, String text) {
        Address address = new Address();
        address.addressID = nextId++;
        address.customerID = customerID;
        address.address = text;
        to.add(address);
    }

    private int addProduct(String name, int categoryID, double price, boolean special, String description) {
        Product product = new Product();
        product.productID = nextId++;
        product.productName = name;
        product.categoryID = categoryID;
        product.price = price;
        product.special = special;
        product.description = description;
        products.put(product.productID, product);
        return product.productID;
    }

    private FavouriteList addList(int customerID, String name) {
        FavouriteList list = new FavouriteList();
        list.pantryListID = nextId++;
        list.customerID = customerID;
        list.listName = name;
        lists.add(list);
        return list;
    }

    private void addNotification(int customerID, String message, boolean link) {
        Notification notification = new Notification();
        notification.notificationID = nextId++;
        notification.customerID = customerID;
        notification.message = message;
        notification.link = link;
        notifications.add(notification);
    }

    /** Adds to the product's line in the customer's cart, or starts one. */
    private Line addToCart(int customerID, int productID, int quantity) {
        Line line = find(cart, customerID, productID);
        if (line == null) {
            line = new Line();
            line.cartID = nextId++;
            line.customerID = customerID;
            line.productID = productID;
            cart.add(line);
        }
        line.quantity += quantity;
        return line;
    }

    /** Turns lines into an order at today's prices and takes them out of their cart. */
    private Order placeOrder(int customerID, List<Line> lines, boolean saved, boolean recurring) {
        Order order = new Order();
        order.orderID = nextOrderID++;
        order.customerID = customerID;
        order.orderDate = LocalDate.now().toString();
        order.lines = lines;
        order.saved = saved;
        order.recurring = recurring;
        for (Line line : lines) {
            line.price = price(products.get(line.productID), customerID);
        }
        orders.add(order);
        cart.removeAll(lines);
        recurringCart.removeAll(lines);
        return order;
    }

    private static Line find(List<Line> in, int customerID, int productID) {
        for (Line line : in) {
            if (line.customerID == customerID && line.productID == productID) {
                return line;
            }
        }
        return null;
    }

    private static List<Line> of(List<Line> in, Integer customerID) {
        List<Line> lines = new ArrayList<>();
        for (Line line : in) {
            if (customerID != null && line.customerID == customerID) {
                lines.add(line);
            }
        }
        return lines;
    }

    private double price(Product product, Integer customerID) {
        Double special = specialPrices.get(customerID + "/" + product.productID);
        return special != null ? special : product.price;
    }

    private static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    private double total(List<Line> lines, boolean ordered) {
        double total = 0;
        for (Line line : lines) {
            total += line.quantity * (ordered ? line.price : price(products.get(line.productID), line.customerID));
        }
        return cents(total);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> ok(String message, Object result) {
        return map("responseCode", "200", "message", message, "result", result);
    }

    private static Map<String, Object> refuse(String code, String reason) {
        return map("responseCode", code, "message", reason);
    }

    private static Map<String, Object> listed(List<?> items, String none) {
        return ok(items.isEmpty() ? none : "Success", items);
    }

    private Object product(Product product, Integer customerID, boolean detail) {
        return map("productID", product.productID, "productName", product.productName,
                "price", price(product, customerID), "description", detail ? product.description : null);
    }

    private List<Object> lines(List<Line> lines, boolean ordered) {
        List<Object> out = new ArrayList<>();
        for (Line line : lines) {
            Product product = products.get(line.productID);
            out.add(map("cartID", line.cartID, "productID", line.productID, "productName", product.productName,
                    "quantity", line.quantity, "price", ordered ? line.price : price(product, line.customerID)));
        }
        return out;
    }

    private List<Object> orders(Integer customerID, boolean saved) {
        List<Object> out = new ArrayList<>();
        for (Order order : orders) {
            if (customerID != null && order.customerID == customerID && order.saved == saved && !order.recurring) {
                out.add(map("orderID", order.orderID, "orderDate", order.orderDate, "orderTotal", total(order.lines, true)));
            }
        }
        return out;
    }

    private Order order(Integer orderID) {
        for (Order order : orders) {
            if (orderID != null && order.orderID == orderID) {
                return order;
            }
        }
        return null;
    }

    private FavouriteList list(Integer pantryListID) {
        for (FavouriteList list : lists) {
            if (pantryListID != null && list.pantryListID == pantryListID) {
                return list;
            }
        }
        return null;
    }

    private List<FavouriteList> listsOf(Integer customerID) {
        List<FavouriteList> out = new ArrayList<>();
        for (FavouriteList list : lists) {
            if (customerID != null && list.customerID == customerID) {
                out.add(list);
            }
        }
        return out;
    }

    private List<Object> listsJson(Integer customerID) {
        List<Object> out = new ArrayList<>();
        for (FavouriteList list : listsOf(customerID)) {
            out.add(map("pantryListID", list.pantryListID, "listName", list.listName));
        }
        return out;
    }

    private List<Object> customersJson(Integer repID, Integer customerID, Integer parentID) {
        List<Object> out = new ArrayList<>();
        for (Customer customer : customers.values()) {
            if ((repID == null || customer.repID == repID) && (customerID == null || customer.customerID == customerID)
                    && (parentID == null || parentID.equals(customer.parentID))) {
                out.add(map("customerID", customer.customerID, "customerName", customer.customerName, "runNo", customer.runNo));
            }
        }
        return out;
    }

    private List<Object> addressesJson(List<Address> from, Integer customerID, String idKey) {
        List<Object> out = new ArrayList<>();
        for (Address address : from) {
            if (customerID == null || address.customerID == customerID) {
                out.add(map(idKey, address.addressID, "address", address.address));
            }
        }
        return out;
    }

    private List<Object> notificationsJson(Integer customerID, boolean link, int skip, int take) {
        List<Object> out = new ArrayList<>();
        for (Notification n : notifications) {
            if (customerID != null && n.customerID == customerID && n.link == link && skip-- <= 0 && out.size() < take) {
                out.add(map("notificationID", n.notificationID, "message", n.message, "isRead", n.isRead));
            }
        }
        return out;
    }

    private Map<String, Object> productsReply(List<Product> found, Integer customerID, Integer pantryListID) {
        List<Object> out = new ArrayList<>();
        for (Product product : found) {
            out.add(product(product, customerID, false));
        }
        return ok(out.isEmpty() ? "No products found" : "Success", map("products", out, "pantryListID", pantryListID));
    }

    private List<Product> products(List<Integer> productIDs) {
        List<Product> found = new ArrayList<>();
        for (Integer productID : productIDs) {
            found.add(products.get(productID));
        }
        return found;
    }

    private static Integer num(JsonObject in, String key) {
        JsonElement value = in.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsInt();
    }

    private static String text(JsonObject in, String key) {
        JsonElement value = in.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.replaceFirst("^/(api|service)/", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject in = body.startsWith("{") ? gson.fromJson(body, JsonObject.class) : form(body);
        String query = exchange.getRequestURI().getRawQuery();
        for (Map.Entry<String, JsonElement> entry : form(query == null ? "" : query).entrySet()) {
            in.add(entry.getKey(), entry.getValue());
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        User user = authorization == null ? null : tokens.get(authorization.replaceFirst("^Bearer ", ""));
        int status = 200;
        Object reply;
        if (name.equals(path)) {
            status = 404;
            reply = map("message", "Not found");
        } else if (name.equals("token")) {
            User found = users.get(text(in, "username"));
            if (found == null || !found.password.equals(text(in, "password")) || !text(in, "grant_type").equals("password")) {
                status = 400;
                reply = map("error", "invalid_grant", "error_description", "The user name or password is incorrect.");
            } else {
                String token = UUID.randomUUID().toString();
                tokens.put(token, found);
                reply = map("access_token", token, "token_type", "bearer", "userID", String.valueOf(found.userID),
                        "name", found.name, "role", found.role, "customerID", String.valueOf(found.customerID),
                        "isParent", !customersJson(null, null, found.customerID).isEmpty(), "androidVersion", "1.0");
            }
        } else if (user == null && !name.equals("Register")) {
            status = 401;
            reply = map("message", "Authorization has been denied for this request.");
        } else {
            reply = answer(name, in, user);
            if (reply == null) {
                status = 404;
                reply = map("message", "Not found");
            }
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static JsonObject form(String encoded) {
        JsonObject out = new JsonObject();
        for (String pair : encoded.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                out.addProperty(URLDecoder.decode(pair.substring(0, at), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private Object answer(String name, JsonObject in, User user) {
        Integer customerID = num(in, "customerID");
        Customer customer = customerID == null ? null : customers.get(customerID);
        Product product = num(in, "productID") == null ? null : products.get(num(in, "productID"));
        Integer quantity = num(in, "quantity");
        FavouriteList list = list(num(in, "pantryListID"));
        switch (name) {
            case "Register": {
                String email = text(in, "email");
                if (email.isEmpty() || text(in, "password").isEmpty()) {
                    return refuse("400", "Email and password are required");
                }
                if (users.containsKey(email)) {
                    return refuse("409", "This email is already registered");
                }
                Customer added = addCustomer(text(in, "name"), null, null, 0, 0);
                addUser(email, text(in, "password"), added.customerName, "Customer", added.customerID);
                return ok("Registration Successful", null);
            }
            case "GetCustomerFeature":
                if (customer == null) {
                    return refuse("404", "Customer not found");
                }
                return ok("Success", map("customerDetails", customersJson(null, customerID, null)));
            case "GetProfile":
                for (User profile : users.values()) {
                    if (Integer.valueOf(profile.userID).equals(num(in, "userID"))) {
                        return ok("Success", List.of(map("name", profile.name, "email", profile.email, "role", profile.role)));
                    }
                }
                return refuse("404", "Profile not found");
            case "GetOrderHistory":
                return listed(orders(customerID, false), "No orders found");
            case "GetSavedOrder":
                return listed(orders(customerID, true), "No saved orders found");
            case "GetOrderDetail": {
                Order order = order(num(in, "orderID"));
                return order == null ? refuse("404", "Order not found") : ok("Success", lines(order.lines, true));
            }
            case "ReOrder": {
                Order order = order(num(in, "orderID"));
                if (order == null) {
                    return refuse("404", "Order not found");
                }
                for (Line line : order.lines) {
                    addToCart(order.customerID, line.productID, line.quantity);
                }
                return ok("Success", null);
            }
            case "GetCartCount":
            case "GetCartCountRep": {
                List<Line> lines = of(cart, customerID);
                int volume = 0;
                for (Line line : lines) {
                    volume += line.quantity;
                }
                return ok("Success", map("count", lines.size(), name.endsWith("Rep") ? "totalPrice" : "cartTotal",
                        total(lines, false), "volume", name.endsWith("Rep") ? null : volume));
            }
            case "GetLatestSpecial": {
                List<Object> specials = new ArrayList<>();
                for (Product special : products.values()) {
                    if (special.special) {
                        specials.add(product(special, customerID, false));
                    }
                }
                return ok("Success", specials);
            }
            case "AddToCart":
                if (customer == null || product == null) {
                    return refuse("404", "Customer or product not found");
                }
                if (quantity == null || quantity < 1) {
                    return refuse("400", "The quantity must be at least 1");
                }
                return ok("Product Added Successfully", map("cartID", addToCart(customerID, product.productID, quantity).cartID));
            case "GetFavouriteList":
            case "GetRepCustomerPantryList":
                return listed(listsJson(customerID), "No favourite lists found");
            case "AddProductToFavList":
                if (list == null || product == null) {
                    return refuse("404", "List or product not found");
                }
                if (list.productIDs.contains(product.productID)) {
                    return refuse("409", "The product is already in this list");
                }
                list.productIDs.add(product.productID);
                return ok("Product added to list", null);
            case "DeleteItemFromPantry":
                if (list == null || product == null || !list.productIDs.remove((Integer) product.productID)) {
                    return refuse("404", "The product is not in this list");
                }
                return ok("Product removed from list", null);
            case "AddUpdateFavouriteList": {
                String listName = text(in, "listName");
                if (customer == null || listName.isEmpty()) {
                    return refuse("400", "Enter a list name");
                }
                for (FavouriteList existing : listsOf(customerID)) {
                    if (existing.listName.equalsIgnoreCase(listName)) {
                        return refuse("202", "A list with this name already exists");
                    }
                }
                return ok("List created", map("pantryListID", addList(customerID, listName).pantryListID));
            }
            case "SetPantryItemsSortOrder": {
                List<Integer> productIDs = new ArrayList<>();
                if (in.has("productIDs")) {
                    for (JsonElement productID : in.getAsJsonArray("productIDs")) {
                        productIDs.add(productID.getAsInt());
                    }
                }
                if (list == null) {
                    return refuse("404", "List not found");
                }
                if (productIDs.size() != list.productIDs.size() || !new HashSet<>(productIDs).equals(new HashSet<>(list.productIDs))) {
                    return refuse("400", "The new order must hold the list's products");
                }
                list.productIDs = productIDs;
                return ok("Sort order saved", null);
            }
            case "GetNotificationList":
            case "GetLinkNotificationList": {
                List<Object> found = notificationsJson(customerID, name.contains("Link"), num(in, "skip"), num(in, "take"));
                return ok(found.isEmpty() ? "No notifications found" : "Success", map("notifications", found));
            }
            case "ReadNotification":
            case "ReadLinkNotification":
            case "DeleteNotification":
                for (Iterator<Notification> it = notifications.iterator(); it.hasNext(); ) {
                    Notification n = it.next();
                    if (Integer.valueOf(n.customerID).equals(customerID) && Integer.valueOf(n.notificationID).equals(num(in, "notificationID"))
                            && (name.startsWith("Delete") || n.link == name.contains("Link"))) {
                        if (name.startsWith("Delete")) {
                            it.remove();
                        } else {
                            n.isRead = true;
                        }
                        return ok(name.startsWith("Delete") ? "Notification deleted" : "Notification read",
                                map("notifications", notificationsJson(customerID, n.link, 0, Integer.MAX_VALUE)));
                    }
                }
                return refuse("404", "Notification not found");
            case "GetProducts": {
                Integer listCustomerID = num(in, "listCustomerId");
                if (num(in, "pantryListID") != null) {
                    return list == null ? refuse("404", "List not found") : productsReply(products(list.productIDs), listCustomerID, list.pantryListID);
                }
                List<Product> found = new ArrayList<>();
                for (Product each : products.values()) {
                    if (each.productName.toLowerCase().contains(text(in, "searchText").toLowerCase())
                            && (num(in, "categoryID") == null || num(in, "categoryID") == each.categoryID)) {
                        found.add(each);
                    }
                }
                return productsReply(found, listCustomerID, null);
            }
            case "GetDefaultPantryList": {
                List<FavouriteList> own = listsOf(customerID);
                return own.isEmpty() ? refuse("404", "No favourite list found")
                        : productsReply(products(own.get(0).productIDs), customerID, own.get(0).pantryListID);
            }
            case "GetProductDetail":
                return product == null ? refuse("404", "Product not found") : ok("Success", map("product", product(product, customerID, true)));
            case "AddSpecialPrice": {
                if (!user.role.equals(SALES_REP)) {
                    return refuse("403", "Only a sales rep can set a special price");
                }
                if (customer == null || product == null) {
                    return refuse("404", "Customer or product not found");
                }
                double specialPrice = in.has("specialPrice") ? in.get("specialPrice").getAsDouble() : 0;
                if (specialPrice <= 0) {
                    return refuse("400", "Enter a price above zero");
                }
                specialPrices.put(customerID + "/" + product.productID, cents(specialPrice));
                return ok("Special price saved", null);
            }
            case "SendItemEnquiry":
                if (text(in, "enquiry").isEmpty()) {
                    return refuse("400", "Please enter your enquiry");
                }
                if (customer == null || product == null) {
                    return refuse("404", "Customer or product not found");
                }
                enquiries.add(customerID + "/" + product.productID + ": " + text(in, "enquiry"));
                return ok("Your enquiry has been sent", null);
            case "GetTempCartItems": {
                if (customer == null) {
                    return refuse("404", "Customer not found");
                }
                List<Line> lines = of(cart, customerID);
                return ok(lines.isEmpty() ? "Your cart is empty" : "Success", map("cartItems", lines(lines, false),
                        "cartTotal", total(lines, false), "minCartValue", customer.minCartValue,
                        "pickUp", addressesJson(addresses, customerID, "addressID").isEmpty(),
                        "recurrCartID", of(recurringCart, customerID).isEmpty() ? null : recurrID(customerID)));
            }
            case "GetRecurringTempCartItems":
                return ok("Success", map("cartTotal", total(of(cart, customerID), false), "recurringDict",
                        map("cartItems", lines(of(recurringCart, customerID), false), "recurrID", recurrID(customerID))));
            case "AddUpdateRecCartItems": {
                if (customer == null || product == null) {
                    return refuse("404", "Customer or product not found");
                }
                if (quantity == null || quantity < 1) {
                    return refuse("400", "The quantity must be at least 1");
                }
                Line line = find(recurringCart, customerID, product.productID);
                if (line == null) {
                    line = new Line();
                    line.cartID = nextId++;
                    line.customerID = customerID;
                    line.productID = product.productID;
                    recurringCart.add(line);
                }
                line.quantity = quantity;
                return ok("Recurring cart updated", null);
            }
            case "DeleteRecCartItems": {
                Line line = product == null || customerID == null ? null : find(recurringCart, customerID, product.productID);
                if (line == null) {
                    return refuse("404", "The product is not in the recurring cart");
                }
                recurringCart.remove(line);
                return ok("Recurring cart updated", null);
            }
            case "PlaceOrder":
            case "ManageRecurringOrders": {
                boolean recurring = name.startsWith("Manage");
                List<Line> lines = of(recurring ? recurringCart : cart, customerID);
                if (lines.isEmpty()) {
                    return refuse("400", recurring ? "Your recurring cart is empty" : "Your cart is empty");
                }
                boolean saved = in.has("saveOrder") && in.get("saveOrder").getAsBoolean();
                Order order = placeOrder(customerID, lines, saved, recurring);
                if (recurring) {
                    recurrIDs.remove(customerID);
                }
                return ok(saved ? "Order Saved Successfully" : "Order Placed Successfully", map("orderID", order.orderID));
            }
            case "DeleteCartItems":
            case "UpdateCartItem": {
                Line line = null;
                for (Line each : cart) {
                    if (num(in, "cartID") != null && each.cartID == num(in, "cartID")) {
                        line = each;
                    }
                }
                if (line == null) {
                    return refuse("404", "The item is not in the cart");
                }
                if (name.startsWith("Delete")) {
                    cart.remove(line);
                    return ok("Item removed from cart", null);
                }
                if (quantity == null || quantity < 1) {
                    return refuse("400", "The quantity must be at least 1");
                }
                line.quantity = quantity;
                return ok("Cart updated", map("priceTotal", total(of(cart, line.customerID), false)));
            }
            case "GetCustomerAddresses":
                return listed(addressesJson(addresses, user.customerID, "addressID"), "No address found");
            case "GetCustomerAddressesByCustomerID":
            case "GetRepCustomerAddresses":
                return listed(addressesJson(addresses, customerID == null ? -1 : customerID, "addressID"), "No address found");
            case "GetPickupAddresses":
                return ok("Success", map("pickups", addressesJson(pickups, null, "pickupID")));
            case "GetSuggestions": {
                List<Object> specials = new ArrayList<>();
                List<Object> others = new ArrayList<>();
                for (Product each : products.values()) {
                    if (customerID != null && find(cart, customerID, each.productID) == null) {
                        (each.special ? specials : others).add(product(each, customerID, false));
                    }
                }
                return ok("Success", map("specials", specials, "suggestiveItems", others));
            }
            case "GetRepCustomers":
                return customersReply("customers", customersJson(user.userID, null, null), "No customers found");
            case "GetRepCustomersByCustomerID":
                return customersReply("customers", customersJson(user.userID, customerID == null ? -1 : customerID, null), "No customer found with this ID");
            case "GetChildCustomers":
                return customersReply("childCustomers", customersJson(null, null, customerID == null ? -1 : customerID), "No child customers found");
            case "GetFilters": {
                List<Object> out = new ArrayList<>();
                for (Map.Entry<Integer, String> category : categories.entrySet()) {
                    out.add(map("categoryID", category.getKey(), "categoryName", category.getValue()));
                }
                return listed(out, "No filters found");
            }
            default:
                return null;
        }
    }

    private Integer recurrID(Integer customerID) {
        if (!recurrIDs.containsKey(customerID)) {
            recurrIDs.put(customerID, nextId++);
        }
        return recurrIDs.get(customerID);
    }

    private static Map<String, Object> customersReply(String key, List<Object> found, String none) {
        return ok(found.isEmpty() ? none : "Success", map(key, found));
    }
}
