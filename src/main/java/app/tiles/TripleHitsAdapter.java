/*
 * Binds a list of HitRoll items into a RecyclerView. Each row shows three ball images from
 * ImageResolver and a hit count. onCreateViewHolder inflates the hits row into a HitsHolder that
 * caches its views. onBindViewHolder passes each holder and position to bindHits, which reads the
 * item and fills the three icons and the label.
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
import model.HitRoll;
import model.ImageResolver;

public class TripleHitsAdapter extends RecyclerView.Adapter {

    List items = Collections.EMPTY_LIST;
    Context context;
    private LayoutInflater inflater;
    private int selectedIndex = -1;

    public TripleHitsAdapter(Context context, List items) {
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
     * Holds the three ball icons, the count label and the row container of one row, found by id
     * once when the row is created.
     */
    class HitsHolder extends RecyclerView.ViewHolder {

        ImageView icon1;
        ImageView icon2;
        ImageView icon3;
        TextView label;
        LinearLayout row;

        public HitsHolder(View itemView) {
            super(itemView);
            icon1 = itemView.findViewById(ViewIds.hitIcon1);
            icon2 = itemView.findViewById(ViewIds.hitIcon2);
            icon3 = itemView.findViewById(ViewIds.hitIcon3);
            label = itemView.findViewById(ViewIds.hitCount);
            row = itemView.findViewById(ViewIds.hitRow);

        }

    }

    /**
     * Points at the holder most recently made by onCreateViewHolder; each new holder replaces it.
     */
    TripleHitsAdapter.HitsHolder lastHolder;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever makes HitsHolders.
        TripleHitsAdapter.HitsHolder vh = (TripleHitsAdapter.HitsHolder) holder;
        bindHits(vh, position);
    }

    public void bindHits(TripleHitsAdapter.HitsHolder vh, int position) {
        // An empty list leaves the holder unbound.
        if (items.size() == 0)
            return;
        // Get the data model based on position
        HitRoll item = (HitRoll) items.get(position);
        // Getters map by rank, first to icon1 through third to icon3.
        vh.icon1.setImageResource(ImageResolver.imageFor(item.getFirst()));
        vh.icon2.setImageResource(ImageResolver.imageFor(item.getSecond()));
        vh.icon3.setImageResource(ImageResolver.imageFor(item.getThird()));
        // For example, getHits 3 gives the text 3 hits.
        vh.label.setText(item.getHits() + " hits");
    }

    @Override
    public TripleHitsAdapter.HitsHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(LayoutIds.hitsRow, parent, false);
        TripleHitsAdapter.HitsHolder holder = new TripleHitsAdapter.HitsHolder(view);
        lastHolder = holder;
        return holder;

    }

}
