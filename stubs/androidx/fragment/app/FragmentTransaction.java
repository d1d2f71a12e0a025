// Stands in for AndroidX's fragment library (androidx.fragment), which no registry reached here serves.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction
{
    private final FragmentActivity host;
    private final List<Runnable> operations = new ArrayList<>();

    FragmentTransaction(FragmentActivity host)
    {
        this.host = host;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment)
    {
        operations.add(() -> {
            fragment.host = host;
            ViewGroup container = host.findViewById(containerViewId);
            View view = fragment.onCreateView(host.getLayoutInflater(), container, null);
            if (view != null)
            {
                container.addView(view);
            }
        });
        return this;
    }

    public int commit()
    {
        // Runs each operation at once, whereas AndroidX's commit schedules the transaction to run
        // later.
        operations.forEach(Runnable::run);
        return -1;
    }
}
