/*
 * Binds a list of DrawResult objects to grid rows of a title and seven tile images, with one row
 * for every draw except the last. Each of a draw's seven numbers is shifted ten up and ten down
 * with wrap-around in 1..49. The tile shows the ImageResolver image when either shifted value
 * appears in the draw before or the draw after, and the AltImageResources image otherwise. Parity
 * plays no part in this choice.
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

public class ShiftTileAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private int lastIndex = -1;
    /**
     * Caller's list, read by position and cast to DrawResult; null is treated as empty by
     * getItemCount.
     */
    List items;

    Context context;
    ShiftTileHolder holder;
    SharedPreferences prefs;
    boolean sortNumerically;

    public ShiftTileAdapter(Context ctx, List data) {
        inflater = LayoutInflater.from(ctx);
        items = data;
        this.context = ctx;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.sortNumerically = this.prefs.getBoolean("sort_results_numerically", true);

    }

    // adds 10, wrapping around within 1..49
    private int wrapForward(int thisnum) {
        // Example: 45 + 10 = 55, less 49 gives 6, while 39 gives 49 unchanged. Only one wrap is
        // applied, so results stay in 1..49 only for inputs in 1..49.
        int numval = thisnum + 10;
        if (numval > 49) {
            numval -= 49;
        }
        return numval;
    }

    // subtracts 10, wrapping around within 1..49
    private int wrapBack(int thisnum) {
        // Example: 3 - 10 = -7, plus 49 gives 42, while 11 gives 1 unchanged.
        int numval = thisnum - 10;
        if (numval < 1) {
            numval += 49;
        }
        return numval;
    }

    /**
     * True when either shifted value is in either list. All four checks are joined by OR, so
     * swapping the two lists or the two values gives the same answer.
     */
    private boolean hasConflict(List<Integer> thisDr, List<Integer> lastDr, int forward, int back) {
        return (lastDr.contains(back) || lastDr.contains(forward) || thisDr.contains(back) || thisDr.contains(forward));
    }

    @Override
    public int getItemCount() {
        // One row fewer than the list size, because each row reads the draw after it; for 10 draws
        // there are 9 rows, and an empty list gives 0.
        if (this.items != null) {
            return Math.max(this.items.size() - 1, 0);
        } else {
            return 0;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same tileGridRow layout and ids as EvenTileAdapter.
        View inflate = inflater.inflate(LayoutIds.tileGridRow, parent, false);
            return holder = new ShiftTileHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView tileview;
        int imagedata;

        if (items.size() == 0) {
            return;
        }

        // Keeps items.get(position + 1) below inside the list.
        if (position < items.size()-1) {
            if (holder instanceof ShiftTileAdapter.ShiftTileHolder) {



                DrawResult thisdr = (DrawResult) items.get(position);

                // prevDraw is the draw before this one and nextDraw the draw after; both are read
                // whole, rather than built number by number.
                List<Integer> prevDraw = new ArrayList<Integer>();
                List<Integer> nextDraw;

                // the first row has no earlier draw; use placeholder values
                if (position == 0) {
                    // Both wrap helpers return 1..49 for numbers in that range, so for such
                    // numbers these placeholders never match and row 0 is judged on the next draw
                    // alone.
                    prevDraw.add(501);
                    prevDraw.add(502);
                    prevDraw.add(503);
                    prevDraw.add(504);
                    prevDraw.add(505);
                    prevDraw.add(506);
                    prevDraw.add(507);
                }
                if (position > 0) {
                    // The list returned by getNumbers() replaces the placeholder list and is only
                    // read here.
                    prevDraw = ((DrawResult)items.get(position - 1)).getNumbers();
                }

                nextDraw = ((DrawResult)items.get(position + 1)).getNumbers();

                ShiftTileAdapter.ShiftTileHolder th = (ShiftTileAdapter.ShiftTileHolder)holder;

                th.gridTitle.setText(thisdr.getTitle());

                // Example: number 45 gives forward 6 and back 35, so the tile takes the
                // ImageResolver image if 6 or 35 is in the previous or next draw.
                if (hasConflict(nextDraw, prevDraw, wrapForward(thisdr.getNumber1()), wrapBack(thisdr.getNumber1()))) {

                    tileview = th.tile1;
                    imagedata = ImageResolver.getImageId(thisdr.getNumber1());
                }
                else {
                    tileview = th.tile1;
                    imagedata = AltImageResources.getImageId(thisdr.getNumber1());
                }
                tileview.setImageResource(imagedata);

                // Second number into tile2; for example 3 checks for 13 and 42.
                if (hasConflict(nextDraw, prevDraw, wrapForward(thisdr.getNumber2()), wrapBack(thisdr.getNumber2()))) {

                    tileview = th.tile2;
                    imagedata = ImageResolver.getImageId(thisdr.getNumber2());
                }
                else {
                    tileview = th.tile2;
                    imagedata = AltImageResources.getImageId(thisdr.getNumber2());
                }
                tileview.setImageResource(imagedata);

                // Third number into tile3; for example 40 checks for 1 and 30.
                if (hasConflict(nextDraw, prevDraw, wrapForward(thisdr.getNumber3()), wrapBack(thisdr.getNumber3()))) {

                    tileview = th.tile3;
                    imagedata = ImageResolver.getImageId(thisdr.getNumber3());
                }
                else {
                    tileview = th.tile3;
                    imagedata = AltImageResources.getImageId(thisdr.getNumber3());
                }
                tileview.setImageResource(imagedata);

                // Fourth number into tile4, against the same two draws.
                if (hasConflict(nextDraw, prevDraw, wrapForward(thisdr.getNumber4()), wrapBack(thisdr.getNumber4()))) {

                    tileview = th.tile4;
                    imagedata = ImageResolver.getImageId(thisdr.getNumber4());
                }
                else {
                    tileview = th.tile4;
                    imagedata = AltImageResources.getImageId(thisdr.getNumber4());
                }
                tileview.setImageResource(imagedata);

                // Fifth number into tile5; one hit in either draw is enough.
                if (hasConflict(nextDraw, prevDraw, wrapForward(thisdr.getNumber5()), wrapBack(thisdr.getNumber5()))) {

                    tileview = th.tile5;
                    imagedata = ImageResolver.getImageId(thisdr.getNumber5());
                }
                else {
                    tileview = th.tile5;
                    imagedata = AltImageResources.getImageId(thisdr.getNumber5());
                }
                tileview.setImageResource(imagedata);

                // Sixth number into tile6.
                if (hasConflict(nextDraw, prevDraw, wrapForward(thisdr.getNumber6()), wrapBack(thisdr.getNumber6()))) {

                    tileview = th.tile6;
                    imagedata = ImageResolver.getImageId(thisdr.getNumber6());
                }
                else {
                    tileview = th.tile6;
                    imagedata = AltImageResources.getImageId(thisdr.getNumber6());
                }
                tileview.setImageResource(imagedata);

                // Seventh number into tile7.
                if (hasConflict(nextDraw, prevDraw, wrapForward(thisdr.getNumber7()), wrapBack(thisdr.getNumber7()))) {

                    tileview = th.tile7;
                    imagedata = ImageResolver.getImageId(thisdr.getNumber7());
                }
                else {
                    tileview = th.tile7;
                    imagedata = AltImageResources.getImageId(thisdr.getNumber7());
                }
                // Both branches assigned th.tile7 to tileview, so setting th.tile7 directly has
                // the same effect as the other tiles.
                th.tile7.setImageResource(imagedata);

            }
        }

    }

    /**
     * Caches the title and seven tile views of one tileGridRow, looked up once per inflated row.
     */
    class ShiftTileHolder extends RecyclerView.ViewHolder {

        ImageView tile1;
        ImageView tile2;
        ImageView tile3;
        ImageView tile4;
        ImageView tile5;
        ImageView tile6;
        ImageView tile7;
        TextView gridTitle;

        public ShiftTileHolder(View itemView) {
            super(itemView);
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
