/*
 * Static factories that build the item lists for the editor's menus: text tools, background tools,
 * background images, gradients, a color palette, alignment positions and canvas aspect ratios.
 * Each call returns a new list of FontItem objects, with the ThemeRole marking the kind of cell
 * and the name, icon, path, color or gravity carrying its value. Several lists pair parallel
 * arrays by index. Image and gradient entries point at drawables through a URI made of a prefix, a
 * base name and an index.
 */
package com.codemybrainsout.kafka.items;

import android.graphics.Color;
import android.view.Gravity;

import com.codemybrainsout.kafka.R;
import com.codemybrainsout.kafka.model.FontItem;
import com.codemybrainsout.kafka.utility.ThemeRole;

import java.util.ArrayList;
import java.util.List;

public class MenuLists {

    private static String TAG = MenuLists.class.getSimpleName();

    /**
     * Appending a drawable name gives a resource URI, for example this prefix plus "bg5".
     * TextPresets holds the same string, so the two must change together.
     */
    public static String DRAWABLE_URI_PREFIX =
            "android.resource://com.codemybrainsout.kafka/drawable/";

    /**
     * imageItems produces bg0 through bg28, and gradientItems produces gradient0 through
     * gradient19, so drawables with each of those names must exist.
     */
    private static int BG_IMAGE_COUNT = 29;
    private static int GRADIENT_COUNT = 20;

    /**
     * Paired with TOOL_ICONS by index, eight entries each. toolItems loops over the names, so the
     * icon array needs at least as many entries.
     */
    public static String[] TOOL_NAMES = {"Font","Color","Alignment","Text Size","Opacity",
            "Line Spacing", "Shadow", "Stroke"};

    public static int[] TOOL_ICONS = {R.drawable.ic_font,R.drawable.ic_text_color, R.drawable.ic_alignment,
            R.drawable.ic_text_size, R.drawable.ic_transparency,R.drawable.ic_line_spacing,
            R.drawable.ic_shadow, R.drawable.ic_stroke};

    /**
     * Paired with BACKGROUND_ICONS by index, seven entries each. backgroundItems loops over the
     * names.
     */
    public static String[] BACKGROUND_NAMES = {"Canvas Size","Image","Color",
            "Gradient", "Blur","Tint", "Border"};

    public static int[] BACKGROUND_ICONS = {R.drawable.ic_canvas,R.drawable.ic_image, R.drawable.ic_color,
            R.drawable.ic_gradient, R.drawable.ic_blur, R.drawable.ic_tint,R.drawable.ic_frames};

    /**
     * Paired with ALIGNMENT_ICONS by index over seven positions. The fourth, CENTER, uses the
     * general alignment icon. alignmentItems loops over the icons, so this array must be at least
     * as long.
     */
    public static int[] GRAVITIES = {Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.CENTER_HORIZONTAL,
    Gravity.TOP | Gravity.RIGHT, Gravity.CENTER, Gravity.BOTTOM | Gravity.LEFT,
            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,Gravity.BOTTOM | Gravity.RIGHT};

    public static int[] ALIGNMENT_ICONS = {R.drawable.ic_top_left,R.drawable.ic_top_center, R.drawable.ic_top_right,
            R.drawable.ic_alignment, R.drawable.ic_bottom_left, R.drawable.ic_bottom_center,
            R.drawable.ic_bottom_right};

    /**
     * Stored only as item names, with "Original" first and then width:height labels.
     */
    private static String[] ASPECT_RATIOS = {"Original", "1:1", "3:2", "2:3", "3:4", "4:3",
            "9:16", "16:9"};

    public static List<FontItem> toolItems() {
        List<FontItem> items = new ArrayList<>();
        for (int i =0;i< TOOL_NAMES.length;i++) {
            FontItem primaryToolItem = new FontItem();
            primaryToolItem.setType(ThemeRole.Primary);
            primaryToolItem.setName(TOOL_NAMES[i]);
            primaryToolItem.setIcon(TOOL_ICONS[i]);
            items.add(primaryToolItem);
        }
        return items;
    }

    public static List<FontItem> backgroundItems() {

        List<FontItem> items = new ArrayList<>();
        for(int i=0;i<BACKGROUND_NAMES.length;i++) {
            FontItem primaryBackgroundItem = new FontItem();
            primaryBackgroundItem.setType(ThemeRole.Primary);
            primaryBackgroundItem.setName(BACKGROUND_NAMES[i]);
            primaryBackgroundItem.setIcon(BACKGROUND_ICONS[i]);
            items.add(primaryBackgroundItem);
        }
        return items;
    }

    /**
     * The "Select Image" action is at index 0, so background image i sits at list index i + 1.
     */
    public static List<FontItem> imageItems() {
        List<FontItem> items = new ArrayList<>();
        FontItem imageItem = new FontItem();
        imageItem.setType(ThemeRole.Primary);
        imageItem.setName("Select Image");
        imageItem.setIcon(R.drawable.ic_add_image);
        items.add(imageItem);
        for(int i=0;i<BG_IMAGE_COUNT;i++) {
            FontItem bgItem = new FontItem();
            bgItem.setType(ThemeRole.Background);
            bgItem.setName("Image");
            bgItem.setPath(DRAWABLE_URI_PREFIX+"bg"+i);
            items.add(bgItem);
        }
        return items;
    }

    public static List<FontItem> gradientItems() {
        List<FontItem> items = new ArrayList<>();
        for(int i=0;i<GRADIENT_COUNT;i++) {
            FontItem bgItem = new FontItem();
            bgItem.setType(ThemeRole.Background);
            bgItem.setName("Gradient");
            bgItem.setPath(DRAWABLE_URI_PREFIX+"gradient"+i);
            items.add(bgItem);
        }
        return items;
    }

    /**
     * The picker action is at index 0, so palette color i sits at list index i + 1, giving 66
     * items in all.
     */
    public static List<FontItem> colorItems() {
        List<FontItem> items = new ArrayList<>();
        FontItem colorItem = new FontItem();
        colorItem.setType(ThemeRole.Primary);
        colorItem.setIcon(R.drawable.ic_color_picker);
        colorItem.setName("Color Picker");
        items.add(colorItem);
        List<Integer> colorList = buildPalette();
        for(int i =0;i<colorList.size();i++) {
            FontItem item = new FontItem();
            item.setColor(colorList.get(i));
            item.setType(ThemeRole.Color);
            items.add(item);
        }
        return items;
    }

    // RGB grid with four levels per channel, followed by black
    public static List<Integer> buildPalette() {
        List<Integer> palette = new ArrayList<>();

        final int max = 255;
        final int min = 0;
        final int step = 64;
        // Each channel takes 255, 191, 127 and 63. The next step, -1, fails the test against min,
        // so 0 is never reached inside the loops. This gives 4 × 4 × 4 = 64 colors, with red
        // varying slowest: white first, then (255, 255, 191).
        for (int r = max; r > min; r = r - step) {
            for (int g = max; g > min; g = g - step) {
                for (int b = max; b > min; b = b - step) {
                    palette.add(Color.rgb(r, g, b));
                }
            }
        }
        // Pure black is entry 64, for 65 colors in all.
        palette.add(Color.rgb(min, min, min));
        return palette;
    }

    public static List<FontItem> alignmentItems() {

        List<FontItem> items = new ArrayList<>();
        for(int i=0;i<ALIGNMENT_ICONS.length;i++) {
            FontItem item = new FontItem();
            // Alignment cells are Secondary and carry their value in gravity rather than in the
            // name, which is the same for all seven.
            item.setType(ThemeRole.Secondary);
            item.setName("Alignment");
            item.setGravity(GRAVITIES[i]);
            item.setIcon(ALIGNMENT_ICONS[i]);
            items.add(item);
        }
        return items;
    }

    /**
     * Canvas cells carry only the ratio label as their name. They have no icon or path.
     */
    public static List<FontItem> canvasItems() {
        List<FontItem> items = new ArrayList<>();
        for(int i=0;i< ASPECT_RATIOS.length;i++) {
            FontItem item = new FontItem();
            item.setType(ThemeRole.Canvas);
            item.setName(ASPECT_RATIOS[i]);
            items.add(item);
        }
        return items;
    }

}
