/*
 * Fills a RecyclerView with one row per DrawResult, showing its title and one icon for each of its
 * seven values. RecyclerView calls getItemCount, then onCreateViewHolder to inflate the row layout
 * and look up its views once, then onBindViewHolder to fill a holder for a position. Each icon's
 * image comes from ImageResolver.highlightedResource when its value is in the highlighted list
 * passed to the constructor, and from AltImageResources.altResource otherwise. Both lists are kept
 * by reference, so the caller's current contents are read each time a row is bound.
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

public class HighlightAdapter extends RecyclerView.Adapter {
    /**
     * Rows to show; each element is cast to DrawResult when bound, so an element of any other type
     * throws ClassCastException at bind time.
     */
    List items;
    /**
     * Values to highlight; membership is tested with List.contains, so matching uses equals on the
     * boxed values and duplicates change nothing.
     */
    List highlighted;
    Context context;
    SharedPreferences prefs;
    boolean sortNumerically;
    /**
     * Overwritten by every holder as it is created, so it refers to the most recently created row,
     * not the most recently bound one.
     */
    HighlightHolder lastHolder;
    private int lastPosition = -1;

    private LayoutInflater inflater;

    public HighlightAdapter(Context context, List data, List highlighted) {
        inflater = LayoutInflater.from(context);
        this.items = data;
        this.context = context;
        this.highlighted = highlighted;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The preference is read once here and defaults to true when the key has never been
        // stored; later changes to it do not reach this adapter.
        sortNumerically = prefs.getBoolean("sort_results_numerically", true);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView has no position to bind.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position gets type 0; onCreateViewHolder ignores viewType, so both types
        // inflate the same layout.
        return (position == 0) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items.size() != 0) {
            // Positions past the end bind nothing, so a recycled holder keeps the title and images
            // it showed before.
            if(position >= items.size()) {

            }
            else {
                // Holders made by onCreateViewHolder are always HighlightHolder, so this test
                // passes for them.
                if (holder instanceof HighlightHolder) {
                    DrawResult current = (DrawResult) items.get(position);
                    HighlightHolder tileHolder = (HighlightHolder) holder;
                    tileHolder.title.setText(current.getTitle());

                    // The seven blocks below apply one rule per icon: a value found in highlighted
                    // gets the highlighted image, any other gets the alternate one. Example: with
                    // highlighted [3, 17] and values 3, 8, 17, 21, 30, 33, 40, icons 1 and 3 are
                    // highlighted and the other five use alternate images.
                    if (highlighted.contains(current.getValue1())) {
                        tileHolder.icon1.setImageResource(ImageResolver.highlightedResource(current.getValue1()));
                    } else {
                        tileHolder.icon1.setImageResource(AltImageResources.altResource(current.getValue1()));
                    }
                    if (highlighted.contains(current.getValue2())) {
                        tileHolder.icon2.setImageResource(ImageResolver.highlightedResource(current.getValue2()));
                    } else {
                        tileHolder.icon2.setImageResource(AltImageResources.altResource(current.getValue2()));
                    }
                    if (highlighted.contains(current.getValue3())) {
                        tileHolder.icon3.setImageResource(ImageResolver.highlightedResource(current.getValue3()));
                    } else {
                        tileHolder.icon3.setImageResource(AltImageResources.altResource(current.getValue3()));
                    }
                    if (highlighted.contains(current.getValue4())) {
                        tileHolder.icon4.setImageResource(ImageResolver.highlightedResource(current.getValue4()));
                    } else {
                        tileHolder.icon4.setImageResource(AltImageResources.altResource(current.getValue4()));
                    }
                    if (highlighted.contains(current.getValue5())) {
                        tileHolder.icon5.setImageResource(ImageResolver.highlightedResource(current.getValue5()));
                    } else {
                        tileHolder.icon5.setImageResource(AltImageResources.altResource(current.getValue5()));
                    }
                    if (highlighted.contains(current.getValue6())) {
                        tileHolder.icon6.setImageResource(ImageResolver.highlightedResource(current.getValue6()));
                    } else {
                        tileHolder.icon6.setImageResource(AltImageResources.altResource(current.getValue6()));
                    }
                    if (highlighted.contains(current.getValue7())) {
                        tileHolder.icon7.setImageResource(ImageResolver.highlightedResource(current.getValue7()));
                    } else {
                        tileHolder.icon7.setImageResource(AltImageResources.altResource(current.getValue7()));
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the view itself, while the parent's
        // layout params still apply to it.
        View view = inflater.inflate(LayoutIds.HIGHLIGHT_ROW, parent, false);
        lastHolder = new HighlightHolder(view);
        return lastHolder;
    }

    /**
     * Looks up the title and the seven icon views by id once per inflated row, so binding only
     * sets their contents.
     */
    class HighlightHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon1, icon2, icon3, icon4, icon5, icon6, icon7;

        public HighlightHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(ViewIds.HIGHLIGHT_TITLE);
            icon1 = (ImageView) itemView.findViewById(ViewIds.HIGHLIGHT_ICON_1);
            icon2 = (ImageView) itemView.findViewById(ViewIds.HIGHLIGHT_ICON_2);
            icon3 = (ImageView) itemView.findViewById(ViewIds.HIGHLIGHT_ICON_3);
            icon4 = (ImageView) itemView.findViewById(ViewIds.HIGHLIGHT_ICON_4);
            icon5 = (ImageView) itemView.findViewById(ViewIds.HIGHLIGHT_ICON_5);
            icon6 = (ImageView) itemView.findViewById(ViewIds.HIGHLIGHT_ICON_6);
            icon7 = (ImageView) itemView.findViewById(ViewIds.HIGHLIGHT_ICON_7);
        }
    }
}
