/*
 * Shows DrawResult rows in which each of seven values gets its primary image when the number one
 * above or one below it appears among the seven values of the row two positions later or two
 * positions earlier, and its alternate image otherwise. Because binding reads the entry at
 * position + 2, getItemCount shows two fewer rows than the list holds, and the last two entries
 * only serve as comparison rows. The first two positions have no row two places earlier, so a
 * fixed set of seven filler numbers is used in its place. onCreateViewHolder inflates the result
 * row layout and NeighborHolder keeps its views for onBindViewHolder to fill.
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

public class NeighborAdapter extends RecyclerView.Adapter {
    /**
     * Starts as the shared empty list, but the constructor replaces it with the list passed in,
     * which may be null.
     */
    List items = Collections.EMPTY_LIST;
    Context context;
    SharedPreferences prefs;
    boolean sortNumerically;
    /**
     * Overwritten by every holder as it is created, so it refers to the most recently created row.
     */
    NeighborHolder lastHolder;
    private int lastPosition = -1;

    private LayoutInflater inflater;

    public NeighborAdapter(Context context, List data) {
        inflater = LayoutInflater.from(context);
        this.items = data;
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Read once here, defaulting to true when the key has never been stored.
        sortNumerically = prefs.getBoolean("sort_results_numerically", true);
    }

    @Override
    public int getItemCount() {
        // Subtracts two because each bound row reads the entry at position + 2; Math.max keeps a
        // one or two entry list from giving a negative count. Example: 5 entries give 3 rows, and
        // the last row, position 2, reads index 4.
        return items != null ? Math.max(items.size() - 2, 0) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets type 0; onCreateViewHolder ignores viewType, so every row uses the
        // same layout.
        return (position == 0) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items.size() == 0) {

        } else {
            // Matches getItemCount: a position whose position + 2 would reach past the end binds
            // nothing, leaving a recycled holder unchanged.
            if(position >= items.size() - 2) {

            } else {
                if (holder instanceof NeighborHolder) {
                    DrawResult current = (DrawResult) items.get(position);
                    // Both lists are rebuilt on every bind with seven boxed values each; since
                    // position < 2 and position > 1 split every position between the two branches
                    // below, lastTwo is filled exactly once.
                    List lastTwo = new ArrayList();
                    List nextTwo = new ArrayList();
                    // Rows without a row two places before them get fixed filler values
                    if(position < 2) {
                        // With these fillers only a current value from 500 to 508 can find a
                        // neighbour in lastTwo, since the check looks up value - 1 and value + 1
                        // (value 500 matches through 501, value 508 through 507).
                        lastTwo.add(501);
                        lastTwo.add(502);
                        lastTwo.add(503);
                        lastTwo.add(504);
                        lastTwo.add(505);
                        lastTwo.add(506);
                        lastTwo.add(507);
                    }
                    if(position > 1) {
                        // From position 2 on, the row two places earlier supplies the comparison
                        // values; position 2 reads index 0 and position 3 reads index 1.
                        DrawResult prev2 = (DrawResult) items.get(position - 2);
                        lastTwo.add(prev2.getValue1());
                        lastTwo.add(prev2.getValue2());
                        lastTwo.add(prev2.getValue3());
                        lastTwo.add(prev2.getValue4());
                        lastTwo.add(prev2.getValue5());
                        lastTwo.add(prev2.getValue6());
                        lastTwo.add(prev2.getValue7());
                    }
                    // Always in range here, because the guard above keeps position + 2 below
                    // items.size().
                    DrawResult next2 = (DrawResult) items.get(position + 2);
                    nextTwo.add(next2.getValue1());
                    nextTwo.add(next2.getValue2());
                    nextTwo.add(next2.getValue3());
                    nextTwo.add(next2.getValue4());
                    nextTwo.add(next2.getValue5());
                    nextTwo.add(next2.getValue6());
                    nextTwo.add(next2.getValue7());
                    NeighborHolder tileHolder = (NeighborHolder) holder;
                    tileHolder.title.setText(current.getTitle());

                    // The alternate image is used only when none of the four lookups hits; any
                    // single hit gives the primary image. Example: a current value of 12 shows
                    // primary when 11 or 13 is in either list, while 12 itself appearing there
                    // does not count.
                    if (!nextTwo.contains(current.getValue1() - 1) && !nextTwo.contains(current.getValue1() + 1)
                            && !lastTwo.contains(current.getValue1() - 1) && !lastTwo.contains(current.getValue1() + 1)) {
                        tileHolder.icon1.setImageResource(AltImageResources.altResource(current.getValue1()));
                    } else {
                        tileHolder.icon1.setImageResource(ImageResolver.primaryResource(current.getValue1()));
                    }
                    // Same rule for each remaining icon, each checked against both full lists, so
                    // the row's other values never affect it.
                    if (!nextTwo.contains(current.getValue2() - 1) && !nextTwo.contains(current.getValue2() + 1)
                            && !lastTwo.contains(current.getValue2() - 1) && !lastTwo.contains(current.getValue2() + 1)) {
                        tileHolder.icon2.setImageResource(AltImageResources.altResource(current.getValue2()));
                    } else {
                        tileHolder.icon2.setImageResource(ImageResolver.primaryResource(current.getValue2()));
                    }
                    if (!nextTwo.contains(current.getValue3() - 1) && !nextTwo.contains(current.getValue3() + 1)
                            && !lastTwo.contains(current.getValue3() - 1) && !lastTwo.contains(current.getValue3() + 1)) {
                        tileHolder.icon3.setImageResource(AltImageResources.altResource(current.getValue3()));
                    } else {
                        tileHolder.icon3.setImageResource(ImageResolver.primaryResource(current.getValue3()));
                    }
                    if (!nextTwo.contains(current.getValue4() - 1) && !nextTwo.contains(current.getValue4() + 1)
                            && !lastTwo.contains(current.getValue4() - 1) && !lastTwo.contains(current.getValue4() + 1)) {
                        tileHolder.icon4.setImageResource(AltImageResources.altResource(current.getValue4()));
                    } else {
                        tileHolder.icon4.setImageResource(ImageResolver.primaryResource(current.getValue4()));
                    }
                    if (!nextTwo.contains(current.getValue5() - 1) && !nextTwo.contains(current.getValue5() + 1)
                            && !lastTwo.contains(current.getValue5() - 1) && !lastTwo.contains(current.getValue5() + 1)) {
                        tileHolder.icon5.setImageResource(AltImageResources.altResource(current.getValue5()));
                    } else {
                        tileHolder.icon5.setImageResource(ImageResolver.primaryResource(current.getValue5()));
                    }
                    if (!nextTwo.contains(current.getValue6() - 1) && !nextTwo.contains(current.getValue6() + 1)
                            && !lastTwo.contains(current.getValue6() - 1) && !lastTwo.contains(current.getValue6() + 1)) {
                        tileHolder.icon6.setImageResource(AltImageResources.altResource(current.getValue6()));
                    } else {
                        tileHolder.icon6.setImageResource(ImageResolver.primaryResource(current.getValue6()));
                    }
                    if (!nextTwo.contains(current.getValue7() - 1) && !nextTwo.contains(current.getValue7() + 1)
                            && !lastTwo.contains(current.getValue7() - 1) && !lastTwo.contains(current.getValue7() + 1)) {
                        tileHolder.icon7.setImageResource(AltImageResources.altResource(current.getValue7()));
                    } else {
                        tileHolder.icon7.setImageResource(ImageResolver.primaryResource(current.getValue7()));
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the result row layout, whose views NeighborHolder finds by the RESULT_ ids.
        View view = inflater.inflate(LayoutIds.RESULT_ROW, parent, false);
        lastHolder = new NeighborHolder(view);
        return lastHolder;
    }

    /**
     * Looks up the title and the seven icon views once per inflated row, so binding only sets
     * their contents.
     */
    class NeighborHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon1, icon2, icon3, icon4, icon5, icon6, icon7;

        public NeighborHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(ViewIds.RESULT_TITLE);
            icon1 = (ImageView) itemView.findViewById(ViewIds.RESULT_ICON_1);
            icon2 = (ImageView) itemView.findViewById(ViewIds.RESULT_ICON_2);
            icon3 = (ImageView) itemView.findViewById(ViewIds.RESULT_ICON_3);
            icon4 = (ImageView) itemView.findViewById(ViewIds.RESULT_ICON_4);
            icon5 = (ImageView) itemView.findViewById(ViewIds.RESULT_ICON_5);
            icon6 = (ImageView) itemView.findViewById(ViewIds.RESULT_ICON_6);
            icon7 = (ImageView) itemView.findViewById(ViewIds.RESULT_ICON_7);
        }
    }
}
