/*
 * Binds a list of DrawResult objects to grid rows of a title and seven tile images, with one row
 * for every draw except the last. For each row, the bind step gathers the numbers of the draw
 * before it and the draw after it, then picks an image for each of the row's seven numbers. An
 * even number that sits exactly two away from any number in either neighbouring draw gets its
 * ImageResolver image. Every other number gets its AltImageResources image. Neighbours are read by
 * list position, so the list order decides which draws are compared.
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
import java.util.List;

public class EvenTileAdapter extends RecyclerView.Adapter
{

    /**
     * Built once from the constructor's context and reused for every row inflated in
     * onCreateViewHolder.
     */
    private LayoutInflater inflater;
    private int lastIndex = -1;
    /**
     * Raw list read by position and cast to DrawResult during bind, so any other element type
     * throws ClassCastException there. The field holds the caller's list reference, so later
     * changes to that list show on the next count or bind.
     */
    List items;

    Context context;
    /**
     * Set to the most recently created holder in onCreateViewHolder; binding works on the holder
     * that RecyclerView passes in.
     */
    EvenTileHolder holder;
    private boolean sortNumerically;
    private SharedPreferences prefs;

    /**
     * The context supplies both the inflater and the default shared preferences. A null data list
     * makes getItemCount report zero rows.
     */
    public EvenTileAdapter(Context ctx, List data) {
        inflater = LayoutInflater.from(ctx);
        items = data;
        this.context = ctx;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.sortNumerically = this.prefs.getBoolean("sort_results_numerically", true);

    }

    /**
     * Reports one row fewer than the list size, because each row needs the draw after it and the
     * last draw is only ever read as a neighbour. For 10 draws this gives 9 rows (positions 0 to
     * 8, with position 8 reading index 9). An empty list gives max(-1, 0) = 0.
     */
    @Override
    public int getItemCount() {
        if (this.items != null) {
            return Math.max(this.items.size() - 1, 0);
        } else {
            return 0;
        }
    }

    /**
     * Position 0 is type 0 and every other position is type 1. onCreateViewHolder inflates the
     * same layout for both, so the types only keep the first row's holders in their own recycling
     * pool.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without attaching to the parent, since RecyclerView adds the row view itself.
        View inflate = inflater.inflate(LayoutIds.tileGridRow, parent, false);
        holder = new EvenTileHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView tileview;
        int imagedata;

        // Guards an empty list; with the count at zero this is not normally reached.
        if (items.size() == 0) {
            return;
        }

        // Repeats the count's bound so that items.get(position + 1) below stays inside the list.
        if (position < items.size()-1) {
            // A holder of any other type is left untouched.
            if (holder instanceof EvenTileHolder) {


                DrawResult thisdr = (DrawResult) items.get(position);

                // leftColumn takes the seven numbers of the draw before this one and rightColumn
                // those of the draw after it; every tile is tested against both lists.
                List<Integer> leftColumn = new ArrayList<Integer>();
                List<Integer> rightColumn = new ArrayList<Integer>();

                // the first row has no earlier draw; use placeholder values
                if (position == 0) {
                    // The placeholders start at 501, so a tile can match one only if its number is
                    // 499 or more; below that, row 0 is judged on the next draw alone.
                    leftColumn.add(501);
                    leftColumn.add(502);
                    leftColumn.add(503);
                    leftColumn.add(504);
                    leftColumn.add(505);
                    leftColumn.add(506);
                    leftColumn.add(507);
                }
                if (position > 0) {
                    // The earlier neighbour is the element directly before this one in the list.
                    DrawResult leftdr = (DrawResult) items.get(position - 1);
                    leftColumn.add(leftdr.getNumber1());
                    leftColumn.add(leftdr.getNumber2());
                    leftColumn.add(leftdr.getNumber3());
                    leftColumn.add(leftdr.getNumber4());
                    leftColumn.add(leftdr.getNumber5());
                    leftColumn.add(leftdr.getNumber6());
                    leftColumn.add(leftdr.getNumber7());
                }

                // Safe because position is at most items.size() - 2 here.
                DrawResult rightdr = (DrawResult) items.get(position + 1);
                rightColumn.add(rightdr.getNumber1());
                rightColumn.add(rightdr.getNumber2());
                rightColumn.add(rightdr.getNumber3());
                rightColumn.add(rightdr.getNumber4());
                rightColumn.add(rightdr.getNumber5());
                rightColumn.add(rightdr.getNumber6());
                rightColumn.add(rightdr.getNumber7());

                EvenTileAdapter.EvenTileHolder th = (EvenTileAdapter.EvenTileHolder)holder;

                th.gridTitle.setText(thisdr.getTitle());

                // A number is marked when number - 2 or number + 2 appears in either neighbouring
                // draw. For example, 14 passes if 12 or 16 is in the previous draw or the next
                // one.
                if ((rightColumn.contains( (thisdr.getNumber1() - 2))) || (rightColumn.contains( (thisdr.getNumber1() + 2))) || (leftColumn.contains( (thisdr.getNumber1() - 2))) || (leftColumn.contains( (thisdr.getNumber1() + 2)))) {

                    // Only even numbers that pass get the ImageResolver image. An odd number
                    // always ends up with its AltImageResources image, whatever its neighbours
                    // hold; 15 beside 17 is treated the same as a number with no close neighbour.
                    if (thisdr.getNumber1() % 2 == 0) {
                        tileview = th.tile1;
                        imagedata = ImageResolver.getImageId(thisdr.getNumber1());
                    }
                    else {
                        tileview = th.tile1;
                        imagedata = AltImageResources.getImageId(thisdr.getNumber1());
                    }
                }
                else {
                    // No neighbour within two, so the AltImageResources image is used.
                    tileview = th.tile1;
                    imagedata = AltImageResources.getImageId(thisdr.getNumber1());
                }
                // Every tile is set on every bind, so a recycled holder never keeps an image from
                // an earlier draw.
                tileview.setImageResource(imagedata);

                // Second number into tile2, by the same choice: 30 beside 28 or 32 gets the
                // ImageResolver image, while 31 beside 29 does not.
                if ((rightColumn.contains( (thisdr.getNumber2() - 2))) || (rightColumn.contains( (thisdr.getNumber2() + 2))) || (leftColumn.contains( (thisdr.getNumber2() - 2))) || (leftColumn.contains( (thisdr.getNumber2() + 2)))) {

                    if (thisdr.getNumber2() % 2 == 0) {
                        tileview = th.tile2;
                        imagedata = ImageResolver.getImageId(thisdr.getNumber2());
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

                // Third number into tile3; for example 8 is marked if 6 or 10 appears in either
                // neighbour.
                if ((rightColumn.contains( (thisdr.getNumber3() - 2))) || (rightColumn.contains( (thisdr.getNumber3() + 2))) || (leftColumn.contains( (thisdr.getNumber3() - 2))) || (leftColumn.contains( (thisdr.getNumber3() + 2)))) {

                    if (thisdr.getNumber3() % 2 == 0) {
                        tileview = th.tile3;
                        imagedata = ImageResolver.getImageId(thisdr.getNumber3());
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

                // Fourth number into tile4; the test uses contains on Integer lists, so matching
                // is by value, not by position within the neighbouring draw.
                if ((rightColumn.contains( (thisdr.getNumber4() - 2))) || (rightColumn.contains( (thisdr.getNumber4() + 2))) || (leftColumn.contains( (thisdr.getNumber4() - 2))) || (leftColumn.contains( (thisdr.getNumber4() + 2)))) {

                    if (thisdr.getNumber4() % 2 == 0) {
                        tileview = th.tile4;
                        imagedata = ImageResolver.getImageId(thisdr.getNumber4());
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

                // Fifth number into tile5; one match in either neighbour is enough, and extra
                // matches change nothing.
                if ((rightColumn.contains( (thisdr.getNumber5() - 2))) || (rightColumn.contains( (thisdr.getNumber5() + 2))) || (leftColumn.contains( (thisdr.getNumber5() - 2))) || (leftColumn.contains( (thisdr.getNumber5() + 2)))) {

                    if (thisdr.getNumber5() % 2 == 0) {
                        tileview = th.tile5;
                        imagedata = ImageResolver.getImageId(thisdr.getNumber5());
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

                // Sixth number into tile6, tested against the same two neighbour lists built once
                // above.
                if ((rightColumn.contains( (thisdr.getNumber6() - 2))) || (rightColumn.contains( (thisdr.getNumber6() + 2))) || (leftColumn.contains( (thisdr.getNumber6() - 2))) || (leftColumn.contains( (thisdr.getNumber6() + 2)))) {

                    if (thisdr.getNumber6() % 2 == 0) {
                        tileview = th.tile6;
                        imagedata = ImageResolver.getImageId(thisdr.getNumber6());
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

                // Seventh number into tile7, the last of the seven numbers a DrawResult supplies
                // here.
                if ((rightColumn.contains( (thisdr.getNumber7() - 2))) || (rightColumn.contains( (thisdr.getNumber7() + 2))) || (leftColumn.contains( (thisdr.getNumber7() - 2))) || (leftColumn.contains( (thisdr.getNumber7() + 2)))) {

                    if (thisdr.getNumber7() % 2 == 0) {
                        tileview = th.tile7;
                        imagedata = ImageResolver.getImageId(thisdr.getNumber7());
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
     * Caches the title and seven tile views of one tileGridRow inflation, looked up once when the
     * row is created so that binding avoids repeated findViewById calls.
     */
    class EvenTileHolder extends RecyclerView.ViewHolder {

        ImageView tile1;
        ImageView tile2;
        ImageView tile3;
        ImageView tile4;
        ImageView tile5;
        ImageView tile6;
        ImageView tile7;
        TextView gridTitle;

        public EvenTileHolder(View itemView) {
            super(itemView);
            // These ids must exist in tileGridRow; otherwise findViewById returns null and the
            // first setText or setImageResource during bind throws.
            gridTitle = itemView.findViewById(ViewIds.gridTitle);
            tile1 = itemView.findViewById(ViewIds.gridTile1);
            tile2 = itemView.findViewById(ViewIds.gridTile2);
            tile3 = itemView.findViewById(ViewIds.gridTile3);
            tile4 = itemView.findViewById(ViewIds.gridTile4);
            tile5 = itemView.findViewById(ViewIds.gridTile5);
            tile6 = itemView.findViewById(ViewIds.gridTile6);
            tile7 = itemView.findViewById(ViewIds.gridTile7);
        }
    }


}
