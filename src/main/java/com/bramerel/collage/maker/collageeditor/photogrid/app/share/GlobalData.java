/*
 * Holds app-wide mutable state in public static fields that any screen can read or write, with no
 * synchronization. It also provides one helper that writes a bitmap into a fixed external-storage
 * folder. The category, sub-category and ad model lists start empty and keep their contents for
 * the life of the process, so filling them again appends unless they are cleared first. Callers of
 * savePhoto need external storage write access, since the folder is created and written directly.
 */
package com.bramerel.collage.maker.collageeditor.photogrid.app.share;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.bramerel.collage.maker.collageeditor.photogrid.app.model.AdModel;
import com.bramerel.collage.maker.collageeditor.photogrid.app.model.CategoryModel;
import com.bramerel.collage.maker.collageeditor.photogrid.app.model.SubCatModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class GlobalData {

 
    public static String selected_tab = "HOME";
    public static Bitmap bitmapPhoto = null;
    public static boolean is_start = false;
    public static boolean is_button_click = false;
    public static int screenWidth;
    public static int screenHeight;
    public static int AD_index = 0;
    public static boolean isAdShow = false;
    public static int position = 0;

    public static String insta_id;
    public static String insta_access_token;
    public static String ntv_img, ntv_inglink;


 
    /**
     * Computed once, when the class is first loaded, from the primary external storage root plus a
     * fixed folder name. savePhoto creates it with mkdir, which makes only the last directory, so
     * the storage root must already exist.
     */
    public static final String IMAGE_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "Man Suuit Photo Editor";
    public static ArrayList<CategoryModel> al_app_center_data = new ArrayList<>();
    public static ArrayList<CategoryModel> al_app_center_home_data = new ArrayList<>();
    public static ArrayList<SubCatModel> more_apps_data = new ArrayList<>();


    public static ArrayList<File> al_ad_full_image_from_storage = new ArrayList<>();
    public static ArrayList<AdModel> al_ad_full_image_from_api = new ArrayList<>();
    public static ArrayList<String> al_ad_full_image_name = new ArrayList<>();
    public static ArrayList<String> al_ad_package_name = new ArrayList<>();

    public static ArrayList<AdModel> al_ad_data = new ArrayList<>();
    public static ArrayList<AdModel> full_ad = new ArrayList<>();

    /**
     * Holds string keys. As a non-static inner class it can still be used for its compile-time
     * constants as GlobalData.KEYNAME.X, with no instance needed.
     */
    public class KEYNAME {
        public static final String SELECTED_PHONE_IMAGE = "selected_phone_image";
        public static final String SELECTED_IMAGE = "selected_image";
        public static final String ALBUM_NAME = "album_name";
        public static final String ALBUM_ID = "album_id";

    }


    /**
     * Writes the bitmap as a JPEG at quality 100 into IMAGE_PATH and returns the folder path, not
     * the file path. The same folder path is returned when bitmap is null; null is returned when the
     * write fails.
     */
    public static String savePhoto(Bitmap bitmap) {
        File folder = new File(IMAGE_PATH);
        if (!folder.exists()) {
            // The result of mkdir is ignored; if the folder still does not exist, opening the
            // output stream below throws and the method returns null.
            folder.mkdir();
        }
        FileOutputStream fOut = null;
        if (bitmap != null) {
            // The file name is the wall-clock time in milliseconds followed by ".jpg", so saves
            // made at different times get different names.
            File saveFile = new File(folder, System.currentTimeMillis() + ".jpg");
            Log.e("TAG", "" + saveFile);
            try {
                fOut = new FileOutputStream(saveFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            } catch (Exception e) {
                e.printStackTrace();
                // Returning from inside the try still runs the finally block, so a stream opened
                // before the failure is closed.
                return null;
            } finally {
                try {
                    if (fOut != null) {
                        fOut.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Log.e("TAG", "Not Saved Image------------------------------------------------------->");
        }
        // Reached both after a write and when bitmap was null, so a non-null result alone does not
        // show that a file was written.
        return folder.getAbsolutePath();
    }
}
