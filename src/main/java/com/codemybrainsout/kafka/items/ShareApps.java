/*
 * Builds the fixed list of share targets: eight Secondary FontItem entries, each naming an app
 * package and its icon resource, appended in a set order. A new list and new items are created on
 * every call.
 */
package com.codemybrainsout.kafka.items;

import com.codemybrainsout.kafka.R;
import com.codemybrainsout.kafka.model.FontItem;
import com.codemybrainsout.kafka.utility.ThemeRole;

import java.util.ArrayList;

public class ShareApps {

    /**
     * Name holds the target app's Android package name, and icon its drawable resource id. Both
     * must change together when a target is edited.
     */
    public static ArrayList<FontItem> shareTargets() {
        // The position of each target in the list follows the order of the blocks below: the
        // com.facebook.katana entry comes first and com.facebook.orca last.
        ArrayList<FontItem> shareGrids = new ArrayList<>();

        // Each target needs its own FontItem. Reusing one object would make every list slot point
        // at the same item, and the last name and icon set would win.
        FontItem facebookApp = new FontItem();
        facebookApp.setIcon(R.drawable.ic_fb);
        facebookApp.setType(ThemeRole.Secondary);
        facebookApp.setName("com.facebook.katana");
        shareGrids.add(facebookApp);

        FontItem instaApp = new FontItem();
        instaApp.setIcon(R.drawable.ic_instagram);
        instaApp.setType(ThemeRole.Secondary);
        instaApp.setName("com.instagram.android");
        shareGrids.add(instaApp);

        FontItem tumblrApp = new FontItem();
        tumblrApp.setIcon(R.drawable.ic_tumblr);
        tumblrApp.setType(ThemeRole.Secondary);
        tumblrApp.setName("com.tumblr");
        shareGrids.add(tumblrApp);

        FontItem vkApp = new FontItem();
        vkApp.setIcon(R.drawable.ic_vk);
        vkApp.setType(ThemeRole.Secondary);
        vkApp.setName("com.vkontakte.android");
        shareGrids.add(vkApp);

        FontItem whatsupApp = new FontItem();
        whatsupApp.setIcon(R.drawable.ic_whatsapp);
        whatsupApp.setType(ThemeRole.Secondary);
        whatsupApp.setName("com.whatsapp");
        shareGrids.add(whatsupApp);

        FontItem telegramApp = new FontItem();
        telegramApp.setIcon(R.drawable.ic_telegram);
        telegramApp.setType(ThemeRole.Secondary);
        // Package names differ in form: this one uses an org. prefix, and com.tumblr has only two
        // parts. Copy each string exactly as the app's package name.
        telegramApp.setName("org.telegram.messenger");
        shareGrids.add(telegramApp);

        FontItem snapApp = new FontItem();
        snapApp.setIcon(R.drawable.ic_snapchat);
        snapApp.setType(ThemeRole.Secondary);
        snapApp.setName("com.snapchat.android");
        shareGrids.add(snapApp);

        FontItem messengerApp = new FontItem();
        messengerApp.setIcon(R.drawable.ic_messenger);
        messengerApp.setType(ThemeRole.Secondary);
        messengerApp.setName("com.facebook.orca");
        shareGrids.add(messengerApp);
        // The list is built fresh on each call, so a caller that edits it does not change what
        // later calls return.
        return shareGrids;
    }
}
