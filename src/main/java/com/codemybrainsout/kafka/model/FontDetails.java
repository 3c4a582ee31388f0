package com.codemybrainsout.kafka.model;

import java.io.Serializable;

/**
 * A template's settings. Serializable so that it travels in an Intent; fields left unset stay
 * 0 or null, which the readers take as "not set".
 */
public class FontDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String subtitle;
    private int posX;
    private int posY;
    private int width;
    private int height;
    private int weight;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getPosX() {
        return posX;
    }

    public void setPosX(int posX) {
        this.posX = posX;
    }

    public int getPosY() {
        return posY;
    }

    public void setPosY(int posY) {
        this.posY = posY;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
