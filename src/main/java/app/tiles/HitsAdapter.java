/*
 * Shows a list of HitItem entries as RecyclerView rows, each with two ball images and a hit count.
 * onCreateViewHolder inflates the image_row2 layout, and HitsHolder looks up its views once per
 * row. onBindViewHolder passes every bind to bindHits, which reads the item at that position and
 * fills the cached views.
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

import app.lotto.R;
import models.HitItem;
import model.ImageResolver;

public class HitsAdapter extends RecyclerView.Adapter<HitsAdapter.HitsHolder> {
    List items = Collections.emptyList();
    private int selectedPosition = -1;
    private LayoutInflater inflater;
    Context context;
    /**
     * Overwritten on each onCreateViewHolder call, so it refers only to the most recently created
     * holder, not to the one bound last.
     */
    HitsHolder lastHolder;

    public HitsAdapter(Context context, List items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    @Override
    public HitsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.image_row2, parent, false);
        lastHolder = new HitsHolder(layout);
        return lastHolder;
    }

    @Override
    public void onBindViewHolder(HitsHolder holder, int position) {
        bindHits(holder, position);
    }

    /**
     * Returns without touching the views when the list is empty. Otherwise it casts the element to
     * HitItem, so every element must be one. The label is the count followed by " hits": a count
     * of 3 gives "3 hits".
     */
    public void bindHits(HitsHolder holder, int position) {
        if (items.size() == 0) {
            return;
        }
        HitItem h = (HitItem) items.get(position);
        holder.icon1.setImageResource(ImageResolver.ballImage(h.getFirstBall()));
        holder.icon2.setImageResource(ImageResolver.ballImage(h.getSecondBall()));
        holder.hitsText.setText(h.getHitCount() + " hits");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class HitsHolder extends RecyclerView.ViewHolder {
        ImageView icon1;
        ImageView icon2;
        TextView hitsText;
        LinearLayout rowLayout;
        public HitsHolder(View itemView) {
            super(itemView);
            // Looked up once here so that each bind reuses the views instead of searching the row
            // again.
            icon1 = itemView.findViewById(R.id.hits_cell_1);
            icon2 = itemView.findViewById(R.id.hits_cell_2);
            hitsText = itemView.findViewById(R.id.hits_text);
            rowLayout = itemView.findViewById(R.id.hits_row_layout);
        }
    }
}
