/*
 * Shows a Game3Result list as rows of three number images plus a "line N" label. The images come
 * from ImageResolver.getImage for the result's first, second and third values, and the label is
 * derived from the row position. onBindViewHolder casts the holder to TripleLineHolder and
 * delegates to bindRow.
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

import model.ImageResolver;
import model.Game3Result;
import app.lotto.LayoutIds;
import app.lotto.ViewIds;

/**
 * allows displaying numbers in a recycler view
 * 	will display arrayrows like 
 *	fig 1	fig 2 	fig 3 	name
 *	2	1	2	line 1
 *	3	2	7	line 2
 *	4	8	9	line 3
 */
public class TripleLineAdapter extends RecyclerView.Adapter {
    List<Game3Result> items = Collections.emptyList();
    private LayoutInflater inflater;
    private int lastPosition = -1;
    Context context;
    /**
     * Updated by onCreateViewHolder so that it always points at the newest holder.
     */
    TripleLineHolder lastHolder;
    
    class TripleLineHolder extends RecyclerView.ViewHolder {
	
        ImageView leftImage;
        ImageView middleImage;
        ImageView rightImage;
        TextView lineLabel;

        public TripleLineHolder(View itemView) {
            super(itemView);
	    leftImage = (ImageView) itemView.findViewById(ViewIds.number_1);
	    middleImage = (ImageView) itemView.findViewById(ViewIds.number_2);
	    rightImage = (ImageView) itemView.findViewById(ViewIds.number_3);
	    // The triple_line_row layout must provide a TextView with this id.
	    lineLabel = (TextView) itemView.findViewById(ViewIds.line_label);
        }
    }

    public TripleLineAdapter(Context context, List<Game3Result> data) {
        inflater = LayoutInflater.from(context);
        this.items = data;
	this.context = context;
    }

    @Override
    public TripleLineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	View view = inflater.inflate(LayoutIds.triple_line_row, parent, false);
        TripleLineHolder holder = new TripleLineHolder(view);
        this.lastHolder = holder;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because this adapter only creates TripleLineHolder rows.
        TripleLineHolder myHolder = (TripleLineHolder) holder;
        bindRow(myHolder, position);
    }
    
    public void bindRow(TripleLineHolder holder, int position) {
        // An empty list binds nothing. A non-empty list needs position below its size, as
        // getItemCount ensures.
        if (items.size() == 0)
            return;
        Game3Result ramNumberCombo = items.get(position);
        holder.leftImage.setImageResource(ImageResolver.getImage(ramNumberCombo.getFirst()));
        holder.middleImage.setImageResource(ImageResolver.getImage(ramNumberCombo.getSecond()));
        holder.rightImage.setImageResource(ImageResolver.getImage(ramNumberCombo.getThird()));
	holder.lineLabel.setText("line " + String.valueOf(1 + position));
    }
    
    @Override
    public int getItemCount() {
        // Every result gets a row.
        return items.size();
    }
}
