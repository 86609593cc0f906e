/*
 * Shows one RecyclerView row per draw with seven ball images. Each ball is marked by whether a
 * number exactly one above or below it appears in that draw's number list. The constructor keeps
 * the caller's list, an inflater and one preference. onCreateViewHolder inflates the shared draw
 * row layout into a NeighborHolder. onBindViewHolder looks only at the draw for its own position,
 * so rows can be bound in any order.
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

import java.util.Collections;
import java.util.List;

import app.lotto.LayoutIds;
import app.lotto.ViewIds;
import app.model.AltImageResources;
import model.DrawResult;
import model.ImageResolver;

public class NeighborRowAdapter extends RecyclerView.Adapter {

    /**
     * Replaced by the caller's own list in the constructor, not a copy of it.
     */
    List items = Collections.EMPTY_LIST;
    /**
     * Refers only to the most recently created holder; the bind method's parameter shadows it.
     */
    NeighborHolder holder;
    private int selected = -1;
    Context context;
    boolean sortNumerically;
    SharedPreferences prefs;
    private LayoutInflater inflater;

    public NeighborRowAdapter(Context ctx, List items){

        this.inflater = LayoutInflater.from(ctx);
        this.items = items;
        context = ctx;
        prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Read once at construction with a default of true.
        sortNumerically = prefs.getBoolean("sort_results_numerically", true);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(LayoutIds.drawRow, parent, false);
        holder = new NeighborHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // One row per draw, because no neighbouring draw is needed.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // Both view types get the same layout in onCreateViewHolder; the split only separates the
        // recycling pool of the first row.
        if (position == 0){ return 0; }
        else return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (items.size() == 0) return;

        // Bounds the position by the list size before items.get is called.
        if (position < items.size()) {
            if (holder instanceof NeighborHolder) {

                DrawResult d = (DrawResult) items.get(position);

                // Membership is tested against this list and not against the seven ball getters.
                // contains boxes each int, so a match needs an equal Integer element.
                List numbers = d.getNumbers();


                ((NeighborHolder) holder).label.setText(d.getLabel());

                // numbers with a neighbour one apart in the same draw get the regular image
                if (!numbers.contains(d.getBall1() - 1) && !numbers.contains(d.getBall1() + 1)) {
                    ((NeighborHolder) holder).ball1.setImageResource(AltImageResources.ballImage(d.getBall1()));
                } else {
                    ((NeighborHolder) holder).ball1.setImageResource(ImageResolver.ballImage(d.getBall1()));
                }

                // Every ball follows the same rule: it gets the AltImageResources image when
                // neither ball-1 nor ball+1 is in the list, and the ImageResolver image otherwise.
                // Example: in a draw holding 14, 15 and 30, both 14 and 15 get the regular image,
                // and 30 gets the alternate image unless 29 or 31 is also present.
                if (!numbers.contains(d.getBall2() - 1) && !numbers.contains(d.getBall2() + 1)) {
                    ((NeighborHolder) holder).ball2.setImageResource(AltImageResources.ballImage(d.getBall2()));
                } else {
                    ((NeighborHolder) holder).ball2.setImageResource(ImageResolver.ballImage(d.getBall2()));
                }

                // Only a difference of exactly one counts, so a ball that equals another ball in
                // the list is not treated as its neighbour.
                if (!numbers.contains(d.getBall3() - 1) && !numbers.contains(d.getBall3() + 1)) {
                    ((NeighborHolder) holder).ball3.setImageResource(AltImageResources.ballImage(d.getBall3()));
                } else {
                    ((NeighborHolder) holder).ball3.setImageResource(ImageResolver.ballImage(d.getBall3()));
                }

                // At the low end, ball-1 may be a value that never appears in the list; it is
                // simply not found.
                if (!numbers.contains(d.getBall4() - 1) && !numbers.contains(d.getBall4() + 1)) {
                    ((NeighborHolder) holder).ball4.setImageResource(AltImageResources.ballImage(d.getBall4()));
                } else {
                    ((NeighborHolder) holder).ball4.setImageResource(ImageResolver.ballImage(d.getBall4()));
                }

                if (!numbers.contains(d.getBall5() - 1) && !numbers.contains(d.getBall5() + 1)) {
                    ((NeighborHolder) holder).ball5.setImageResource(AltImageResources.ballImage(d.getBall5()));
                } else {
                    ((NeighborHolder) holder).ball5.setImageResource(ImageResolver.ballImage(d.getBall5()));
                }

                if (!numbers.contains(d.getBall6() - 1) && !numbers.contains(d.getBall6() + 1)) {
                    ((NeighborHolder) holder).ball6.setImageResource(AltImageResources.ballImage(d.getBall6()));
                } else {
                    ((NeighborHolder) holder).ball6.setImageResource(ImageResolver.ballImage(d.getBall6()));
                }

                if (!numbers.contains(d.getBall7() - 1) && !numbers.contains(d.getBall7() + 1)) {
                    ((NeighborHolder) holder).ball7.setImageResource(AltImageResources.ballImage(d.getBall7()));
                } else {
                    ((NeighborHolder) holder).ball7.setImageResource(ImageResolver.ballImage(d.getBall7()));
                }

            }
        }
    }


    /**
     * Binds the same row ids as AdjacentHolder and SkipHolder, since all three inflate the same
     * draw row layout.
     */
    class NeighborHolder extends RecyclerView.ViewHolder {

        TextView label;
        ImageView ball1, ball2, ball3, ball4, ball5, ball6, ball7;

        public NeighborHolder(View view) {
            super(view);

            label = (TextView)view.findViewById(ViewIds.drawLabel);
            ball1 = (ImageView)view.findViewById(ViewIds.ball1);
            ball2 = (ImageView)view.findViewById(ViewIds.ball2);
            ball3 = (ImageView)view.findViewById(ViewIds.ball3);
            ball4 = (ImageView)view.findViewById(ViewIds.ball4);
            ball5 = (ImageView)view.findViewById(ViewIds.ball5);
            ball6 = (ImageView)view.findViewById(ViewIds.ball6);
            ball7 = (ImageView)view.findViewById(ViewIds.ball7);

        }
    }
}
