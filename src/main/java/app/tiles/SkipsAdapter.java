/*
 * Binds a list of CurrentSortOrders items into a RecyclerView. Each row shows one ball image from
 * ImageResolver beside a skip count. onCreateViewHolder inflates the skips row into a SkipsHolder
 * that caches the views. onBindViewHolder passes each holder and position to bindSkips, which
 * reads the item and fills the row.
 */
package app.tiles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.lotto.LayoutIds;
import app.lotto.ViewIds;
import model.CurrentSortOrders;
import model.ImageResolver;

public class SkipsAdapter extends RecyclerView.Adapter {

    List items = Collections.EMPTY_LIST;
    Context context;
    private LayoutInflater inflater;
    private int selectedIndex = -1;

    public SkipsAdapter(Context context, List items) {
        inflater = LayoutInflater.from(context);

        this.items = items;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        // Calls size() without a null check, so the list given to the constructor must be
        // non-null.
        return items.size();
    }


    /**
     * Holds the icon, label and row container of one row, found by id once when the row is
     * created.
     */
    class SkipsHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView label;
        LinearLayout row;

        public SkipsHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(ViewIds.skipIcon);
            label = itemView.findViewById(ViewIds.skipCount);
            row = itemView.findViewById(ViewIds.skipRow);

        }

    }

    SkipsHolder lastHolder;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SkipsHolder vh = (SkipsHolder) holder;
        // The cast holds because onCreateViewHolder only ever makes SkipsHolders.
        bindSkips(vh, position);
    }

    public void bindSkips(SkipsHolder vh, int position) {
        // An empty list leaves the holder unbound.
        if (items.size() == 0)
            return;
        // Get the data model based on position
        CurrentSortOrders item = (CurrentSortOrders) items.get(position);
        vh.icon.setImageResource(ImageResolver.imageFor(item.getNumber()));
        // For example, getSkips 4 gives the text 4 skips.
        vh.label.setText(item.getSkips() + " skips");
    }

    /**
     * Returns SkipsHolder rather than the base ViewHolder type, which Java allows for an override.
     */
    @Override
    public SkipsHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(LayoutIds.skipsRow, parent, false);
        SkipsHolder holder = new SkipsHolder(view);
        lastHolder = holder;
        return holder;

    }

}
