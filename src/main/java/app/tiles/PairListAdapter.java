/*
 * Shows each ArrayItem as a row of two number images taken from ImageResolver, one row per list
 * entry. onBindViewHolder casts the holder and hands it to bindRow, which fills in the left and
 * right images from the entry's first and second values.
 */
package app.tiles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import model.ArrayItem;
import model.ImageResolver;
import app.lotto.LayoutIds;
import app.lotto.ViewIds;

/**
 * allows displaying pairs in a recycler view
 */
public class PairListAdapter extends RecyclerView.Adapter {
    List<ArrayItem> items = Collections.emptyList();
    private LayoutInflater inflater;
    private int lastPosition = -1;
    Context context;
    PairHolder lastHolder;

    class PairHolder extends RecyclerView.ViewHolder {

        ImageView leftImage;
        ImageView rightImage;

        public PairHolder(View itemView) {
            super(itemView);
	    leftImage = (ImageView) itemView.findViewById(ViewIds.number_1);
	    rightImage = (ImageView) itemView.findViewById(ViewIds.number_2);
        }
    }

    public PairListAdapter(Context context, List<ArrayItem> data) {
        inflater = LayoutInflater.from(context);
        this.items = data;
        this.context = context;
    }

    @Override
    public PairHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	View view = inflater.inflate(LayoutIds.pair_row, parent, false);
        PairHolder holder = new PairHolder(view);
        // Stores the newest holder, replacing any earlier one.
        lastHolder = holder;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PairHolder instances.
        PairHolder myHolder = (PairHolder) holder;
        bindRow(myHolder, position);
    }
    
    public void bindRow(PairHolder holder, int position) {
        // With an empty list there is no entry to read. Otherwise position must be below
        // items.size(), which getItemCount guarantees for calls coming from RecyclerView.
        if (items.size() == 0)
            return;

        ArrayItem numberCombo = items.get(position);
        holder.leftImage.setImageResource(ImageResolver.getImage(numberCombo.getFirst()));
        holder.rightImage.setImageResource(ImageResolver.getImage(numberCombo.getSecond()));
    }

    @Override
    public int getItemCount() {
        // One row per entry, with no rows held back for lookahead.
        return items.size();
    }
}
