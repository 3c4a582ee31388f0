package com.codemybrainsout.kafka.utility;

import android.support.v4.content.FileProvider;

/**
 * The app's own FileProvider, so its entry in the manifest cannot clash with a library's.
 * Callers use the inherited static getUriForFile(Context, String, File).
 */
public class GenericFileProvider extends FileProvider {
}
