/*
 * Adds in-app billing to an activity through a BillingProcessor built in onCreate and released in
 * onDestroy. Each purchase, whether new or restored from history, is saved as a true boolean
 * preference keyed by its product id, then passed on to the subclass's one-argument
 * onProductPurchased. Purchases are started by product id strings "remove_ads" and "all_fonts".
 */
package com.codemybrainsout.kafka.activity;

import android.os.Bundle;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.codemybrainsout.kafka.utility.AppConstants;
import com.codemybrainsout.kafka.utility.PrefUtils;

public abstract class BillingActivity extends BaseActivity implements BillingProcessor.IBillingHandler {

    /**
     * Created in onCreate, so purchase calls made before onCreate would hit a null.
     */
    public BillingProcessor billingProcessor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingProcessor = new BillingProcessor(this, AppConstants.licenseKey, BillingActivity.this);
    }

    public abstract void onProductPurchased(String productId);

    /**
     * The flag is written before the subclass hook runs, so the hook can already read the owned
     * state from preferences.
     */
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        PrefUtils.putPrefBoolean(this, productId, true);
        onProductPurchased(productId);
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public void onBillingInitialized() {
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // Replays every owned product through the same path as a new purchase, so the subclass
        // hook runs once per owned product.
        for (String productId : billingProcessor.listOwnedProducts()) {
            Log.d("Purchase List", "Owned Managed Product: " + productId);
            PrefUtils.putPrefBoolean(this, productId, true);
            onProductPurchased(productId);
        }
    }

    public void purchaseRemoveAds() {
        billingProcessor.purchase(this, "remove_ads");
    }

    public void purchaseAllFonts() {
        billingProcessor.purchase(this, "all_fonts");
    }

    @Override
    public void onDestroy() {
        // The null check covers an onDestroy that runs without onCreate having built the
        // processor.
        if (billingProcessor != null) {
            billingProcessor.release();
        }

        super.onDestroy();
    }

}
