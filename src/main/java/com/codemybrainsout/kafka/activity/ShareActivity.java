/*
 * Shows an edited image passed in as the intent's data URI, and lets the user share it to a chosen
 * app, share it through the system chooser, or save it. Saving and sharing run ShareImageTask: it
 * writes a JPEG copy to external storage in the background, gets a content URI for it from the
 * file provider, and registers it with the media store. It then either opens a chooser or posts a
 * notification with open and share actions. With a network, a Firebase listener also fills a "more
 * apps" list. That listener is removed in onDestroy.
 */
package com.codemybrainsout.kafka.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codemybrainsout.kafka.R;
import com.codemybrainsout.kafka.adapter.OptionAdapter;
import com.codemybrainsout.kafka.callback.OptionSelectedListener;
import com.codemybrainsout.kafka.items.ShareApps;
import com.codemybrainsout.kafka.model.FontItem;
import com.codemybrainsout.kafka.utility.AppConstants;
import com.codemybrainsout.kafka.utility.AppUtils;
import com.codemybrainsout.kafka.utility.GenericFileProvider;
import com.codemybrainsout.kafka.utility.Kafka;
import com.codemybrainsout.moreapps.MoreApps;
import com.codemybrainsout.moreapps.MoreAppsView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ShareActivity extends BaseActivity implements OptionSelectedListener {

    private String tag = ShareActivity.class.getSimpleName();

    @BindView(R.id.activity_share_IV)
    ImageView activityShareIV;

    @BindView(R.id.actvity_share_app_RV)
    RecyclerView actvityShareAppRV;

    @BindView(R.id.activity_share)
    RelativeLayout activityShare;

    @BindView(R.id.activity_share_more_LL)
    LinearLayout activityShareMoreLL;

    @BindView(R.id.activity_share_more_apps_view)
    MoreAppsView activityShareMoreAppsView;

    /**
     * Set from the launch intent; it is the source for the shown image, direct package shares and
     * the save/share task.
     */
    private Uri imageUri;

    /**
     * Stays null without a network, which is what onDestroy checks before removing the listener.
     */
    private DatabaseReference moreAppsRef;
    private ValueEventListener moreAppsListener;

    /**
     * Passes the image as the intent's data so onCreate can read it back with
     * getIntent().getData().
     */
    public static void start(Context context, Uri imageUri) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.setData(imageUri);
        context.startActivity(intent);
    }

    /**
     * Skipping Picasso's memory cache means a new image written to the same URI is decoded again
     * instead of served stale. The interstitial is shown only once the image has loaded.
     */
    private void loadImage(Uri imageUri) {
        Picasso.with(ShareActivity.this).load(imageUri).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(activityShareIV, new Callback() {
                    @Override
                    public void onSuccess() {
                        showInterstitial();
                    }

                    @Override
                    public void onError() {

                    }
                });

    }

    /**
     * getLaunchIntentForPackage works as the "is it installed" check: a null result shows a
     * snackbar instead of sending.
     */
    private void shareToPackage(String packageName) {
        PackageManager pm = getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setPackage(packageName);
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            share.setType("image/*");
            startActivity(share);
        } else {
            Snackbar.make(activityShare, "App not installed.", Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Builds a notification with custom small and expanded layouts: tapping it views the image,
     * and its share button opens a chooser.
     */
    private void showShareNotification(Uri uri) {

        // The notification's RemoteViews load the image URI inside System UI, which needs read
        // access to the content URI.
        grantUriPermission("com.android.systemui", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Request codes 0 and 1 keep the open and share PendingIntents apart; with the same code,
        // FLAG_UPDATE_CURRENT would let one overwrite the other.
        PendingIntent openIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(openIntent);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        PendingIntent sharePendingIntent = PendingIntent.getActivity(this, 1, Intent.createChooser(
                shareIntent, "Share Image via"), PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setTicker(getResources().getString(R.string.app_name));
        builder.setSmallIcon(R.drawable.ic_notification);
        // Pattern is wait 0 ms, then vibrate 100, pause 100, vibrate 100, pause 100.
        builder.setVibrate(new long[]{0L, 100L, 100L, 100L, 100L});
        builder.setSound(soundUri);
        builder.setPriority(0);
        builder.setAutoCancel(true);
        Notification notification = builder.build();

        RemoteViews notificationView = new RemoteViews(getPackageName(), R.layout.layout_notification);
        notificationView.setTextViewText(R.id.notification_title, "Kafka");
        notificationView.setImageViewResource(R.id.notification_icon, R.mipmap.ic_launcher);
        notificationView.setImageViewUri(R.id.notification_image, uri);
        notificationView.setOnClickPendingIntent(R.id.notification_share, sharePendingIntent);
        // Replacing contentView puts the custom layout, with its share button, on the collapsed
        // notification.
        notification.contentView = notificationView;

        // bigContentView exists only from Jelly Bean on, so the expanded layout is added just
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            RemoteViews bigView = new RemoteViews(getPackageName(), R.layout.layout_notification_expanded);
            notification.bigContentView = bigView;
            bigView.setTextViewText(R.id.notification_title, "Kafka");
            bigView.setImageViewResource(R.id.notification_icon, R.mipmap.ic_launcher);
            bigView.setImageViewUri(R.id.notification_image, uri);
            bigView.setOnClickPendingIntent(R.id.notification_share, sharePendingIntent);
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed id of 0 means each new save replaces the previous notification instead of
        // stacking.
        notificationManager.notify(0, notification);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        imageUri = getIntent().getData();
        // Without a data URI nothing is loaded, and the share list and more-apps section are not
        // set up.
        if (imageUri != null) {
            loadImage(imageUri);
            setupShareApps();
            loadMoreApps();
        }
    }

    @Override
    protected void onDestroy() {
        // The more-apps listener is attached only with a network.
        if (moreAppsRef != null) {
            moreAppsRef.removeEventListener(moreAppsListener);
        }
        super.onDestroy();
    }

    /**
     * Fills a horizontal list with the share targets from ShareApps; selecting one calls
     * onOptionSelected.
     */
    private void setupShareApps() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        actvityShareAppRV.setLayoutManager(mLayoutManager);

        OptionAdapter optionAdapter = new OptionAdapter(ShareActivity.this, this);

        ArrayList<FontItem> targetIntents = ShareApps.shareTargets();
        for (int i = 0; i < targetIntents.size(); i++) {
            optionAdapter.addOption(targetIntents.get(i));
        }
        actvityShareAppRV.setAdapter(optionAdapter);
    }


    /**
     * The reference is assigned only with a network, so moreAppsRef stays null offline and
     * onDestroy skips removal.
     */
    private void loadMoreApps() {
        if (AppUtils.isNetworkConnected(this)) {
            moreAppsRef = Kafka.getDatabase().child("more_apps");
            listenMoreApps();
        }
    }


    private void listenMoreApps() {
        // keepSynced keeps this node cached locally, and the listener fires for the current value
        // and again on each change.
        moreAppsRef.keepSynced(true);
        moreAppsListener = moreAppsRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Each child is added to the view, and the section becomes visible once at least
                // one child arrives; with no children it stays hidden.
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    MoreApps moreApps = ds.getValue(MoreApps.class);
                    activityShareMoreAppsView.a(moreApps);
                    activityShareMoreLL.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d(tag, "postTransaction:onCancelled:" + databaseError);
            }
        });
    }

    @Override
    public void onOptionSelected(FontItem item, int position) {
        // The item's name is used as the target package name; an empty name is ignored.
        if (!TextUtils.isEmpty(item.getName())) {
            shareToPackage(item.getName());
        }
    }

    @OnClick
    public void back() {
        onBackPressed();
    }

    /**
     * A raw AsyncTask: doInBackground writes the file on a worker thread, and onPostExecute hands
     * the resulting URI to handleResult on the main thread. The action string picks the follow-up:
     * "share" (case-insensitive) opens a chooser, and anything else posts a notification.
     */
    public class ShareImageTask extends AsyncTask {

        String action;

        public ShareImageTask(String action) {
            this.action = action;
        }

        /**
         * Only uri[0] is used. If decoding fails, bitmap stays null, so compress throws inside the
         * second try; the catch swallows it and null is returned.
         */
        protected Uri saveBitmapToFile(Uri... uri) {
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri[0]));
            } catch (IOException e) {
                e.printStackTrace();
            }

            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + AppConstants.rootDir);
            myDir.mkdirs();

            // The name has one-second resolution, for example Image-20240101_120000.jpg, so two
            // saves in the same second share a name; the delete below makes the second overwrite
            // the first.
            String name = "Image-" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";

            File file = new File(myDir, name);
            if (file.exists()) file.delete();

            Uri shareUri = null;
            try {
                FileOutputStream out = new FileOutputStream(file);
                try {
                    // Quality 100 is the highest JPEG setting; the finally block closes the stream
                    // even when compress or flush throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
                File newFile = new File(myDir, name);

                // The authority string must match the provider's declared authority, or
                // getUriForFile throws, and the catch leaves shareUri null.
                shareUri = GenericFileProvider.getUriForFile(ShareActivity.this, "com.codemybrainsout.kafka.provider", newFile);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Register the image with the media store directly on KITKAT and above.
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, file.getPath());
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    ShareActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    // Use MediaScannerConnection if targeting Api < KITKAT
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getPath()}, new String[]{"image/*"}, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stays null when any step in the try fails; handleResult then reports the failure.
            return shareUri;

        }

        /**
         * Runs on the main thread after the worker finishes. The progress overlay is removed
         * first, so it goes away on failure too.
         */
        protected void handleResult(Uri result) {
            super.onPostExecute(result);
            hideProgress(activityShare);
            if (result == null) {
                showSnackbar(activityShare, R.string.save_failed);
                return;
            }
            if (action.equalsIgnoreCase("share")) {
                Intent share = new Intent();
                // Read permission on the content URI lets the app picked in the chooser open the
                // file.
                share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.setAction(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, result);
                startActivity(Intent.createChooser(share, "Share Image via"));
            } else {
                // Failures while building or posting the notification are caught, so they don't
                // crash the activity.
                try {
                    showShareNotification(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return saveBitmapToFile((Uri[]) objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            handleResult((Uri) o);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The overlay covers the screen while the file is written, and handleResult removes
            // it.
            showProgress(ShareActivity.this, activityShare);
        }
    }

    @OnClick
    public void save() {
        // "save" ends in a notification instead of a chooser.
        new ShareImageTask("save").execute(new Uri[]{imageUri});
    }

    @OnClick
    public void share() {
        // "share" ends in a system chooser once the file is written.
        new ShareImageTask("share").execute(new Uri[]{imageUri});
    }
}
