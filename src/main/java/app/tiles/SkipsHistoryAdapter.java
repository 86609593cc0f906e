/*
 * Fills one RecyclerView row with six images for each element of the list. onCreateViewHolder
 * inflates image_row3, and ImageRowHolder finds its six cells once. onBindViewHolder passes every
 * bind to bindRow, which reads the element at that position.
 */
package app.tiles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.lotto.R;
import app.model.AltImageResources;
import models.HistorySortOrders;
import model.ImageResolver;

/**
 * Adapter with one HistorySortOrders per row. The ball is shown with the main images and its five
 * skips with the alternate images.
 */
public class SkipsHistoryAdapter extends RecyclerView.Adapter<SkipsHistoryAdapter.ImageRowHolder> {
    List items = Collections.emptyList();
    private int selectedPosition = -1;
    private LayoutInflater inflater;
    Context context;
    /**
     * Overwritten on each onCreateViewHolder call, so it refers only to the latest created holder.
     */
    ImageRowHolder lastHolder;

    public SkipsHistoryAdapter(Context context, List items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    @Override
    public ImageRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.image_row3, parent, false);
        lastHolder = new ImageRowHolder(layout);
        return lastHolder;
    }

    @Override
    public void onBindViewHolder(ImageRowHolder holder, int position) {
        bindRow(holder, position);
    }

    /**
     * Returns early on an empty list. Otherwise every element must be a HistorySortOrders, or the
     * cast throws. The cell order is fixed: cell1 is the ball, cell2 the current skip, and cells 3
     * to 6 skips 1 to 4. Each skip count is drawn as the alternate image for that number, so a
     * current skip of 5 shows the alternate image for 5.
     */
    public void bindRow(ImageRowHolder holder, int position) {
        if (items.size() == 0) {
            return;
        }
        HistorySortOrders sort = (HistorySortOrders) items.get(position);
        holder.cell1.setImageResource(ImageResolver.ballImage(sort.getBall()));
        holder.cell2.setImageResource(AltImageResources.ballImage(sort.getCurrentSkip()));
        holder.cell3.setImageResource(AltImageResources.ballImage(sort.getSkip1()));
        holder.cell4.setImageResource(AltImageResources.ballImage(sort.getSkip2()));
        holder.cell5.setImageResource(AltImageResources.ballImage(sort.getSkip3()));
        holder.cell6.setImageResource(AltImageResources.ballImage(sort.getSkip4()));
    }

    @Override
    public int getItemCount() {
        // The count equals the list size; unlike the draw adapters, no rows are held back as
        // context.
        return items.size();
    }


    class ImageRowHolder extends RecyclerView.ViewHolder {
        ImageView cell1;
        ImageView cell2;
        ImageView cell3;
        ImageView cell4;
        ImageView cell5;
        ImageView cell6;
        LinearLayout rowLayout;
        public ImageRowHolder(View itemView) {
            super(itemView);
            // The six cells and the row layout are found once here, so binds reuse them.
            cell1 = itemView.findViewById(R.id.image_cell_1);
            cell2 = itemView.findViewById(R.id.image_cell_2);
            cell3 = itemView.findViewById(R.id.image_cell_3);
            cell4 = itemView.findViewById(R.id.image_cell_4);
            cell5 = itemView.findViewById(R.id.image_cell_5);
            cell6 = itemView.findViewById(R.id.image_cell_6);
            rowLayout = itemView.findViewById(R.id.image_row_layout);
        }
    }
}
