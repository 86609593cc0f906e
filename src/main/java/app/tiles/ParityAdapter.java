/*
 * Shows one row per DrawResult with its title and seven icons, choosing each icon's image by the
 * parity of its value: even values get ImageResolver.primaryResource and odd values get
 * AltImageResources.altResource. Binding reads only the entry at its own position, so every entry
 * in the list gets a row. RecyclerView drives the adapter through getItemCount,
 * onCreateViewHolder, which inflates the result row layout into a ParityHolder, and
 * onBindViewHolder, which fills that holder.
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

public class ParityAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private int lastPosition = -1;
    private SharedPreferences prefs;
    private boolean sortNumerically;
    /**
     * Rows to show, kept by reference; each element is cast to DrawResult when bound.
     */
    List items;
    Context context;
    /**
     * Overwritten by every holder as it is created, so it refers to the most recently created row.
     */
    ParityHolder lastHolder;

    public ParityAdapter(Context context, List data) {
        this.inflater = LayoutInflater.from(context);
        this.items = data;
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Read once here, defaulting to true when the key has never been stored.
        this.sortNumerically = prefs.getBoolean("sort_results_numerically", true);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView has no position to bind.
        return items != null ? this.items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets type 0; onCreateViewHolder ignores viewType, so every row uses the
        // same layout.
        return (position == 0) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (this.items.size() != 0) {
            // Positions past the end bind nothing, so a recycled holder keeps its earlier
            // contents.
            if(position >= items.size()) {

            }
            else {
                // Holders made by onCreateViewHolder are always ParityHolder, so this test passes
                // for them.
                if (holder instanceof ParityHolder) {
                    DrawResult current = (DrawResult) items.get(position);
                    ParityHolder tileHolder = (ParityHolder) holder;
                    tileHolder.title.setText(current.getTitle());
                    // Zero and even negatives also give 0 here, while in Java an odd negative
                    // value gives -1 and so takes the alternate image like any odd value. Example:
                    // 4 shows the primary image, 7 the alternate one.
                    if (current.getValue1() % 2 == 0) {
                        tileHolder.icon1.setImageResource(ImageResolver.primaryResource(current.getValue1()));
                    } else {
                        tileHolder.icon1.setImageResource(AltImageResources.altResource(current.getValue1()));
                    }
                    // Same test repeated for each icon; each icon depends only on its own value.
                    if (current.getValue2() % 2 == 0) {
                        tileHolder.icon2.setImageResource(ImageResolver.primaryResource(current.getValue2()));
                    } else {
                        tileHolder.icon2.setImageResource(AltImageResources.altResource(current.getValue2()));
                    }
                    if (current.getValue3() % 2 == 0) {
                        tileHolder.icon3.setImageResource(ImageResolver.primaryResource(current.getValue3()));
                    } else {
                        tileHolder.icon3.setImageResource(AltImageResources.altResource(current.getValue3()));
                    }
                    if (current.getValue4() % 2 == 0) {
                        tileHolder.icon4.setImageResource(ImageResolver.primaryResource(current.getValue4()));
                    } else {
                        tileHolder.icon4.setImageResource(AltImageResources.altResource(current.getValue4()));
                    }
                    if (current.getValue5() % 2 == 0) {
                        tileHolder.icon5.setImageResource(ImageResolver.primaryResource(current.getValue5()));
                    } else {
                        tileHolder.icon5.setImageResource(AltImageResources.altResource(current.getValue5()));
                    }
                    if (current.getValue6() % 2 == 0) {
                        tileHolder.icon6.setImageResource(ImageResolver.primaryResource(current.getValue6()));
                    } else {
                        tileHolder.icon6.setImageResource(AltImageResources.altResource(current.getValue6()));
                    }
                    if (current.getValue7() % 2 == 0) {
                        tileHolder.icon7.setImageResource(ImageResolver.primaryResource(current.getValue7()));
                    } else {
                        tileHolder.icon7.setImageResource(AltImageResources.altResource(current.getValue7()));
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
        lastHolder = new ParityHolder(view);
        return lastHolder;
    }

    /**
     * Looks up the title and the seven icon views once per inflated row, so binding only sets
     * their contents.
     */
    class ParityHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon1, icon2, icon3, icon4, icon5, icon6, icon7;

        public ParityHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(ViewIds.RESULT_TITLE);
            this.icon1 = (ImageView) itemView.findViewById(ViewIds.RESULT_ICON_1);
            this.icon2 = (ImageView) itemView.findViewById(ViewIds.RESULT_ICON_2);
            this.icon3 = (ImageView) itemView.findViewById(ViewIds.RESULT_ICON_3);
            this.icon4 = (ImageView) itemView.findViewById(ViewIds.RESULT_ICON_4);
            this.icon5 = (ImageView) itemView.findViewById(ViewIds.RESULT_ICON_5);
            this.icon6 = (ImageView) itemView.findViewById(ViewIds.RESULT_ICON_6);
            this.icon7 = (ImageView) itemView.findViewById(ViewIds.RESULT_ICON_7);
        }
    }
}
