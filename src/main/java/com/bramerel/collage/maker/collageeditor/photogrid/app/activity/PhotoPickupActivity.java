/*
 * Asks for storage access when needed, then reads every image row from the media store, groups the
 * rows by album name and shows the albums in a two-column grid. Albums are built fresh on each
 * load, and nothing is kept between visits. Registering in Share.Activity_context lets the album
 * screen close this picker too when the user is done.
 */
package com.bramerel.collage.maker.collageeditor.photogrid.app.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.bramerel.collage.maker.collageeditor.photogrid.app.R;
import com.bramerel.collage.maker.collageeditor.photogrid.app.adapter.PhoneAlbumAdapter;
import com.bramerel.collage.maker.collageeditor.photogrid.app.share.Share;

import java.util.Vector;

/**
 * Lists the phone's photo albums; tapping one opens its photos in AlbumImagesActivity, whose Done
 * finishes this screen through Share.Activity_context.
 */
public class PhotoPickupActivity extends AppCompatActivity {
    private static final int REQUEST_STORAGE = 1;
    RecyclerView albumRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pickup);
        // Set before any album can be opened, so the album screen finds this picker to finish.
        Share.Activity_context = this;
        albumRecyclerView = findViewById(R.id.rcv_albums);
        albumRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // Before API 23 the permission is granted at install, so albums load straight away;
        // otherwise loading waits for onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        } else {
            loadAlbums();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, the read permission, decides; on denial no adapter is set and the
        // grid stays empty.
        if (requestCode == REQUEST_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadAlbums();
        }
    }

    /**
     * Groups the media store's photos by album, in the order they come; an album's first photo is
     * its cover.
     */
    private void loadAlbums() {
        Vector<PhoneAlbum> albums = new Vector<>();
        String[] projection = {MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String albumName = cursor.getString(0);
                String path = cursor.getString(1);
                PhoneAlbum album = null;
                // Linear search by name; TextUtils.equals treats two null names as equal, so
                // photos with no bucket name share one album.
                for (PhoneAlbum each : albums) {
                    if (TextUtils.equals(each.getName(), albumName)) {
                        album = each;
                    }
                }
                // The first photo of a new name becomes the cover: rows (Camera,a), (Trips,b),
                // (Camera,c) give Camera [a,c] with cover a and Trips [b] with cover b.
                if (album == null) {
                    album = new PhoneAlbum(albumName, path);
                    albums.add(album);
                }
                album.getAlbumPhotos().add(new PhonePhoto(path));
            }
            cursor.close();
        }
        // Runs even when the query returns null, which leaves the grid with no albums.
        albumRecyclerView.setAdapter(new PhoneAlbumAdapter(this, albums));
    }
}
