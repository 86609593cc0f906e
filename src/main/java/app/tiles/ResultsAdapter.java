/*
 * Binds DrawResult entries to result rows with a title and seven number images. The last five
 * entries never become rows; they supply lookahead for the rows above. While binding row p, the
 * adapter loads getNumber7 of rows p+1 to p+5 into the shared upcomingIds list. Each of the row's
 * seven numbers then gets the highlighted image if it is in that list, or the plain
 * AltImageResources image if not. The preference "sort_results_numerically" is read once at
 * construction, defaulting to true.
 */
package app.tiles;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.AltImageResources;
import model.DrawResult;
import model.ImageResolver;
import app.lotto.LayoutIds;
import app.lotto.ViewIds;

/**
 * allows displaying results in a recycler view
 */
public class ResultsAdapter extends RecyclerView.Adapter {
    List<DrawResult> items = Collections.emptyList();
    /**
     * A scratch list reused by every bind. It is cleared and refilled per row, so its contents
     * hold only for the row currently being bound.
     */
    List<Integer> upcomingIds = new ArrayList<Integer>();
    private LayoutInflater inflater;
    private int lastPosition = -1;
    boolean sortNumerically;  
    SharedPreferences prefs;
    Context context;
    /**
     * Replaced each time a holder is created, so it points at the last one only.
     */
    ResultsHolder lastHolder;

    class ResultsHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView slot1;
        ImageView slot2;
        ImageView slot3;
        ImageView slot4;
        ImageView slot5;
        ImageView slot6;
        ImageView slot7;


        public ResultsHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(ViewIds.results_title);
            slot1 = (ImageView) itemView.findViewById(ViewIds.results_ball_1);
            slot2 = (ImageView) itemView.findViewById(ViewIds.results_ball_2);
            slot3 = (ImageView) itemView.findViewById(ViewIds.results_ball_3);
            slot4 = (ImageView) itemView.findViewById(ViewIds.results_ball_4);
            slot5 = (ImageView) itemView.findViewById(ViewIds.results_ball_5);
            slot6 = (ImageView) itemView.findViewById(ViewIds.results_ball_6);
            slot7 = (ImageView) itemView.findViewById(ViewIds.results_ball_7);
        }
    }

    public ResultsAdapter(Context context, List<DrawResult> data) {
        inflater = LayoutInflater.from(context);
        this.items = data;
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        sortNumerically = prefs.getBoolean("sort_results_numerically", true);
    }

    // Creates and inflates view and return ResultsHolder.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {	    
	    // Inflated without attaching, since RecyclerView adds the row to parent itself.
	    View view = inflater.inflate(LayoutIds.results_row, parent, false);
            ResultsHolder holder = new ResultsHolder(view);
            lastHolder = holder;
            return holder;    
    }

    @Override
    public int getItemViewType(int position) {
	// Every position uses one view type, so all rows share a single recycling pool.
	return 0;
    }

    // Numbers equal to the seventh number of one of the next five rows get ImageResolver's image
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
	// An empty list has no rows and no lookahead entries, so nothing is bound.
	if(items.size() == 0)
            return;
        // This matches getItemCount, so position + 5 stays in range. For example, 12 entries give
        // 7 rows, and position 6 reads up to index 11.
        if (position < items.size() - 5) {
            if (holder instanceof ResultsHolder) {
                final DrawResult item = items.get(position);
                // Without the clear, numbers from the previously bound row would stay in the list
                // and highlight numbers wrongly.
                upcomingIds.clear();
                upcomingIds.add(items.get(position + 1).getNumber7());
                upcomingIds.add(items.get(position + 2).getNumber7());
                upcomingIds.add(items.get(position + 3).getNumber7());
                upcomingIds.add(items.get(position + 4).getNumber7());
                upcomingIds.add(items.get(position + 5).getNumber7());
                ResultsHolder itemHolder = (ResultsHolder) holder;
                itemHolder.titleView.setText(items.get(position).getTitle());
                // contains compares by equals on Integer values. Example: if row p+3 has 23 as its
                // seventh number and this row's first number is 23, slot 1 gets the highlighted
                // image. A value repeated among the five entries changes nothing.
                if (!upcomingIds.contains(item.getNumber1()))
                    itemHolder.slot1.setImageResource(AltImageResources.getImage(item.getNumber1()));
                else
                    itemHolder.slot1.setImageResource(ImageResolver.getHighlightedImage(item.getNumber1()));   
                if (!upcomingIds.contains(item.getNumber2()))
                    itemHolder.slot2.setImageResource(AltImageResources.getImage(item.getNumber2()));
                else
                    itemHolder.slot2.setImageResource(ImageResolver.getHighlightedImage(item.getNumber2()));
                if (!upcomingIds.contains(item.getNumber3()))
                    itemHolder.slot3.setImageResource(AltImageResources.getImage(item.getNumber3()));
                else
                    itemHolder.slot3.setImageResource(ImageResolver.getHighlightedImage(item.getNumber3()));  
                if (!upcomingIds.contains(item.getNumber4()))
                    itemHolder.slot4.setImageResource(AltImageResources.getImage(item.getNumber4()));
                else
                    itemHolder.slot4.setImageResource(ImageResolver.getHighlightedImage(item.getNumber4()));
                if (!upcomingIds.contains(item.getNumber5()))
                    itemHolder.slot5.setImageResource(AltImageResources.getImage(item.getNumber5()));
                else
                    itemHolder.slot5.setImageResource(ImageResolver.getHighlightedImage(item.getNumber5()));   
                if (!upcomingIds.contains(item.getNumber6()))
                    itemHolder.slot6.setImageResource(AltImageResources.getImage(item.getNumber6()));
                else
                    itemHolder.slot6.setImageResource(ImageResolver.getHighlightedImage(item.getNumber6()));  
                if (!upcomingIds.contains(item.getNumber7()))
                    itemHolder.slot7.setImageResource(AltImageResources.getImage(item.getNumber7()));
                else
                    itemHolder.slot7.setImageResource(ImageResolver.getHighlightedImage(item.getNumber7()));                 
            }
        } 
    }

    //Return the size of your data
    @Override
    public int getItemCount() {
	// Shows five fewer rows than entries, never below 0. For example, 3 entries give 0 rows and 8
	// entries give 3.
	return (items != null ? Math.max(items.size() - 5, 0) : 0);
    }  
}
