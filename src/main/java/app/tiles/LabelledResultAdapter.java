/*
 * Binds a list of DetailedRoll items into a RecyclerView. Each row shows a title, a subtitle
 * combining the item's label with its totals, and seven ball images from ImageResolver. The
 * constructor reads the numeric-sort preference once. onBindViewHolder uses that flag to order the
 * six main balls ascending or in draw order, with the bonus ball always seventh. Rows use the
 * sorted result layout, and LabelledResultHolder caches their views.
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
import model.DetailedRoll;
import model.ImageResolver;

public class LabelledResultAdapter extends RecyclerView.Adapter {

    /**
     * Replaced by the constructor argument, which is kept as given rather than copied.
     */
    List items = Collections.EMPTY_LIST;
    Context context;
    private LayoutInflater inflater;
    private int selectedIndex = -1;
    SharedPreferences prefs;

    boolean sortNumerically = false;

    public LabelledResultAdapter(Context context, List items) {
        inflater = LayoutInflater.from(context);

        this.items = items;
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Read only here, and defaults to true when the key was never saved. An existing adapter
        // keeps the value it read even if the preference later changes.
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
        // Position 0 reports type 0 and every later row type 1. onCreateViewHolder inflates the
        // same layout for both.
        int viewType = 0;
        if (position != 0) {
            viewType = 1;
        }
        return viewType;
    }

    /**
     * Points at the holder most recently made by onCreateViewHolder; each new holder replaces it.
     */
    LabelledResultHolder lastHolder;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (items.size() == 0)
            return;

        // Skips the row, rather than throwing, when the position is past the end or the holder is
        // another type.
        if (position < items.size() && holder instanceof LabelledResultHolder) {
            // Get the data model based on position
            DetailedRoll item = (DetailedRoll) items.get(position);
            LabelledResultHolder vh = (LabelledResultHolder) holder;

            vh.title.setText(item.getTitle());

            // For example, a label Best with totals 119 and 126 gives the subtitle Best 119 + BB =
            // 126.
            vh.subtitle.setText(item.getLabel() + " " + item.getTotal() + " + BB = " + item.getTotalWithBonus());

            // Only the six main numbers take part in the sort. The bonus ball is bound after this
            // branch into icon7 either way.
            if (sortNumerically) {
                List tmp = new ArrayList<Integer>();
                tmp.add(item.getNumber1());
                tmp.add(item.getNumber2());
                tmp.add(item.getNumber3());
                tmp.add(item.getNumber4());
                tmp.add(item.getNumber5());
                tmp.add(item.getNumber6());
                // Sorts in natural ascending order, so 31, 4, 17, 9, 44, 2 fills icon1 to icon6
                // with 2, 4, 9, 17, 31, 44.
                Collections.sort(tmp);
                vh.icon1.setImageResource(ImageResolver.imageFor((Integer) tmp.get(0)));
                vh.icon2.setImageResource(ImageResolver.imageFor((Integer) tmp.get(1)));
                vh.icon3.setImageResource(ImageResolver.imageFor((Integer) tmp.get(2)));
                vh.icon4.setImageResource(ImageResolver.imageFor((Integer) tmp.get(3)));
                vh.icon5.setImageResource(ImageResolver.imageFor((Integer) tmp.get(4)));
                vh.icon6.setImageResource(ImageResolver.imageFor((Integer) tmp.get(5)));
            } else {
                vh.icon1.setImageResource(ImageResolver.imageFor(item.getNumber1()));
                vh.icon2.setImageResource(ImageResolver.imageFor(item.getNumber2()));
                vh.icon3.setImageResource(ImageResolver.imageFor(item.getNumber3()));
                vh.icon4.setImageResource(ImageResolver.imageFor(item.getNumber4()));
                vh.icon5.setImageResource(ImageResolver.imageFor(item.getNumber5()));
                vh.icon6.setImageResource(ImageResolver.imageFor(item.getNumber6()));
            }

            vh.icon7.setImageResource(ImageResolver.imageFor(item.getBonusBall()));

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same row layout is inflated for both view types.
        View view = inflater.inflate(LayoutIds.sortedResultRow, parent, false);
        LabelledResultHolder holder = new LabelledResultHolder(view);
        lastHolder = holder;
        return holder;

    }

    /**
     * Holds the title, subtitle and seven ball views of one row. They are found by id once, when
     * the row is created.
     */
    class LabelledResultHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView icon1;
        ImageView icon2;
        ImageView icon3;
        ImageView icon4;
        ImageView icon5;
        ImageView icon6;
        ImageView icon7;

        TextView subtitle;

        public LabelledResultHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(ViewIds.resultTitle);
            subtitle = (TextView) itemView.findViewById(ViewIds.resultSubtitle);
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
