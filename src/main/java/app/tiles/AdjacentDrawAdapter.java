/*
 * Shows each draw as a RecyclerView row of seven ball images, and picks one of two image sets for
 * each ball depending on whether that number also appears in the draw just before or just after it
 * in the list. The constructor keeps the caller's list, an inflater and one preference.
 * onCreateViewHolder inflates the shared draw row layout into an AdjacentHolder. onBindViewHolder
 * then reads the draws at position-1, position and position+1 from the same list. Every row needs
 * a following draw, so the row count is one less than the list size and the last list entry is
 * only ever used as a neighbour.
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

public class AdjacentDrawAdapter extends RecyclerView.Adapter {

    /**
     * Starts as the shared empty list, but the constructor replaces it with the caller's list
     * itself rather than a copy, so later changes the caller makes to that list are seen on the
     * next bind.
     */
    List items = Collections.EMPTY_LIST;
    /**
     * Overwritten by every onCreateViewHolder call, so it refers only to the most recently created
     * holder; onBindViewHolder's parameter of the same name shadows it.
     */
    AdjacentHolder holder;
    private int selected = -1;
    Context context;
    boolean sortNumerically;
    SharedPreferences prefs;
    private LayoutInflater inflater;

    public AdjacentDrawAdapter(Context ctx, List items){

        this.inflater = LayoutInflater.from(ctx);
        this.items = items;
        context = ctx;
        prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Read once here with a default of true, so a later change to this preference is not seen
        // by an adapter that already exists.
        sortNumerically = prefs.getBoolean("sort_results_numerically", true);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(LayoutIds.drawRow, parent, false);
        holder = new AdjacentHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // Example: 5 draws give 4 rows at positions 0 to 3, and row 3 uses draw 4 as its next
        // draw, so position+1 never runs past the list. A list of 0 or 1 entries gives 0 rows, and
        // a null list also gives 0.
        return items != null ? Math.max(items.size() - 1, 0) : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 gets its own view type, but onCreateViewHolder ignores the type and inflates
        // the same layout, so the split only gives the first row a separate recycling pool.
        if (position == 0){ return 0; }
        else return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (items.size() == 0) return;

        // Repeats the getItemCount bound so that items.get(position + 1) below is always a valid
        // index.
        if (position < items.size() - 1) {
            if (holder instanceof AdjacentHolder) {

                DrawResult d = (DrawResult) items.get(position);

                // Holds the previous draw's seven balls, or for row 0 the fixed values below, and
                // is rebuilt on every bind.
                List combined = new ArrayList();

                // first row has no previous draw: placeholder numbers
                if (position == 0) {
                    // Row 0 has no earlier draw, so these values take the previous-draw slot; a
                    // row 0 ball is in effect compared only with the next draw unless it equals
                    // one of them.
                    combined.add(501);combined.add(502);combined.add(503);combined.add(504);combined.add(505);
                    combined.add(506);combined.add(507);
                }

                // add all balls from the previous row
                if (position > 0) {
                    DrawResult prevDraw = (DrawResult) items.get(position - 1);

                    combined.add(prevDraw.getBall1());
                    combined.add(prevDraw.getBall2());
                    combined.add(prevDraw.getBall3());
                    combined.add(prevDraw.getBall4());
                    combined.add(prevDraw.getBall5());
                    combined.add(prevDraw.getBall6());
                    combined.add(prevDraw.getBall7());

                }

                // The draw that follows this row; the position guard above ensures it exists.
                DrawResult nextDraw = (DrawResult) items.get(position + 1);

                List combined2 = new ArrayList();
                combined2.add(nextDraw.getBall1());combined2.add(nextDraw.getBall2());combined2.add(nextDraw.getBall3());
                combined2.add(nextDraw.getBall4());combined2.add(nextDraw.getBall5());combined2.add(nextDraw.getBall6());
                combined2.add(nextDraw.getBall7());


                ((AdjacentHolder) holder).label.setText(d.getLabel());

                // A ball found in neither neighbour gets the AltImageResources image, and a ball
                // found in either gets the ImageResolver image. Example: if this draw has 17, the
                // previous draw has 17 and the next does not, ball1 gets the regular image.
                // contains boxes the int, so a match needs an equal Integer in the list.
                if ( !combined2.contains(d.getBall1()) && !combined.contains(d.getBall1()) ) {
                    ((AdjacentDrawAdapter.AdjacentHolder) holder).ball1.setImageResource(AltImageResources.ballImage(d.getBall1()));
                } else {
                    ((AdjacentDrawAdapter.AdjacentHolder) holder).ball1.setImageResource(ImageResolver.ballImage(d.getBall1()));
                }

                // The same test is repeated for each of the remaining balls, and each one picks
                // its image on its own.
                if ( !combined2.contains(d.getBall2()) && !combined.contains(d.getBall2()) ) {
                    ((AdjacentDrawAdapter.AdjacentHolder) holder).ball2.setImageResource(AltImageResources.ballImage(d.getBall2()));
                } else {
                    ((AdjacentDrawAdapter.AdjacentHolder) holder).ball2.setImageResource(ImageResolver.ballImage(d.getBall2()));
                }

                if ( !combined2.contains(d.getBall3()) && !combined.contains(d.getBall3()) ) {
                    ((AdjacentDrawAdapter.AdjacentHolder) holder).ball3.setImageResource(AltImageResources.ballImage(d.getBall3()));
                } else {
                    ((AdjacentDrawAdapter.AdjacentHolder) holder).ball3.setImageResource(ImageResolver.ballImage(d.getBall3()));
                }

                if ( !combined2.contains(d.getBall4()) && !combined.contains(d.getBall4()) ) {
                    ((AdjacentDrawAdapter.AdjacentHolder) holder).ball4.setImageResource(AltImageResources.ballImage(d.getBall4()));
                } else {
                    ((AdjacentDrawAdapter.AdjacentHolder) holder).ball4.setImageResource(ImageResolver.ballImage(d.getBall4()));
                }

                if ( !combined2.contains(d.getBall5()) && !combined.contains(d.getBall5()) ) {
                    ((AdjacentDrawAdapter.AdjacentHolder) holder).ball5.setImageResource(AltImageResources.ballImage(d.getBall5()));
                } else {
                    ((AdjacentDrawAdapter.AdjacentHolder) holder).ball5.setImageResource(ImageResolver.ballImage(d.getBall5()));
                }

                if ( !combined2.contains(d.getBall6()) && !combined.contains(d.getBall6()) ) {
                    ((AdjacentDrawAdapter.AdjacentHolder) holder).ball6.setImageResource(AltImageResources.ballImage(d.getBall6()));
                } else {
                    ((AdjacentDrawAdapter.AdjacentHolder) holder).ball6.setImageResource(ImageResolver.ballImage(d.getBall6()));
                }

                if ( !combined2.contains(d.getBall7()) && !combined.contains(d.getBall7()) ) {
                    ((AdjacentDrawAdapter.AdjacentHolder) holder).ball7.setImageResource(AltImageResources.ballImage(d.getBall7()));
                } else {
                    ((AdjacentDrawAdapter.AdjacentHolder) holder).ball7.setImageResource(ImageResolver.ballImage(d.getBall7()));
                }


            }
        }
    }


    /**
     * Caches the label and the seven ball views of one inflated row, so that binding does not
     * search the view tree again.
     */
    class AdjacentHolder extends RecyclerView.ViewHolder {

        TextView label;
        ImageView ball1, ball2, ball3, ball4, ball5, ball6, ball7;

        public AdjacentHolder(View view) {
            super(view);

            // These ids are shared with NeighborHolder and SkipHolder, which inflate the same row
            // layout.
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
