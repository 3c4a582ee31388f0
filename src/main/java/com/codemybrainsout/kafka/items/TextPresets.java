/*
 * Builds twelve text style presets. Each one is a FontDetails combining a background drawable URI,
 * a font file name and, for some presets, text size, text color, shadow and blur. Each preset is
 * assembled through the public static field current, so once presets returns, current refers to
 * the last preset built.
 */
package com.codemybrainsout.kafka.items;

import android.content.Context;
import android.graphics.Color;

import com.codemybrainsout.kafka.model.FontDetails;

import java.util.ArrayList;
import java.util.List;

public class TextPresets {

    /**
     * The same string as MenuLists.DRAWABLE_URI_PREFIX. Background names appended to it must match
     * drawables that exist.
     */
    public static String DRAWABLE_URI_PREFIX =
            "android.resource://com.codemybrainsout.kafka/drawable/";

    /**
     * Shared static state: presets reassigns it to each new preset in turn and leaves it on the
     * final one, the Blackout.ttf preset on bg11. Each call replaces it with a fresh object.
     */
    public static FontDetails current;
    /**
     * Font must be a file name from FontList.FONT_FILES, including its extension. Background is a
     * drawable URI drawn from the same bg0..bg28 set as MenuLists.imageItems. Fields a preset skips
     * keep FontDetails' defaults.
     */
    public static List<FontDetails> presets(Context context) {
        List<FontDetails> presets = new ArrayList<>();
        // A new FontDetails is created before each preset's setters run. Otherwise the list would
        // hold one object several times, with every slot showing the last preset's settings.
        current = new FontDetails();
        current.setBackground(DRAWABLE_URI_PREFIX + "bg2");
        // Only five presets set a size: 18, 16, 14, 12 and 14. The other seven keep the
        // FontDetails default.
        current.setTextSize(18);
        current.setTextColor(Color.WHITE);
        current.setFont("Amatic.ttf");
        presets.add(current);

        current = new FontDetails();
        current.setBackground(DRAWABLE_URI_PREFIX +"bg3");
        current.setFont("Boston-Traffic.ttf");
        presets.add(current);

        current = new FontDetails();
        current.setBackground(DRAWABLE_URI_PREFIX +"bg20");
        current.setTextColor(Color.WHITE);
        current.setTextSize(16);
        current.setFont("Bahiana.otf");
        // Shadow color and radius are always set together here. The shadowed presets use radius
        // 10, or 4 for Subtext.
        current.setShadowRadius(10);
        current.setShadowColor(Color.BLACK);
        presets.add(current);

        current = new FontDetails();
        current.setBackground(DRAWABLE_URI_PREFIX +"bg18");
        current.setFont("Timoteo.ttf");
        current.setTextColor(Color.WHITE);
        presets.add(current);

        current = new FontDetails();
        current.setBackground(DRAWABLE_URI_PREFIX +"bg0");
        current.setFont("BilboSwashCaps.otf");
        current.setTextSize(14);
        presets.add(current);

        current = new FontDetails();
        current.setBackground(DRAWABLE_URI_PREFIX +"bg1");
        current.setTextColor(Color.WHITE);
        current.setShadowColor(Color.BLACK);
        current.setShadowRadius(10);
        // Blur is set on only two presets, this one and the Subtext preset on bg9, both at 5.
        current.setBlur(5);
        current.setFont("Bungee.otf");
        presets.add(current);

        current = new FontDetails();
        current.setBackground(DRAWABLE_URI_PREFIX +"bg26");
        current.setTextSize(12);
        current.setTextColor(Color.WHITE);
        current.setFont("Metrolox.ttf");
        presets.add(current);

        current = new FontDetails();
        current.setBackground(DRAWABLE_URI_PREFIX +"bg7");
        current.setTextColor(Color.WHITE);
        current.setFont("Futura-Handwritten.ttf");
        presets.add(current);

        current = new FontDetails();
        current.setBackground(DRAWABLE_URI_PREFIX +"bg22");
        current.setTextColor(Color.WHITE);
        current.setTextSize(14);
        current.setFont("Stereofidelic.ttf");
        presets.add(current);

        current = new FontDetails();
        current.setBackground(DRAWABLE_URI_PREFIX +"bg9");
        current.setFont("Subtext.ttf");
        current.setTextColor(Color.WHITE);
        current.setShadowColor(Color.BLACK);
        current.setShadowRadius(4);
        current.setBlur(5);
        presets.add(current);

        current = new FontDetails();
        current.setBackground(DRAWABLE_URI_PREFIX +"bg10");
        current.setTextColor(Color.WHITE);
        current.setFont("Dolce-Vita.ttf");
        presets.add(current);

        current = new FontDetails();
        current.setBackground(DRAWABLE_URI_PREFIX +"bg11");
        current.setFont("Blackout.ttf");
        presets.add(current);

        // The twelve presets come back in insertion order. Each of them uses a background between
        // bg0 and bg28 and a font listed in FontList.FONT_FILES.
        return presets;
    }



}
