/*
 * Exercises DatabaseHelper under Robolectric on a device that has not run the app, since setUp
 * deletes the database file before each test. open() follows the order the app uses,
 * createDataBase and then openDataBase, before any query. The tests cover definition lookup,
 * history surviving a reopen, prefix suggestions, history order and duplicates, and a raised
 * schema version.
 */
package com.fenrodex;

import static com.fenrodex.WordMeaningActivityTest.column;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest
{
    @Before
    public void setUp()
    {
        WordMeaningActivityTest.firstRun();
    }

    private static DatabaseHelper open() throws IOException
    {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        helper.createDataBase();
        helper.openDataBase();
        return helper;
    }

    @Test
    public void firstRunCopiesTheDictionaryAndARestartKeepsHistory() throws IOException
    {
        DatabaseHelper helper = open();
        assertEquals(List.of("A domesticated animal kept as a pet or to guard or hunt."),
                column(helper.getMeaning("dog"), 0));
        helper.insertHistory("dog");
        helper.close();

        // A second helper created after close still lists "dog", so running createDataBase again
        // keeps the existing file and its history.
        assertEquals(List.of("dog"), column(open().getHistory(), 0));
    }

    @Test
    public void suggestionsAreTheWordsBeginningWithThePrefix() throws IOException
    {
        Cursor suggestions = open().getSuggestions("cat");
        assertEquals(0, suggestions.getPosition());
        // The words are read from column 1. Position 0 means getSuggestions returns the cursor
        // already on its first row.
        assertEquals(List.of("cat", "catalog", "caterpillar", "cattle"), column(suggestions, 1));
    }

    @Test
    public void historyListsFoundWordsNewestFirstOnceEachUntilDeleted() throws IOException
    {
        DatabaseHelper helper = open();
        for (String word : new String[]{"cat", "dog", "qwerty", "cat", "sun"})
        {
            helper.insertHistory(word);
        }
        // From the inserts cat, dog, qwerty, cat, sun, the expected list drops qwerty, which has
        // no definition, and shows cat only once, in the place of its latest insert.
        assertEquals(List.of("sun", "cat", "dog"), column(helper.getHistory(), 0));
        helper.deleteHistory();
        assertEquals(0, helper.getHistory().getCount());
    }

    @Test
    public void aRaisedSchemaVersionCopiesTheDictionaryAgain() throws Exception
    {
        DatabaseHelper helper = open();
        helper.insertHistory("dog");
        helper.close();

        DatabaseHelper upgraded = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Reflection sets SQLiteOpenHelper's private target version to 2, so getReadableDatabase
        // finds it above the stored version and takes the upgrade path. The empty history
        // afterwards shows that the path replaced the database.
        Field version = SQLiteOpenHelper.class.getDeclaredField("mNewVersion");
        version.setAccessible(true);
        version.setInt(upgraded, 2);
        upgraded.getReadableDatabase();
        upgraded.openDataBase();
        assertEquals(0, upgraded.getHistory().getCount());
    }
}
