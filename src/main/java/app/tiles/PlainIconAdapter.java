/*
 * Binds DrawResult objects to rows of a title and seven icons. The number from getNumber1 through
 * getNumber7 goes into the icon slot of the same order, with no test on the number's value. A null
 * list counts as empty, and binding is skipped for an empty list, for positions past its end, and
 * for holders of any other class.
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
import app.model.AltImageResources;
import model.DrawResult;

import java.util.Collections;
import java.util.List;

/**
 * Uses the same row layout as OddNumbersAdapter, but every number gets its AltImageResources image
 * whatever its parity.
 */
public class PlainIconAdapter extends RecyclerView.Adapter {

    /**
     * The empty-list default is replaced by the constructor argument. A null argument is tolerated
     * because getItemCount checks for null.
     */
    List items = Collections.EMPTY_LIST;
    Context context;

    PlainIconHolder holder;
    private LayoutInflater inflater;

   public PlainIconAdapter (Context context, List items) {

        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {

        return items != null ? items.size(): 0;
    }



    @Override
    public int getItemViewType(int position) {
        // Position 0 gets type 0 and all others type 1, but every type inflates resultRow.
        return position == 0? 0: 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Returns early for an empty list before reading any item.
        if (items.size()== 0){
            return;
        }

        // Binds only in-range positions held by a PlainIconHolder.
        if (position < items.size() && holder instanceof PlainIconHolder) {


            final DrawResult current = (DrawResult) items.get(position);
            PlainIconHolder iconHolder =  (PlainIconHolder) holder;

            iconHolder.titleView.setText(current.getTitle());

            // Each slot maps to the getter of the same order, so a result reading 3, 8, 12, 20,
            // 27, 33, 41 fills the first to seventh icons in that order.
            iconHolder.firstIcon.setImageResource(AltImageResources.forNumber(current.getNumber1()));
            iconHolder.secondIcon.setImageResource(AltImageResources.forNumber(current.getNumber2()));
            iconHolder.thirdIcon.setImageResource(AltImageResources.forNumber(current.getNumber3()));
            iconHolder.fourthIcon.setImageResource(AltImageResources.forNumber(current.getNumber4()));
            iconHolder.fifthIcon.setImageResource(AltImageResources.forNumber(current.getNumber5()));
            iconHolder.sixthIcon.setImageResource(AltImageResources.forNumber(current.getNumber6()));
            iconHolder.seventhIcon.setImageResource(AltImageResources.forNumber(current.getNumber7()));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        view = inflater.inflate(LayoutIds.resultRow, parent, false);

        // Stores the latest holder in the field and returns it. Earlier holders are no longer
        // referenced here.
        holder = new PlainIconHolder(view);
        return holder;
    }

    class PlainIconHolder extends RecyclerView.ViewHolder{

        TextView titleView;

        ImageView firstIcon;
        ImageView secondIcon;
        ImageView thirdIcon;
        ImageView fourthIcon;
        ImageView fifthIcon;
        ImageView sixthIcon;
        ImageView seventhIcon;

        /**
         * Caches the title and seven icon views from the resultRow layout once per row.
         */
        public PlainIconHolder(View itemView){
            super(itemView);

            titleView = itemView.findViewById(ViewIds.resultTitle);
            firstIcon = itemView.findViewById(ViewIds.resultIcon1);
            secondIcon = itemView.findViewById(ViewIds.resultIcon2);
            thirdIcon = itemView.findViewById(ViewIds.resultIcon3);
            fourthIcon = itemView.findViewById(ViewIds.resultIcon4);
            fifthIcon = itemView.findViewById(ViewIds.resultIcon5);
            sixthIcon = itemView.findViewById(ViewIds.resultIcon6);
            seventhIcon = itemView.findViewById(ViewIds.resultIcon7);
        }

    }

}
