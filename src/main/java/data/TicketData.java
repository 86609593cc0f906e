package data;

import java.util.ArrayList;
import java.util.List;

import models.TicketGroup;

/**
 * The saved tickets, one group per ticket set.
 * Every field below names the same list: the loader fills one name, the screens read the other.
 */
public class TicketData {
    public static List<TicketGroup> ticketGroups = new ArrayList<>();
    public static List<TicketGroup> savedTickets = ticketGroups;
}
