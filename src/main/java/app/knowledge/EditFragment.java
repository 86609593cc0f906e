/*
 * Shows the body of the entry in item inside an editable EditText.
 */
package app.knowledge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import feedback.HelpEntry;

/** A help entry's answer in an editable field. */
public class EditFragment extends BaseFragment {
    /**
     * Must be set before the view is created, because onCreateView calls getBody on it directly.
     */
    public HelpEntry item;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText view = new EditText(getContext());
        view.setText(item.getBody());
        return view;
    }
}
