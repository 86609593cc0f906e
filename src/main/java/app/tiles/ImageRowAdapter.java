/*
 * Shows a list of FourNumberCombo objects as rows of four images, one row per list element, with
 * each number mapped to a drawable through ImageResolver.getImageId. onBindViewHolder only casts
 * the holder and hands off to bindHolder, which does the work.
 */
package app.tiles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.lotto.LayoutIds;
import app.lotto.ViewIds;
import model.FourNumberCombo;
import model.ImageResolver;

import java.util.Collections;
import java.util.List;

public class ImageRowAdapter extends RecyclerView.Adapter
{

    private LayoutInflater inflater;
    private int lastIndex = -1;
    /**
     * Replaced by the constructor's list. getItemCount calls size() without a null check, so
     * callers must pass a list, even an empty one.
     */
    List items = Collections.EMPTY_LIST;

    Context context;
    ImageRowHolder holder;

    public ImageRowAdapter(Context ctx, List data) {
        inflater = LayoutInflater.from(ctx);
        items = data;
        this.context = ctx;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ImageRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each row gets its own holder over a fresh imageRow inflation; the holder field keeps
        // only the latest one.
        View inflate = inflater.inflate(LayoutIds.imageRow, parent, false);
            holder = new ImageRowHolder(inflate);
            return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ImageRowAdapter.ImageRowHolder)holder, position);
    }

    /**
     * Public, so a holder can be filled directly. The element at position must be a
     * FourNumberCombo, or the cast throws ClassCastException.
     */
    public void bindHolder(ImageRowHolder holder, int position) {
        if (items.size() == 0) {
            return;
        }

        FourNumberCombo thisrow = (FourNumberCombo) items.get(position);

        holder.tile1.setImageResource(ImageResolver.getImageId(thisrow.getNumber1()));
        holder.tile2.setImageResource(ImageResolver.getImageId(thisrow.getNumber2()));
        holder.tile3.setImageResource(ImageResolver.getImageId(thisrow.getNumber3()));
        holder.tile4.setImageResource(ImageResolver.getImageId(thisrow.getNumber4()));
    }





    /**
     * Looks up the four tile views once per inflated row, using the rowTile ids that must exist in
     * the imageRow layout.
     */
    class ImageRowHolder extends RecyclerView.ViewHolder {

        ImageView tile1;
        ImageView tile2;
        ImageView tile3;
        ImageView tile4;
        LinearLayout row;

        public ImageRowHolder(View itemView) {
            super(itemView);
            tile1 = itemView.findViewById(ViewIds.rowTile1);
            tile2 = itemView.findViewById(ViewIds.rowTile2);
            tile3 = itemView.findViewById(ViewIds.rowTile3);
            tile4 = itemView.findViewById(ViewIds.rowTile4);
            row = itemView.findViewById(ViewIds.rowLayout);
        }
    }


}
