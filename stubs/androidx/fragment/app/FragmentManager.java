// Stands in for AndroidX's fragment library (androidx.fragment), which no registry reached here serves.
package androidx.fragment.app;

public class FragmentManager
{
    private final FragmentActivity host;

    FragmentManager(FragmentActivity host)
    {
        this.host = host;
    }

    public FragmentTransaction beginTransaction()
    {
        return new FragmentTransaction(host);
    }
}
