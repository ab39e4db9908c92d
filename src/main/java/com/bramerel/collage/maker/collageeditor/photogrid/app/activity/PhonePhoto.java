/*
 * Immutable path holder; loadAlbums creates one per media-store row and appends it to its album.
 */
package com.bramerel.collage.maker.collageeditor.photogrid.app.activity;

/**
 * One photo on the phone, by its file path.
 */
public class PhonePhoto {
    private String photoUri;

    public PhonePhoto(String photoUri) {
        this.photoUri = photoUri;
    }

    public String getPhotoUri() {
        return photoUri;
    }
}
