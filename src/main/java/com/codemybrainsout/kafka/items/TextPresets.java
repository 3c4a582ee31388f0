package com.codemybrainsout.kafka.items;

import android.content.Context;
import android.graphics.Color;

import com.codemybrainsout.kafka.model.FontDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Ready-made styles, each pairing a background drawable with a bundled font.
 */
public class TextPresets {

    /**
     * This duplicates MenuLists.DRAWABLE_URI_PREFIX. Both embed the package name and must stay
     * equal.
     */
    public static String DRAWABLE_URI_PREFIX =
            "android.resource://com.codemybrainsout.kafka/drawable/";

    /**
     * The field is reassigned for every preset, so after presets() it refers to the last one
     * built.
     */
    public static FontDetails current;
    /**
     * Title must be a file name from FontList.FONT_FILES, including its extension. Subtitle is a
     * drawable URI drawn from the same bg0..bg28 set as MenuLists.imageItems. Fields set here hold
     * values unlike their names (posY receives Color.BLACK). Fields a preset skips keep
     * FontDetails' defaults.
     */
    public static List<FontDetails> presets(Context context) {
        List<FontDetails> presets = new ArrayList<>();
        current = new FontDetails();
        current.setSubtitle(DRAWABLE_URI_PREFIX + "bg2");
        current.setHeight(18);
        current.setPosX(-1);
        current.setTitle("Amatic.ttf");
        presets.add(current);

        current = new FontDetails();
        current.setSubtitle(DRAWABLE_URI_PREFIX +"bg3");
        current.setTitle("Boston-Traffic.ttf");
        presets.add(current);

        current = new FontDetails();
        current.setSubtitle(DRAWABLE_URI_PREFIX +"bg20");
        current.setPosX(-1);
        current.setHeight(16);
        current.setTitle("Bahiana.otf");
        current.setWidth(10);
        current.setPosY(Color.BLACK);
        presets.add(current);

        current = new FontDetails();
        current.setSubtitle(DRAWABLE_URI_PREFIX +"bg18");
        current.setTitle("Timoteo.ttf");
        current.setPosX(-1);
        presets.add(current);

        current = new FontDetails();
        current.setSubtitle(DRAWABLE_URI_PREFIX +"bg0");
        current.setTitle("BilboSwashCaps.otf");
        current.setHeight(14);
        presets.add(current);

        current = new FontDetails();
        current.setSubtitle(DRAWABLE_URI_PREFIX +"bg1");
        current.setPosX(-1);
        current.setPosY(Color.BLACK);
        current.setWidth(10);
        current.setWeight(5);
        current.setTitle("Bungee.otf");
        presets.add(current);

        current = new FontDetails();
        current.setSubtitle(DRAWABLE_URI_PREFIX +"bg26");
        current.setHeight(12);
        current.setPosX(-1);
        current.setTitle("Metrolox.ttf");
        presets.add(current);

        current = new FontDetails();
        current.setSubtitle(DRAWABLE_URI_PREFIX +"bg7");
        current.setPosX(-1);
        current.setTitle("Futura-Handwritten.ttf");
        presets.add(current);

        current = new FontDetails();
        current.setSubtitle(DRAWABLE_URI_PREFIX +"bg22");
        current.setPosX(-1);
        current.setHeight(14);
        current.setTitle("Stereofidelic.ttf");
        presets.add(current);

        current = new FontDetails();
        current.setSubtitle(DRAWABLE_URI_PREFIX +"bg9");
        current.setTitle("Subtext.ttf");
        current.setPosX(-1);
        current.setPosY(Color.BLACK);
        current.setWidth(4);
        current.setWeight(5);
        presets.add(current);

        current = new FontDetails();
        current.setSubtitle(DRAWABLE_URI_PREFIX +"bg10");
        current.setPosX(-1);
        current.setTitle("Dolce-Vita.ttf");
        presets.add(current);

        current = new FontDetails();
        current.setSubtitle(DRAWABLE_URI_PREFIX +"bg11");
        current.setTitle("Blackout.ttf");
        presets.add(current);

        return presets;
    }



}
