/*
 * Shows a list of FiveImageSet objects as numbered rows, each with five images from
 * ImageResolver.getImageId and a text label. onBindViewHolder casts the holder and delegates to
 * bindHolder. The label comes from the row's position rather than from the data.
 */
package app.tiles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lotto.LayoutIds;
import app.lotto.ViewIds;
import model.FiveImageSet;
import model.ImageResolver;

import java.util.Collections;
import java.util.List;

public class NumberedRowAdapter extends RecyclerView.Adapter
{

    private LayoutInflater inflater;
    private int lastIndex = -1;
    /**
     * Replaced by the constructor's list; a null list would make getItemCount throw, so callers
     * must pass a list.
     */
    List items = Collections.EMPTY_LIST;

    Context context;
    NumberedRowHolder holder;

    public NumberedRowAdapter(Context ctx, List data) {
        inflater = LayoutInflater.from(ctx);
        items = data;
        this.context = ctx;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public NumberedRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each created row inflates numberedRow afresh; the holder field is overwritten each time.
        View inflate = inflater.inflate(LayoutIds.numberedRow, parent, false);
        holder = new NumberedRowHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((NumberedRowAdapter.NumberedRowHolder)holder, position);
    }

    /**
     * Fills one row from the element at position, which must be a FiveImageSet. An empty list
     * returns before any view is touched.
     */
    public void bindHolder(NumberedRowAdapter.NumberedRowHolder holder, int position) {
        if (items.size() == 0) {
            return;
        }

        FiveImageSet thisrow = (FiveImageSet) items.get(position);

        holder.tile1.setImageResource(ImageResolver.getImageId(thisrow.getNumber1()));
        holder.tile2.setImageResource(ImageResolver.getImageId(thisrow.getNumber2()));
        holder.tile3.setImageResource(ImageResolver.getImageId(thisrow.getNumber3()));
        holder.tile4.setImageResource(ImageResolver.getImageId(thisrow.getNumber4()));
        holder.tile5.setImageResource(ImageResolver.getImageId(thisrow.getNumber5()));
        holder.label.setText("line " + (position + 1) );
    }





    /**
     * Uses the same rowTile1 to rowTile4 ids as ImageRowAdapter and adds rowTile5 and lineLabel,
     * so numberedRow must contain all six.
     */
    class NumberedRowHolder extends RecyclerView.ViewHolder {

        ImageView tile1;
        ImageView tile2;
        ImageView tile3;
        ImageView tile4;
        ImageView tile5;

        TextView label;

        public NumberedRowHolder(View itemView) {
            super(itemView);
            tile1 = itemView.findViewById(ViewIds.rowTile1);
            tile2 = itemView.findViewById(ViewIds.rowTile2);
            tile3 = itemView.findViewById(ViewIds.rowTile3);
            tile4 = itemView.findViewById(ViewIds.rowTile4);
            tile5 = itemView.findViewById(ViewIds.rowTile5);
            label = itemView.findViewById(ViewIds.lineLabel);
        }
    }


}
