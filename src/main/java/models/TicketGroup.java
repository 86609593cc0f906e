package models;

import java.util.ArrayList;

/**
 * The saved tickets of one ticket set, under the set's title.
 */
public class TicketGroup {
    private String title;
    private ArrayList<Ticket> tickets = new ArrayList<>();

    public void setTitle(String title) { this.title = title; }
    public void setTickets(ArrayList<Ticket> tickets) { this.tickets = tickets; }

    public String getTitle() { return title; }
    public ArrayList<Ticket> getTickets() { return tickets; }
}
