/*
 * Binds a list of DrawResult entries to a RecyclerView. Each row shows a title and seven number
 * images. The last two entries never get a row of their own; they only serve as comparison rows
 * for the rows above them. While binding row p, the adapter collects the seven numbers of row p+2,
 * and from p = 2 on those of row p-2 as well. For each of the row's own numbers it then picks
 * either ImageResolver's highlighted image or AltImageResources' plain image. The
 * "sort_results_numerically" preference is read once, in the constructor.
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
public class GridAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an immutable empty list and is replaced by the constructor's list. Binding reads
     * indices p-2 through p+2 of it.
     */
    List<DrawResult> items = Collections.emptyList();
    private int lastPosition = -1;
    private LayoutInflater inflater;
    boolean sortNumerically;
    SharedPreferences prefs;
    /**
     * Points at the most recently created holder and is overwritten on every onCreateViewHolder
     * call.
     */
    GridHolder lastHolder;
    Context context;

    /**
     * Caches the title view and the seven ball views once per inflated row, so that binding does
     * not search the view tree again.
     */
    class GridHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView slot1;
        ImageView slot2;
        ImageView slot3;
        ImageView slot4;
        ImageView slot5;
        ImageView slot6;
        ImageView slot7;

        public GridHolder(View itemView) {
            super(itemView);
            // The casts require results_row to contain a TextView and ImageViews under these ids;
            // a missing id leaves the field null.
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

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * once RecyclerView is notified.
     */
    public GridAdapter(Context context, List<DrawResult> data) {
        inflater = LayoutInflater.from(context);
        this.items = data;
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Falls back to true when the key has never been stored.
        sortNumerically = prefs.getBoolean("sort_results_numerically", true);
    }

    // Creates and inflates view and return GridHolder.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        // Passing parent keeps the row's layout params, and attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = inflater.inflate(LayoutIds.results_row, parent, false);
        GridHolder holder = new GridHolder(view);
        lastHolder = holder;
        return holder;
    }

    // Replace the content of a view
    // Even numbers that are two apart from a number two rows above or below get ImageResolver's image;
    // the first two rows compare against the placeholders 501-507 instead of a row above.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty list binds nothing and leaves the recycled holder showing whatever it showed
        // before.
        if (items.size() == 0)
            return;
        // This matches getItemCount, so items.get(position + 2) below stays in range. For example,
        // 10 entries give 8 rows (positions 0 to 7), and position 7 reads index 9.
        if (position < items.size() - 2) {
            if (holder instanceof GridHolder) {
                final DrawResult item = items.get(position);
                List<Integer> rankings = new ArrayList<>();
                List<Integer> rankings2 = new ArrayList<>();
                // Positions 0 and 1 have no row two above them, so the placeholders stand in for
                // that row.
                if (position < 2) {
                    rankings.add(501);
                    rankings.add(502);
                    rankings.add(503);
                    rankings.add(504);
                    rankings.add(505);
                    rankings.add(506);
                    rankings.add(507);
                }
                // From position 2 on, rankings holds the seven numbers of the row two above. For
                // example, position 5 reads index 3.
                if (position > 1) {
                    DrawResult lastItem = items.get(position - 2);
                    rankings.add(lastItem.getNumber1());
                    rankings.add(lastItem.getNumber2());
                    rankings.add(lastItem.getNumber3());
                    rankings.add(lastItem.getNumber4());
                    rankings.add(lastItem.getNumber5());
                    rankings.add(lastItem.getNumber6());
                    rankings.add(lastItem.getNumber7());
                }

                // rankings2 always holds the seven numbers of the row two below, including for the
                // first two positions.
                final DrawResult item2 = items.get(position + 2);
                rankings2.add(item2.getNumber1());
                rankings2.add(item2.getNumber2());
                rankings2.add(item2.getNumber3());
                rankings2.add(item2.getNumber4());
                rankings2.add(item2.getNumber5());
                rankings2.add(item2.getNumber6());
                rankings2.add(item2.getNumber7());
                GridHolder itemHolder = (GridHolder) holder;
                // The title comes from the same entry as item, at index position.
                itemHolder.titleView.setText(items.get(position).getTitle());
                // Trace: with number 12, if row p+2 holds 10, the inner OR is true and its
                // negation false; 12 % 2 is 0, so the whole test is false and the highlighted
                // image is used. With 13, the odd check makes it plain. With 12 and no 10 or 14 in
                // either neighbour list, it is also plain.
                if (!(rankings2.contains(item.getNumber1() - 2)
                        || rankings2.contains(item.getNumber1() + 2)
                        || rankings.contains(item.getNumber1() - 2) 
                        || rankings.contains(item.getNumber1() + 2)) 
                        || item.getNumber1() % 2 != 0)
                    itemHolder.slot1.setImageResource(AltImageResources.getImage(item.getNumber1()));
                else
                    itemHolder.slot1.setImageResource(ImageResolver.getHighlightedImage(item.getNumber1()));
                // This is the same test as for slot 1, applied to the second number; slots 3 to 7
                // below repeat it for numbers three to seven.
                if (!(rankings2.contains(item.getNumber2() - 2)
                        || rankings2.contains(item.getNumber2() + 2)
                        || rankings.contains(item.getNumber2() - 2) 
                        || rankings.contains(item.getNumber2() + 2)) 
                        || item.getNumber2() % 2 != 0)
                    itemHolder.slot2.setImageResource(AltImageResources.getImage(item.getNumber2()));
                else
                    itemHolder.slot2.setImageResource(ImageResolver.getHighlightedImage(item.getNumber2()));
                if (!(rankings2.contains(item.getNumber3() - 2)
                        || rankings2.contains(item.getNumber3() + 2)
                        || rankings.contains(item.getNumber3() - 2) 
                        || rankings.contains(item.getNumber3() + 2)) 
                        || item.getNumber3() % 2 != 0)
                    itemHolder.slot3.setImageResource(AltImageResources.getImage(item.getNumber3()));
                else
                    itemHolder.slot3.setImageResource(ImageResolver.getHighlightedImage(item.getNumber3()));
                if (!(rankings2.contains(item.getNumber4() - 2)
                        || rankings2.contains(item.getNumber4() + 2) 
                        || rankings.contains(item.getNumber4() - 2) 
                        || rankings.contains(item.getNumber4() + 2)) 
                        || item.getNumber4() % 2 != 0)
                    itemHolder.slot4.setImageResource(AltImageResources.getImage(item.getNumber4()));
                else
                    itemHolder.slot4.setImageResource(ImageResolver.getHighlightedImage(item.getNumber4()));
                if (!(rankings2.contains(item.getNumber5() - 2)
                        || rankings2.contains(item.getNumber5() + 2) 
                        || rankings.contains(item.getNumber5() - 2) 
                        || rankings.contains(item.getNumber5() + 2)) 
                        || item.getNumber5() % 2 != 0)
                    itemHolder.slot5.setImageResource(AltImageResources.getImage(item.getNumber5()));
                else
                    itemHolder.slot5.setImageResource(ImageResolver.getHighlightedImage(item.getNumber5()));
                if (!(rankings2.contains(item.getNumber6() - 2)
                        || rankings2.contains(item.getNumber6() + 2) 
                        || rankings.contains(item.getNumber6() - 2) 
                        || rankings.contains(item.getNumber6() + 2)) 
                        || item.getNumber6() % 2 != 0)
                    itemHolder.slot6.setImageResource(AltImageResources.getImage(item.getNumber6()));
                else
                    itemHolder.slot6.setImageResource(ImageResolver.getHighlightedImage(item.getNumber6()));
                if (!(rankings2.contains(item.getNumber7() - 2)
                        || rankings2.contains(item.getNumber7() + 2) 
                        || rankings.contains(item.getNumber7() - 2) 
                        || rankings.contains(item.getNumber7() + 2)) 
                        || item.getNumber7() % 2 != 0)
                    itemHolder.slot7.setImageResource(AltImageResources.getImage(item.getNumber7()));
                else
                    itemHolder.slot7.setImageResource(ImageResolver.getHighlightedImage(item.getNumber7()));
            }
        }
    }

    // Return the size of your data
    @Override
    public int getItemCount() {
        // Shows two fewer rows than there are entries, floored at 0. A null list and a list of one
        // or two entries give 0 rows, and five entries give 3 rows.
        return (items != null ? Math.max(items.size() - 2, 0) : 0);
    }

    /**
     * Position 0 reports type 0 and every other position reports type 1. onCreateViewHolder
     * ignores viewType and inflates results_row for both types, so the two types only keep holders
     * in separate recycling pools.
     */
    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? 0 : 1;
    }

}
