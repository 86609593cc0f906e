/*
 * Lists every entry of a raw List as a score row with a title and seven number images. Entries are
 * cast to DrawResult when bound. Present numbers use ImageResolver.getImage with no highlighting,
 * and missing numbers use AltImageResources' image for -100. The first number counts as missing
 * when it is 0; the other six count as missing when null. Unlike the other adapters, the
 * constructor takes the list first and the context second.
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

import java.util.List;

import app.model.AltImageResources;
import model.DrawResult;
import model.ImageResolver;
import app.lotto.LayoutIds;
import app.lotto.ViewIds;

/**
 * allows displaying results in a recycler view
 */
public class ScoreAdapter  extends RecyclerView.Adapter {
    /**
     * A raw List: every element must be a DrawResult, or the cast in bindRow throws
     * ClassCastException.
     */
    private List items;
    private LayoutInflater inflater;
    private  Context context;
    SharedPreferences prefs;
    boolean sortNumerically;
    
    class ScoreHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView slot1;
        ImageView slot2;
        ImageView slot3;
        ImageView slot4;
        ImageView slot5;
        ImageView slot6;
        ImageView slot7;
        
       public ScoreHolder(View itemView) {
            super(itemView);
            // Looks up score_row's own ids, not the results_row ids used by the results adapters.
            titleView = (TextView) itemView.findViewById(ViewIds.score_title);
	    slot1 = (ImageView) itemView.findViewById(ViewIds.score_ball_1);
	    slot2 = (ImageView) itemView.findViewById(ViewIds.score_ball_2);
	    slot3 = (ImageView) itemView.findViewById(ViewIds.score_ball_3);
	    slot4 = (ImageView) itemView.findViewById(ViewIds.score_ball_4);
	    slot5 = (ImageView) itemView.findViewById(ViewIds.score_ball_5);
	    slot6 = (ImageView) itemView.findViewById(ViewIds.score_ball_6);
	    slot7 = (ImageView) itemView.findViewById(ViewIds.score_ball_7);
        }
    }
    public  ScoreAdapter(List items, Context context) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true if the preference was never saved.
        sortNumerically = prefs.getBoolean("sort_results_numerically", true);
    }
    @Override
    public ScoreHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        View view = inflater.inflate(LayoutIds.score_row, parent, false);
        ScoreHolder holder = new ScoreHolder(view);
        // lastHolder is declared further down, after onBindViewHolder, and is replaced by each new
        // holder.
        lastHolder = holder;
        return holder;    
    }
    @Override
    public  int getItemCount() {
        // A null list reports 0 rows, so RecyclerView makes no bind calls that would read a null
        // list.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ScoreHolder.
        ScoreHolder myHolder = (ScoreHolder) holder;
        bindRow(myHolder, position);
    }
    ScoreHolder lastHolder;
    
    // Empty slots show the -100 image
    public void bindRow(ScoreHolder holder, int position) {
        // An empty list returns before any cast or lookup.
        if (items.size() == 0)
            return;
        // Positions at or past the end leave the holder unchanged.
        if (position < items.size()) {
            DrawResult item = (DrawResult) items.get(position);
            holder.titleView.setText(item.getTitle());
            // Slot 1 is treated as empty when its number equals 0, while slots 2 to 7 below test
            // for null instead.
            if (item.getNumber1() == 0)
                holder.slot1.setImageResource(AltImageResources.getImage(-100));
            else
                holder.slot1.setImageResource(ImageResolver.getImage(item.getNumber1()));
            // A null second number shows the -100 image; any other value goes to
            // ImageResolver.getImage, and slots 3 to 7 follow the same pattern.
            if (item.getNumber2() != null)
                holder.slot2.setImageResource(ImageResolver.getImage(item.getNumber2()));
            else
                holder.slot2.setImageResource(AltImageResources.getImage(-100));
            if (item.getNumber3() != null)
                holder.slot3.setImageResource(ImageResolver.getImage(item.getNumber3()));
            else
                holder.slot3.setImageResource(AltImageResources.getImage(-100));  
            if (item.getNumber4() != null)
                holder.slot4.setImageResource(ImageResolver.getImage(item.getNumber4()));
            else
                holder.slot4.setImageResource(AltImageResources.getImage(-100));
            if (item.getNumber5() != null)
                holder.slot5.setImageResource(ImageResolver.getImage(item.getNumber5()));
            else
                holder.slot5.setImageResource(AltImageResources.getImage(-100));  
            if (item.getNumber6() != null)
                holder.slot6.setImageResource(ImageResolver.getImage(item.getNumber6()));
            else
                holder.slot6.setImageResource(AltImageResources.getImage(-100)); 
            if (item.getNumber7() != null)
                holder.slot7.setImageResource(ImageResolver.getImage(item.getNumber7()));
            else
                holder.slot7.setImageResource(AltImageResources.getImage(-100));  
        }
    }
}
