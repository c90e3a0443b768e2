/*
 * Builds request bodies with JsonRequestMaker and checks where each value lands. It also feeds
 * GenericParser hand-written replies and checks what it maps onto the beans. The cases cover where
 * the payload is read from, skipping a list element that fails to map, null when a single object
 * fails to map, and a reply with no payload. No server is involved; each test works only on JSON
 * built in memory.
 */
package com.telvavan.seven;

import com.telvavan.seven.bean.AddressBean;
import com.telvavan.seven.bean.NutritionBean;
import com.telvavan.seven.bean.OrderBean;
import com.telvavan.seven.bean.PaymentDetailsBean;
import com.telvavan.seven.bean.PurchaseBean;
import com.telvavan.seven.network.GenericParser;
import com.telvavan.seven.network.JsonRequestMaker;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The request envelope of JsonRequestMaker and the placement rules of GenericParser, on the real beans. */
@RunWith(RobolectricTestRunner.class)
public class RequestAndReplyTest {

    @Test
    public void envelopeKeepsTypeSessionAndPayloadApartAndLeavesNullsOut() throws Exception {
        // Parses the body back from its text, so only what actually serializes is checked; the
        // absent device_token shows that a null argument leaves its key out.
        JSONObject login = new JSONObject(new JsonRequestMaker().createLoginJson("dev", null, "ann@example.com", "1234")
                .toString());
        assertEquals("userlogin", login.getJSONObject("request").getString("type"));
        // A login carries no session yet, so there is no userinfo block.
        assertFalse(login.has("userinfo"));
        JSONObject info = login.getJSONObject("requestinfo");
        // The maker fills in "A" itself; it is not one of the arguments passed.
        assertEquals("A", info.getString("device_type"));
        assertEquals("1234", info.getString("password"));
        assertFalse(info.has("device_token"));

        JSONObject logout = new JsonRequestMaker().createLogoutJson("7", "s1");
        assertEquals("7", logout.getJSONObject("userinfo").getString("user_id"));
        assertEquals("s1", logout.getJSONObject("userinfo").getString("session_id"));
    }

    @Test
    public void orderBodyCarriesLineItemsAddressesAndPayment() throws Exception {
        PaymentDetailsBean payment = new PaymentDetailsBean();
        payment.setMethodId("cod");
        AddressBean address = new AddressBean();
        address.setFirstName("Ann");
        address.setAddress1("1 Main St");
        PurchaseBean first = product(3, 2);
        PurchaseBean second = product(5, 1);
        // The list has a null between two products, and the two line items asserted below show
        // that null entries are skipped. The email passed on its own ends up in billing_address.
        JSONObject order = new JsonRequestMaker().createOrderJson("createorder", "7", "s1", "ann@example.com",
                payment, address, Arrays.asList(first, null, second), "1.5", "2.5");

        assertEquals("createorder", order.getJSONObject("request").getString("type"));
        JSONObject info = order.getJSONObject("requestinfo");
        JSONArray items = info.getJSONArray("line_items");
        assertEquals(2, items.length());
        assertEquals(3, items.getJSONObject(0).getInt("product_id"));
        assertEquals(2, items.getJSONObject(0).getInt("quantity"));
        assertEquals(5, items.getJSONObject(1).getInt("product_id"));
        JSONObject billing = info.getJSONObject("billing_address");
        assertEquals("ann@example.com", billing.getString("email"));
        assertEquals("1 Main St", billing.getString("address_1"));
        // Fields never set on the address bean, such as state, are left out rather than written
        // empty.
        assertFalse(billing.has("state"));
        assertEquals("1.5", info.getJSONObject("shipping_address").getString("lat"));
        assertEquals("cod", info.getJSONObject("payment_details").getString("method_id"));
        // paid is written as false even though nothing on the payment bean sets it.
        assertFalse(info.getJSONObject("payment_details").getBoolean("paid"));
    }

    @Test
    public void payloadIsReadInsideResponseUnlessUserDetailsAreThere() throws Exception {
        String order = "{\"id\":11,\"order_number\":\"11\",\"status\":\"processing\",\"extra\":1,"
                + "\"line_items\":[{\"name\":\"Box\",\"quantity\":2}],\"payment_details\":{\"method_id\":\"cod\"}}";
        // The same "orders" key appears inside response with one order and at top level with none.
        // With no user_details, the parser reads the inner list, so one order is found. The
        // unknown "extra" field is ignored and does not fail the mapping.
        GenericParser<OrderBean> inside = new GenericParser<>(new OrderBean(), "orders", true,
                new JSONObject("{\"response\":{\"code\":\"200\",\"message\":\"ok\",\"orders\":[" + order + "]},"
                        + "\"orders\":[]}"));
        assertEquals("200", inside.getCode());
        assertEquals("ok", inside.getMessage());
        assertEquals(1, inside.getListObject().size());
        OrderBean bean = inside.getListObject().get(0);
        assertEquals("processing", bean.getStatus());
        // The numeric quantity 2 is read back as the string "2".
        assertEquals("2", bean.getLineItemBeanArrayList().get(0).getQuantity());
        assertEquals("cod", bean.getPaymentDetails().getMethodId());

        // Reversed placement: user_details is present, the inner list is empty and the top-level
        // list holds the order. A size of 1 shows the top level was read.
        GenericParser<OrderBean> top = new GenericParser<>(new OrderBean(), "orders", true,
                new JSONObject("{\"response\":{\"code\":\"200\",\"orders\":[]},\"user_details\":{},"
                        + "\"orders\":[" + order + "]}"));
        assertEquals(1, top.getListObject().size());
    }

    @Test
    public void elementsThatFailToMapAreSkippedAndAFailedObjectIsNull() throws Exception {
        // The first element's id is not a number, so it fails to map and is dropped. Only the
        // second element remains, with its price string kept as written and its image src mapped
        // to imageUrl.
        GenericParser<PurchaseBean> list = new GenericParser<>(new PurchaseBean(), "subscription_products", true,
                new JSONObject("{\"response\":{\"code\":\"200\",\"subscription_products\":["
                        + "{\"id\":\"not a number\"},{\"id\":4,\"title\":\"Box\",\"price\":\"9.50\","
                        + "\"images\":[{\"src\":\"http://x/a.png\"}]}]}}"));
        assertEquals(1, list.getListObject().size());
        PurchaseBean product = list.getListObject().get(0);
        assertEquals(4, product.getId());
        assertEquals("9.50", product.getPrice());
        assertEquals("http://x/a.png", product.getImageBeanList().get(0).getImageUrl());

        // line_items is a string where an array is expected, so the whole object maps to null
        // rather than a part-filled bean.
        GenericParser<OrderBean> object = new GenericParser<>(new OrderBean(), "order", false,
                new JSONObject("{\"response\":{\"code\":\"200\",\"order\":{\"line_items\":\"none\"}}}"));
        assertNull(object.getObject());
        // A 204 reply with no "orders" key gives a null list, not an empty one.
        assertTrue(new GenericParser<>(new OrderBean(), "orders", true,
                new JSONObject("{\"response\":{\"code\":\"204\"}}")).getListObject() == null);
    }

    @Test
    public void nutritionDataMapsEachGroupToItsList() throws Exception {
        // Each of the three groups under nutritiondata maps to its own list on the bean.
        NutritionBean nutrition = new GenericParser<>(new NutritionBean(), "nutritiondata", false,
                new JSONObject("{\"response\":{\"code\":\"200\",\"nutritiondata\":{"
                        + "\"calories\":[{\"name\":\"Protein\"}],\"vitamins\":[{\"name\":\"Vitamin C\"}],"
                        + "\"minerals\":[{\"name\":\"Iron\"}]}}}")).getObject();
        assertEquals("Protein", nutrition.getCaloriesArrayList().get(0).getName());
        assertEquals("Vitamin C", nutrition.getVitaminsArrayList().get(0).getName());
        assertEquals("Iron", nutrition.getMineralsArrayList().get(0).getName());
    }

    /**
     * Sets only id and quantity, the two values the order body's line items use.
     */
    private static PurchaseBean product(int id, int quantity) {
        PurchaseBean bean = new PurchaseBean();
        bean.setId(id);
        bean.setQuantity(quantity);
        return bean;
    }
}
