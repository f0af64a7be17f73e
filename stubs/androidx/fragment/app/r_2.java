// Stand-in for the library's base fragment under its short name: each short member hands on to
// the real androidx Fragment.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class r_2 extends Fragment {
    /** The arguments, as they were when the fragment was created. */
    public Bundle n;
    /** Set by w(), as Fragment's own onDetach marks the call as handled. */
    public boolean K;

    @Override
    public void onAttach(Context context) {
        s(context);
    }

    public void s(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        n = getArguments();
        t(savedInstanceState);
    }

    public void t(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return u(inflater, container, savedInstanceState);
    }

    public View u(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        K = false;
        w();
        // Without the mark, Fragment reports that onDetach did not call through to super.
        if (K) {
            super.onDetach();
        }
    }

    public void w() {
        K = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        y(outState);
    }

    public void y(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public final FragmentActivity g() {
        return getActivity();
    }

    public final String l(int resId) {
        return getString(resId);
    }

    public final void H(Bundle args) {
        setArguments(args);
    }
}
