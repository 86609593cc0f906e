/*
 * Binds DrawResult objects to rows with a title and seven number icons, highlighting numbers that
 * appear in the fixed set 11, 22, 33, 44. A number in the set gets
 * ImageResolver.forHighlightedNumber, and any other number gets AltImageResources.forNumber. Rows
 * reuse the highlightRow layout and highlight ids that HighlightIconAdapter also binds. A sorting
 * preference is read into a field in the constructor.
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

public class ShortHighlightIconAdapter extends RecyclerView.Adapter {

    /**
     * Expected to contain DrawResult objects. A null list is allowed and counts as empty.
     */
    List items;
    List highlightedValues;
    Context context;

    ShortHighlightIconHolder holder;
    private LayoutInflater inflater;
    private int lastPosition = -1;
    SharedPreferences prefs;
    boolean sortNumerically;

    public ShortHighlightIconAdapter(Context context, List items) {

        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;

        // values shown with the highlighted image
        final List highlightedArray = Arrays.asList(11, 22, 33, 44);
        // Only these four values take the highlighted image. For example, 22 is highlighted, while
        // 23 or 21 take the alternate image.
        highlightedValues = highlightedArray;

        prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Reads "sort_results_numerically" and defaults to true when it has never been set.
        sortNumerically = prefs.getBoolean("sort_results_numerically", true);


    }


    @Override
    public int getItemCount() {

        // Null counts as zero items, so no bind calls follow.
        return items != null ? items.size(): 0;
    }



    @Override
    public int getItemViewType(int position) {
        // Marks only the first position as a separate type. onCreateViewHolder inflates the same
        // layout regardless.
        return position == 0? 0: 1;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {



            // Early exit for an empty list, before any get call.
            if (items.size()== 0){
                return;
            }


            // Out-of-range positions and holders of any other class are skipped without changing
            // the view.
            if (position < items.size() && holder instanceof ShortHighlightIconHolder) {

                final DrawResult current = (DrawResult) items.get(position);
                ShortHighlightIconHolder iconHolder =  (ShortHighlightIconHolder) holder;

                iconHolder.titleView.setText(current.getTitle());

                // Each of the seven slots repeats this check. With a number of 44 the first icon
                // gets forHighlightedNumber(44); with 45 it gets AltImageResources.forNumber(45).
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

                // The seventh slot follows the same membership rule as the other six.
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
        // Every position inflates highlightRow, so the ids looked up in the holder must exist in
        // that layout.
        view = inflater.inflate(LayoutIds.highlightRow, parent, false);

        holder = new ShortHighlightIconHolder(view);
        return holder;

    }

    class ShortHighlightIconHolder extends RecyclerView.ViewHolder{

        TextView titleView;

        ImageView firstIcon;
        ImageView secondIcon;
        ImageView thirdIcon;
        ImageView fourthIcon;
        ImageView fifthIcon;
        ImageView sixthIcon;
        ImageView seventhIcon;

        /**
         * Looks up the title and seven icon views once when the row is inflated, so each bind only
         * sets text and images.
         */
        public ShortHighlightIconHolder(View itemView){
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
