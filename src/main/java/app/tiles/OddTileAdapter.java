/*
 * Binds a list of DrawResult objects to rows of a title and seven tile images, comparing each draw
 * with the draw two places before it and the draw two places after it. An odd number that sits
 * exactly two away from any number in either of those draws gets ImageResolver's alternate image.
 * Every other number gets its AltImageResources image. The last two draws in the list never get
 * rows of their own and serve only as later comparisons. The first two rows have no earlier draw
 * to compare against.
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

import app.lotto.LayoutIds;
import app.lotto.ViewIds;
import app.model.AltImageResources;
import model.DrawResult;
import model.ImageResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OddTileAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private int lastIndex = -1;
    /**
     * Replaced by the constructor's list; getItemCount treats null as empty, and the elements must
     * be DrawResult for the casts in bind.
     */
    List items = Collections.EMPTY_LIST;

    Context context;
    OddTileHolder lastHolder;
    SharedPreferences prefs;
    boolean sortNumerically;

    /**
     * Takes the inflater and default shared preferences from the given context.
     */
    public OddTileAdapter(Context ctx, List data) {
        inflater = LayoutInflater.from(ctx);
        items = data;
        this.context = ctx;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.sortNumerically = this.prefs.getBoolean("sort_results_numerically", true);
    }

    /**
     * Two fewer rows than draws, since each row reads items.get(position + 2). With 7 draws the
     * rows are positions 0 to 4, and position 4 reads the last draw at index 6. With 2 or fewer
     * draws the count is 0.
     */
    @Override
    public int getItemCount() {
        if (this.items != null) {
            return Math.max(this.items.size() - 2, 0);
        } else {
            return 0;
        }
    }

    /**
     * Splits position 0 into its own view type; the same layout is inflated for both types.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates oddTileRow, a separate layout from the tileGridRow used by the other draw
        // adapters, with its own view ids.
        View inflate = inflater.inflate(LayoutIds.oddTileRow, parent, false);
        // lastHolder only ever holds the most recently created holder.
        lastHolder = new OddTileHolder(inflate);
        return lastHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView tileview;
        int imagedata;

        // An empty list returns without touching the holder.
        if (items.size() == 0) {
            return;
        }

        // Matches the count's bound so that items.get(position + 2) below stays inside the list.
        if (position < items.size()-2) {

            if (holder instanceof OddTileAdapter.OddTileHolder) {


                DrawResult thisdr = (DrawResult) items.get(position);

                // leftColumn holds the draw two places back and rightColumn the draw two places
                // ahead; the draws directly beside this one are not consulted.
                List<Integer> leftColumn = new ArrayList<Integer>();
                List<Integer> rightColumn = new ArrayList<Integer>();

                // the first two rows have no draw two places back; use placeholder values
                if (position < 2) {
                    // Positions 0 and 1 have no draw two back. A tile can match these placeholders
                    // only if its number is 499 or more.
                    leftColumn.add(501);
                    leftColumn.add(502);
                    leftColumn.add(503);
                    leftColumn.add(504);
                    leftColumn.add(505);
                    leftColumn.add(506);
                    leftColumn.add(507);
                }

                if (position > 1) {
                    // Row 3, for example, compares against index 1 and index 5, never against
                    // indexes 2 and 4.
                    DrawResult leftdr = (DrawResult) items.get(position-2);
                    leftColumn.add(leftdr.getNumber1());
                    leftColumn.add(leftdr.getNumber2());
                    leftColumn.add(leftdr.getNumber3());
                    leftColumn.add(leftdr.getNumber4());
                    leftColumn.add(leftdr.getNumber5());
                    leftColumn.add(leftdr.getNumber6());
                    leftColumn.add(leftdr.getNumber7());
                }

                // position + 2 is at most items.size() - 1 because of the bound above.
                DrawResult rightdr = (DrawResult) items.get(position+2);
                rightColumn.add(rightdr.getNumber1());
                rightColumn.add(rightdr.getNumber2());
                rightColumn.add(rightdr.getNumber3());
                rightColumn.add(rightdr.getNumber4());
                rightColumn.add(rightdr.getNumber5());
                rightColumn.add(rightdr.getNumber6());
                rightColumn.add(rightdr.getNumber7());

                OddTileAdapter.OddTileHolder th = (OddTileAdapter.OddTileHolder)holder;

                // The row's title is taken from the draw it shows.
                th.title.setText(thisdr.getTitle());

                // Marked when number - 2 or number + 2 appears in either compared draw. Example:
                // 23 passes if 21 or 25 is two draws back or two draws ahead.
                if ((rightColumn.contains( (thisdr.getNumber1() - 2))) || (rightColumn.contains( (thisdr.getNumber1() + 2))) || (leftColumn.contains( (thisdr.getNumber1() - 2))) || (leftColumn.contains( (thisdr.getNumber1() + 2)))) {

                    // Only odd numbers that pass get ImageResolver.getAlternateImageId. An even
                    // number always gets its AltImageResources image, whatever the compared draws
                    // hold.
                    if (thisdr.getNumber1() % 2 == 1) {
                        tileview = th.tile1;
                        imagedata = ImageResolver.getAlternateImageId(thisdr.getNumber1());
                    }
                    else {
                        tileview = th.tile1;
                        imagedata = AltImageResources.getImageId(thisdr.getNumber1());
                    }
                }
                else {
                    // Nothing within two in either compared draw, so the AltImageResources image
                    // is used.
                    tileview = th.tile1;
                    imagedata = AltImageResources.getImageId(thisdr.getNumber1());
                }
                // Set on every bind so a recycled holder shows only this draw's image.
                tileview.setImageResource(imagedata);

                // Second number into tile2: 7 beside 5 or 9 gets the alternate image, while 8
                // beside 6 does not.
                if ((rightColumn.contains( (thisdr.getNumber2() - 2))) || (rightColumn.contains( (thisdr.getNumber2() + 2))) || (leftColumn.contains( (thisdr.getNumber2() - 2))) || (leftColumn.contains( (thisdr.getNumber2() + 2)))) {

                    if (thisdr.getNumber2() % 2 == 1) {
                        tileview = th.tile2;
                        imagedata = ImageResolver.getAlternateImageId(thisdr.getNumber2());
                    }
                    else {
                        tileview = th.tile2;
                        imagedata = AltImageResources.getImageId(thisdr.getNumber2());
                    }
                }
                else {
                    tileview = th.tile2;
                    imagedata = AltImageResources.getImageId(thisdr.getNumber2());
                }
                tileview.setImageResource(imagedata);

                // Third number into tile3, checked against the same two lists built once for the
                // row.
                if ((rightColumn.contains( (thisdr.getNumber3() - 2))) || (rightColumn.contains( (thisdr.getNumber3() + 2))) || (leftColumn.contains( (thisdr.getNumber3() - 2))) || (leftColumn.contains( (thisdr.getNumber3() + 2)))) {

                    if (thisdr.getNumber3() % 2 == 1) {
                        tileview = th.tile3;
                        imagedata = ImageResolver.getAlternateImageId(thisdr.getNumber3());
                    }
                    else {
                        tileview = th.tile3;
                        imagedata = AltImageResources.getImageId(thisdr.getNumber3());
                    }
                }
                else {
                    tileview = th.tile3;
                    imagedata = AltImageResources.getImageId(thisdr.getNumber3());
                }
                tileview.setImageResource(imagedata);

                // Fourth number into tile4; contains compares Integer values, so the match does
                // not depend on where the number sits in the other draw.
                if ((rightColumn.contains( (thisdr.getNumber4() - 2))) || (rightColumn.contains( (thisdr.getNumber4() + 2))) || (leftColumn.contains( (thisdr.getNumber4() - 2))) || (leftColumn.contains( (thisdr.getNumber4() + 2)))) {

                    if (thisdr.getNumber4() % 2 == 1) {
                        tileview = th.tile4;
                        imagedata = ImageResolver.getAlternateImageId(thisdr.getNumber4());
                    }
                    else {
                        tileview = th.tile4;
                        imagedata = AltImageResources.getImageId(thisdr.getNumber4());
                    }
                }
                else {
                    tileview = th.tile4;
                    imagedata = AltImageResources.getImageId(thisdr.getNumber4());
                }
                tileview.setImageResource(imagedata);

                // Fifth number into tile5; a single match in either list is enough.
                if ((rightColumn.contains( (thisdr.getNumber5() - 2))) || (rightColumn.contains( (thisdr.getNumber5() + 2))) || (leftColumn.contains( (thisdr.getNumber5() - 2))) || (leftColumn.contains( (thisdr.getNumber5() + 2)))) {

                    if (thisdr.getNumber5() % 2 == 1) {
                        tileview = th.tile5;
                        imagedata = ImageResolver.getAlternateImageId(thisdr.getNumber5());
                    }
                    else {
                        tileview = th.tile5;
                        imagedata = AltImageResources.getImageId(thisdr.getNumber5());
                    }
                }
                else {
                    tileview = th.tile5;
                    imagedata = AltImageResources.getImageId(thisdr.getNumber5());
                }
                tileview.setImageResource(imagedata);

                // Sixth number into tile6, by the same parity-then-closeness choice.
                if ((rightColumn.contains( (thisdr.getNumber6() - 2))) || (rightColumn.contains( (thisdr.getNumber6() + 2))) || (leftColumn.contains( (thisdr.getNumber6() - 2))) || (leftColumn.contains( (thisdr.getNumber6() + 2)))) {

                    if (thisdr.getNumber6() % 2 == 1) {
                        tileview = th.tile6;
                        imagedata = ImageResolver.getAlternateImageId(thisdr.getNumber6());
                    }
                    else {
                        tileview = th.tile6;
                        imagedata = AltImageResources.getImageId(thisdr.getNumber6());
                    }
                }
                else {
                    tileview = th.tile6;
                    imagedata = AltImageResources.getImageId(thisdr.getNumber6());
                }
                tileview.setImageResource(imagedata);

                // Seventh and last number into tile7.
                if ((rightColumn.contains( (thisdr.getNumber7() - 2))) || (rightColumn.contains( (thisdr.getNumber7() + 2))) || (leftColumn.contains( (thisdr.getNumber7() - 2))) || (leftColumn.contains( (thisdr.getNumber7() + 2)))) {

                    if (thisdr.getNumber7() % 2 == 1) {
                        tileview = th.tile7;
                        imagedata = ImageResolver.getAlternateImageId(thisdr.getNumber7());
                    }
                    else {
                        tileview = th.tile7;
                        imagedata = AltImageResources.getImageId(thisdr.getNumber7());
                    }
                }
                else {
                    tileview = th.tile7;
                    imagedata = AltImageResources.getImageId(thisdr.getNumber7());
                }
                tileview.setImageResource(imagedata);

            }
        }

    }

    /**
     * Caches the title and seven tile views of one oddTileRow inflation for reuse across binds.
     */
    class OddTileHolder extends RecyclerView.ViewHolder {

        ImageView tile1;
        ImageView tile2;
        ImageView tile3;
        ImageView tile4;
        ImageView tile5;
        ImageView tile6;
        ImageView tile7;
        TextView title;

        public OddTileHolder(View itemView) {
            super(itemView);
            // These ids must exist in oddTileRow; otherwise findViewById returns null and binding
            // throws on the first view access.
            title = itemView.findViewById(ViewIds.oddRowTitle);
            tile1 = itemView.findViewById(ViewIds.oddTile1);
            tile2 = itemView.findViewById(ViewIds.oddTile2);
            tile3 = itemView.findViewById(ViewIds.oddTile3);
            tile4 = itemView.findViewById(ViewIds.oddTile4);
            tile5 = itemView.findViewById(ViewIds.oddTile5);
            tile6 = itemView.findViewById(ViewIds.oddTile6);
            tile7 = itemView.findViewById(ViewIds.oddTile7);
        }
    }


}
