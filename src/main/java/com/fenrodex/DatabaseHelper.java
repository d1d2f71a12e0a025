package com.fenrodex;

import android.content.Context;
import android.database.AbstractWindowedCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.SQLException;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper
{

    // DB name
    private static String DB_NAME = "gema_recnik.db";

    // DB path values
    private String DB_PATH = "";

    private SQLiteDatabase db;
    private final Context myContext;
    private String text;

    /**
     * Constructor, takes and keeps a reference of the passed context in order to access to the
     * application assets and resources.
     *
     * @param context
     */
    public DatabaseHelper(Context context)
    {
        // Raising this version number triggers onUpgrade on the next open.
        super(context, DB_NAME, null, 1);
        myContext = context;

        DB_PATH = "/data/data/com.fenrodex/databases/gema_recnik.db";
        Log.e("Path 1", DB_PATH );
    }



    @Override
    public void onCreate(SQLiteDatabase db)
    {
    }


    /**
     * Creates a empty database on the system and rewrites it with your own
     * database.
     *
     * @throws IOException
     */
    public void createDataBase() throws IOException
    {
        boolean dbExist = checkDataBase();
        if (!dbExist)
        {
            // By calling this method an empty database will be created into
            // the default system path of your application so we are going to be
            // able to overwrite that database with our database.
            this.getReadableDatabase();
            // Closed before copying so no connection of this helper holds the file being
            // overwritten.
            this.close();
            try
            {

                copyDataBase();

            } catch (IOException e)
            {
                // The IOException becomes an Error, which handlers catching Exception do not
                // intercept.
                throw new Error("Error copying database");

            }
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each
     * time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */


    public boolean checkDataBase()
    {

        SQLiteDatabase checkDB = null;

        try
        {

            String myPath = DB_PATH + DB_NAME;
            String mPath = myContext.getDatabasePath(DB_NAME).getPath();
            checkDB = SQLiteDatabase
                    .openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
            checkDB.disableWriteAheadLogging();

        } catch (SQLException e)
        {
            // database cannot be opened, treated as not existing
        }

        if (checkDB != null)
        {

            checkDB.close();

        }

        // True only when the file opened read-only without an SQLException.
        return checkDB != null;
    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transferring byte stream.
     */

    private void copyDataBase() throws IOException
    {

        // Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(DB_NAME);
        byte[] buffer = new byte[1024];
        int length;
        // Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME;

        // Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        // transfer bytes from the input file to the output file
        while ((length = myInput.read(buffer)) > 0)
        {
            myOutput.write(buffer, 0, length);
        }

        // Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
        Log.i("copyDataBase", "Database copied");
    }

    public void openDataBase()
    {
        // Open the database
        String myPath = DB_PATH + DB_NAME;
        // This must run before getMeaning, getSuggestions, insertHistory, getHistory or
        // deleteHistory, which all use db.
        this.db = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READWRITE);
        this.db.disableWriteAheadLogging();
    }

    @Override
    public synchronized void close()
    {
        if (this.db != null)
        {
            this.db.close();
        }
        SQLiteDatabase.releaseMemory();
        super.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        try
        {
            // An upgrade deletes the file and copies the asset back, so all history rows are lost.
            myContext.deleteDatabase(DB_NAME);
            copyDataBase();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }


    public Cursor getMeaning(String text)
    {
        this.text = text;
        String q = "SELECT en_definition FROM words WHERE en_word==(?)";

        return db.rawQuery(q, new String[]{String.valueOf(this.text)});
    }

    public Cursor getSuggestions(String text)
    {


        this.text = text;

        String q = "SELECT _id, en_word FROM words WHERE en_word LIKE ?"
                + " LIMIT 40";

        // Prefix match, so "ca" becomes "ca%". A % or _ typed by the user also acts as a wildcard.
        Cursor word = db.rawQuery(q, new String[]{this.text + "%"});

        CursorWindow window = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            // 5e3 gives a 5000-byte window on API 28 and above. On older APIs the window passed to
            // setWindow stays null.
            window = new CursorWindow("test", (long) 5e3);

        }
        ((AbstractWindowedCursor) word).setWindow(window);
        try
        {
            // Moving to the first row fills the window. A row larger than the window throws
            // SQLiteBlobTooBigException, which is ignored so the cursor is still returned, already
            // on row 0 rather than before the first row.
            word.moveToNext();
        } catch (SQLiteBlobTooBigException e)
        {
        }
        return word;
    }

    public void insertHistory(String word)
    {
        String q = "INSERT INTO history(word) VALUES ((?))";
        db.execSQL(q, new Object[]{String.valueOf(word)});
    }

    public Cursor getHistory()
    {
        // The inner join drops history words missing from words. DISTINCT collapses repeated
        // lookups, listed newest first.
        String q = "SELECT DISTINCT word,en_definition FROM history h JOIN words w ON h.word==w.en_word ORDER BY h._id DESC";
        return db.rawQuery(q, null);
    }

    public void deleteHistory()
    {
        String q = "DELETE FROM history";
        db.execSQL(q);
    }
}
