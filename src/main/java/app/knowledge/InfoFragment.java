/*
 * Carries a HelpInfo in its arguments under the key "info", but its view is a bare View that does
 * not read it.
 */
package app.knowledge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import model.HelpInfo;

/** A page built from a HelpInfo, which it keeps in its arguments. */
public class InfoFragment extends BaseFragment {

    /**
     * Arguments survive when the fragment manager recreates the fragment, unlike plain fields.
     */
    public static InfoFragment newInstance(HelpInfo info) {
        InfoFragment fragment = new InfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("info", info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(getContext());
    }
}
