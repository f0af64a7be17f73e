// Stand-in for the library's back-stack record under its short name: MainActivity's fragment
// transaction, handing on to a real FragmentTransaction.
package androidx.fragment.app;

public final class a_2 {
    public final FragmentTransaction transaction;
    /** Whether the transaction may go on the back stack. */
    public boolean h = true;
    /** Whether it goes on the back stack, and under which name. */
    public boolean g;
    public String i;

    public a_2(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    /** Operation 2 replaces what the container holds; any other adds. */
    public void e(int containerViewId, Fragment fragment, String tag, int operation) {
        if (operation == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    public int d(boolean allowStateLoss) {
        if (g) {
            transaction.addToBackStack(i);
        }
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
