/*
 * Displays a list of draw results as rows that each show a label and seven number images, choosing
 * an image set for every number. A number gets the ImageResolver image only when it is odd and a
 * number exactly two away from it appears in the item before or after it in the list; otherwise
 * AltImageResources supplies the image. The list carries one more item than the rows shown,
 * because getItemCount drops the last item, which is read only as the row below the final visible
 * row. onCreateViewHolder builds ConsecutiveOddHolder views that cache the label and image views,
 * and onBindViewHolder fills them by position.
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
import java.util.List;

public class ConsecutiveOddAdapter extends RecyclerView.Adapter{
    Context context;
    /**
     * Expected to hold DrawResult objects in display order, since neighbours are found at index
     * minus and plus one; the constructor keeps the reference it is given.
     */
    List items;
    private LayoutInflater inflater;
    private boolean sortNumerically;
    private SharedPreferences prefs;
    private int selectedPosition = -1;

    public ConsecutiveOddAdapter(Context c, List items) {
        inflater = LayoutInflater.from(c);
        this.items = items;
        context = c;

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Read once here with a default of true, so a later change to the preference reaches this
        // adapter only when a new adapter is built.
        sortNumerically = prefs.getBoolean("sort_results_numerically", true);
    }

    /**
     * Reassigned on every onCreateViewHolder call, so it points at the most recently created
     * holder, which need not be the one bound last.
     */
    ConsecutiveOddAdapter.ConsecutiveOddHolder lastHolder;

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets view type 0 and every other position type 1; onCreateViewHolder ignores
        // the type and inflates the same layout for both, but RecyclerView still keeps each type's
        // recycled holders apart.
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
        lastHolder = new ConsecutiveOddHolder(view);
        return lastHolder;
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(items.size()==0) return;

        // The last row only serves as the row below and is not bound
        if (position >= items.size() - 1) {return;}

        if (holder instanceof ConsecutiveOddHolder) {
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

            // For later rows the previous item's seven numbers form the row above; row 3, for
            // instance, is compared with items 2 and 4.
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

            // The guard above keeps position+1 inside the list: with 5 items, positions 0 to 3 are
            // bound and row 3 reads item 4 as its row below.
            DrawResult below = (DrawResult) items.get(position+1);
            List belowNumbers = new ArrayList();
            belowNumbers.add(below.getNumber1());
            belowNumbers.add(below.getNumber2());
            belowNumbers.add(below.getNumber3());
            belowNumbers.add(below.getNumber4());
            belowNumbers.add(below.getNumber5());
            belowNumbers.add(below.getNumber6());
            belowNumbers.add(below.getNumber7());



            ConsecutiveOddHolder rHolder = (ConsecutiveOddHolder) holder;

            rHolder.label.setText(result.getLabel());



            // Odd numbers two apart from a number in the rows above or below use the main image set
            if ((belowNumbers.contains(result.getNumber1() - 2) ||
                    belowNumbers.contains(result.getNumber1()+2) ||
                    aboveNumbers.contains(result.getNumber1()-2) ||
                    aboveNumbers.contains(result.getNumber1()+2)) && (result.getNumber1()%2)==1) {

                // Example: 7 with 9 in the row below is odd and two away, so it takes the
                // ImageResolver image; 8 with 10 below fails the odd test and 7 with only 8 nearby
                // fails the distance test, so both take AltImageResources. As Java's % keeps the
                // sign, a negative odd number gives -1 and also lands in the else branch.
                rHolder.image1.setImageResource(ImageResolver.resolve(result.getNumber1()));
            } else{
                rHolder.image1.setImageResource(AltImageResources.resolve(result.getNumber1()));
            }



            // Each of the seven numbers runs the same test on its own, so one row can mix images
            // from both sets; duplicates in the neighbour lists change nothing because only
            // membership is checked.
            if ((belowNumbers.contains(result.getNumber2() - 2) ||
                    belowNumbers.contains(result.getNumber2()+2) ||
                    aboveNumbers.contains(result.getNumber2()-2) ||
                    aboveNumbers.contains(result.getNumber2()+2))  && (result.getNumber2()%2)==1) {

                rHolder.image2.setImageResource(ImageResolver.resolve(result.getNumber2()));
            } else{
                rHolder.image2.setImageResource(AltImageResources.resolve(result.getNumber2()));
            }



            if ((belowNumbers.contains(result.getNumber3() - 2) ||
                    belowNumbers.contains(result.getNumber3()+2) ||
                    aboveNumbers.contains(result.getNumber3()-2) ||
                    aboveNumbers.contains(result.getNumber3()+2))  && (result.getNumber3()%2)==1) {

                rHolder.image3.setImageResource(ImageResolver.resolve(result.getNumber3()));
            } else{
                rHolder.image3.setImageResource(AltImageResources.resolve(result.getNumber3()));
            }



            if ((belowNumbers.contains(result.getNumber4() - 2) ||
                    belowNumbers.contains(result.getNumber4()+2) ||
                    aboveNumbers.contains(result.getNumber4()-2) ||
                    aboveNumbers.contains(result.getNumber4()+2))  && (result.getNumber4()%2)==1) {

                rHolder.image4.setImageResource(ImageResolver.resolve(result.getNumber4()));
            } else{
                rHolder.image4.setImageResource(AltImageResources.resolve(result.getNumber4()));
            }



            if ((belowNumbers.contains(result.getNumber5() - 2) ||
                    belowNumbers.contains(result.getNumber5()+2) ||
                    aboveNumbers.contains(result.getNumber5()-2) ||
                    aboveNumbers.contains(result.getNumber5()+2))  && (result.getNumber5()%2)==1) {

                rHolder.image5.setImageResource(ImageResolver.resolve(result.getNumber5()));
            } else{
                rHolder.image5.setImageResource(AltImageResources.resolve(result.getNumber5()));
            }



            if ((belowNumbers.contains(result.getNumber6() - 2) ||
                    belowNumbers.contains(result.getNumber6()+2) ||
                    aboveNumbers.contains(result.getNumber6()-2) ||
                    aboveNumbers.contains(result.getNumber6()+2))  && (result.getNumber6()%2)==1) {

                rHolder.image6.setImageResource(ImageResolver.resolve(result.getNumber6()));
            } else{
                rHolder.image6.setImageResource(AltImageResources.resolve(result.getNumber6()));
            }



            // Every slot is assigned on each bind through one branch or the other, which keeps a
            // recycled holder from showing images left over from the row it displayed before.
            if ((belowNumbers.contains(result.getNumber7() - 2) ||
                    belowNumbers.contains(result.getNumber7()+2) ||
                    aboveNumbers.contains(result.getNumber7()-2) ||
                    aboveNumbers.contains(result.getNumber7()+2))  && (result.getNumber7()%2)==1) {

                rHolder.image7.setImageResource(ImageResolver.resolve(result.getNumber7()));
            } else{
                rHolder.image7.setImageResource(AltImageResources.resolve(result.getNumber7()));
            }

        }

    }

    @Override
    public int getItemCount() {
        // One row fewer than the list holds, as the last item only serves as a neighbour: 10 items
        // give 9 rows, 1 item gives none, and Math.max keeps an empty list at 0 instead of -1; a
        // null list also counts as 0.
        return (items != null) ? Math.max(items.size() - 1, 0) : 0;
    }


    class ConsecutiveOddHolder extends RecyclerView.ViewHolder {
        TextView label;

        ImageView image1;
        ImageView image2;
        ImageView image3;
        ImageView image4;
        ImageView image5;
        ImageView image6;
        ImageView image7;


        public ConsecutiveOddHolder(View itemView) {
            super(itemView);
            // LayoutIds.resultRow must contain views with these ids; a missing one leaves its
            // field null and onBindViewHolder would then throw a NullPointerException.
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
