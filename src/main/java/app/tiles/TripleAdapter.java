/*
 * Shows a Game3Result list as rows of three number images, with no label. Each row's left, middle
 * and right images come from ImageResolver.getImage for the result's first, second and third
 * values. onBindViewHolder casts the holder and delegates to bindRow, which can also be called
 * directly with a TripleHolder made by this adapter.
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

import model.Game3Result;
import model.ImageResolver;
import app.lotto.LayoutIds;
import app.lotto.ViewIds;

/**
 * allows displaying numbers in a recycler view
 * 	will display arrayrows like
 *	fig 1	fig 2	fig 3
 *	2	1	2
 *	3	2	7
 *	4	8	9
 * 
 */
public class TripleAdapter extends RecyclerView.Adapter {
    List<Game3Result> items = Collections.emptyList();
    private LayoutInflater inflater;
    private int lastPosition = -1;
    Context context;
    /**
     * Holds only the holder created most recently.
     */
    TripleHolder lastHolder;
    
    class TripleHolder extends RecyclerView.ViewHolder {

        ImageView leftImage;
        ImageView middleImage;
        ImageView rightImage;

        public TripleHolder(View itemView) {
            super(itemView);
            leftImage = (ImageView) itemView.findViewById(ViewIds.number_1);
            middleImage = (ImageView) itemView.findViewById(ViewIds.number_2);
            rightImage = (ImageView) itemView.findViewById(ViewIds.number_3);
        }
    }

    /**
     * Stores the caller's list reference as is.
     */
    public TripleAdapter(Context context, List<Game3Result> data) {
        inflater = LayoutInflater.from(context);
        this.items = data;
        this.context = context;

    }

    @Override
    public TripleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(LayoutIds.triple_row, parent, false);
        TripleHolder holder = new TripleHolder(view);
        lastHolder = holder;
        return holder;
    }

    @Override
    
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only TripleHolder instances come out of onCreateViewHolder, so the cast holds.
        TripleHolder myHolder = (TripleHolder) holder;
        bindRow(myHolder, position);
    }

    public void bindRow(TripleHolder holder, int position) {
        // Skips binding when there are no results. Otherwise position must be a valid index, which
        // getItemCount ensures.
        if (items.size() == 0) {
            return;
        }
        // The row's three images all come from this one entry, in first, second, third order.
        Game3Result ramNumberCombo = items.get(position);
        holder.leftImage.setImageResource(ImageResolver.getImage(ramNumberCombo.getFirst()));
        holder.middleImage.setImageResource(ImageResolver.getImage(ramNumberCombo.getSecond()));
        holder.rightImage.setImageResource(ImageResolver.getImage(ramNumberCombo.getThird()));
    }

    @Override
    public int getItemCount() {
        // One row per result.
        return items.size();
    }

}
