/*
 * Shows one RecyclerView row per draw with six images, one for each difference between
 * neighbouring numbers once the draw's seven balls are sorted into ascending order. The
 * constructor keeps the caller's list and an inflater. onCreateViewHolder inflates the gap row
 * layout into a GapHolder. onBindViewHolder works out the differences fresh on every bind and
 * keeps no state between rows.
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
import model.DrawResult;
import model.ImageResolver;

public class GapPatternAdapter extends RecyclerView.Adapter {

    List items = Collections.EMPTY_LIST;
    /**
     * Overwritten by each onCreateViewHolder call; onBindViewHolder uses its own parameter, which
     * shadows this field.
     */
    GapHolder holder;
    private int selected = -1;
    Context context;
    boolean sortNumerically;
    SharedPreferences prefs;
    private LayoutInflater inflater;

    public GapPatternAdapter(Context ctx, List items){

        this.inflater = LayoutInflater.from(ctx);
        this.items = items;
        context = ctx;
        prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Read once at construction with a default of true.
        sortNumerically = prefs.getBoolean("sort_results_numerically", true);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(LayoutIds.gapRow, parent, false);
        holder = new GapHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // One row per draw, because binding a row needs only its own draw.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0){ return 0; }
        else return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (items.size() == 0) return;

        // Bounds the position by the list size before items.get is called.
        if (position < items.size()) {
            if (holder instanceof GapHolder) {

                DrawResult d = (DrawResult) items.get(position);

                ((GapHolder) holder).label.setText(d.getLabel());

                // images for the differences between consecutive sorted numbers
                List gaps = new ArrayList();
                // At this point the list holds the seven ball values rather than differences; each
                // image slot below subtracts one sorted value from the next larger one.
                gaps.add(d.getBall1());gaps.add(d.getBall2());gaps.add(d.getBall3());gaps.add(d.getBall4());
                gaps.add(d.getBall5());gaps.add(d.getBall6());gaps.add(d.getBall7());
                // Sorts into natural Integer order. Example: balls 12, 3, 25, 7, 40, 19, 33 sort
                // to 3, 7, 12, 19, 25, 33, 40, which gives gaps of 4, 5, 7, 6, 8 and 7. Because
                // the list is sorted, no gap is negative, and a repeated number gives a gap of 0.
                Collections.sort(gaps);

                ((GapHolder) holder).ball1.setImageResource(ImageResolver.gapImage((Integer) gaps.get(1) - (Integer) gaps.get(0)));
                ((GapHolder) holder).ball2.setImageResource(ImageResolver.gapImage((Integer) gaps.get(2) - (Integer) gaps.get(1)));
                ((GapHolder) holder).ball3.setImageResource(ImageResolver.gapImage((Integer) gaps.get(3) - (Integer) gaps.get(2)));
                ((GapHolder) holder).ball4.setImageResource(ImageResolver.gapImage((Integer) gaps.get(4) - (Integer) gaps.get(3)));
                ((GapHolder) holder).ball5.setImageResource(ImageResolver.gapImage((Integer) gaps.get(5) - (Integer) gaps.get(4)));
                ((GapHolder) holder).ball6.setImageResource(ImageResolver.gapImage((Integer) gaps.get(6) - (Integer) gaps.get(5)));

            }
        }
    }


    /**
     * Holds the label and six gap views; its fields ball1 to ball6 map to the gap1 to gap6 ids.
     */
    class GapHolder extends RecyclerView.ViewHolder {

        TextView label;
        ImageView ball1, ball2, ball3, ball4, ball5, ball6;

        public GapHolder(View view) {
            super(view);

            label = (TextView)view.findViewById(ViewIds.gapLabel);
            ball1 = (ImageView)view.findViewById(ViewIds.gap1);
            ball2 = (ImageView)view.findViewById(ViewIds.gap2);
            ball3 = (ImageView)view.findViewById(ViewIds.gap3);
            ball4 = (ImageView)view.findViewById(ViewIds.gap4);
            ball5 = (ImageView)view.findViewById(ViewIds.gap5);
            ball6 = (ImageView)view.findViewById(ViewIds.gap6);

        }
    }
}
