/*
 * Shows a FourNumberCombo list as rows of four number images followed by a text label. Each row's
 * images come from ImageResolver.getImage for the combo's first to fourth values. The label is
 * derived from the row position rather than from the data. onBindViewHolder casts the holder and
 * delegates to bindRow, which can also be called directly with a QuadLineHolder from this adapter.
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

import model.FourNumberCombo;
import model.ImageResolver;
import app.lotto.LayoutIds;
import app.lotto.ViewIds;

/**
 * allows displaying numbers in a recycler view
 * 	will display arrayrows like 
 *	fig 1	fig 2	fig 3 	fig 4	name
 *	2	1	2	3	line 1
 *	3	2	7	8	line 2
 *	4	8	9	0	line 3
 */
public class QuadLineAdapter extends RecyclerView.Adapter {

    List<FourNumberCombo> items = Collections.emptyList();
    private int lastPosition = -1;
    private LayoutInflater inflater;

    Context context;
    /**
     * Overwritten by every onCreateViewHolder call, so it refers only to the newest holder.
     */
    QuadLineHolder lastHolder;
    
    class QuadLineHolder extends RecyclerView.ViewHolder {
	
        ImageView image1;
        ImageView image2;
        ImageView image3;
        ImageView image4;
        TextView lineLabel;

        public QuadLineHolder(View itemView) {
            super(itemView);
	    image1 = (ImageView) itemView.findViewById(ViewIds.number_1);
	    image2 = (ImageView) itemView.findViewById(ViewIds.number_2);
	    image3 = (ImageView) itemView.findViewById(ViewIds.number_3);
	    image4 = (ImageView) itemView.findViewById(ViewIds.number_4);
	    // line_label must be a TextView in quad_line_row, because the cast is unchecked until
	    // runtime.
	    lineLabel = (TextView) itemView.findViewById(ViewIds.line_label);
        }
    }

    public QuadLineAdapter(Context context, List<FourNumberCombo> data) {
        inflater = LayoutInflater.from(context);
        this.items = data;
	this.context = context;
    }

    @Override
    public QuadLineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	View view = inflater.inflate(LayoutIds.quad_line_row, parent, false);
        QuadLineHolder holder = new QuadLineHolder(view);
        lastHolder = holder;
        return holder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe to cast, since onCreateViewHolder returns only QuadLineHolder.
        QuadLineHolder myHolder = (QuadLineHolder) holder;
        bindRow(myHolder, position);
    }
    
    public void bindRow(QuadLineHolder holder, int position) {
        // Empty data leaves the row untouched. A non-empty list must be longer than position,
        // which getItemCount ensures.
        if (items.size() == 0)
            return;
        FourNumberCombo numberCombo = items.get(position);
        holder.image1.setImageResource(ImageResolver.getImage(numberCombo.getFirst()));
        holder.image2.setImageResource(ImageResolver.getImage(numberCombo.getSecond()));
        holder.image3.setImageResource(ImageResolver.getImage(numberCombo.getThird()));
	holder.image4.setImageResource(ImageResolver.getImage(numberCombo.getFourth()));
	holder.lineLabel.setText("line " + String.valueOf(1 + position));
    }
    
    @Override
    public int getItemCount() {
        // Every entry becomes a row.
        return items.size();
    }
}
