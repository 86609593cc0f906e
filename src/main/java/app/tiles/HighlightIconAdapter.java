/*
 * Binds DrawResult objects to rows that show a title and seven number icons. For each of the seven
 * numbers it checks a fixed list of values: a number in the list gets
 * ImageResolver.forHighlightedNumber, and any other number gets AltImageResources.forNumber. Every
 * position uses the same highlightRow layout and HighlightIconHolder, even though getItemViewType
 * gives position 0 its own type. The constructor also reads a sorting preference into a field.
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

import java.util.Arrays;
import java.util.List;

public class HighlightIconAdapter extends RecyclerView.Adapter {

    /**
     * Expected to hold DrawResult objects. It may be null, and getItemCount then reports 0, so no
     * bind happens.
     */
    List items;
    List highlightedValues;
    Context context;

    HighlightIconHolder holder;
    private LayoutInflater inflater;
    private int lastPosition = -1;
    SharedPreferences prefs;
    boolean sortNumerically;

    public HighlightIconAdapter (Context context, List items) {

        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;

        // values shown with the highlighted image
        final List highlightedArray = Arrays.asList(1, 5, 9, 11,15, 19, 21, 25, 29,31, 35, 39, 41,45, 49);
        // Membership is tested with List.contains, which compares boxed values by equals. For
        // example, 25 is in the list and gets the highlighted image, while 26 is not and gets the
        // alternate image.
        highlightedValues = highlightedArray;

        prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Falls back to true when the "sort_results_numerically" key has never been written.
        sortNumerically = prefs.getBoolean("sort_results_numerically", true);


    }


    @Override
    public int getItemCount() {

        // A null list counts as empty rather than failing.
        return items != null ? items.size(): 0;
    }



    @Override
    public int getItemViewType(int position) {
        // Separates only the first row. onCreateViewHolder ignores viewType, so both types get the
        // same layout.
        return position == 0? 0: 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Returns early when the list is empty. The method is not called then anyway, because
        // getItemCount reports 0.
        if (items.size()== 0){
            return;
        }


        // The bounds check and instanceof guard skip binding for any holder of another class or
        // any position past the end, leaving that view unchanged.
        if (position < items.size() && holder instanceof HighlightIconHolder) {

            final DrawResult current = (DrawResult) items.get(position);
            HighlightIconHolder iconHolder =  (HighlightIconHolder) holder;

            iconHolder.titleView.setText(current.getTitle());


            // The same test repeats for all seven slots. Number 45 is in the list and gets
            // forHighlightedNumber(45); number 46 is not and gets AltImageResources.forNumber(46).
            if (highlightedValues.contains(current.getNumber1())) {

                iconHolder.firstIcon.setImageResource(ImageResolver.forHighlightedNumber(current.getNumber1()));

            } else {

                iconHolder.firstIcon.setImageResource(AltImageResources.forNumber(current.getNumber1()));
            }

            if (highlightedValues.contains(current.getNumber2())) {

                iconHolder.secondIcon.setImageResource(ImageResolver.forHighlightedNumber(current.getNumber2()));

            } else {

                iconHolder.secondIcon.setImageResource(AltImageResources.forNumber(current.getNumber2()));
            }


            if (highlightedValues.contains(current.getNumber3())) {

                iconHolder.thirdIcon.setImageResource(ImageResolver.forHighlightedNumber(current.getNumber3()));

            } else {

                iconHolder.thirdIcon.setImageResource(AltImageResources.forNumber(current.getNumber3()));
            }

            if (highlightedValues.contains(current.getNumber4())) {

                iconHolder.fourthIcon.setImageResource(ImageResolver.forHighlightedNumber(current.getNumber4()));

            } else {

                iconHolder.fourthIcon.setImageResource(AltImageResources.forNumber(current.getNumber4()));
            }

            if (highlightedValues.contains(current.getNumber5())) {

                iconHolder.fifthIcon.setImageResource(ImageResolver.forHighlightedNumber(current.getNumber5()));

            } else {

                iconHolder.fifthIcon.setImageResource(AltImageResources.forNumber(current.getNumber5()));
            }

            if (highlightedValues.contains(current.getNumber6())) {

                iconHolder.sixthIcon.setImageResource(ImageResolver.forHighlightedNumber(current.getNumber6()));

            } else {

                iconHolder.sixthIcon.setImageResource(AltImageResources.forNumber(current.getNumber6()));
            }

            if (highlightedValues.contains(current.getNumber7())) {

                iconHolder.seventhIcon.setImageResource(ImageResolver.forHighlightedNumber(current.getNumber7()));

            } else {

                iconHolder.seventhIcon.setImageResource(AltImageResources.forNumber(current.getNumber7()));
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        view = inflater.inflate(LayoutIds.highlightRow, parent, false);

        // The field keeps only the most recently created holder and is overwritten each time a row
        // is inflated.
        holder = new HighlightIconHolder(view);
        return holder;
    }

    class HighlightIconHolder extends RecyclerView.ViewHolder{

        TextView titleView;

        ImageView firstIcon;
        ImageView secondIcon;
        ImageView thirdIcon;
        ImageView fourthIcon;
        ImageView fifthIcon;
        ImageView sixthIcon;
        ImageView seventhIcon;

        /**
         * Looks up the title and the seven icon views once per inflated row, so binding never
         * repeats findViewById.
         */
        public HighlightIconHolder(View itemView){
            super(itemView);

            titleView = itemView.findViewById(ViewIds.highlightTitle);

            firstIcon = itemView.findViewById(ViewIds.highlightIcon1);
            secondIcon = itemView.findViewById(ViewIds.highlightIcon2);
            thirdIcon = itemView.findViewById(ViewIds.highlightIcon3);
            fourthIcon = itemView.findViewById(ViewIds.highlightIcon4);
            fifthIcon = itemView.findViewById(ViewIds.highlightIcon5);
            sixthIcon = itemView.findViewById(ViewIds.highlightIcon6);
            seventhIcon = itemView.findViewById(ViewIds.highlightIcon7);
        }

    }


}
