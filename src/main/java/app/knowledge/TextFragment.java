/*
 * Shows the string held in text in a plain TextView.
 */
package app.knowledge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Shows a plain text. */
public class TextFragment extends BaseFragment {
    /**
     * Read once when the view is built, so setting it afterwards does not change the shown text.
     */
    public String text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        view.setText(text);
        return view;
    }
}
