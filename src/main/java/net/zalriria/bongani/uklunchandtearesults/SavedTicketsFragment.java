/*
 * Lists the tickets saved on the device in an expandable list. onCreateView starts
 * SavedTicketsLoader with "2" and builds a DrawExpandableAdapter over TicketData.savedTickets.
 * refreshTickets then binds that adapter and checks the first row. The host activity must
 * implement SavedTicketsTitleListener; onAttach rethrows a failed cast with a message naming the
 * activity.
 */
package net.zalriria.bongani.uklunchandtearesults;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import app.lotto.LayoutIds;
import app.lotto.ViewIds;
import data.TicketData;
import app.tasks.SavedTicketsLoader;
import app.tiles.DrawExpandableAdapter;

/**
 * show tickets saved on device
 *
 */
public class SavedTicketsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstParam;
    private String secondParam;

    private SavedTicketsTitleListener titleListener;

    private ExpandableListView ticketList;
    private DrawExpandableAdapter ticketsAdapter;

    public SavedTicketsFragment() {
        // Required empty public constructor
    }

    /**
     * Casts straight away and replaces a failed cast with a ClassCastException that names the
     * activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            titleListener = (SavedTicketsTitleListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both fields stay null.
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                LayoutIds.saved_tickets_layout,
                container, false );

        // The title is a fixed string here, not a string resource.
        if (titleListener != null) {
            titleListener.onTitleChanged("Saved Tickets");
        }

        ticketList = view.findViewById(ViewIds.ticketsListView);

        // populate ticketsListView
        new SavedTicketsLoader(this).execute("2");

        // The adapter reads TicketData.savedTickets itself. The loader fills that list off the main
        // thread, so refreshTickets binds the adapter only once the list is filled.
        ticketsAdapter = new DrawExpandableAdapter(getActivity(),
                TicketData.savedTickets);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        titleListener = null;
    }

    /**
     * Bind ticketsAdapter to the list view once the loader has filled its data.
     */
    public void refreshTickets(){
        // Depends on onCreateView having set both ticketList and ticketsAdapter.
        ticketList.setAdapter(ticketsAdapter);
        // Marks row 0 as checked once data is bound.
        ticketList.setItemChecked(0, true);
    }

    /**
     * Saved Tickets title listener
     *
     */
    public interface SavedTicketsTitleListener {
        void onTitleChanged(String newTitle);
    }
}
