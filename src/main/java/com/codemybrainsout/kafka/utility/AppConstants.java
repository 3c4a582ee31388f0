/*
 * Each folder is a fragment beginning with a slash, meant to be appended to the external storage
 * root's path string, as FileDownloadService does. All of them sit under rootDir, and the leading
 * dot of tempDir hides that folder from most file browsers.
 */
package com.codemybrainsout.kafka.utility;

/**
 * Ad and billing ids, and the app's folders, each relative to the external storage root.
 */
public class AppConstants {

    // Placeholders: the real ids and the Play licence key are not part of this repo.
    public static final String adAppId = "ca-app-pub-PLACEHOLDER~APP_ID";
    public static final String adUnitId = "ca-app-pub-PLACEHOLDER/AD_UNIT_ID";
    public static final String licenseKey = "PLAY_LICENSE_KEY_PLACEHOLDER";

    public static final String rootDir = "/Kafka";
    public static final String tempDir = rootDir + "/.temp";
    public static final String backgroundDir = rootDir + "/Backgrounds";
    public static final String fontsDir = rootDir + "/Fonts";
}
