package com.codemybrainsout.kafka.activity;

import android.os.Bundle;
import android.util.Log;

import com.b.a.a.a.c_2;
import com.b.a.a.a.g;
import com.codemybrainsout.kafka.utility.AppConstants;
import com.codemybrainsout.kafka.utility.PrefUtils;

/**
 * Subclasses react in onProductPurchased. Purchases are stored as preference booleans keyed by
 * product id.
 */
public abstract class BillingActivity extends BaseActivity implements c_2.b_2 {

    public c_2 billingProcessor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingProcessor = new c_2(this, AppConstants.licenseKey, BillingActivity.this);
    }

    public abstract void onProductPurchased(String productId);

    @Override
    public void a(String productId, g details) {
        // The flag is stored before the callback, so the subclass already reads it as true.
        PrefUtils.putPrefBoolean(this, productId, true);
        onProductPurchased(productId);
    }

    @Override
    public void a(int errorCode, Throwable error) {
    }

    @Override
    public void b() {
    }

    @Override
    public void b_() {
        // Every owned product is stored and reported again, so onProductPurchased can fire for
        // purchases that are already known.
        for (String productId : billingProcessor.e()) {
            Log.d("Purchase List", "Owned Managed Product: " + productId);
            PrefUtils.putPrefBoolean(this, productId, true);
            onProductPurchased(productId);
        }
    }

    public void purchaseRemoveAds() {
        billingProcessor.a(this, "remove_ads");
    }

    public void purchaseAllFonts() {
        billingProcessor.a(this, "all_fonts");
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy. The null check covers an onCreate that did not reach
        // creating the processor.
        if (billingProcessor != null) {
            billingProcessor.c();
        }

        super.onDestroy();
    }

}
