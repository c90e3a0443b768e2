/*
 * Stand-in for the app's backend (the real service is not reachable): a small JSON server on the
 * JDK's HTTP server. POST /api/webservice/getResponse/ answers every request type the app sends,
 * GET /images/<name> serves the placeholder product images. State lives in memory; products, the
 * nutrition plan, pages and the first users come from data.json beside this file.
 * Start: BackendServer.start(port) (0 = a free port), or main([port]) (default 8123).
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

public class BackendServer {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final String API = "/api/webservice/getResponse";
    private static final List<String> OPEN = Arrays.asList("userlogin", "registration", "validate_data",
            "verify_user", "resend_verification_code", "forgetpassword", "getcontent");
    private static final List<String> WITH_SESSION = Arrays.asList("logout", "updateprofile", "getproducts",
            "getorders", "getsubscriptions", "createorder", "createsubscription", "updatesubscription",
            "getnutritiondata");
    private static final String[] USER_KEYS = {"ID", "user_login", "user_email", "first_name", "last_name",
            "phone", "profile_image"};
    private static final String[] ADDRESS_KEYS = {"first_name", "last_name", "address_1", "address_2", "city",
            "state", "postcode", "country", "email", "phone"};
    private static final long WEEK = 7L * 24 * 3600 * 1000;

    private final HttpServer http;
    private final JsonNode data;
    private final Random random = new Random();
    private final List<ObjectNode> users = new ArrayList<>();
    private final Map<String, ObjectNode> sessions = new HashMap<>();
    /** Orders and subscriptions, oldest first; "_user" and "_kind" are never sent. */
    private final List<ObjectNode> records = new ArrayList<>();
    private int nextUserId = 1;
    private int nextOrderId = 1001;

    private BackendServer(int port) throws IOException {
        data = MAPPER.readTree(open("data.json"));
        for (JsonNode u : data.path("users")) {
            newUser(u).put("verified", true).remove("verification_code");
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("Backend stand-in listening on " + server.url());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    private static InputStream open(String name) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream(name);
        return in != null ? in : new FileInputStream(new File("stubs/server/backend", name));
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        if (path.replaceAll("/+$", "").equals(API) && "POST".equals(ex.getRequestMethod())) {
            JsonNode request;
            try {
                request = MAPPER.readTree(ex.getRequestBody());
            } catch (IOException e) {
                request = null;
            }
            synchronized (this) {
                body = MAPPER.writeValueAsBytes(request != null && request.isObject()
                        ? handle(request) : reply("400", "Bad request"));
            }
        } else if (path.matches("/images/[\\w.-]+\\.png")) {
            body = read(path.substring(1));
            type = "image/png";
            if (body == null) {
                status = 404;
                body = new byte[0];
            }
        } else {
            status = 404;
            body = new byte[0];
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static byte[] read(String name) {
        try (InputStream in = open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    private ObjectNode handle(JsonNode request) {
        String type = text(request.path("request"), "type");
        JsonNode in = request.path("requestinfo");
        ObjectNode user = null;
        if (WITH_SESSION.contains(type)) {
            JsonNode info = request.path("userinfo");
            user = sessions.get(text(info, "session_id"));
            if (user == null || !text(user, "ID").equals(text(info, "user_id"))) {
                return reply("401", "Your session has expired, please log in again");
            }
        } else if (!OPEN.contains(type)) {
            return reply("400", "Unknown request type");
        }
        switch (type) {
            case "userlogin": return login(in);
            case "registration": return register(in);
            case "validate_data": return validate(in);
            case "verify_user": return verify(in);
            case "resend_verification_code": return resend(in);
            case "forgetpassword": return forgot(in);
            case "getcontent": return content(in);
            case "logout":
                sessions.remove(text(request.path("userinfo"), "session_id"));
                return reply("200", "You have been logged out");
            case "updateprofile": return updateProfile(user, in);
            case "getproducts": return products(in);
            case "getorders": return orders(user, in);
            case "getsubscriptions": return subscriptions(user, in);
            case "createorder": return create(user, in, false);
            case "createsubscription": return create(user, in, true);
            case "updatesubscription": return updateSubscription(user, in);
            default: return nutrition(user);
        }
    }

    // ---- users and sessions

    private ObjectNode login(JsonNode in) {
        String login = text(in, "user_login");
        String pin = text(in, "password");
        ObjectNode user = find("user_email", login);
        if (user == null) {
            user = find("user_login", login);
        }
        if (user == null || pin.isEmpty() || !pin.equals(text(user, "password"))) {
            return reply("401", "Wrong e-mail or PIN");
        }
        device(user, in);
        if (!user.path("verified").asBoolean()) {
            user.put("verification_code", code());
            return withUser(reply("201", "Please verify your mobile number"), user, null);
        }
        return signIn(user, "Login successful");
    }

    private ObjectNode register(JsonNode in) {
        String email = text(in, "user_email");
        String login = text(in, "user_login");
        if (text(in, "social_type").isEmpty()) {
            if (email.isEmpty() || login.isEmpty() || !text(in, "password").matches("\\d{4}")) {
                return reply("400", "User name, e-mail and a 4-digit PIN are required");
            }
            if (find("user_email", email) != null || find("user_login", login) != null) {
                return reply("409", "This user name or e-mail is already registered");
            }
            return withUser(reply("201", "Please verify your mobile number"), newUser(in), null);
        }
        String socialId = text(in, "social_id");
        if (socialId.isEmpty()) {
            return reply("400", "The social id is missing");
        }
        ObjectNode user = find("social_id", socialId);
        String message = "Login successful";
        if (user == null && !email.isEmpty() && in.path("confirm_social_account_sync").asInt() == 1) {
            user = find("user_email", email);
            if (user != null) {
                user.put("social_id", socialId).put("verified", true).remove("verification_code");
                message = "Your account is now linked with Facebook";
            }
        }
        if (user != null) {
            device(user, in);
            return signIn(user, message);
        }
        if (!email.isEmpty() && find("user_email", email) != null) {
            return reply("202", "An account with this e-mail exists; confirm to link it with Facebook");
        }
        if (in.path("verified_registration").asInt() != 1) {
            return reply("201", "Please choose a user name and add your mobile number");
        }
        if (login.isEmpty() || find("user_login", login) != null) {
            return reply("409", "This user name is already taken");
        }
        user = newUser(in);
        user.put("verified", true).remove("verification_code");
        return signIn(user, "Registration successful");
    }

    private ObjectNode validate(JsonNode in) {
        String name = text(in, "user_name");
        if (!"username".equals(text(in, "type")) || name.isEmpty()) {
            return reply("400", "Please enter a user name");
        }
        if (find("user_login", name) != null) {
            return reply("409", "This user name is already taken");
        }
        return reply("200", "This user name is available");
    }

    private ObjectNode verify(JsonNode in) {
        ObjectNode user = find("ID", text(in, "user_id"));
        if (user == null) {
            return reply("404", "Unknown user");
        }
        String code = text(in, "verification_code");
        if (code.isEmpty() || !code.equals(text(user, "verification_code"))) {
            return reply("400", "Wrong verification code");
        }
        String name = text(in, "user_name");
        ObjectNode other = find("user_login", name);
        if (!name.isEmpty() && (other == null || other == user)) {
            user.put("user_login", name);
        }
        user.put("verified", true).remove("verification_code");
        device(user, in);
        return signIn(user, "Your mobile number is verified");
    }

    private ObjectNode resend(JsonNode in) {
        ObjectNode user = find("ID", text(in, "user_id"));
        if (user == null) {
            return reply("404", "Unknown user");
        }
        if (user.path("verified").asBoolean()) {
            return reply("400", "This account is already verified");
        }
        user.put("verification_code", code());
        return withUser(reply("200", "A new verification code has been sent"), user, null);
    }

    private ObjectNode forgot(JsonNode in) {
        String email = text(in, "user_email");
        ObjectNode user = email.isEmpty() ? null : find("user_email", email);
        if (user == null) {
            return reply("404", "No account uses this e-mail");
        }
        if (!text(user, "password").matches("\\d{4}")) {
            user.put("password", code());
        }
        // The stand-in's "mail": the PIN goes to the server's log.
        System.out.println("[backend] mail to " + email + ": your PIN is " + text(user, "password"));
        return reply("200", "Your PIN has been sent to " + email);
    }

    private ObjectNode updateProfile(ObjectNode user, JsonNode in) {
        String email = text(in, "user_email");
        String name = text(in, "user_name");
        ObjectNode byEmail = find("user_email", email);
        ObjectNode byName = find("user_login", name);
        if ((byEmail != null && byEmail != user) || (byName != null && byName != user)) {
            return reply("409", "This user name or e-mail is already registered");
        }
        for (String key : new String[]{"user_email", "first_name", "last_name", "birth_date", "twitter_id"}) {
            if (!text(in, key).isEmpty()) {
                user.put(key, text(in, key));
            }
        }
        if (!name.isEmpty()) {
            user.put("user_login", name);
        }
        if (!text(in, "phone").isEmpty()) {
            user.put("phone", text(in, "phone").replace(" ", ""));
        }
        if (text(in, "password").matches("\\d{4}")) {
            user.put("password", text(in, "password"));
        }
        return reply("200", "Your profile has been updated");
    }

    private ObjectNode newUser(JsonNode in) {
        ObjectNode user = MAPPER.createObjectNode();
        user.put("ID", String.valueOf(nextUserId++));
        for (String key : new String[]{"user_login", "user_email", "first_name", "last_name", "password",
                "social_id"}) {
            user.put(key, text(in, key));
        }
        user.put("phone", text(in, "phone").replace(" ", ""));
        user.put("profile_image", "/images/profile.png");
        user.put("verified", false);
        user.put("verification_code", code());
        device(user, in);
        users.add(user);
        return user;
    }

    private static void device(ObjectNode user, JsonNode in) {
        for (String key : new String[]{"device_id", "device_type", "device_token"}) {
            if (!text(in, key).isEmpty()) {
                user.put(key, text(in, key));
            }
        }
    }

    private ObjectNode signIn(ObjectNode user, String message) {
        String session = UUID.randomUUID().toString();
        sessions.put(session, user);
        return withUser(reply("200", message), user, session);
    }

    /** Adds the top-level "user_details" of a sign-in reply. */
    private ObjectNode withUser(ObjectNode reply, ObjectNode user, String session) {
        ObjectNode details = reply.putObject("user_details");
        for (String key : USER_KEYS) {
            details.put(key, text(user, key));
        }
        details.put("profile_image", url() + text(user, "profile_image"));
        if (session != null) {
            details.put("session_id", session);
        }
        if (user.has("verification_code")) {
            details.put("verification_code", text(user, "verification_code"));
        }
        return reply;
    }

    private ObjectNode find(String key, String value) {
        for (ObjectNode user : users) {
            if (!value.isEmpty() && value.equalsIgnoreCase(text(user, key))) {
                return user;
            }
        }
        return null;
    }

    private String code() {
        return String.format("%04d", random.nextInt(10000));
    }

    // ---- products, orders and subscriptions

    private ObjectNode products(JsonNode in) {
        String type = text(in, "type");
        if (!type.isEmpty() && !type.equals("onetimepurchase") && !type.equals("subscription")) {
            return reply("400", "Unknown product type");
        }
        ObjectNode reply = reply("200", "");
        for (String kind : new String[]{"onetimepurchase", "subscription"}) {
            if (type.isEmpty() || type.equals(kind)) {
                ArrayNode list = response(reply).putArray(kind + "_products");
                for (JsonNode product : data.path("products")) {
                    String id = text(in, "product_id");
                    if (text(product, "kind").equals(kind) && (id.isEmpty() || id.equals(text(product, "id")))) {
                        ObjectNode out = list.addObject();
                        out.put("id", product.path("id").asInt());
                        for (String key : new String[]{"title", "price", "short_description", "contents",
                                "highlights"}) {
                            out.put(key, text(product, key));
                        }
                        out.set("images", images(product));
                    }
                }
            }
        }
        return reply;
    }

    private ArrayNode images(JsonNode product) {
        ArrayNode images = MAPPER.createArrayNode();
        images.addObject().put("src", url() + "/images/" + text(product, "image"));
        return images;
    }

    private ObjectNode orders(ObjectNode user, JsonNode in) {
        String orderId = text(in, "order_id");
        ArrayNode list = MAPPER.createArrayNode();
        for (ObjectNode order : records(user, "order")) {
            if (orderId.isEmpty() || orderId.equals(text(order, "id"))) {
                list.add(visible(order));
            }
        }
        if (list.size() == 0) {
            return orderId.isEmpty() ? reply("204", "You have no orders yet") : reply("404", "Order not found");
        }
        ObjectNode reply = reply("200", "");
        response(reply).set("orders", list);
        return reply;
    }

    /** The "latest" poll is what finds a pending subscription activated. */
    private ObjectNode subscriptions(ObjectNode user, JsonNode in) {
        List<ObjectNode> subscriptions = records(user, "subscription");
        if (subscriptions.isEmpty()) {
            return reply("204", "You have no subscription");
        }
        if ("latest".equals(text(in, "type"))) {
            for (ObjectNode subscription : subscriptions) {
                if ("pending".equals(text(subscription, "status"))) {
                    subscription.put("status", "active").put("track_subscription", 0);
                }
            }
        }
        return withSubscriptions(reply("200", ""), subscriptions);
    }

    private ObjectNode withSubscriptions(ObjectNode reply, List<ObjectNode> subscriptions) {
        ArrayNode list = response(reply).putArray("subscriptions");
        for (ObjectNode subscription : subscriptions) {
            list.add(visible(subscription));
        }
        return reply;
    }

    private ObjectNode create(ObjectNode user, JsonNode in, boolean subscription) {
        JsonNode items = in.path("line_items");
        if (!items.isArray() || items.size() == 0) {
            return reply("400", "Your cart is empty");
        }
        JsonNode payment = in.path("payment_details");
        String method = text(payment, "method_id");
        if (!method.equals("cod") && !method.equals("offline_cc")) {
            return reply("400", "Please choose a payment method");
        }
        if (subscription) {
            for (ObjectNode old : records(user, "subscription")) {
                if (!"cancelled".equals(text(old, "status"))) {
                    return reply("409", "You already have a subscription");
                }
            }
        }
        String kind = subscription ? "subscription" : "onetimepurchase";
        ArrayNode lines = MAPPER.createArrayNode();
        BigDecimal subtotal = BigDecimal.ZERO;
        int count = 0;
        for (JsonNode item : items) {
            JsonNode product = null;
            for (JsonNode candidate : data.path("products")) {
                if (text(candidate, "kind").equals(kind) && text(candidate, "id").equals(text(item, "product_id"))) {
                    product = candidate;
                }
            }
            int quantity = item.path("quantity").asInt();
            if (product == null || quantity < 1) {
                return reply("400", "Product " + text(item, "product_id") + " cannot be ordered this way");
            }
            BigDecimal price = new BigDecimal(text(product, "price"));
            subtotal = subtotal.add(price.multiply(BigDecimal.valueOf(quantity)));
            count += quantity;
            ObjectNode line = lines.addObject();
            line.put("product_id", product.path("id").asInt());
            line.put("name", text(product, "title"));
            line.put("price", money(price));
            line.put("quantity", quantity);
            line.set("images", images(product));
        }
        long now = System.currentTimeMillis();
        BigDecimal shipping = new BigDecimal(data.path("shipping").asText("0"));
        int id = nextOrderId++;
        ObjectNode order = MAPPER.createObjectNode();
        order.put("id", id);
        order.put("order_number", id);
        order.put("created_at", date(now));
        order.put("status", subscription ? "pending" : "processing");
        order.put("currency", data.path("currency").asText());
        order.put("total", money(subtotal.add(shipping)));
        order.put("subtotal", money(subtotal));
        order.put("total_line_items_quantity", count);
        order.put("total_discount", money(BigDecimal.ZERO));
        order.put("total_shipping", money(shipping));
        order.set("line_items", lines);
        ObjectNode billing = order.putObject("billing_address");
        for (String key : ADDRESS_KEYS) {
            billing.put(key, text(in.path("billing_address"), key));
        }
        order.putObject("payment_details").put("method_id", method)
                .put("method_title", text(payment, "method_title")).put("paid", false);
        if (subscription) {
            order.putObject("billing_schedule").put("next_payment_at", date(now + WEEK));
            order.put("track_subscription", 1);
        }
        order.put("_user", text(user, "ID"));
        order.put("_kind", subscription ? "subscription" : "order");
        records.add(order);
        if (subscription) {
            return withSubscriptions(reply("200", "Your subscription has been placed"), records(user, "subscription"));
        }
        ObjectNode reply = reply("200", "Order placed successfully");
        ArrayNode list = response(reply).putArray("orders");
        for (ObjectNode old : records(user, "order")) {
            list.add(visible(old));
        }
        return reply;
    }

    private ObjectNode updateSubscription(ObjectNode user, JsonNode in) {
        for (ObjectNode subscription : records(user, "subscription")) {
            if (text(subscription, "id").equals(text(in, "subscription_id"))) {
                if (!"off".equals(text(in, "status"))) {
                    return reply("400", "Unknown subscription status");
                }
                subscription.put("status", "cancelled").put("track_subscription", 0);
                return reply("200", "Your subscription has been cancelled");
            }
        }
        return reply("404", "Subscription not found");
    }

    /** The user's records of one kind, newest first. */
    private List<ObjectNode> records(ObjectNode user, String kind) {
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode record : records) {
            if (text(record, "_user").equals(text(user, "ID")) && text(record, "_kind").equals(kind)) {
                list.add(0, record);
            }
        }
        return list;
    }

    private static ObjectNode visible(ObjectNode record) {
        ObjectNode copy = record.deepCopy();
        copy.remove(Arrays.asList("_user", "_kind"));
        return copy;
    }

    // ---- nutrition and pages

    /** The weekly plan comes with an active subscription; cumulative values are summed per day. */
    private ObjectNode nutrition(ObjectNode user) {
        boolean active = false;
        for (ObjectNode subscription : records(user, "subscription")) {
            active |= "active".equals(text(subscription, "status"));
        }
        if (!active) {
            return reply("404", "Nutrition data comes with an active subscription");
        }
        ObjectNode reply = reply("200", "");
        ObjectNode plan = response(reply).putObject("nutritiondata");
        for (String group : new String[]{"calories", "vitamins", "minerals"}) {
            ArrayNode list = plan.putArray(group);
            for (JsonNode entry : data.path("nutrition").path(group)) {
                ObjectNode out = list.addObject().put("name", text(entry, "name"));
                out.putObject("description").put("units", text(entry, "units")).put("desc", text(entry, "desc"))
                        .put("app_text", text(entry, "app_text")).put("units_text", text(entry, "units_text"));
                ObjectNode days = out.putObject("daily_details");
                int cumulative = 0;
                for (int day = 0; day < 7; day++) {
                    int daily = entry.path("daily").path(day).asInt();
                    cumulative += daily;
                    days.putObject(String.valueOf(day + 1)).put("daily", String.valueOf(daily))
                            .put("cumulative", String.valueOf(cumulative));
                }
            }
        }
        return reply;
    }

    private ObjectNode content(JsonNode in) {
        String page = text(in, "page_name");
        if (page.isEmpty() || !data.path("pages").has(page)) {
            return reply("404", "Page not found");
        }
        ObjectNode reply = reply("200", "");
        response(reply).put("page_name", page).put("content", data.path("pages").path(page).asText());
        return reply;
    }

    // ---- helpers

    private static ObjectNode reply(String code, String message) {
        ObjectNode reply = MAPPER.createObjectNode();
        reply.putObject("response").put("code", code).put("message", message);
        return reply;
    }

    private static ObjectNode response(ObjectNode reply) {
        return (ObjectNode) reply.get("response");
    }

    private static String text(JsonNode node, String key) {
        return node.hasNonNull(key) ? node.get(key).asText().trim() : "";
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String date(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
