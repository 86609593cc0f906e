package app.knowledge;

import androidx.fragment.app.Fragment;

import activity.HelpActivity;

public class BaseFragment extends Fragment {

    public HelpActivity getHostActivity() {
        // The cast throws ClassCastException unless getActivity() returns a HelpActivity.
        return ((HelpActivity)getActivity());
    }
}
