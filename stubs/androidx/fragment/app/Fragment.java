// Stands in for AndroidX's fragment library (androidx.fragment), which no registry reached here serves.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment
{
    FragmentActivity host;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return null;
    }

    public final FragmentActivity getActivity()
    {
        return host;
    }
}
