package com.codemybrainsout.kafka.model;

import android.graphics.Typeface;

import com.codemybrainsout.kafka.utility.ThemeRole;

/**
 * One entry of an option list. The list's builder decides what each field carries: position may
 * hold a drawable id and backgroundColor Gravity flags, and downloaded marks the selected option.
 */
public class FontItem {

    private String name;
    private String path;
    private ThemeRole type;
    private Typeface typeface;
    private int textColor;
    private int backgroundColor;
    private int position;
    private boolean downloaded;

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

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setSelected(boolean selected) {
        this.downloaded = selected;
    }
}
