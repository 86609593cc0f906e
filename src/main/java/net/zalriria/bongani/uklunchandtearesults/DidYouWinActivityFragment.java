/*
 * Shows a screen with a game spinner and an expandable list built from TicketData.ticketGroups.
 * onCreateView inflates the layout, fills the spinner with five fixed game names, and starts a
 * SavedTicketsLoader with this fragment and the argument "2". showResults builds a
 * DrawExpandableAdapter from the static ticketGroups. showResults needs onCreateView to have run
 * first, because until then expandableListView is null.
 */
package net.zalriria.bongani.uklunchandtearesults;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import app.lotto.LayoutIds;
import app.lotto.ViewIds;
import app.tasks.SavedTicketsLoader;
import app.tiles.DrawExpandableAdapter;
import data.TicketData;

import java.util.ArrayList;
import java.util.List;

public class DidYouWinActivityFragment extends Fragment implements AdapterView.OnItemSelectedListener{
    private ExpandableListView expandableListView;

    public DidYouWinActivityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.fragmentDidYouWin, container, false);

        Spinner spin = (Spinner)  rootView.findViewById(ViewIds.spinner);
        spin.setOnItemSelectedListener(this);
        //List list: GameTypes
        List<String> list = new ArrayList<String>();
        list.add("Lunch");
        list.add("Tea");
        list.add("SA Lotto");
        list.add("SA Lotto Plus");
        list.add("PowerBall");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, list);
        spin.setAdapter(dataAdapter);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        expandableListView = (ExpandableListView) rootView.findViewById(ViewIds.expandableList);

        SavedTicketsLoader loader = new SavedTicketsLoader(this);
        // Runs on every onCreateView, so each time the view is recreated another loader starts.
        loader.execute("2");
        return rootView;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

    }


    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    public void showResults(){
        // Replaces any earlier adapter on each call. getActivity() returns null if the fragment is
        // no longer attached.
        expandableListView.setAdapter(new DrawExpandableAdapter(getActivity(), TicketData.ticketGroups));
    }
}
