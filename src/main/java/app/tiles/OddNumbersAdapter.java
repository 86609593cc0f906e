/*
 * Binds DrawResult objects to rows with a title and seven number icons, choosing each icon by the
 * number's parity. An odd number gets ImageResolver.forNumber, and an even number gets
 * AltImageResources.forNumber. Rows use the resultRow layout with resultTitle and resultIcon1 to
 * resultIcon7, the same views PlainIconAdapter binds. A sorting preference is read into a field at
 * construction.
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

import java.util.List;

public class OddNumbersAdapter extends RecyclerView.Adapter {

     List items;
     Context context;

     OddNumbersHolder holder;
    private LayoutInflater inflater;
    private int lastPosition = -1;
    private SharedPreferences prefs;
    private boolean sortNumerically;


    public OddNumbersAdapter(Context context, List items){
            inflater = LayoutInflater.from(context);
            this.items = items;
            this.context = context;

            prefs = PreferenceManager.getDefaultSharedPreferences(context);

            // Defaults to true when the preference key is absent.
            sortNumerically = prefs.getBoolean("sort_results_numerically", true);

        }

    @Override
    public int getItemCount() {

        // A null list is reported as empty, so RecyclerView never asks for a bind.
        return items != null ? items.size(): 0;
    }



    @Override
    public int getItemViewType(int position) {
        // Position 0 reports type 0 and every other position type 1, but onCreateViewHolder
        // inflates resultRow for both.
        return position == 0? 0: 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Guards the bind against an empty list before any get call.
        if (items.size()== 0){
            return;
        }

        // Positions past the end, or holders that are not OddNumbersHolder, are left unbound.
        if (position < items.size() && holder instanceof OddNumbersHolder) {

            // The cast requires every entry to be a DrawResult.
            final DrawResult current = (DrawResult) items.get(position);
            OddNumbersHolder iconHolder =  (OddNumbersHolder) holder;

            iconHolder.titleView.setText(current.getTitle());

            // The test is remainder equal to 1, so 7 % 2 = 1 takes the ImageResolver image, while
            // 8 and 0 take the alternate image. In Java a negative odd number gives -1 and also
            // takes the else branch.
            if (current.getNumber1() % 2 == 1) {
                // odd

                iconHolder.firstIcon.setImageResource(ImageResolver.forNumber(current.getNumber1()));

            } else {
                // even

                iconHolder.firstIcon.setImageResource(AltImageResources.forNumber(current.getNumber1()));
            }

            if (current.getNumber2() % 2 == 1) {
                // odd

                iconHolder.secondIcon.setImageResource(ImageResolver.forNumber(current.getNumber2()));

            } else {
                // even
                iconHolder.secondIcon.setImageResource(AltImageResources.forNumber(current.getNumber2()));
            }

            if (current.getNumber3() % 2 == 1) {
                // odd

                iconHolder.thirdIcon.setImageResource(ImageResolver.forNumber(current.getNumber3()));

            } else {
                // even

                iconHolder.thirdIcon.setImageResource(AltImageResources.forNumber(current.getNumber3()));
            }

            if (current.getNumber4() % 2 == 1) {
                // odd

                iconHolder.fourthIcon.setImageResource(ImageResolver.forNumber(current.getNumber4()));

            } else {
                // even

                iconHolder.fourthIcon.setImageResource(AltImageResources.forNumber(current.getNumber4()));
            }

            if (current.getNumber5() % 2 == 1) {
                // odd

                iconHolder.fifthIcon.setImageResource(ImageResolver.forNumber(current.getNumber5()));

            } else {
                // even

                iconHolder.fifthIcon.setImageResource(AltImageResources.forNumber(current.getNumber5()));
            }

            if (current.getNumber6() % 2 == 1) {
                // odd

                iconHolder.sixthIcon.setImageResource(ImageResolver.forNumber(current.getNumber6()));

            } else {
                // even

                iconHolder.sixthIcon.setImageResource(AltImageResources.forNumber(current.getNumber6()));
            }

            // The seventh slot follows the same parity rule as the other six.
            if (current.getNumber7() % 2 == 1) {
                // odd

                iconHolder.seventhIcon.setImageResource(ImageResolver.forNumber(current.getNumber7()));

            } else {
                        // even

                iconHolder.seventhIcon.setImageResource(AltImageResources.forNumber(current.getNumber7()));
                        }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        view = inflater.inflate(LayoutIds.resultRow, parent, false);

         // The field is overwritten with each new holder, so it refers only to the latest inflated
         // row.
         holder = new OddNumbersHolder(view);
        return holder;
    }



    class OddNumbersHolder extends RecyclerView.ViewHolder {

         TextView titleView;

         ImageView firstIcon;
         ImageView secondIcon;
         ImageView thirdIcon;
         ImageView fourthIcon;
         ImageView fifthIcon;
         ImageView sixthIcon;
         ImageView seventhIcon;

        /**
         * Resolves the title and the seven icon views once per row so the parity branches can set
         * images directly.
         */
        public OddNumbersHolder(View itemView){
            super(itemView);

            titleView = itemView.findViewById(ViewIds.resultTitle);

            firstIcon = itemView.findViewById(ViewIds.resultIcon1);
            secondIcon = itemView.findViewById(ViewIds.resultIcon2);
            thirdIcon = itemView.findViewById(ViewIds.resultIcon3);
            fourthIcon = itemView.findViewById(ViewIds.resultIcon4);
            fifthIcon = itemView.findViewById(ViewIds.resultIcon5);
            sixthIcon = itemView.findViewById(ViewIds.resultIcon6);
            seventhIcon = itemView.findViewById(ViewIds.resultIcon7);
        }

    }



}
