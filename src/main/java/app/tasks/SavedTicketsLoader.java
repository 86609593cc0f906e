/*
 * Reads saved tickets through the app's content provider with eight queries in a fixed order:
 * first the requested set, then seven named sets. Each cursor row becomes a Ticket. Each set that
 * has rows becomes a titled TicketGroup appended to a static list, which doInBackground empties
 * first. When the background work ends, onPostExecute calls back into whichever fragment started
 * the task, so it can read that list.
 */
package app.tasks;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import java.util.ArrayList;

import net.zalriria.bongani.uklunchandtearesults.DidYouWinActivityFragment;
import net.zalriria.bongani.uklunchandtearesults.dbproviders.UK49DbProvider;
import net.zalriria.bongani.uklunchandtearesults.SavedTicketsFragment;

import data.TicketData;

import models.Ticket;
import models.TicketGroup;

/**
 * Loads the saved tickets on a background thread, one TicketGroup per ticket set, into the shared
 * TicketData.ticketGroups list. Only one of fragment and savedTicketsFragment is set, depending on which
 * constructor was used, and the null check on fragment picks the host throughout.
 */
public class SavedTicketsLoader extends AsyncTask {

    private DidYouWinActivityFragment fragment;
    private SavedTicketsFragment savedTicketsFragment;
    /**
     * Every query in loadTickets uses this provider path, and both constructors build it the same
     * way.
     */
    Uri ticketsUri;

    public SavedTicketsLoader(DidYouWinActivityFragment fragment) {
        ticketsUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "savedtickets");
        this.fragment = fragment;
    }

    public SavedTicketsLoader(SavedTicketsFragment savedTicketsFragment) {
        ticketsUri = Uri.withAppendedPath(UK49DbProvider.CONTENT_URI, "savedtickets");
        this.savedTicketsFragment = savedTicketsFragment;
    }

    /**
     * Each block repeats one pattern: set the ticketset argument, query newest id first, map the
     * rows to Tickets, and append a group only when at least one row matched. The order of the
     * shared list is therefore fixed, with empty sets left out. For example, if the requested set
     * and set "3" are empty but "4" has rows, the first group is "4 numbers ".
     */
    public void loadTickets(String ticketType) {

        String selections = "ticketset = ?";
        // Column order matters: the Ticket constructor below reads indexes 0 to 5 as the six balls
        // and index 6 as the ticketset string.
        String[] columns = {"ball1", "ball2", "ball3", "ball4", "ball5", "ball6", "ticketset"};
        // This one slot fills the single ? in the selection and is overwritten before each query,
        // so the same arrays serve all eight queries.
        String[] selectionArgs = {""};

        //tickets of the requested set, listed as 2 numbers
        selectionArgs[0] = ticketType;

        Cursor cursor;

        // The query goes through whichever fragment is set and dereferences its getActivity()
        // result directly, so that fragment must still be attached to an activity.
        if (fragment != null)
            cursor = fragment.getActivity().getContentResolver().query(ticketsUri, columns, selections, selectionArgs, "_id DESC");
        else
            cursor = savedTicketsFragment.getActivity().getContentResolver().query(ticketsUri, columns, selections, selectionArgs, "_id DESC");

        // A fresh group for each query means groups already added to the shared list are not
        // changed by later blocks.
        TicketGroup group = new TicketGroup();
        group.setTitle("2 numbers ");

        ArrayList<Ticket> tickets = new ArrayList<>();

        // moveToFirst returns false when no rows match, so an empty set adds nothing at all rather
        // than an empty group.
        if (cursor.moveToFirst()) {
            tickets.clear();
            do {
                Ticket ticket = new Ticket(
                        cursor.getInt(0), cursor.getInt(1), cursor.getInt(2),
                        cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getString(6));
                tickets.add(ticket);
            } while (cursor.moveToNext());
            group.setTickets(tickets);
            // This appends rather than replaces, and doInBackground clears the list before
            // loading, so entries do not pile up across runs.
            TicketData.ticketGroups.add(group);
        }
        // Closed before the variable is reassigned, so each cursor is released before the next
        // query opens.
        cursor.close();

        //3 numbers
        selectionArgs[0] = "3";

        if (fragment != null)
            cursor = fragment.getActivity().getContentResolver().query(ticketsUri, columns, selections, selectionArgs, "_id DESC");
        else
            cursor = savedTicketsFragment.getActivity().getContentResolver().query(ticketsUri, columns, selections, selectionArgs, "_id DESC");

        group = new TicketGroup();
        group.setTitle("3 numbers ");
        // A new list rather than clear(), because the group added above still holds the previous
        // list.
        tickets = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                Ticket ticket = new Ticket(
                        cursor.getInt(0), cursor.getInt(1), cursor.getInt(2),
                        cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getString(6));
                tickets.add(ticket);
            } while (cursor.moveToNext());
            group.setTickets(tickets);
            TicketData.ticketGroups.add(group);
        }
        cursor.close();

        //4 numbers
        selectionArgs[0] = "4";

        if (fragment != null)
            cursor = fragment.getActivity().getContentResolver().query(ticketsUri, columns, selections, selectionArgs, "_id DESC");
        else
            cursor = savedTicketsFragment.getActivity().getContentResolver().query(ticketsUri, columns, selections, selectionArgs, "_id DESC");

        group = new TicketGroup();
        group.setTitle("4 numbers ");
        tickets = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                Ticket ticket = new Ticket(
                        cursor.getInt(0), cursor.getInt(1), cursor.getInt(2),
                        cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getString(6));
                tickets.add(ticket);
            } while (cursor.moveToNext());
            group.setTickets(tickets);
            TicketData.ticketGroups.add(group);
        }
        cursor.close();

        //Pick 5 - 9 N 3 if 4
        selectionArgs[0] = "Pick5_9n5c3if4";

        // From here on, sets are matched by their stored ticketset strings, which differ from the
        // display titles set on each group.
        if (fragment != null)
            cursor = fragment.getActivity().getContentResolver().query(ticketsUri, columns, selections, selectionArgs, "_id DESC");
        else
            cursor = savedTicketsFragment.getActivity().getContentResolver().query(ticketsUri, columns, selections, selectionArgs, "_id DESC");

        group = new TicketGroup();
        group.setTitle("Pick 5 - 9 N 3 if 4");
        tickets = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                Ticket ticket = new Ticket(
                        cursor.getInt(0), cursor.getInt(1), cursor.getInt(2),
                        cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getString(6));
                tickets.add(ticket);
            } while (cursor.moveToNext());
            group.setTickets(tickets);
            TicketData.ticketGroups.add(group);
        }
        cursor.close();

        //Pick 6 - 12 n 4 if 6
        selectionArgs[0] = "12n4if6";

        if (fragment != null)
            cursor = fragment.getActivity().getContentResolver().query(ticketsUri, columns, selections, selectionArgs, "_id DESC");
        else
            cursor = savedTicketsFragment.getActivity().getContentResolver().query(ticketsUri, columns, selections, selectionArgs, "_id DESC");

        group = new TicketGroup();
        group.setTitle("Pick 6 - 12 n 4 if 6");
        tickets = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                Ticket ticket = new Ticket(
                        cursor.getInt(0), cursor.getInt(1), cursor.getInt(2),
                        cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getString(6));
                tickets.add(ticket);
            } while (cursor.moveToNext());
            group.setTickets(tickets);
            TicketData.ticketGroups.add(group);
        }
        cursor.close();

        //Pick 6 - Super 12
        selectionArgs[0] = "pick6super12";

        if (fragment != null)
            cursor = fragment.getActivity().getContentResolver().query(ticketsUri, columns, selections, selectionArgs, "_id DESC");
        else
            cursor = savedTicketsFragment.getActivity().getContentResolver().query(ticketsUri, columns, selections, selectionArgs, "_id DESC");

        group = new TicketGroup();
        group.setTitle("Pick 6 - Super 12");
        tickets = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                Ticket ticket = new Ticket(
                        cursor.getInt(0), cursor.getInt(1), cursor.getInt(2),
                        cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getString(6));
                tickets.add(ticket);
            } while (cursor.moveToNext());
            group.setTickets(tickets);
            TicketData.ticketGroups.add(group);
        }
        cursor.close();

        //Pick 6 - 10n 10c 5 if 6
        selectionArgs[0] = "10n10c5if6";

        if (fragment != null)
            cursor = fragment.getActivity().getContentResolver().query(ticketsUri, columns, selections, selectionArgs, "_id DESC");
        else
            cursor = savedTicketsFragment.getActivity().getContentResolver().query(ticketsUri, columns, selections, selectionArgs, "_id DESC");

        group = new TicketGroup();
        group.setTitle("Pick 6 - 10n 10c 5 if 6");
        tickets = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                Ticket ticket = new Ticket(
                        cursor.getInt(0), cursor.getInt(1), cursor.getInt(2),
                        cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getString(6));
                tickets.add(ticket);
            } while (cursor.moveToNext());
            group.setTickets(tickets);
            TicketData.ticketGroups.add(group);
        }
        cursor.close();

        //Pick 6 - Super 18
        selectionArgs[0] = "super18";

        if (fragment != null)
            cursor = fragment.getActivity().getContentResolver().query(ticketsUri, columns, selections, selectionArgs, "_id DESC");
        else
            cursor = savedTicketsFragment.getActivity().getContentResolver().query(ticketsUri, columns, selections, selectionArgs, "_id DESC");

        group = new TicketGroup();
        group.setTitle("Pick 6 - Super 18");
        tickets = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                Ticket ticket = new Ticket(
                        cursor.getInt(0), cursor.getInt(1), cursor.getInt(2),
                        cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getString(6));
                tickets.add(ticket);
            } while (cursor.moveToNext());
            group.setTickets(tickets);
            TicketData.ticketGroups.add(group);
        }
        cursor.close();
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // Emptying the static list first makes it hold only this run's groups; anything that reads
        // it while loading runs sees it partly filled.
        TicketData.ticketGroups.clear();
        // String.valueOf turns a null argument into the text "null", which then becomes the first
        // ticketset value queried.
        loadTickets(String.valueOf(objects[0]));
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);

        // Runs on the main thread after loadTickets returns, so the fragment that started the task
        // can rebuild its views from the filled list.
        if (fragment != null)
            fragment.showResults();
        else
            savedTicketsFragment.refreshTickets();
    }
}
