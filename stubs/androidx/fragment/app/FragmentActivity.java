// Stands in for AndroidX's fragment library (androidx.fragment), which no registry reached here serves.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity
{
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager()
    {
        return fragmentManager;
    }
}
