/*
 * Shows each DrawResult as a row with a title and seven ball images. Each ball's image depends on
 * whether its value appears in one highlight list. The constructor takes that list from the first
 * item. onBindViewHolder then checks every main number and the bonus ball against it, choosing
 * ImageResolver for a match and AltImageResources otherwise. Numbers are bound in draw order. Rows
 * use the plain result layout through HighlightHolder, which caches the views found by id.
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

import app.lotto.LayoutIds;
import app.lotto.ViewIds;
import app.model.AltImageResources;
import model.DrawResult;
import model.ImageResolver;

public class HighlightResultAdapter extends RecyclerView.Adapter {

    List items = Collections.EMPTY_LIST;
    /**
     * Starts as an empty list and stays so when the constructor gets no items.
     */
    List highlightedValues = new ArrayList();
    Context context;
    private LayoutInflater inflater;
    private int lastPosition = -1;
    SharedPreferences prefs;
    boolean sortNumerically = false;

    public HighlightResultAdapter(Context context, List items ) {
        inflater = LayoutInflater.from(context);
        // The list is kept as given, not copied. It must be non-null, because the constructor
        // calls isEmpty on it just below.
        this.items = items;
        this.context = context;
        // The highlighted values come from the first item only, are taken once, and apply to
        // every row. An empty list has none.
        if (!this.items.isEmpty()) {
            highlightedValues = ((DrawResult)this.items.get(0)).getHighlighted();
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        sortNumerically = prefs.getBoolean("sort_results_numerically", true);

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
        // Every row reports type 0, so all rows share one pool of recycled holders.
        int viewType = 0;
        return viewType;
    }

    /**
     * Points at the holder most recently made by onCreateViewHolder; each new holder replaces it.
     */
    HighlightHolder lastHolder;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (items.size() == 0)
            return;

        // Only the holder type is tested before binding. The position comes from the RecyclerView,
        // below getItemCount.
        if (holder instanceof HighlightHolder) {
            // Get the data model based on position
            DrawResult item = (DrawResult) items.get(position);
            HighlightHolder vh = (HighlightHolder) holder;

            vh.title.setText(item.getTitle());

                // numbers missing from the highlighted list get the alternate image
                if(!highlightedValues.contains(item.getNumber1())) {
                    // For example, with highlighted values 7 and 19, a first number of 22 is not
                    // found and takes altImageFor(22), while a first number of 7 is found and
                    // takes imageFor(7).
                    vh.icon1.setImageResource(AltImageResources.altImageFor(item.getNumber1()));
                } else {
                    vh.icon1.setImageResource(ImageResolver.imageFor(item.getNumber1()));
                }
                // contains compares by equals, so each number matches a list entry by value, not
                // by identity.
                if(!highlightedValues.contains(item.getNumber2())) {
                    vh.icon2.setImageResource(AltImageResources.altImageFor(item.getNumber2()));
                } else {
                    vh.icon2.setImageResource(ImageResolver.imageFor(item.getNumber2()));
                }
                if(!highlightedValues.contains(item.getNumber3())) {
                    vh.icon3.setImageResource(AltImageResources.altImageFor(item.getNumber3()));
                } else {
                    vh.icon3.setImageResource(ImageResolver.imageFor(item.getNumber3()));
                }
                if(!highlightedValues.contains(item.getNumber4())) {
                    vh.icon4.setImageResource(AltImageResources.altImageFor(item.getNumber4()));
                } else {
                    vh.icon4.setImageResource(ImageResolver.imageFor(item.getNumber4()));
                }
                if(!highlightedValues.contains(item.getNumber5())) {
                    vh.icon5.setImageResource(AltImageResources.altImageFor(item.getNumber5()));
                } else {
                    vh.icon5.setImageResource(ImageResolver.imageFor(item.getNumber5()));
                }
                if(!highlightedValues.contains(item.getNumber6())) {
                    vh.icon6.setImageResource(AltImageResources.altImageFor(item.getNumber6()));
                } else {
                    vh.icon6.setImageResource(ImageResolver.imageFor(item.getNumber6()));
                }
                // The bonus ball is tested against the same list as the six main numbers, so it
                // switches image by the same rule.
                if(!highlightedValues.contains(item.getBonusBall())) {
                    vh.icon7.setImageResource(AltImageResources.altImageFor(item.getBonusBall()));
                } else {
                    vh.icon7.setImageResource(ImageResolver.imageFor(item.getBonusBall()));
                }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as PlainResultAdapter. HighlightHolder reads only the title and
        // the seven ball ids from it.
        View view = inflater.inflate(LayoutIds.plainResultRow, parent, false);
        HighlightHolder holder = new HighlightHolder(view);
        lastHolder = holder;
        return holder;

    }

    /**
     * Holds the title and seven ball views of one row. They are found by id once, when the row is
     * created, so rebinding skips the lookups.
     */
    class HighlightHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView icon1;
        ImageView icon2;
        ImageView icon3;
        ImageView icon4;
        ImageView icon5;
        ImageView icon6;
        ImageView icon7;

        public HighlightHolder(View itemView) {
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
