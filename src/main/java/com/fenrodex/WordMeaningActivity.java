/*
 * Looks up the word from the launching intent's "word" extra, keeps the first column of the first
 * matching row in enDefinition, then adds a DefinitionFragment that reads that field from this
 * activity. enDefinition has to be set before the transaction commits, because the fragment reads
 * it while creating its view.
 */
package com.fenrodex;

import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;

import VelbeFen.DefinitionFragment;

public class WordMeaningActivity extends FragmentActivity
{
    public String enDefinition;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String word = getIntent().getStringExtra("word");

        DatabaseHelper myDbHelper = new DatabaseHelper(this);
        try
        {
            myDbHelper.createDataBase();
        } catch (IOException e)
        {
            throw new Error("Unable to create database");
        }
        myDbHelper.openDataBase();

        Cursor c = myDbHelper.getMeaning(word);
        // A word with no row leaves enDefinition null and adds nothing to history, as the "qwerty"
        // cases in the tests expect.
        if (c.moveToFirst())
        {
            enDefinition = c.getString(0);
            myDbHelper.insertHistory(word);
        }
        c.close();
        myDbHelper.close();

        setContentView(R.layout.activity_word_meaning);
        getSupportFragmentManager().beginTransaction().add(R.id.container, new DefinitionFragment()).commit();
    }
}
