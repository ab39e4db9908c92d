/*
 * Immutable row holder: an int id, a byte array and a path string, fixed by the constructor and
 * returned unchanged by the getters.
 */
package com.bramerel.collage.maker.collageeditor.photogrid.app.model;

/**
 * One row of the Favourite_Images table.
 */
public class Table_Favourite_Images_model {
    private int id;
    private byte[] image_url;
    private String image_path;

    public Table_Favourite_Images_model(int id, byte[] image_url, String image_path) {
        this.id = id;
        this.image_url = image_url;
        this.image_path = image_path;
    }

    public int getId() {
        return id;
    }

    public byte[] getImage_url() {
        return image_url;
    }

    public String getImage_path() {
        return image_path;
    }
}
