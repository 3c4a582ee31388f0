/*
 * Holds the three strings of one store listing and no logic. A property missing from the database
 * record leaves its field null, so readers should expect null for any of them.
 */
package com.codemybrainsout.kafka.model;

/**
 * A store entry read from the database: a title, an image URL and the URL of its zip. The
 * no-argument constructor and setters let the database fill it by property name.
 */
public class Resource {

    private String title;
    private String image;
    private String zip;

    /**
     * Must stay public and take no arguments, because the database creates the object through it
     * before calling the setters.
     */
    public Resource() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
