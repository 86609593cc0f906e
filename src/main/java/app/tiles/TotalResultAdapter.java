/*
 * Shows every draw with its title, a text line of totals and seven ball images. The six main
 * numbers are optionally shown in ascending order. The sort choice is read from shared preferences
 * once in the constructor and applied on each bind, while the bonus ball always keeps the seventh
 * cell.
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

import app.lotto.R;
import model.DrawResult;
import model.ImageResolver;

public class TotalResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This field has no empty default; getItemCount returns 0 for a null list, so RecyclerView has
     * no positions to bind in that case.
     */
    List items;
    private int selectedPosition = -1;
    private LayoutInflater inflater;
    Context context;
    SharedPreferences preferences;
    boolean sortNumerically;
    TotalResultHolder lastHolder;

    public TotalResultAdapter(Context context, List items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Read once, defaulting to true when the key is absent. Changing the setting later needs a
        // new adapter before rows are re-sorted.
        sortNumerically = preferences.getBoolean("sort_results_numerically", true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.total_result, parent, false);
        lastHolder = new TotalResultHolder(layout);
        return lastHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items.size() == 0) {
            return;
        }
        // getItemCount equals the size, so positions handed out by RecyclerView never reach this
        // branch.
        if (position >= items.size()) {
            // ignore
        } else {
            if (holder instanceof TotalResultHolder) {
                DrawResult draw = (DrawResult) items.get(position);
                TotalResultHolder h = (TotalResultHolder) holder;
                h.title.setText(draw.getTitle());
                // Both figures come from DrawResult as they are. For example, totals of 120 and
                // 135 give "Total 120 + BB = 135".
                h.totalText.setText("Total " + draw.getTotal() + " + BB = " + draw.getTotalWithBonus());
                if (sortNumerically) {
                    // Only the six main balls go into this list, sorted in the natural Integer
                    // order. For example, 23, 4, 17, 9, 41 and 2 fill cells 1 to 6 as 2, 4, 9, 17,
                    // 23 and 41.
                    List sorted = new ArrayList<Integer>();
                    sorted.add(draw.getBall1());
                    sorted.add(draw.getBall2());
                    sorted.add(draw.getBall3());
                    sorted.add(draw.getBall4());
                    sorted.add(draw.getBall5());
                    sorted.add(draw.getBall6());
                    Collections.sort(sorted);
                    h.cell1.setImageResource(ImageResolver.ballImage((Integer) sorted.get(0)));
                    h.cell2.setImageResource(ImageResolver.ballImage((Integer) sorted.get(1)));
                    h.cell3.setImageResource(ImageResolver.ballImage((Integer) sorted.get(2)));
                    h.cell4.setImageResource(ImageResolver.ballImage((Integer) sorted.get(3)));
                    h.cell5.setImageResource(ImageResolver.ballImage((Integer) sorted.get(4)));
                    h.cell6.setImageResource(ImageResolver.ballImage((Integer) sorted.get(5)));
                } else {
                    // With sorting off, the balls keep the order of their getters.
                    h.cell1.setImageResource(ImageResolver.ballImage(draw.getBall1()));
                    h.cell2.setImageResource(ImageResolver.ballImage(draw.getBall2()));
                    h.cell3.setImageResource(ImageResolver.ballImage(draw.getBall3()));
                    h.cell4.setImageResource(ImageResolver.ballImage(draw.getBall4()));
                    h.cell5.setImageResource(ImageResolver.ballImage(draw.getBall5()));
                    h.cell6.setImageResource(ImageResolver.ballImage(draw.getBall6()));
                }
                // The bonus ball is never sorted in with the main balls.
                h.cell7.setImageResource(ImageResolver.ballImage(draw.getBonusBall()));
            }
        }
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    class TotalResultHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView totalText;
        ImageView cell1;
        ImageView cell2;
        ImageView cell3;
        ImageView cell4;
        ImageView cell5;
        ImageView cell6;
        ImageView cell7;
        public TotalResultHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.result_title);
            totalText = itemView.findViewById(R.id.total_text);
            cell1 = itemView.findViewById(R.id.ball_1);
            cell2 = itemView.findViewById(R.id.ball_2);
            cell3 = itemView.findViewById(R.id.ball_3);
            cell4 = itemView.findViewById(R.id.ball_4);
            cell5 = itemView.findViewById(R.id.ball_5);
            cell6 = itemView.findViewById(R.id.ball_6);
            cell7 = itemView.findViewById(R.id.ball_7);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets type 0 and every other position gets type 1. onCreateViewHolder ignores
        // viewType and inflates total_result for both, so the split only keeps the first row's
        // holder in its own recycling pool.
        if (position == 0) {
            return 0;
        }
        return 1;
    }
}
