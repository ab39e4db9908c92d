/*
 * Acts as a shared store of editor state in public static fields: current bitmaps and drawables,
 * sticker and font choices, references to frame activities, and click and position counters that
 * screens set and read to pass data between each other. Alongside these sit helpers that build a
 * timestamp for a fixed day, create styled progress dialogs, save a bitmap to a public folder and
 * hand it to the media scanner, and free the effect bitmaps. The fields keep their values until
 * overwritten, so a screen that reads one depends on an earlier screen having set it in the same
 * process. Activities and bitmaps referenced here stay reachable until their fields are cleared.
 */
package com.bramerel.collage.maker.collageeditor.photogrid.app.share;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.bramerel.collage.maker.collageeditor.photogrid.app.R;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.PhotoPickupActivity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.SetupFrameActivity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.SetupFrameActivity_three;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.frame_five_activity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.frame_four_activity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.frame_six_activity;
import com.bramerel.collage.maker.collageeditor.photogrid.app.activity.frame_three_activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Share {
    public static boolean add_display;
    public static String from_activity = "";
    public static int my_photos_position;
    public static int my_favourite_position;
    public static int photos;
    public static boolean select_frame;
    /**
     * Created once at class load and shared by every reader, so contents added by one screen
     * remain visible to the next until removed.
     */
    public static ArrayList<File> al_my_photos_photo = new ArrayList<>();
    public static ArrayList<File> al_my_photos_favourite = new ArrayList<>();
    public static PhotoPickupActivity Activity_context;
    public static String image_path;
    public static String APP_NAME = "";
    public static String PACK_NAME = "";
    public static String BG_COLOR = "#000000";
    public static boolean ADS_FLAG = false;
    public static boolean SPLASH_GALLERY_FLAG = false;
    public static Uri BG_GALLERY;
    public static int STICKER_POSITION = 0;
    public static String FONT_TEXT = "";
    public static String FONT_STYLE = "";
    public static String FONT_EFFECT = "6";
    public static Drawable FONT_TEXT_DRAWABLE;
    public static Drawable FONT_STICKER_DRAWABLE;
    public static boolean FONT_FLAG = false, FONT_REPLACE = false;
    public static String STICKER_NAME = "";
    public static boolean STICKER_ADAPTER_FLAG = false;
    public static Drawable STICKER_ADAPTER_DRAWABLE;
    public static int COLOR_POS = 0;
    public static String Fragment = "MyPhotosFragment";
    public static String string_Text = "";
    public static int overlayj;
    public static int texturej;
    /**
     * Starts null, unlike the list fields initialized around it, so it must be assigned before any
     * element is read or added.
     */
    public static ArrayList<String> selected_image_list;
    public static int SUB_FRAME_NO;
    public static String SUB_FRAME_NAME;
    /**
     * Static references to activity instances keep those activities and their views reachable
     * after they finish, until the field is overwritten or set to null.
     */
    public static frame_five_activity frame_five_activity;
    public static frame_four_activity frame_four_activity;
    public static frame_six_activity frame_six_activity;
    public static frame_three_activity frame_three_activity;
    public static boolean is_more_apps = false;
    public static boolean isAdShow = false;
    public static Bitmap SAVED_BITMAP;
    public static Bitmap SELECTED_BITMAP;


    public static Drawable CROP_BITMAP;

    public static boolean is_ad_load;
    public static boolean is_ad_load1;
    public static boolean is_ad_load2;

    public static int clickcount = 0;


    public static boolean isStickerAvail = false;

    public static ArrayList<String> lst_album_image = new ArrayList<>();
    public static boolean Flag_resume = false;

    public static boolean flag_return = false;
    public static ArrayList<Drawable> bitmaplist = new ArrayList<>();
    public static String clicked_framelayout = "";
    /**
     * clicked starts at 0 and clicked2 at 1, but clicked1 is null until assigned, so unboxing it
     * to an int before then throws NullPointerException.
     */
    public static Integer clicked = 0;
    public static Integer clicked1;
    public static Integer clicked2 = 1;
    public static Boolean Call = true;

    /**
     * Parsed once at class load into an ARGB int; "#00BFFF" has no alpha part, so parseColor gives
     * it full opacity, 0xFF00BFFF.
     */
    public static Integer COLOR = Color.parseColor("#00BFFF");
    public static Boolean Subframe_image_gallery = false;
    public static Boolean Subframe_image_camera = false;

    public static String clicked_subframe = "subframe1_1";
    public static SetupFrameActivity_three setupFrameActivity_three;
    public static String COUNTER_LINK = "counter";


    public static int screenWidth;
    public static int screenHeight;

    public static Boolean Activity_Flag = false;
    public static String ActivityName = "SelectPhotoFrameActivity";
    public static String ActivityFont = "";

    public static Drawable CROP_BITMAP_DrawActivity;
    public static Bitmap CROP_BITMAP_Photo_Text_EDITOR;
    public static Bitmap IMAGE_BITMAP;
    public static Bitmap CROPPED_IMAGE;
    public static Bitmap EFFECT_BITMAP, EFFECT_BITMAP1;
    public static Bitmap dummy_bitmap, dummy_bitmap1;

    public static Boolean touchimageview = true;

    public static int EFFECT_BITMAP_OPACITY;
    public static SetupFrameActivity setupFrameActivity;
    public static String selected_subframe_image;
    public static Drawable CROP_BITMAP_SetStickerActivity;
    public static int de_allcoate = 0;
    public static int progress = 0;

    public static String image_api = "";

    public static int getScreenWidth, getScreenHeight;

    public static final String MORE_URL = "https://play.google.com/store/apps/developer?id=Example+Studio+One";

    public static final String MORE_URL1 = "https://play.google.com/store/apps/developer?id=Example+Studio+Two";
    public static final String MORE_URL2 = "https://play.google.com/store/apps/developer?id=Example+Studio+Three";

    /**
     * These boxed Floats start null; using them as float values before they are set throws
     * NullPointerException.
     */
    public static Float x, y;
    public static Float iv_x, iv_y;
    public static Boolean Flag_on_CHANGE = false;
    public static ArrayList<Integer> favourite = new ArrayList<>();
    public static Boolean Reset_zoom = false;

    public static boolean isStickerTouch = false;

    /**
     * Parses a fixed day in day/month/year form using the device's default time zone, so the
     * returned milliseconds since the epoch mark local midnight at the start of that day and
     * differ between time zones.
     */
    public static long time_date() {

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Date expire = null;
        try {
            expire = format.parse("16/03/2017");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return expire.getTime();
    }

    /**
     * Builds a dialog in the MyTheme style and shows it, then makes its window background
     * transparent and its content progress_dialog_layout. The dialog is returned already showing,
     * for the caller to dismiss.
     */
    public static ProgressDialog createProgressDialog(Context mContext) {
        ProgressDialog dialog = new ProgressDialog(mContext, R.style.MyTheme);
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
                createProgressDialog(mContext);
            } else {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These calls run after show(), when the dialog's window exists; setContentView replaces
        // whatever ProgressDialog placed in it with the custom layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setProgressDrawable(new ColorDrawable(Color.parseColor("#E45E46")));
        dialog.setContentView(R.layout.progress_dialog_layout);
        return dialog;
    }

    /**
     * Follows the same steps as createProgressDialog but ends with the
     * progress_dialog_layout_progress layout instead.
     */
    public static ProgressDialog createProgressDialog1(Context mContext) {
        ProgressDialog dialog = new ProgressDialog(mContext, R.style.MyTheme);
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
                createProgressDialog(mContext);
            } else {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setProgressDrawable(new ColorDrawable(Color.parseColor("#E45E46")));
        dialog.setContentView(R.layout.progress_dialog_layout_progress);
        return dialog;
    }

    /**
     * Writes bmp as a JPEG at quality 100 under the given name in the public "Man Hairstyle
     * Changer" folder, then asks the media scanner to index it. Returns the folder path, not the
     * file path. The result is null when the file cannot be written.
     */
    public static String saveToTempPhoto(Bitmap bmp, Context context, String name) {
        String path = null;
        try {
            FileOutputStream out = null;
            // Concatenating the File returned for the public directory with an empty string turns
            // it into its path string for the File constructor.
            File folder = new File(Environment.getExternalStoragePublicDirectory("Man Hairstyle Changer") + "");

            if (!folder.exists()) {
                folder.mkdir();
            }
            if (bmp != null) {
                File saveFile = new File(folder, name);
                // createNewFile makes an empty file only when none exists. An existing file with
                // this name is overwritten by the stream below, since FileOutputStream truncates
                // by default.
                if (!saveFile.exists()) {
                    saveFile.createNewFile();
                }
                Log.e("TAG", "" + saveFile);
                try {
                    out = new FileOutputStream(saveFile);
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    // The stream is closed before the scan is requested, so the written bytes are
                    // on disk when the scanner reads the file.
                    out.close();
                    // scanFile returns at once and the scan runs in the background; both client
                    // callbacks are empty, so nothing here waits for indexing to finish or reacts
                    // to its result.
                    MediaScannerConnection.scanFile(context,
                            new String[]{saveFile.getAbsolutePath()}, null,
                            new MediaScannerConnection.MediaScannerConnectionClient() {
                                @Override
                                public void onMediaScannerConnected() {


                                }

                                @Override
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while writing returns null from here. A failure before that, such
                    // as createNewFile throwing, reaches the outer catch and leaves path null, so
                    // both cases give null.
                    return null;
                } finally {
                    // Closing a FileOutputStream that was already closed above has no further
                    // effect. With no stream opened there is nothing to close.
                    try {
                        if (out != null) {
                            out.flush();
                            out.close();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Log.e("TAG", "Not Saved Image------------------------------------------------------->");
            }
            // Set only when no exception escaped, which includes the case where bmp was null and
            // nothing was written.
            path = folder.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Releases the pixel memory of both effect bitmaps and clears their fields, so later readers
     * see null rather than a recycled bitmap. A field that is already null is skipped, and a field
     * holding an already recycled bitmap is left as it is, not nulled.
     */
    public static void free_effect() {


        if (Share.EFFECT_BITMAP != null && !Share.EFFECT_BITMAP.isRecycled()) {
            Share.EFFECT_BITMAP.recycle();
            // System.gc only suggests a collection; the runtime may ignore it.
            System.gc();
            Share.EFFECT_BITMAP = null;
        }

        if (Share.EFFECT_BITMAP1 != null && !Share.EFFECT_BITMAP1.isRecycled()) {
            Share.EFFECT_BITMAP1.recycle();
            System.gc();
            Share.EFFECT_BITMAP1 = null;
        }


    }


    public static int flag = 0;
}
