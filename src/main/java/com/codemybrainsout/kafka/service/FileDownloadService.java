/*
 * Runs once per started intent on IntentService's single worker thread, so downloads queue up and
 * never overlap. onHandleIntent builds the fonts folder path and calls unzipFonts. unzipFonts
 * streams the zip straight from the connection to disk, with no temporary file. The result
 * broadcast is sent whether or not an exception occurred, and it reaches receivers only through
 * LocalBroadcastManager, never outside the process.
 */
package com.codemybrainsout.kafka.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.codemybrainsout.kafka.utility.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads the zip at the "url" extra and unpacks its .ttf and .otf fonts into the fonts folder
 * that FontList reads, then broadcasts ACTION_DOWNLOAD_COMPLETE locally with "success" telling
 * whether it all worked.
 */
public class FileDownloadService extends IntentService {

    public static final String ACTION_DOWNLOAD_COMPLETE = "com.codemybrainsout.kafka.ACTION_DOWNLOAD_COMPLETE";

    private static final String TAG = FileDownloadService.class.getSimpleName();

    public FileDownloadService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        boolean success = false;
        try {
            // A null intent or a missing extra leaves url null, so the URL constructor throws; the
            // catch then turns that into a broadcast with success false.
            String url = intent != null ? intent.getStringExtra("url") : null;
            File fontsDir = new File(Environment.getExternalStorageDirectory().toString()
                    + AppConstants.fontsDir);
            // The result of mkdirs is ignored: if the folder cannot be made, opening the first
            // output file throws and the run is reported as failed.
            fontsDir.mkdirs();
            unzipFonts(url, fontsDir);
            // Reached only after every entry has been read; if a later entry fails, the fonts
            // already written stay on disk while the broadcast still says false.
            success = true;
        } catch (Exception e) {
            Log.e(TAG, "download failed", e);
        }
        // Sent on success and on failure alike, so a screen waiting on it always hears back.
        Intent done = new Intent(ACTION_DOWNLOAD_COMPLETE);
        done.putExtra("success", success);
        LocalBroadcastManager.getInstance(this).sendBroadcast(done);
    }

    private void unzipFonts(String url, File fontsDir) throws IOException {
        // The cast holds for http and https urls; any other scheme fails the cast, and that
        // failure is caught and reported like any other.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            ZipInputStream zip = new ZipInputStream(connection.getInputStream());
            try {
                ZipEntry entry;
                // One 8 KB buffer is reused for every entry.
                byte[] buffer = new byte[8192];
                while ((entry = zip.getNextEntry()) != null) {
                    // only the file name is kept, so an entry cannot leave the fonts folder;
                    // dot files (such as macOS "._" copies) are not fonts
                    String name = new File(entry.getName()).getName();
                    String lower = name.toLowerCase();
                    // Example: the entry pack/Fonts/Roboto.TTF becomes Roboto.TTF and is kept,
                    // because the extension is checked on the lower-cased name; pack/readme.txt
                    // and __MACOSX/._Roboto.ttf are skipped, and so are folders.
                    if (entry.isDirectory() || name.startsWith(".")
                            || !(lower.endsWith(".ttf") || lower.endsWith(".otf"))) {
                        continue;
                    }
                    // An existing file of the same name is overwritten, and two entries with one
                    // file name in different folders leave only the one read last.
                    OutputStream out = new FileOutputStream(new File(fontsDir, name));
                    try {
                        int read;
                        // read returns -1 at the end of the current entry, not of the whole
                        // archive, so this loop copies exactly one font.
                        while ((read = zip.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    } finally {
                        out.close();
                    }
                }
            } finally {
                // Each resource sits in its own finally, closing from the inside out, so a failed
                // read still closes the zip stream and then disconnects.
                zip.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
