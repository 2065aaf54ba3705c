/*
 * Stand-in for androidx.fragment's DialogFragment (not served here): the platform DialogFragment
 * with the androidx members the app calls.
 */
package androidx.fragment.app;

import android.content.Context;

public class DialogFragment extends android.app.DialogFragment {

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final android.app.FragmentManager getParentFragmentManager() {
        android.app.FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return fragmentManager;
    }
}
