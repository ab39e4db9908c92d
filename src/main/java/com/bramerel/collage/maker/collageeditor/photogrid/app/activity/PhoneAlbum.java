/*
 * Mutable container that PhotoPickupActivity.loadAlbums fills: name and cover are fixed at
 * construction, and photos are appended through the list that getAlbumPhotos returns.
 */
package com.bramerel.collage.maker.collageeditor.photogrid.app.activity;

import java.util.ArrayList;
import java.util.List;

/**
 * One album of the phone's photos: its name, the file path of its cover photo and its photos.
 */
public class PhoneAlbum {
    private String name;
    private String coverUri;
    private List<PhonePhoto> albumPhotos = new ArrayList<>();

    public PhoneAlbum(String name, String coverUri) {
        this.name = name;
        this.coverUri = coverUri;
    }

    public String getName() {
        return name;
    }

    public String getCoverUri() {
        return coverUri;
    }

    /**
     * Returns the live list, not a copy; loadAlbums adds each photo through it.
     */
    public List<PhonePhoto> getAlbumPhotos() {
        return albumPhotos;
    }
}
