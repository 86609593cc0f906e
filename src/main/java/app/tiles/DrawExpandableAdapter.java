/*
 * Backs an expandable list whose groups are TicketGroup entries and whose children are the Ticket
 * entries each group returns from getTickets. Group rows show the trimmed group title. Child rows
 * show up to six ball images, and the ticket's type string decides how many slots are filled. Both
 * row builders reuse convertView when one is given and inflate their layout otherwise. Both read
 * positions straight from the groups list, so counts and lookups follow whatever that list holds.
 */
package app.tiles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.lotto.LayoutIds;
import app.lotto.ViewIds;
import model.ImageResolver;
import models.Ticket;
import models.TicketGroup;

public class DrawExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Held by reference rather than copied; every access casts an element to TicketGroup, so any
     * other element type fails with a ClassCastException.
     */
    private List groups;

    public DrawExpandableAdapter(Context context, List groups) {
        this.context = context;
        this.groups = groups;
    }

    public Object getChild(int groupPosition, int childPosition) {

        // Goes through the group's ticket list on every call, so getChildrenCount must read the
        // same list for positions to stay valid.
        List chList = ((TicketGroup) groups.get(groupPosition)).getTickets();
        return chList.get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are plain positions within their group, and group ids are plain group
        // positions.
        return (long) childPosition;
    }

    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        Ticket child = (Ticket) getChild(groupPosition, childPosition);

        // A non-null convertView is a recycled row that still shows its previous ticket, which is
        // why the branches below clear the slots they do not use.
        if (convertView == null) {

            LayoutInflater inf = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(LayoutIds.ticketRow, null);
        }

        ImageView ball1 = (ImageView) convertView.findViewById(ViewIds.ball1);
        ImageView ball2 = (ImageView) convertView.findViewById(ViewIds.ball2);
        ImageView ball3 = (ImageView) convertView.findViewById(ViewIds.ball3);
        ImageView ball4 = (ImageView) convertView.findViewById(ViewIds.ball4);
        ImageView ball5 = (ImageView) convertView.findViewById(ViewIds.ball5);
        ImageView ball6 = (ImageView) convertView.findViewById(ViewIds.ball6);

        // Type comparisons ignore case, so for example "PICK6SUPER12" matches the six-ball branch.
        // Each branch fills the first n slots and sets the rest to a null bitmap. Example: type
        // "3" sets slots 1 to 3 and empties slots 4 to 6.
        if (child.getType().equalsIgnoreCase("2")) {
            ball1.setImageResource(ImageResolver.ballImage(child.getNumber1()));
            ball2.setImageResource(ImageResolver.ballImage(child.getNumber2()));
            ball3.setImageBitmap(null);
            ball4.setImageBitmap(null);
            ball5.setImageBitmap(null);
            ball6.setImageBitmap(null);
        }
        if (child.getType().equalsIgnoreCase("3")) {
            ball1.setImageResource(ImageResolver.ballImage(child.getNumber1()));
            ball2.setImageResource(ImageResolver.ballImage(child.getNumber2()));
            ball3.setImageResource(ImageResolver.ballImage(child.getNumber3()));
            ball4.setImageBitmap(null);
            ball5.setImageBitmap(null);
            ball6.setImageBitmap(null);
        }
        if (child.getType().equalsIgnoreCase("4")) {
            ball1.setImageResource(ImageResolver.ballImage(child.getNumber1()));
            ball2.setImageResource(ImageResolver.ballImage(child.getNumber2()));
            ball3.setImageResource(ImageResolver.ballImage(child.getNumber3()));
            ball4.setImageResource(ImageResolver.ballImage(child.getNumber4()));
            ball5.setImageBitmap(null);
            ball6.setImageBitmap(null);
        }
        // The five-number type fills five slots and clears only slot six.
        if (child.getType().equalsIgnoreCase("Pick5_9n5c3if4")) {
            ball1.setImageResource(ImageResolver.ballImage(child.getNumber1()));
            ball2.setImageResource(ImageResolver.ballImage(child.getNumber2()));
            ball3.setImageResource(ImageResolver.ballImage(child.getNumber3()));
            ball4.setImageResource(ImageResolver.ballImage(child.getNumber4()));
            ball5.setImageResource(ImageResolver.ballImage(child.getNumber5()));
            ball6.setImageBitmap(null);
        }
        // All four of these types fill every slot. A type that matches no branch leaves each slot
        // as the reused or freshly inflated view had it.
        if (child.getType().equalsIgnoreCase("10n10c5if6") || child.getType().equalsIgnoreCase("12n4if6")
                || child.getType().equalsIgnoreCase("pick6super12") ||child.getType().equalsIgnoreCase("super18")) {
            ball1.setImageResource(ImageResolver.ballImage(child.getNumber1()));
            ball2.setImageResource(ImageResolver.ballImage(child.getNumber2()));
            ball3.setImageResource(ImageResolver.ballImage(child.getNumber3()));
            ball4.setImageResource(ImageResolver.ballImage(child.getNumber4()));
            ball5.setImageResource(ImageResolver.ballImage(child.getNumber5()));
            ball6.setImageResource(ImageResolver.ballImage(child.getNumber6()));
        }

        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        // Reads the same ticket list as getChild, so child positions 0 to size-1 are the only
        // valid ones.
        return ((TicketGroup) groups.get(groupPosition)).getTickets().size();
    }

    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public int getGroupCount() {
        return groups.size();
    }

    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        TicketGroup group = (TicketGroup) getGroup(groupPosition);

        // Uses the same reuse pattern as the child rows, with the group layout inflated only when
        // no view is passed in.
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(LayoutIds.ticketGroup, null);
        }

        TextView tv = (TextView) convertView.findViewById(ViewIds.groupTitle);
        // The title is trimmed of leading and trailing whitespace before it is shown.
        tv.setText((group.getTitle()).trim());
        return convertView;
    }

    public boolean hasStableIds() {
        return true;
    }

    /**
     * Every ticket row can be selected.
     */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
