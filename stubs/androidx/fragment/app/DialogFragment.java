// Stand-in for androidx.fragment.app.DialogFragment (see Fragment.java for why).
package androidx.fragment.app;

public class DialogFragment extends Fragment {
}
