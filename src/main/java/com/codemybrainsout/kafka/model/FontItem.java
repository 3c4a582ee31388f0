/*
 * Mutable holder with one getter and setter per field and no validation. Which fields mean
 * anything depends on the ThemeRole stored in type. Fields a builder leaves alone keep their
 * defaults of null, 0 or false, so a reader should check the role before relying on color, gravity
 * or icon.
 */
package com.codemybrainsout.kafka.model;

import android.graphics.Typeface;

import com.codemybrainsout.kafka.utility.ThemeRole;

/**
 * One entry of an option list. The list's builder decides which fields it fills: a name, a path,
 * a typeface, a colour, a drawable icon or Gravity flags; selected marks the chosen option.
 */
public class FontItem {

    private String name;
    private String path;
    /**
     * The drawing role, which decides which of the other fields the list reads for this item.
     */
    private ThemeRole type;
    private Typeface typeface;
    private int color;
    /**
     * Gravity values are bit flags, so one int can hold a horizontal and a vertical flag OR-ed
     * together.
     */
    private int gravity;
    /**
     * A drawable resource id; 0 means no icon, since Android never assigns 0 to a resource.
     */
    private int icon;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public ThemeRole getType() {
        return type;
    }

    public void setType(ThemeRole type) {
        this.type = type;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
