/*
 * Holds helpers shared with DatabaseHelperTest and Launcher, plus one end-to-end test. firstRun
 * resets the device database, show launches WordMeaningActivity for a word and returns the text of
 * the definition view, and column collects one column of a cursor.
 */
package com.fenrodex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordMeaningActivityTest
{
    /** The device folder that DatabaseHelper keeps its database in, which the host lacks. */
    static final File DATABASES = new File("/data/data/com.fenrodex/databases");

    /** A device that has not run the app yet. */
    static void firstRun()
    {
        DATABASES.mkdirs();
        // Deleting the file means the next DatabaseHelper finds no existing database.
        new File(DATABASES, "gema_recnik.dbgema_recnik.db").delete();
    }

    static CharSequence show(String word)
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordMeaningActivity.class)
                .putExtra("word", word);
        // setup() takes the activity through creation and resume, so the fragment transaction in
        // onCreate has run before textViewD is looked up.
        WordMeaningActivity activity = Robolectric.buildActivity(WordMeaningActivity.class, intent).setup().get();
        return ((TextView) activity.findViewById(R.id.textViewD)).getText();
    }

    static List<String> column(Cursor cursor, int index)
    {
        List<String> values = new ArrayList<>();
        // Rewinds to the first row whatever the cursor's position, so an empty cursor gives an
        // empty list.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
        {
            values.add(cursor.getString(index));
        }
        return values;
    }

    @Test
    public void showsTheDefinitionOfAWordAndRecordsItInHistory()
    {
        firstRun();
        assertEquals("A small domesticated animal with soft fur, whiskers and retractable claws.",
                show("cat").toString());
        assertEquals("No definition faund", show("qwerty").toString());

        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // There is no createDataBase call here: the database left by the two show calls is opened
        // as it is, so the history it recorded can be read.
        helper.openDataBase();
        assertEquals(List.of("cat"), column(helper.getHistory(), 0));
    }
}
