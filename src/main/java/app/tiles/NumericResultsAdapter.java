/*
 * Displays a list of draw results as rows of a label and seven number images, giving each number
 * the ImageResolver image when a value one above or one below it appears in the item before or
 * after it in the list, and the AltImageResources image otherwise. The list holds one item more
 * than the rows shown, because getItemCount leaves out the last item and that item is read only as
 * the row below the final visible row. onCreateViewHolder inflates resultRow into a
 * NumericResultsHolder that caches the label and seven image views, and onBindViewHolder gathers
 * the neighbouring rows' numbers by index and fills the holder by position.
 */
package app.tiles;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class NumericResultsAdapter extends RecyclerView.Adapter{
    Context context;
    /**
     * The constructor replaces this empty default with its argument; items must be DrawResult
     * objects in display order because neighbours are looked up at position minus and plus one.
     */
    List items = Collections.EMPTY_LIST;
    private LayoutInflater inflater;
    SharedPreferences prefs;
    boolean sortNumerically;
    private int selectedPosition = -1;

    public NumericResultsAdapter(Context c, List items){
        inflater = LayoutInflater.from(c);
        this.items = items;
        context = c;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Read once with a default of true, so later changes to this preference reach the adapter
        // only when a new one is built.
        sortNumerically = prefs.getBoolean("sort_results_numerically", true);
    }

    /**
     * Overwritten by each onCreateViewHolder call, so it refers to the newest holder created, not
     * necessarily the last one bound.
     */
    NumericResultsAdapter.NumericResultsHolder lastHolder;

    @Override
    public int getItemViewType(int position) {
        // Position 0 returns type 0 and the rest type 1; both inflate the same layout, though
        // RecyclerView pools recycled holders per type.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(LayoutIds.resultRow, parent, false);
        lastHolder = new NumericResultsHolder(view);
        return lastHolder;
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(items.size()==0) return;

        // The last row only serves as the row below and is not bound
        if (position >= items.size() - 1) {return;}

        if (holder instanceof NumericResultsHolder) {
            DrawResult result = (DrawResult) items.get(position);

            List aboveNumbers = new ArrayList();

            // The first row has no row above; placeholder values stand in for it
            if (position == 0) {
                aboveNumbers.add(501);
                aboveNumbers.add(502);
                aboveNumbers.add(503);
                aboveNumbers.add(504);
                aboveNumbers.add(505);
                aboveNumbers.add(506);
                aboveNumbers.add(507);
            }

            // Past the first row the previous item's seven numbers are used, so row 2 is checked
            // against items 1 and 3.
            if (position > 0) {
                DrawResult above = (DrawResult) items.get(position-1);
                aboveNumbers.add(above.getNumber1());
                aboveNumbers.add(above.getNumber2());
                aboveNumbers.add(above.getNumber3());
                aboveNumbers.add(above.getNumber4());
                aboveNumbers.add(above.getNumber5());
                aboveNumbers.add(above.getNumber6());
                aboveNumbers.add(above.getNumber7());

            }

            // position+1 stays in range thanks to the guard above: with 4 items, rows 0 to 2 are
            // bound and row 2 reads item 3.
            DrawResult below = (DrawResult) items.get(position+1);
            List belowNumbers = new ArrayList();
            belowNumbers.add(below.getNumber1());
            belowNumbers.add(below.getNumber2());
            belowNumbers.add(below.getNumber3());
            belowNumbers.add(below.getNumber4());
            belowNumbers.add(below.getNumber5());
            belowNumbers.add(below.getNumber6());
            belowNumbers.add(below.getNumber7());



            NumericResultsHolder rHolder = (NumericResultsHolder) holder;

            rHolder.label.setText(result.getLabel());



            // Numbers next to a number in the rows above or below use the main image set
            if (belowNumbers.contains(result.getNumber1() - 1) ||
                    belowNumbers.contains(result.getNumber1()+1) ||
                    aboveNumbers.contains(result.getNumber1()-1) ||
                    aboveNumbers.contains(result.getNumber1()+1)) {

                // Example: 12 with 13 in the row above uses ImageResolver. 12 with only 14 nearby
                // uses AltImageResources. Unlike ConsecutiveOddAdapter, there is no parity test, so
                // even and odd numbers are treated alike.
                rHolder.image1.setImageResource(ImageResolver.resolve(result.getNumber1()));
            } else{
                // Reached when none of the four lookups matches, for example 20 when the nearest
                // neighbouring numbers are 18 and 22.
                rHolder.image1.setImageResource(AltImageResources.resolve(result.getNumber1()));
            }



            // The second through seventh numbers repeat the test independently, so a row may mix
            // both image sets; repeated values in a neighbour list do not change the result since
            // only membership counts.
            if (belowNumbers.contains(result.getNumber2() - 1) ||
                    belowNumbers.contains(result.getNumber2()+1) ||
                    aboveNumbers.contains(result.getNumber2()-1) ||
                    aboveNumbers.contains(result.getNumber2()+1)) {

                rHolder.image2.setImageResource(ImageResolver.resolve(result.getNumber2()));
            } else{
                rHolder.image2.setImageResource(AltImageResources.resolve(result.getNumber2()));
            }



            if (belowNumbers.contains(result.getNumber3() - 1) ||
                    belowNumbers.contains(result.getNumber3()+1) ||
                    aboveNumbers.contains(result.getNumber3()-1) ||
                    aboveNumbers.contains(result.getNumber3()+1)) {

                rHolder.image3.setImageResource(ImageResolver.resolve(result.getNumber3()));
            } else{
                rHolder.image3.setImageResource(AltImageResources.resolve(result.getNumber3()));
            }



            if (belowNumbers.contains(result.getNumber4() - 1) ||
                    belowNumbers.contains(result.getNumber4()+1) ||
                    aboveNumbers.contains(result.getNumber4()-1) ||
                    aboveNumbers.contains(result.getNumber4()+1)) {

                rHolder.image4.setImageResource(ImageResolver.resolve(result.getNumber4()));
            } else{
                rHolder.image4.setImageResource(AltImageResources.resolve(result.getNumber4()));
            }



            if (belowNumbers.contains(result.getNumber5() - 1) ||
                    belowNumbers.contains(result.getNumber5()+1) ||
                    aboveNumbers.contains(result.getNumber5()-1) ||
                    aboveNumbers.contains(result.getNumber5()+1)) {

                rHolder.image5.setImageResource(ImageResolver.resolve(result.getNumber5()));
            } else{
                rHolder.image5.setImageResource(AltImageResources.resolve(result.getNumber5()));
            }



            if (belowNumbers.contains(result.getNumber6() - 1) ||
                    belowNumbers.contains(result.getNumber6()+1) ||
                    aboveNumbers.contains(result.getNumber6()-1) ||
                    aboveNumbers.contains(result.getNumber6()+1)) {

                rHolder.image6.setImageResource(ImageResolver.resolve(result.getNumber6()));
            } else{
                rHolder.image6.setImageResource(AltImageResources.resolve(result.getNumber6()));
            }



            // Each slot gets an image on every bind through one branch or the other, so a recycled
            // holder bound here does not keep a previous row's image.
            if (belowNumbers.contains(result.getNumber7() - 1) ||
                    belowNumbers.contains(result.getNumber7()+1) ||
                    aboveNumbers.contains(result.getNumber7()-1) ||
                    aboveNumbers.contains(result.getNumber7()+1)) {

                rHolder.image7.setImageResource(ImageResolver.resolve(result.getNumber7()));
            } else{
                rHolder.image7.setImageResource(AltImageResources.resolve(result.getNumber7()));
            }

        }

    }

    @Override
    public int getItemCount() {
        // Returns one less than the list size since the last item only serves as a neighbour: 8
        // items give 7 rows, 1 item gives 0, and Math.max stops an empty list from giving -1; a
        // null list also yields 0.
        return (items != null) ? Math.max(items.size() - 1, 0) : 0;
    }


    /**
     * Inner class whose constructor looks up the label and seven image views once, so recycled
     * holders reuse them without further findViewById calls.
     */
    class NumericResultsHolder extends RecyclerView.ViewHolder {
        TextView label;

        ImageView image1;
        ImageView image2;
        ImageView image3;
        ImageView image4;
        ImageView image5;
        ImageView image6;
        ImageView image7;


        public NumericResultsHolder(View itemView) {
            super(itemView);
            // resultRow must contain every one of these ids; a missing view leaves its field null
            // and onBindViewHolder would throw a NullPointerException on it.
            label = (TextView) itemView.findViewById(ViewIds.label);


            image1 = (ImageView) itemView.findViewById(ViewIds.resultImage1);
            image2 = (ImageView) itemView.findViewById(ViewIds.resultImage2);
            image3 = (ImageView) itemView.findViewById(ViewIds.resultImage3);
            image4 = (ImageView) itemView.findViewById(ViewIds.resultImage4);
            image5 = (ImageView) itemView.findViewById(ViewIds.resultImage5);
            image6 = (ImageView) itemView.findViewById(ViewIds.resultImage6);
            image7 = (ImageView) itemView.findViewById(ViewIds.resultImage7);
        }
    }
}
