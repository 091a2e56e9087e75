/*
 * Parses a JSON string and keeps both the raw text and its "productId" field. toString returns
 * that raw text after a fixed prefix.
 */
package com.billy.billylightblue.util;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String json;
    private final String productId;

    public SkuDetails(String jsonSkuDetails, String json) throws JSONException {
        this.json = json;
        JSONObject object = new JSONObject(this.json);
        // optString gives an empty string rather than throwing when "productId" is absent, so only
        // malformed JSON makes the constructor throw JSONException.
        this.productId = object.optString("productId");
        object.optString("type");
        object.optString("price");
        object.optLong("price_amount_micros");
        object.optString("price_currency_code");
        object.optString("title");
        object.optString("description");
    }

    public String getProductId() {
        return this.productId;
    }

    @Override
    public String toString() {
        return "SkuDetails:" + this.json;
    }
}
