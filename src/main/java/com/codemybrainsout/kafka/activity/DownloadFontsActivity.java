/*
 * Lists the premium fonts stored in the Firebase Realtime Database and lets the user buy them or,
 * once bought, download them. onCreate binds views, attaches a live listener that refills the list
 * on every change, and registers a local receiver for download results; onDestroy removes both.
 * The unlock card's label doubles as state: updateUnlockButton picks it from the download flag and
 * the purchase check. unlock reads the label back to choose between buying and downloading, and a
 * download hands the first zip URL to FileDownloadService.
 */
package com.codemybrainsout.kafka.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codemybrainsout.kafka.R;
import com.codemybrainsout.kafka.adapter.StoreAdapter;
import com.codemybrainsout.kafka.callback.ResourceListener;
import com.codemybrainsout.kafka.model.Resource;
import com.codemybrainsout.kafka.service.FileDownloadService;
import com.codemybrainsout.kafka.utility.AppUtils;
import com.codemybrainsout.kafka.utility.Kafka;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.Collections;
import java.util.Iterator;

public class DownloadFontsActivity extends BillingActivity {

    private static final String TAG = DownloadFontsActivity.class.getSimpleName();

    @BindView(R.id.activity_download_fonts_RV)
    RecyclerView activityDownloadFontsRV;
    @BindView(R.id.activity_download_fonts_unlock_CV)
    CardView activityDownloadFontsUnlockCV;
    @BindView(R.id.activity_download_fonts_back_LL)
    LinearLayout activityDownloadFontsBackLL;
    @BindView(R.id.activity_download_fonts_unlock_TV)
    TextView activityDownloadFontsUnlockTV;
    @BindView(R.id.parent)
    RelativeLayout parent;

    /**
     * Points at assets/fonts/english/premium, set in onCreate; the listener is stored so onDestroy
     * can remove it from the same reference.
     */
    private DatabaseReference fontsReference;
    private ValueEventListener fontsListener;
    private StoreAdapter fontsAdapter;

    /**
     * Set only by downloadReceiver; it takes precedence over the purchase check in
     * updateUnlockButton.
     */
    private boolean downloadComplete = false;

    /**
     * A finished download shows "downloaded" and disables the card even when the fonts are also
     * purchased. This method never re-enables the card; only downloadReceiver does, after a
     * failure.
     */
    private void updateUnlockButton() {
        if (downloadComplete) {
            activityDownloadFontsUnlockCV.setEnabled(false);
            activityDownloadFontsUnlockTV.setText(getString(R.string.downloaded));
        } else if (AppUtils.isFontsPurchased(DownloadFontsActivity.this)) {
            activityDownloadFontsUnlockTV.setText(getString(R.string.download_all));
        } else {
            activityDownloadFontsUnlockTV.setText(getString(R.string.unlock_all));
        }
    }

    private void loadFonts() {
        // The adapter is created before the listener is added, since the first onDataChange writes
        // into it.
        showProgress(this, parent);

        setupFontList();

        // keepSynced keeps a local copy of this node current, so the list can still fill from
        // cache while offline.
        fontsReference.keepSynced(true);
        // The value listener fires once with the current data and again on every change until
        // onDestroy removes it.
        fontsListener = fontsReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                hideProgress(parent);
                // Each delivery holds the whole node, so it replaces the fonts shown before.
                fontsAdapter.setResources(Collections.<Resource>emptyList());
                while (iterator.hasNext()) {
                    DataSnapshot snapshot = iterator.next();
                    // Each child is mapped onto a Resource by field name and added in the order
                    // the snapshot returns it.
                    Resource resource = snapshot.getValue(Resource.class);
                    fontsAdapter.addResource(resource);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d(TAG, "postTransaction:onCancelled:" + databaseError);
                hideProgress(parent);
            }
        });
    }

    private void setupFontList() {
        // Any failure here is printed and swallowed, leaving fontsAdapter as it was; startDownload
        // checks it for null.
        try {
            fontsAdapter = new StoreAdapter(this);
            fontsAdapter.setListener(new ResourceListener() {
                @Override
                public void onResourceSelected(Resource resource) {
                    Log.i(TAG, "onFontClicked: " + resource.getTitle());
                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            activityDownloadFontsRV.setLayoutManager(layoutManager);
            activityDownloadFontsRV.setAdapter(fontsAdapter);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The card is disabled first so repeat taps cannot start a second download. It stays disabled
     * until a failure broadcast re-enables it, even when fontsAdapter is null and no service
     * starts.
     */
    private void startDownload() {
        activityDownloadFontsUnlockCV.setEnabled(false);
        if (fontsAdapter != null) {
            Intent intent = new Intent(this, FileDownloadService.class);
            intent.putExtra("url", fontsAdapter.getFirstZip());
            startService(intent);
        }
    }

    @Override
    public void onProductPurchased(String productId) {
        // Case-insensitive match; purchases of other products leave the label alone.
        if (productId.equalsIgnoreCase("all_fonts")) {
            updateUnlockButton();
        }
    }

    @OnClick
    public void back() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_fonts);
        ButterKnife.bind(this);

        fontsReference = Kafka.getDatabase().child("assets").child("fonts").child("english").child("premium");

        loadFonts();

        // Registered until onDestroy, so a download that ends while the screen is paused still
        // updates the card. Only local broadcasts with exactly this action reach downloadReceiver.
        IntentFilter intentFilter = new IntentFilter(FileDownloadService.ACTION_DOWNLOAD_COMPLETE);
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        fontsReference.removeEventListener(fontsListener);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-evaluated on each resume, so a purchase or download that finished while away is
        // reflected; the offline warning is only a snackbar and does not block the list.
        updateUnlockButton();

        if (!AppUtils.isNetworkConnected(this)) {
            showSnackbar(parent, R.string.no_internet);
        }
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a "success" extra are ignored. false clears the flag and
            // re-enables the card so the user can retry.
            if (intent.hasExtra("success")) {
                if (intent.getBooleanExtra("success", false)) {
                    downloadComplete = true;
                    updateUnlockButton();
                } else {
                    downloadComplete = false;
                    activityDownloadFontsUnlockCV.setEnabled(true);
                }
            }
        }
    };

    @OnClick
    public void unlock() {
        // The label is compared with the localized unlock_all string, so this check and
        // updateUnlockButton must use the same resource. Any other enabled label, such as
        // download_all, starts a download.
        if (!AppUtils.isNetworkConnected(this)) {
            showSnackbar(parent, R.string.no_internet);
        } else if (activityDownloadFontsUnlockTV.getText().toString().equalsIgnoreCase(getString(R.string.unlock_all))) {
            purchaseAllFonts();
        } else {
            startDownload();
        }
    }
}
