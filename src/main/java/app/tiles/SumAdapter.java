/*
 * Shows DrawResult rows in which a value's icon gets its primary image when the value equals the
 * sum or the absolute difference of two numbers from later rows: the first value of the row two
 * positions later and the second value of the row one position later. All other values get their
 * alternate image. Since binding reads position + 1 and position + 2, the row count leaves out the
 * last two entries, which only supply numbers to earlier rows. onCreateViewHolder inflates the
 * result row layout into a SumHolder whose views onBindViewHolder then fills.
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

public class SumAdapter extends RecyclerView.Adapter {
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
    SumHolder lastHolder;
    private int lastPosition = -1;

    private LayoutInflater inflater;

    public SumAdapter(Context context, List data) {
        inflater = LayoutInflater.from(context);
        this.items = data;
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Read once here, defaulting to true when the key has never been stored.
        sortNumerically = prefs.getBoolean("sort_results_numerically", true);
    }

    @Override
    public int getItemCount() {
        // Subtracts two because each bound row reads up to position + 2. Example: 4 entries give 2
        // rows, and position 1 reads indexes 2 and 3; one or two entries give 0 rather than a
        // negative count.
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
            // Matches getItemCount: positions whose position + 2 would pass the end bind nothing.
            if(position >= items.size() - 2) {

            } else {
                if (holder instanceof SumHolder) {
                    DrawResult current = (DrawResult) items.get(position);
                    // Both reads stay in range because position + 2 is below items.size() here.
                    DrawResult next2 = (DrawResult) items.get(position + 2);
                    DrawResult next1 = (DrawResult) items.get(position + 1);
                    // Sum and absolute difference of values taken from the two following rows
                    List sumAndDiff = new ArrayList();
                    // Example: next2's first value 10 and next1's second value 4 give a sum of 14.
                    Integer sum = next2.getValue1() + next1.getValue2();
                    // The nested ternary yields the absolute difference: 10 and 4 give 6, 4 and 10
                    // also give 6, and equal numbers fail both tests and give 0.
                    Integer diff = next2.getValue1() - next1.getValue2() > 0 ?
                            next2.getValue1() - next1.getValue2() : next1.getValue2() - next2.getValue1() > 0 ?
                            next1.getValue2() - next2.getValue1(): 0;
                        sumAndDiff.add(sum);
                        sumAndDiff.add(diff);

                    SumHolder tileHolder = (SumHolder) holder;
                    tileHolder.title.setText(current.getTitle());

                    // contains compares boxed numbers with equals, so with sum 14 and diff 6 a
                    // current value of 6 or 14 shows the primary image and every other value the
                    // alternate one.
                    if (!sumAndDiff.contains(current.getValue1())) {
                        tileHolder.icon1.setImageResource(AltImageResources.altResource(current.getValue1()));
                    } else {
                        tileHolder.icon1.setImageResource(ImageResolver.primaryResource(current.getValue1()));
                    }
                    // Same rule for each remaining icon, each checked against the same two
                    // numbers.
                    if (!sumAndDiff.contains(current.getValue2())) {
                        tileHolder.icon2.setImageResource(AltImageResources.altResource(current.getValue2()));
                    } else {
                        tileHolder.icon2.setImageResource(ImageResolver.primaryResource(current.getValue2()));
                    }
                    if (!sumAndDiff.contains(current.getValue3())) {
                        tileHolder.icon3.setImageResource(AltImageResources.altResource(current.getValue3()));
                    } else {
                        tileHolder.icon3.setImageResource(ImageResolver.primaryResource(current.getValue3()));
                    }
                    if (!sumAndDiff.contains(current.getValue4())) {
                        tileHolder.icon4.setImageResource(AltImageResources.altResource(current.getValue4()));
                    } else {
                        tileHolder.icon4.setImageResource(ImageResolver.primaryResource(current.getValue4()));
                    }
                    if (!sumAndDiff.contains(current.getValue5())) {
                        tileHolder.icon5.setImageResource(AltImageResources.altResource(current.getValue5()));
                    } else {
                        tileHolder.icon5.setImageResource(ImageResolver.primaryResource(current.getValue5()));
                    }
                    if (!sumAndDiff.contains(current.getValue6())) {
                        tileHolder.icon6.setImageResource(AltImageResources.altResource(current.getValue6()));
                    } else {
                        tileHolder.icon6.setImageResource(ImageResolver.primaryResource(current.getValue6()));
                    }
                    if (!sumAndDiff.contains(current.getValue7())) {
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
        // Inflates the result row layout with attachToRoot false so RecyclerView attaches the view
        // itself.
        View view = inflater.inflate(LayoutIds.RESULT_ROW, parent, false);
        lastHolder = new SumHolder(view);
        return lastHolder;
    }

    /**
     * Looks up the title and the seven icon views once per inflated row, so binding only sets
     * their contents.
     */
    class SumHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon1, icon2, icon3, icon4, icon5, icon6, icon7;

        public SumHolder(View itemView) {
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
