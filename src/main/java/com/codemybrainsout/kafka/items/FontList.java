/*
 * Builds the font picker's list: one entry for each font bundled under the app's assets, then a
 * "Premium" divider and each readable file from a fonts folder on external storage when
 * AppUtils.isFontsPurchased passes, and always a closing "More" entry with a store icon. Every
 * entry is a FontItem whose ThemeRole marks it as a font, a divider or a primary action, so
 * consumers must check the type before using the typeface.
 */
package com.codemybrainsout.kafka.items;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;

import com.codemybrainsout.kafka.R;
import com.codemybrainsout.kafka.model.FontItem;
import com.codemybrainsout.kafka.utility.AppConstants;
import com.codemybrainsout.kafka.utility.AppUtils;
import com.codemybrainsout.kafka.utility.ThemeRole;

import java.io.File;
import java.util.ArrayList;

public class FontList {

    /**
     * Each name is loaded from "fonts/" in the assets, in this order. The display name keeps only
     * the text before the first dot, so "Caviar-Dreams.ttf" becomes "Caviar-Dreams", and a name
     * with an extra dot would be cut short.
     */
    private static String[] FONT_FILES = {"3Dumb.ttf","AlexBrush.ttf","Amatic.ttf",
            "Bahiana.otf", "BilboSwashCaps.otf", "Blackout.ttf", "Boston-Traffic.ttf",
            "Broken15.ttf", "Bungee.otf", "Caviar-Dreams.ttf", "Cloister-Black.ttf",
            "Condiment.otf", "Copaseti.ttf", "Darlin-Pop.ttf", "Densmore.ttf",
            "De-Valencia.otf", "Dolce-Vita.ttf", "Dunkirk.otf", "Earwig-Factory.ttf",
            "Espacio.ttf", "Existence-Light.otf", "Flavors.ttf","Fragment-Core.otf",
            "Futura-Handwritten.ttf", "Go3v2.ttf", "Gothic.otf", "Hieronimus.otf", "HKGrotesk.otf",
            "Just-Old-Fashion.ttf", "Kaushan-Script.otf", "Komika.ttf", "Launica.ttf",
            "Lazen.ttf", "Lobster.otf", "Metrolox.ttf", "My-Underwood.ttf", "Neurotox.ttf",
            "Origicide.ttf", "Pixel-Digivolve.otf", "Ranyeski.otf", "Riffic.ttf",
            "Roboto-Light.ttf", "Roboto-Regular.ttf", "Sans-Serif.ttf", "Sing-14l.ttf",
            "Stereofidelic.ttf", "Subtext.ttf", "Tangerine.ttf", "Timoteo.ttf", "Worstveld.otf"
    };

    /**
     * Each entry here also appears in FONT_FILES with the same extension.
     */
    private static String[] FEATURED_FONTS = {"AlexBrush.ttf","Blackout.ttf","Caviar-Dreams.ttf",
            "Existence-Light.otf", "Kaushan-Script.otf"
    };


    public static ArrayList<FontItem> loadFonts(Context context) {

        ArrayList<FontItem> list = new ArrayList<>();
        for (int i = 0; i < FONT_FILES.length; i++) {
            FontItem fontItem = new FontItem();
            // display name is the file name without its extension
            fontItem.setName(FONT_FILES[i].split("\\.")[0]);
            fontItem.setSelected(false);
            fontItem.setType(ThemeRole.Font);
            // No try/catch surrounds this call, unlike the external files below, so a bundled font
            // that fails to load makes loadFonts itself throw.
            fontItem.setTypeface(Typeface.createFromAsset(context.getAssets(),
                    "fonts/" + FONT_FILES[i]));
            list.add(fontItem);
        }

        if(AppUtils.isFontsPurchased(context)) {
            // additional fonts are loaded from the fonts folder on external storage
            FontItem divider = new FontItem();
            divider.setType(ThemeRole.Divider);
            divider.setName("Premium");
            list.add(divider);
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + AppConstants.fontsDir);
            // mkdirs creates the folder when it is absent. listFiles can still return null, for
            // example when the folder cannot be read, which the check below handles.
            myDir.mkdirs();

            File[] files = myDir.listFiles();

            if (null != files)
                for (File file : files) {
                    if ((null != file) && !file.isDirectory()) {
                        // Each file gets its own try, so a file that is not a usable font is
                        // logged and skipped while the rest still load. These names keep their
                        // extension, unlike the bundled fonts.
                        try {
                            FontItem fontItem = new FontItem();
                            fontItem.setName(file.getName());
                            fontItem.setSelected(false);
                            fontItem.setType(ThemeRole.Font);
                            fontItem.setTypeface(Typeface.createFromFile(file.getAbsolutePath()));
                            list.add(fontItem);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        }

        // This entry is added whether or not the purchase check passed, so it is always the last
        // item.
        FontItem divider = new FontItem();
        divider.setType(ThemeRole.Primary);
        divider.setName("More");
        divider.setIcon(R.drawable.ic_front_store);
        list.add(divider);
        return list;
    }

}
