package com.jalvolix.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import greendao.DaoMaster;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a prebuilt school.db copied from assets into the app's databases folder. No tables are
 * built here, so onCreate and onUpgrade are empty.
 */
public class SchoolDBHelper extends DaoMaster.OpenHelper {
    private static String DB_NAME = "school.db";
    private static String DB_PATH;

    private SQLiteDatabase myDataBase = null;
    private final Context myContext;

    private static final int ASSETS_SUFFIX_BEGIN = 101;// 大文件预留的读取起始id
    private static final int ASSETS_SUFFIX_END = 103;// 大文件预留的读取结束id

    /**
     * Constructor Takes and keeps a reference of the passed context in order to
     * access to the application assets and resources.
     */
    public SchoolDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        // The factory argument is not used. null is passed on.
        super(context, name, null);
        myContext = context;
        // createDataBase, checkDataBase and copyBigDataBase all build their file paths from this
        // folder.
        DB_PATH = myContext.getDatabasePath(DB_NAME).getParent() + "/";
    }

    public SchoolDBHelper(Context context) {
        // The name is the full path of DB_NAME in the context's databases folder, the same folder
        // the other constructor stores in DB_PATH.
        this(context, context.getDatabasePath(DB_NAME).getPath());
    }

    public SchoolDBHelper(Context context, String name) {
        this(context, name, null);
    }

    /**
     * Creates a empty database on the system and rewrites it with your own
     * database.
     */
    public void createDataBase() {
        // A copy happens only when the read-only open below fails.
        boolean dbExist = checkDataBase();

        if (!dbExist) {
            File file = new File(DB_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }

            File db = new File(DB_PATH + DB_NAME);
            // A file that exists but cannot be opened is left untouched and nothing is copied.
            if (db.exists()) {
                return;
            } else {
                // Creates an empty file first. copyDbFile then deletes it and writes the asset in
                // its place.
                SQLiteDatabase.openOrCreateDatabase(db, null).close();
                copyDbFile();
            }
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each
     * time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    public boolean checkDataBase() {

        SQLiteDatabase checkDB = null;

        try {
            String myPath = DB_PATH + DB_NAME;
            // This read-only open succeeds only for an existing, valid SQLite file.
            // SQLiteException means the file is absent or unreadable.
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

        } catch (SQLiteException e) {
            // database does't exist yet.
        }

        if (checkDB != null) {
            checkDB.close();
        }

        return checkDB != null ? true : false;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transferring bytestream.
     */
    private void copyDbFile() {
        File file = new File(DB_PATH + DB_NAME);

        File dir = new File(DB_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (file.exists()) {
            // Deleted first so the asset is written to a fresh file.
            file.delete();
        }

        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = myContext.getAssets().open(DB_NAME);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[1024];

            int len;
            // Copies in 1 KB chunks until read returns -1 at the end of the asset.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();

        } catch (Exception e) {
            // Copy errors are printed, not thrown, so createDataBase returns normally either way.
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }

                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same copy as copyDbFile, but IOException reaches the caller.
     */
    private void copyDataBase() throws IOException {

        InputStream myInput = myContext.getAssets().open(DB_NAME);
        String outFileName = DB_PATH + DB_NAME;

        OutputStream myOutput = new FileOutputStream(outFileName);

        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * {DB_NAME}.101 - {DB_NAME}.103
     * 读取大文件
     *
     * @throws IOException
     */
    private void copyBigDataBase() throws IOException {

        String outFileName = DB_PATH + DB_NAME;

        OutputStream myOutput = new FileOutputStream(outFileName);

        // The bound END + 1 makes 103 inclusive. school.db.101, .102 and .103 are appended in that
        // order into one file.
        for (int i = ASSETS_SUFFIX_BEGIN; i < ASSETS_SUFFIX_END + 1; i++) {
            InputStream myInput = myContext.getAssets().open(DB_NAME + "." + i);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
            myInput.close();
        }

        myOutput.close();
    }

    @Override
    public synchronized void close() {

        // Closes this class's own handle if one is held, then the helper's database.
        if (myDataBase != null) {
            myDataBase.close();
        }

        super.close();

    }
}
