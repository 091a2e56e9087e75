/*
 * Checks SkuDetails' JSON handling: productId is read from the object and empty when missing,
 * while an array or plain words make the constructor throw JSONException.
 */
package com.billy.billylightblue.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkuDetailsTest {
    @Test
    public void productIdIsReadFromTheJsonObjectAndEmptyWhereMissing() throws JSONException {
        // Other fields such as price have no effect on the product ID.
        assertEquals("pro_version", new SkuDetails("inapp", "{\"productId\":\"pro_version\",\"price\":\"$1\"}").getProductId());
        assertEquals("", new SkuDetails("inapp", "{\"price\":\"$1\"}").getProductId());
    }

    @Test
    public void textThatIsNotAJsonObjectThrows() {
        assertThrows(JSONException.class, () -> new SkuDetails("inapp", "[\"productId\"]"));
        assertThrows(JSONException.class, () -> new SkuDetails("inapp", "not json"));
    }
}
