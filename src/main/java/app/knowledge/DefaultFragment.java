/*
 * Lists the help topic titles and opens an item page when one is tapped. onCreateView returns an
 * empty ListView at once, shows the host's progress bar and starts HelpLoadTask. The task's
 * onPostExecute passes its results to showTopics, which hides the bar, fills the list with the
 * titles and sets up the tap handler.
 */
package app.knowledge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.lotto.R;
import app.tasks.HelpLoadTask;
import feedback.HelpEntry;
import net.zalriria.bongani.uklunchandtearesults.HSApplication;

/** The help screen's first page: the topics of the pleasehelpme rows; a tap opens one in ItemFragment. */
public class DefaultFragment extends BaseFragment {
    private ListView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(getContext());
        getHostActivity().showProgress(true);
        new HelpLoadTask((HSApplication) requireActivity().getApplication(), requireContext()) {
            @Override
            protected void onPostExecute(Object o) {
                // isAdded skips the update when the fragment has left its activity before loading
                // ends, since requireContext would then throw.
                if (isAdded()) showTopics(getResults());
            }
        }.execute("");
        return list;
    }

    private void showTopics(HelpEntry[] entries) {
        getHostActivity().showProgress(false);
        String[] titles = new String[entries.length];
        for (int i = 0; i < entries.length; i++) titles[i] = entries[i].getTitle();
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, titles));
        // The lambda captures entries, and titles keeps the same order, so a tapped position picks
        // the matching entry.
        list.setOnItemClickListener((parent, view, position, id) -> FragmentFactory.replaceFragment(getHostActivity(),
                R.id.helpContainer, FragmentFactory.newItemFragment(getHostActivity(), entries[position]), "helpItem"));
    }
}
