/*
 * Supplies a help page that draws nothing: its view is one bare View.
 */
package app.knowledge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** An empty page. */
public class BlankFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container go unused, and nothing is inflated.
        return new View(getContext());
    }
}
