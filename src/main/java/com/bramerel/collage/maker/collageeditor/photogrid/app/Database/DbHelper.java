package com.bramerel.collage.maker.collageeditor.photogrid.app.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.bramerel.collage.maker.collageeditor.photogrid.app.model.Table_Favourite_Images_model;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a prebuilt SQLite file that is copied from the assets instead of being built from a
 * schema, which is why onCreate and onUpgrade do nothing.
 */
public class DbHelper extends SQLiteOpenHelper {

    private SQLiteDatabase myDataBase;
    private final Context myContext;
String databasePath = null;
    private static String DB_NAME = "photocollage.sql";


    private static final int DATABASE_VERSION = 1;


    private static final String TABLE_FAVOURITE = "Favourite_Images";


    /**
     * Column names of TABLE_FAVOURITE.
     */
    private static final String KEY_ID = "Id";

    private static final String KEY_IMAGE_URL = "image_url";


    private static final String KEY_IMAGE_PATH = "image_path";


    private static SQLiteDatabase db;

    public DbHelper(Context context) {
        // The version passed on is DATABASE_VERSION + 9, so with DATABASE_VERSION at 1 the helper
        // opens the file as version 10.
        super(context, DB_NAME, null, DATABASE_VERSION + 9);
        this.myContext = context;

         // The database file is expected at this directory plus DB_NAME: the folder where the
         // helper itself opens its database.
         databasePath = context.getDatabasePath(DB_NAME).getParent() + "/";

        Log.e("PATH ",databasePath);
    }

    /**
     * Copies the bundled database from the assets when it does not exist yet.
     */
    public void createDataBase() throws IOException {
        boolean dbExist = checkDatabase();
        if (dbExist) {

        } else {
            // Opening through the helper first makes the databases directory exist, so the
            // FileOutputStream in copyDataBase has somewhere to write. The empty file it creates
            // is then overwritten by the copy; the connection is closed first, so the next open
            // reads the copied file.
            this.getReadableDatabase().close();
            try {
                copyDataBase();
            } catch (IOException e) {
                // Callers get an unchecked Error here, not the IOException the method declares.
                throw new Error("Error copying databse");
            }
        }
    }

    private boolean checkDatabase() {

        SQLiteDatabase checkDB = null;

        try {
            String myPath =databasePath+ DB_NAME;
            // A missing or unreadable file throws SQLiteException, which is swallowed. A null
            // handle then means the database does not exist yet.
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READONLY);

        } catch (SQLiteException e) {

        }

        if (checkDB != null) {

            checkDB.close();

        }

        return checkDB != null;
    }

    private void copyDataBase() throws IOException {


        InputStream myInput = myContext.getAssets().open(DB_NAME);
        String outFileName =databasePath+DB_NAME;
        OutputStream myOutput = new FileOutputStream(outFileName);

        // Copies in 60-byte chunks until read returns -1 at the end of the asset.
        byte[] buffer = new byte[60];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    public void openDataBase() throws SQLiteException {

        String myPath =databasePath+ DB_NAME;
        // The read-only handle kept in myDataBase stays open until close() is called.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READONLY);
        Log.e("myDataBasecreated", "" + myDataBase);
    }

    @Override
    public synchronized void close() {

        // The directly opened handle is closed before the helper's own connection.
        if (myDataBase != null)
            myDataBase.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }



    /**********************************
     * This code is used to insert a row into the table of Favourite Images
     */
    public void saveFavourite(byte[] url, String path) {
        try {
            // getReadableDatabase normally returns a writable database, which lets the insert run.
            // Any failure, including a failed insert, is only logged.
            SQLiteDatabase db = this.getReadableDatabase();

            ContentValues values = new ContentValues();
            values.put(KEY_IMAGE_URL, url);
            values.put(KEY_IMAGE_PATH, path);

            db.insert(TABLE_FAVOURITE, null, values);
            Log.e("added", "added");
            // This closes the helper's shared connection; the next getReadableDatabase call
            // reopens it.
            db.close();
        } catch (Throwable t) {
            Log.i("Database", "Exception caught: " + t.getMessage(), t);
        }
    }

    /***
     * This code is used to get the favourites details from TABLE_FAVOURITE
     * with respect to the path
     * ****/
    public Table_Favourite_Images_model getFavourite(String path) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_FAVOURITE, new String[]{KEY_ID, KEY_IMAGE_URL, KEY_IMAGE_PATH}, KEY_IMAGE_PATH + "=? ", new String[]{path}, null, null, null, null);
        Table_Favourite_Images_model model = null;
        // If no row matches the path the result is null; the cursor is closed either way.
        if (cursor != null && cursor.moveToFirst())
            model = new Table_Favourite_Images_model(cursor.getInt(0), cursor.getBlob(1), cursor.getString(2));
        if (cursor != null)
            cursor.close();
        return model;
    }

    /***
     * This code is used to find the size of TABLE_FAVOURITE
     * returns the row count
     * ***/
    public long GetRowCountofTable() {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT COUNT(*) FROM Favourite_Images";
        SQLiteStatement statement = db.compileStatement(sql);
        // Returns 0 for an empty table.
        long count = statement.simpleQueryForLong();
        statement.close();
        return count;
    }

    /***
     * This code is used to get the favourite
     * with respect to the path
     * ***/
    public String getSingleFavData(String path) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_FAVOURITE, new String[]{KEY_ID, KEY_IMAGE_URL, KEY_IMAGE_PATH}, KEY_IMAGE_PATH + "=? ", new String[]{path}, null, null, null, null);
        // Returns the stored path only when a row exists, so the result works as an existence
        // check; it is null when there is none. The cursor is closed on both paths.
        String found = null;
        if (cursor.moveToFirst()) {
            found = cursor.getString(cursor.getColumnIndex(KEY_IMAGE_PATH));
        }
        cursor.close();
        return found;
    }

    /***
     * This code is used to delete the row in TABLE_FAVOURITE
     * with respect to the path
     */
    public void deleteFavourite(String path) {
        SQLiteDatabase db = this.getReadableDatabase();

        try {
            // Removes every row with this path and does nothing when none match.
            db.delete(TABLE_FAVOURITE, "image_path = ?", new String[]{path});
            Log.e("deleted", "deleted");
        } catch (SQLException e) {
            e.printStackTrace();

        }
    }

    /***
     * This code is used to get the all favourites details from TABLE_FAVOURITE
     * ****/
    public Cursor getFavData() {

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM Favourite_Images";
        // The caller receives an open cursor and has to close it.
        return db.rawQuery(selectQuery, null);
    }

    /***
     * This code is used to delete all favourites details from TABLE_FAVOURITE
     * ****/
    public void deleteFavData() {

        SQLiteDatabase db = this.getReadableDatabase();

        try {
            // A null where clause removes every row in the table.
            db.delete(TABLE_FAVOURITE, null, null);

        } catch (SQLException e) {
            e.printStackTrace();

        }
    }
}
