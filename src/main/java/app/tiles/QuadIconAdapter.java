/*
 * Fills ArrayAdapter rows with four ball images, one for each value of the FourNumberCombo at that
 * position, resolved through ImageResolver. getView inflates a row only when no recycled view is
 * offered and stores a FourIconHolder as its tag. Later calls read the holder back, so the four
 * ImageView lookups happen once per row.
 */
package app.tiles;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

import app.lotto.ViewIds;
import model.FourNumberCombo;
import model.ImageResolver;

public class QuadIconAdapter extends ArrayAdapter {

        Context context;
        int layoutResId;
        List items;

        public QuadIconAdapter(Context context, int layoutResourceId, List items) {
            // The superclass gets the same list, so its count and this items field read the same
            // entries.
            super(context, layoutResourceId, items);
            this.layoutResId = layoutResourceId;
            this.context = context;
            this.items = items;
        }

        @Override
        public long getItemId(int position) {
            // Every position reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int position, View rowView, ViewGroup parent) {

            FourIconHolder holder = null;

            if(rowView == null)
            {
                // The context must be an Activity; any other Context fails this cast with a
                // ClassCastException.
                LayoutInflater inflater = ((Activity)context).getLayoutInflater();
                rowView = inflater.inflate(layoutResId, parent, false);
                holder = new FourIconHolder();
                //get view refs here

                holder.icon1 = (ImageView) rowView.findViewById(ViewIds.quadIcon1);
                holder.icon2 = (ImageView) rowView.findViewById(ViewIds.quadIcon2);
                holder.icon3 = (ImageView) rowView.findViewById(ViewIds.quadIcon3);
                holder.icon4 = (ImageView) rowView.findViewById(ViewIds.quadIcon4);



                rowView.setTag(holder);
            }
            else
            {
                // A recycled row was inflated by an earlier call here, so its tag holds the
                // FourIconHolder set on it then.
                holder = (FourIconHolder) rowView.getTag();
            }

            // Getters map by rank, first to icon1 through fourth to icon4.
            FourNumberCombo image = (FourNumberCombo) items.get(position);


            holder.icon1.setImageResource( ImageResolver.imageFor(image.getFirst()));

            holder.icon2.setImageResource( ImageResolver.imageFor(image.getSecond()));

            holder.icon3.setImageResource( ImageResolver.imageFor(image.getThird()));

            holder.icon4.setImageResource( ImageResolver.imageFor(image.getFourth()));

            return rowView;

        }

        /**
         * Static, so it keeps no reference to the adapter; it only holds the four ImageViews of
         * one row.
         */
        static class FourIconHolder
        {
            ImageView icon1;
            ImageView icon2;
            ImageView icon3;
            ImageView icon4;


        }

    }
