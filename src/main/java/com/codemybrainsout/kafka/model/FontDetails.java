/*
 * Plain holder with one getter and setter per field; the setters store values exactly as given,
 * with no range checks, so a size, radius or blur may be any int. Because serialVersionUID is
 * pinned to 1, adding a field keeps earlier serialized forms readable. Such a new field then reads
 * as 0 or null, which the readers take as not set.
 */
package com.codemybrainsout.kafka.model;

import java.io.Serializable;

/**
 * A template's settings: a font file under assets/fonts, a background image URI, the text colour
 * and size (in dp), a shadow colour and radius, and a blur radius for the background.
 * Serializable so that it travels in an Intent; fields left unset stay 0 or null, which the
 * readers take as "not set".
 */
public class FontDetails implements Serializable {

    /**
     * Pinned so that changing the fields does not change the id Java would otherwise derive, which
     * would make deserialization of an older form fail.
     */
    private static final long serialVersionUID = 1L;

    private String font;
    private String background;
    private int textColor;
    private int shadowColor;
    private int shadowRadius;
    private int textSize;
    private int blur;

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public int getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getBlur() {
        return blur;
    }

    public void setBlur(int blur) {
        this.blur = blur;
    }
}
