/*
 * Tests the premium font flow against a local HTTP server that serves one font zip and one image;
 * any other path gets a 404. Before each test, serve() writes a JSON font database whose entries
 * point at that server and passes its path through the "kafka.database" system property, which
 * stop() clears again. The tests then move between the store, the download screen, the download
 * service and the browse screen, reading labels, started service intents and files unpacked to
 * external storage. boughtFonts, download and runService must run in that order: the first queues
 * a service start, the second reads it, and the third runs the service on the test thread.
 */
package com.codemybrainsout.kafka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.codemybrainsout.kafka.activity.BrowseFontsActivity;
import com.codemybrainsout.kafka.activity.DownloadFontsActivity;
import com.codemybrainsout.kafka.activity.DownloadImageActivity;
import com.codemybrainsout.kafka.items.FontList;
import com.codemybrainsout.kafka.model.FontItem;
import com.codemybrainsout.kafka.service.FileDownloadService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Premium fonts: the list and its unlock card, the download service, and the font screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PremiumFontsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Request path to response body; a path missing from the map gets a 404.
     */
    private final Map<String, byte[]> served = new HashMap<>();
    private HttpServer server;
    /**
     * Full URL of the only zip the server really serves, which the first premium entry points at.
     */
    private String zip;

    /**
     * The zip holds one real font, stored under a folder as Grand.ttf with the bytes of
     * Lobster.otf. It also holds two empty entries, a metadata file under "__MACOSX" and a readme,
     * which the unpacking is expected to drop.
     */
    @Before
    public void serve() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("Premium/Grand.ttf"));
            out.write(Files.readAllBytes(Paths.get("src/main/assets/fonts/Lobster.otf")));
            out.putNextEntry(new ZipEntry("__MACOSX/Premium/._Grand.ttf"));
            out.putNextEntry(new ZipEntry("Premium/readme.txt"));
        }
        served.put("/fonts.zip", bytes.toByteArray());
        served.put("/a.png", Files.readAllBytes(Paths.get("src/main/res/drawable-nodpi/bg0.png")));
        // Port 0 lets the system pick a free port, so parallel or repeated runs do not clash.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = served.get(exchange.getRequestURI().getPath());
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        zip = base + "/fonts.zip";
        // The base URL is joined in before formatting, leaving two placeholders per entry for the
        // title and the zip path. The six arguments fill them in order: a gets Grand and
        // fonts.zip, b gets Other and other.zip, c gets Free and free.zip. That gives two premium
        // fonts and one free font, but only a's zip exists.
        String entry = "{\"title\":\"%s\",\"image\":\"" + base + "/a.png\",\"zip\":\"" + base + "/%s\"}";
        File db = folder.newFile("db.json");
        Files.write(db.toPath(), String.format("{\"assets\":{\"fonts\":{\"english\":{"
                + "\"premium\":{\"a\":" + entry + ",\"b\":" + entry + "},\"free\":{\"c\":" + entry + "}}}}}",
                "Grand", "fonts.zip", "Other", "other.zip", "Free", "free.zip").getBytes("UTF-8"));
        System.setProperty("kafka.database", db.getPath());
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once. Clearing the property keeps this database out of
        // other test classes.
        server.stop(0);
        System.clearProperty("kafka.database");
    }

    @Test
    public void storeOpensPremiumListWhoseCardBuysThenDownloads() throws Exception {
        // Reaches the download screen through the app's own path: the dashboard's unlock card,
        // then the store, then the store's button.
        Activity dashboard = Host.dashboard();
        dashboard.findViewById(R.id.activity_dashboard_unlock_pro_CV).performClick();
        Activity store = Host.follow(dashboard);
        store.findViewById(R.id.fragment_store_button_CV).performClick();
        DownloadFontsActivity fonts = (DownloadFontsActivity) Host.follow(store);
        RecyclerView list = fonts.findViewById(R.id.activity_download_fonts_RV);
        // Waits until both premium rows are laid out and each one shows its image.
        Host.await(() -> list.getChildCount() == 2 && drawn(list));
        assertEquals("Unlock All", label(fonts));

        // Whatever product the card asks to buy is expected to be recorded in asked.
        List<String> asked = StoreTest.record(fonts);
        fonts.findViewById(R.id.activity_download_fonts_unlock_CV).performClick();
        assertEquals(Collections.singletonList("all_fonts"), asked);
        // Before the purchase, the card asks to buy and starts no download service.
        assertNull(download());

        fonts.onProductPurchased("all_fonts", null);
        assertEquals("Download All", label(fonts));
        // The earlier click left ButterKnife's click guard off; this idle runs its re-enable so
        // the next click counts.
        Host.idle(0);
        fonts.findViewById(R.id.activity_download_fonts_unlock_CV).performClick();
        assertEquals(zip, download().getStringExtra("url"));
        // The card stays disabled while the download runs.
        assertFalse(fonts.findViewById(R.id.activity_download_fonts_unlock_CV).isEnabled());

        // A list closed before its fonts arrive takes none.
        ActivityController<DownloadFontsActivity> closed = Robolectric.buildActivity(DownloadFontsActivity.class).create();
        RecyclerView none = closed.get().findViewById(R.id.activity_download_fonts_RV);
        closed.destroy();
        Host.idle(0);
        assertEquals(0, none.getAdapter().getItemCount());
    }

    @Test
    public void downloadedFontsAreUnpackedAndListedUnderPremium() throws Exception {
        DownloadFontsActivity fonts = boughtFonts();
        // runService downloads and unpacks on the test thread, so the files and the label are
        // final when it returns.
        runService();
        assertEquals("Downloaded", label(fonts));
        File dir = new File(Environment.getExternalStorageDirectory(), "Kafka/Fonts");
        // Only Grand.ttf lands in the folder, directly inside it: the zip's folder prefix is
        // removed and the metadata and readme entries are skipped.
        assertEquals(Collections.singletonList("Grand.ttf"), Arrays.asList(dir.list()));
        List<String> names = new ArrayList<>();
        for (FontItem item : FontList.loadFonts(app)) {
            names.add(item.getName());
        }
        // The downloaded font is listed last, after a "Premium" header and before a "More" item.
        assertEquals(Arrays.asList("Premium", "Grand.ttf", "More"), names.subList(names.size() - 3, names.size()));
    }

    @Test
    public void failedDownloadEnablesCardAgainAndNoNetworkOnlyTellsSo() throws Exception {
        DownloadFontsActivity fonts = boughtFonts();
        // Stopping the server before the service runs makes the download fail. That failure should
        // turn the card back on and restore the "Download All" label.
        server.stop(0);
        runService();
        assertTrue(fonts.findViewById(R.id.activity_download_fonts_unlock_CV).isEnabled());
        assertEquals("Download All", label(fonts));

        // With no active network, a click must start no service and only show the no-internet
        // text; the half-second idle gives that text time to appear.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        fonts.findViewById(R.id.activity_download_fonts_unlock_CV).performClick();
        Host.idle(500);
        assertNull(download());
        assertTrue(Host.texts(fonts.getWindow().getDecorView()).contains(app.getString(R.string.no_internet)));
    }

    @Test
    public void browseFontsShowsFreeAndPremiumTabsAndItsCardOpensDownloads() throws Exception {
        Activity browse = Host.start(new Intent(app, BrowseFontsActivity.class));
        TabLayout tabs = browse.findViewById(R.id.activity_browse_fonts_TL);
        assertEquals("free", tabs.getTabAt(0).getText().toString());
        assertEquals("premium", tabs.getTabAt(1).getText().toString());
        List<Integer> counts = new ArrayList<>();
        // The fragments are in tab order, so the expected counts follow the database: 1 free font
        // and 2 premium fonts.
        for (Fragment page : ((BrowseFontsActivity) browse).getSupportFragmentManager().getFragments()) {
            counts.add(((RecyclerView) page.getView()).getAdapter().getItemCount());
        }
        assertEquals(Arrays.asList(1, 2), counts);

        // A page whose view is made again lists its fonts once; one whose view goes before its
        // fonts arrive gets none.
        FragmentManager manager = ((BrowseFontsActivity) browse).getSupportFragmentManager();
        Fragment premium = manager.getFragments().get(1);
        // Attaching and then detaching at once, with no idle, removes the page's view before its
        // fonts arrive. The later attach with an idle must then list the 2 fonts exactly once, not
        // 4.
        manager.beginTransaction().detach(premium).commitNow();
        manager.beginTransaction().attach(premium).commitNow();
        manager.beginTransaction().detach(premium).commitNow();
        Host.idle(0);
        manager.beginTransaction().attach(premium).commitNow();
        Host.idle(0);
        assertEquals(2, ((RecyclerView) premium.getView()).getAdapter().getItemCount());
        browse.findViewById(R.id.activity_browse_fonts_CV).performClick();
        assertTrue(Host.follow(browse) instanceof DownloadFontsActivity);
    }

    @Test
    public void downloadImageScreenShows() throws Exception {
        Activity images = Host.start(new Intent(app, DownloadImageActivity.class));
        // Exactly these two texts are visible, in this order.
        assertEquals(Arrays.asList(app.getString(R.string.more_backgrounds), "Unlock All"),
                Host.texts(images.getWindow().getDecorView()));
        images.findViewById(R.id.activity_download_background_back_LL).performClick();
        assertTrue(images.isFinishing());
    }

    /**
     * Buys all fonts and starts their download, leaving the service start queued for runService.
     * The disabled card shows the download is in progress.
     */
    private DownloadFontsActivity boughtFonts() throws Exception {
        DownloadFontsActivity fonts = (DownloadFontsActivity) Host.start(new Intent(app, DownloadFontsActivity.class));
        fonts.onProductPurchased("all_fonts", null);
        fonts.findViewById(R.id.activity_download_fonts_unlock_CV).performClick();
        assertFalse(fonts.findViewById(R.id.activity_download_fonts_unlock_CV).isEnabled());
        return fonts;
    }

    /** The next FileDownloadService start (the billing library's binds are skipped). */
    private Intent download() {
        // Consumes started services up to the returned one and returns null when none is left.
        Intent next;
        do {
            next = shadowOf(app).getNextStartedService();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /**
     * Needs a queued service start; with none, the intent is null. handleIntent runs the service's
     * work synchronously, and idle(0) then lets the screen react to the result.
     */
    private void runService() {
        Intent intent = download();
        Robolectric.buildIntentService(FileDownloadService.class, intent).create().handleIntent();
        Host.idle(0);
    }

    private static String label(Activity fonts) {
        return ((TextView) fonts.findViewById(R.id.activity_download_fonts_unlock_TV)).getText().toString();
    }

    /**
     * Also true for an empty list, which is why the caller checks the row count as well.
     */
    private static boolean drawn(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((ImageView) list.getChildAt(i).findViewById(R.id.item_store_IV)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

}
