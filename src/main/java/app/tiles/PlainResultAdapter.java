/*
 * Binds a list of DrawResult items into a RecyclerView. Each row shows only a title and seven ball
 * images, all taken from AltImageResources. The adapter reads no preference and does no sorting or
 * highlighting, so the six main numbers and the bonus ball appear in draw order.
 * onCreateViewHolder inflates the plain result row into a PlainHolder that caches its views for
 * each later bind.
 */
package app.tiles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.lotto.LayoutIds;
import app.lotto.ViewIds;
import app.model.AltImageResources;
import model.DrawResult;

public class PlainResultAdapter extends RecyclerView.Adapter {

    /**
     * Replaced by the constructor argument, which is kept as given rather than copied.
     */
    List items = Collections.EMPTY_LIST;
    Context context;
    private LayoutInflater inflater;

    public PlainResultAdapter(Context context, List items) {
        inflater = LayoutInflater.from(context);

        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 reports type 0 and every later row type 1, but both inflate the same layout.
        int viewType = 0;
        if (position != 0) {
            viewType = 1;
        }
        return viewType;
    }

    /**
     * Points at the holder most recently made by onCreateViewHolder; each new holder replaces it.
     */
    PlainHolder lastHolder;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (items.size() == 0)
            return;

        // Binds only when the position is inside the list and the holder is a PlainHolder;
        // otherwise the row is left as it was.
        if (position < items.size() && holder instanceof PlainHolder) {
            // Get the data model based on position
            DrawResult item = (DrawResult) items.get(position);
            PlainHolder vh = (PlainHolder) holder;
            vh.title.setText(item.getTitle());
            // Every ball, the bonus included, takes the alternate image in draw order. There is no
            // sort and no highlight test here.
            vh.icon1.setImageResource(AltImageResources.altImageFor(item.getNumber1()));
            vh.icon2.setImageResource(AltImageResources.altImageFor(item.getNumber2()));
            vh.icon3.setImageResource(AltImageResources.altImageFor(item.getNumber3()));
            vh.icon4.setImageResource(AltImageResources.altImageFor(item.getNumber4()));
            vh.icon5.setImageResource(AltImageResources.altImageFor(item.getNumber5()));
            vh.icon6.setImageResource(AltImageResources.altImageFor(item.getNumber6()));
            vh.icon7.setImageResource(AltImageResources.altImageFor(item.getBonusBall()));

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(LayoutIds.plainResultRow, parent, false);
        PlainHolder holder = new PlainHolder(view);
        lastHolder = holder;
        return holder;

    }

    /**
     * Holds the title and seven ball views of one row. They are found by id once, when the row is
     * created.
     */
    class PlainHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView icon1;
        ImageView icon2;
        ImageView icon3;
        ImageView icon4;
        ImageView icon5;
        ImageView icon6;
        ImageView icon7;


        public PlainHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(ViewIds.resultTitle);
            icon1 = (ImageView) itemView.findViewById(ViewIds.ball1);
            icon2 = (ImageView) itemView.findViewById(ViewIds.ball2);
            icon3 = (ImageView) itemView.findViewById(ViewIds.ball3);
            icon4 = (ImageView) itemView.findViewById(ViewIds.ball4);
            icon5 = (ImageView) itemView.findViewById(ViewIds.ball5);
            icon6 = (ImageView) itemView.findViewById(ViewIds.ball6);
            icon7 = (ImageView) itemView.findViewById(ViewIds.ball7);


        }

    }

}
