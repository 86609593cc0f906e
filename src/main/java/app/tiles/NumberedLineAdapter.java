/*
 * Shows a list of ArrayItem lines, each row holding two number images from ImageResolver.forNumber
 * and a "line N" label numbered from 1. Every position uses the lineItem layout and
 * NumberedLineHolder, and onBindViewHolder passes the work to bindLine.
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
import model.ArrayItem;
import model.ImageResolver;

import java.util.Collections;
import java.util.List;

public class NumberedLineAdapter extends RecyclerView.Adapter {

    /**
     * The empty-list default is replaced in the constructor. getItemCount calls size() with no
     * null check, so callers must pass a non-null list.
     */
    List items = Collections.EMPTY_LIST;
    Context context;

    NumberedLineHolder holder;
    private LayoutInflater inflater;
    private int lastPosition = -1;

    public NumberedLineAdapter (Context context, List items) {

        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder builds a NumberedLineHolder for every view
        // type.
        bindLine((NumberedLineHolder) holder, position);

    }





    public void bindLine(NumberedLineHolder holder, int position){

        // An empty list returns before get(position) is called.
        if (items.size()==0){
            return;
        }

        // Entries must be ArrayItem objects. getFirst feeds the first icon and getSecond the
        // second.
        ArrayItem line = (ArrayItem) items.get(position);

        // The images come from ImageResolver.forNumber, which OddNumbersAdapter uses only for odd
        // numbers.
        holder.firstIcon.setImageResource(ImageResolver.forNumber(line.getFirst()));
        holder.secondIcon.setImageResource(ImageResolver.forNumber(line.getSecond()));
        holder.labelView.setText("line "+(position+1));

    }


    @Override
    public NumberedLineHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        view = inflater.inflate(LayoutIds.lineItem, parent, false);

        holder = new NumberedLineHolder(view);
        return holder;

    }


    class NumberedLineHolder extends RecyclerView.ViewHolder{

        ImageView firstIcon;
        ImageView secondIcon;
        TextView labelView;

        /**
         * Finds the two icons and the label once per inflated row so bindLine can set them
         * directly.
         */
        public NumberedLineHolder(View itemView){
            super(itemView);

            firstIcon = itemView.findViewById(ViewIds.lineIcon1);
            secondIcon = itemView.findViewById(ViewIds.lineIcon2);
            labelView = itemView.findViewById(ViewIds.lineLabel);
        }

    }

}
