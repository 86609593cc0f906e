/*
 * Shows one list of number combinations and lets the user share it as plain text. The "param1"
 * argument, "2" to "5", picks which static store (pairs, threes, fours or fives) feeds both the
 * adapter built in onCreate and the text built by shareCombinations. onCreateView then attaches
 * that adapter to the list. The options menu leads either to sharing or to an explanation dialog.
 */
package app.lotto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Explode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.fragment.app.Fragment;

import store.FiveNumberCombinations;
import store.FourNumberCombinations;
import store.PairResultStore;
import store.ThreeNumberCombinations;
import app.dialog.AboutDialogFragment;
import model.ArrayItem;
import model.FiveImageSet;
import model.FourNumberCombo;
import model.Game3Result;
import app.tiles.FiveIconAdapter;
import app.tiles.ImageArrayAdapter;
import app.tiles.QuadIconAdapter;
import app.tiles.TripleIconAdapter;

public class CombinationsFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Size key from "param1". onCreate calls equalsIgnoreCase on it, so the fragment must be
     * created with a non-null param1, for example through newInstance.
     */
    private String combinationSize;
    /**
     * Built in onCreate from the store that matches combinationSize, and handed to the list in
     * onCreateView.
     */
    private ListAdapter listAdapter;
    private AbsListView listView;

    /**
     * The tag names this dialog in the activity's fragment manager.
     */
    private void showExplainDialog() {
        new AboutDialogFragment().show(getActivity().getSupportFragmentManager(), "explain_numbers_list_fragment");
    }

    private void shareCombinations() {
        StringBuilder emailContent = new StringBuilder();
        // Expects combinationSize to have been set in onCreate. The comparison ignores case.
        if (this.combinationSize.equalsIgnoreCase("2")) {
            emailContent.append("Here are all the 2 number combinations generated from the selected numbers ");
            emailContent.append(System.getProperty("line.separator"));
            emailContent.append(System.getProperty("line.separator"));
            // Each pair becomes its two values joined by " - ", ended by a period and two line
            // separators; for example, 3 and 7 give "3 - 7." followed by a blank line.
            for (ArrayItem thisArrayItem : PairResultStore.combinations) {
                emailContent.append(thisArrayItem.getFirst());
                emailContent.append(" - ");
                emailContent.append(thisArrayItem.getSecond());
                emailContent.append(".");
                emailContent.append(System.getProperty("line.separator"));
                emailContent.append(System.getProperty("line.separator"));
            }
        } else if (this.combinationSize.equalsIgnoreCase("3")) {
            emailContent.append("Here are all the 3 number combinations generated from the selected numbers ");
            emailContent.append(System.getProperty("line.separator"));
            emailContent.append(System.getProperty("line.separator"));
            // Same layout with three values, such as "1 - 4 - 9.".
            for (Game3Result thisGame3Result : ThreeNumberCombinations.combinations) {
                emailContent.append(thisGame3Result.getFirst());
                emailContent.append(" - ");
                emailContent.append(thisGame3Result.getSecond());
                emailContent.append(" - ");
                emailContent.append(thisGame3Result.getThird());
                emailContent.append(".");
                emailContent.append(System.getProperty("line.separator"));
                emailContent.append(System.getProperty("line.separator"));
            }
        } else if (this.combinationSize.equalsIgnoreCase("4")) {
            emailContent.append("Here are all the 4 number combinations generated from the selected numbers ");
            emailContent.append(System.getProperty("line.separator"));
            emailContent.append(System.getProperty("line.separator"));
            // Four values per entry, written in getFirst to getFourth order.
            for (FourNumberCombo thisFourCombo : FourNumberCombinations.combinations) {
                emailContent.append(thisFourCombo.getFirst());
                emailContent.append(" - ");
                emailContent.append(thisFourCombo.getSecond());
                emailContent.append(" - ");
                emailContent.append(thisFourCombo.getThird());
                emailContent.append(" - ");
                emailContent.append(thisFourCombo.getFourth());
                emailContent.append(".");
                emailContent.append(System.getProperty("line.separator"));
                emailContent.append(System.getProperty("line.separator"));
            }
        } else if (this.combinationSize.equalsIgnoreCase("5")) {
            emailContent.append("Here are all the 5 number combinations generated from the selected numbers ");
            emailContent.append(System.getProperty("line.separator"));
            emailContent.append(System.getProperty("line.separator"));
            // Five values per entry; an empty store leaves just the header and its blank line.
            for (FiveImageSet thisFiveCombo : FiveNumberCombinations.combinations) {
                emailContent.append(thisFiveCombo.getFirst());
                emailContent.append(" - ");
                emailContent.append(thisFiveCombo.getSecond());
                emailContent.append(" - ");
                emailContent.append(thisFiveCombo.getThird());
                emailContent.append(" - ");
                emailContent.append(thisFiveCombo.getFourth());
                emailContent.append(" - ");
                emailContent.append(thisFiveCombo.getFifth());
                emailContent.append(".");
                emailContent.append(System.getProperty("line.separator"));
                emailContent.append(System.getProperty("line.separator"));
            }
        }
        // The footer is added whatever the size, so a size outside "2" to "5" shares only this
        // line.
        emailContent.append("Combinations generated by Lunch and Tea Lotto Results app.");
        Intent shareIntent = new Intent();
        // ACTION_SEND with EXTRA_TEXT and type text/plain offers the message to any app that
        // accepts plain text.
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.putExtra("android.intent.extra.TEXT", emailContent.toString());
        shareIntent.setType("text/plain");
        // resolveActivity returns null when no installed app handles the intent; in that case no
        // chooser opens and the menu tap has no visible effect.
        if (shareIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // createChooser asks the user to pick the target app each time rather than using a
            // default.
            startActivityForResult(Intent.createChooser(shareIntent, "Share combinations"), 15);
        }
    }

    /**
     * param1 is the combination size ("2" to "5") that onCreate reads. Both values travel in the
     * arguments Bundle, which the framework keeps when it recreates the fragment.
     */
    public static CombinationsFragment newInstance(String param1, String param2) {
        CombinationsFragment fragment = new CombinationsFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; their data
     * comes from the arguments instead.
     */
    public CombinationsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three-number adapter is set first so listAdapter is never left null. If param1 is,
        // say, "6", none of the branches below match and the list shows three-number combinations.
        this.listAdapter = new TripleIconAdapter(getActivity(), LayoutIds.tripleRow, ThreeNumberCombinations.combinations);
        if (getArguments() != null) {
            this.combinationSize = getArguments().getString("param1");
        }
        // The entering view explodes in over 1000 ms, slowing toward the end.
        Explode an = new Explode();
        an.setDuration(1000);
        an.setInterpolator(new DecelerateInterpolator());
        setEnterTransition(an);
        // Without this call, onCreateOptionsMenu is not invoked and the share and explain items
        // don't appear.
        setHasOptionsMenu(true);
        if (this.combinationSize.equalsIgnoreCase("2")) {
            this.listAdapter = new ImageArrayAdapter(getActivity(), LayoutIds.pairRow, PairResultStore.combinations);
        } else if (this.combinationSize.equalsIgnoreCase("3")) {
            this.listAdapter = new TripleIconAdapter(getActivity(), LayoutIds.tripleRow, ThreeNumberCombinations.combinations);
        } else if (this.combinationSize.equalsIgnoreCase("4")) {
            this.listAdapter = new QuadIconAdapter(getActivity(), LayoutIds.quadRow, FourNumberCombinations.combinations);
        } else if (this.combinationSize.equalsIgnoreCase("5")) {
            this.listAdapter = new FiveIconAdapter(getActivity(), LayoutIds.fiveRow, FiveNumberCombinations.combinations);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The items handled in onOptionsItemSelected come from this menu resource.
        inflater.inflate(MiscIds.combinationsMenu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutIds.combinationsList, container, false);
        // The layout must hold an AbsListView with id android.R.id.list; otherwise this is null
        // and the calls below throw.
        AbsListView absListView = view.findViewById(android.R.id.list);
        this.listView = absListView;
        // Each list item starts its animation half an animation duration after the previous one.
        absListView.setLayoutAnimation(new LayoutAnimationController(AnimationUtils.loadAnimation(getActivity(), LayoutAnimationIds.layoutAnimationId), 0.5f));
        // listAdapter comes from onCreate, so that must have run before the view is created.
        this.listView.setAdapter(this.listAdapter);
        // Taps reach onItemClick, whose body is empty, so selecting a row does nothing.
        this.listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both ids come from the menu inflated in onCreateOptionsMenu; returning true marks the
        // item as handled.
        if (item.getItemId() == ViewIds.shareCombinations) {
            shareCombinations();
            return true;
        } else if (item.getItemId() == ViewIds.explainNumbers) {
            showExplainDialog();
            return true;
        } else {
            // Other items get the default handling.
            return super.onOptionsItemSelected(item);
        }
    }
}
