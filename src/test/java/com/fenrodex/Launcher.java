// Does the host's part: starts WordMeaningActivity in Robolectric with the word given as -Dword
// and prints the text that its definition screen shows.
package com.fenrodex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Launcher
{
    @Test
    public void start()
    {
        WordMeaningActivityTest.DATABASES.mkdirs();
        System.out.println(WordMeaningActivityTest.show(System.getProperty("word")));
    }
}
