/*
 * Creates the help screen's fragments and puts them on screen. The new* methods build an
 * ItemFragment, TextFragment, EditFragment, DefaultFragment, BlankFragment or InfoFragment,
 * setting the entry or text straight into public fields. replaceFragment then commits a
 * transaction that shows the fragment in a given container.
 */
package app.knowledge;

import androidx.fragment.app.FragmentTransaction;

import activity.HelpActivity;
import feedback.HelpEntry;
import model.HelpInfo;

public abstract class FragmentFactory {
    // Factory for creating fragments

    public static ItemFragment newItemFragment(HelpActivity activity, HelpEntry item) {
        ItemFragment result = new ItemFragment();
        // The entry goes into a plain field, not an arguments bundle, so after recreation
        // ItemFragment gets it back only through its own saved state.
        result.item = item;
        return result;
    }

    public static DefaultFragment newDefaultFragment() {
        return new DefaultFragment();
    }

    public static TextFragment newTextFragment(HelpActivity activity, String text) {
        TextFragment fragment = new TextFragment();
        fragment.text = text;
        return fragment;
    }

    public static BlankFragment newBlankFragment() {
        return new BlankFragment();
    }

    public static InfoFragment newFragmentFromInfo(HelpInfo info) {
        return InfoFragment.newInstance(info);
    }

    public static EditFragment newEditFragment(HelpActivity activity, HelpEntry helpEntry) {
        EditFragment editFragment = new EditFragment();
        editFragment.item = helpEntry;
        return editFragment;
    }

    public static void replaceFragment(HelpActivity activity, int containerViewId, BaseFragment fragment, String fragName) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // replace removes the fragments already in that container and adds this one under the tag
        // fragName, so it can be looked up by that tag later.
        ft.replace(containerViewId, fragment, fragName);
        // commit() schedules the change and does not run it at once, so the new fragment's views
        // do not exist yet when this method returns.
        ft.commit();
    }
}
