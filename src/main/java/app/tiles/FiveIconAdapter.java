/*
 * Fills ArrayAdapter rows with five ball images, one for each value of the FiveImageSet at that
 * position, resolved through ImageResolver. getView inflates a row only when no recycled view is
 * offered and stores a FiveIconHolder on it as its tag. Later calls read the holder back, so the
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
import model.FiveImageSet;
import model.ImageResolver;

public class FiveIconAdapter extends ArrayAdapter {

        Context context;
        int layoutResId;
        List items;

        public FiveIconAdapter(Context context, int layoutResourceId, List items) {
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

            FiveIconHolder holder = null;

            if(rowView == null)
            {
                // The context must be an Activity; any other Context fails this cast with a
                // ClassCastException.
                LayoutInflater inflater = ((Activity)context).getLayoutInflater();
                rowView = inflater.inflate(layoutResId, parent, false);
                holder = new FiveIconHolder();
                //get view refs here

                holder.icon1 = (ImageView) rowView.findViewById(ViewIds.fiveIcon1);
                holder.icon2 = (ImageView) rowView.findViewById(ViewIds.fiveIcon2);
                holder.icon3 = (ImageView) rowView.findViewById(ViewIds.fiveIcon3);
                holder.icon4 = (ImageView) rowView.findViewById(ViewIds.fiveIcon4);
                holder.icon5 = (ImageView) rowView.findViewById(ViewIds.fiveIcon5);



                rowView.setTag(holder);
            }
            else
            {
                // A recycled row was inflated by an earlier call here, so its tag holds the
                // FiveIconHolder set on it then.
                holder = (FiveIconHolder) rowView.getTag();
            }

            // Each of the five getters maps to the icon of the same rank, first to icon1 through
            // fifth to icon5.
            FiveImageSet image = (FiveImageSet) items.get(position);


            holder.icon1.setImageResource( ImageResolver.imageFor(image.getFirst()));

            holder.icon2.setImageResource( ImageResolver.imageFor(image.getSecond()));

            holder.icon3.setImageResource( ImageResolver.imageFor(image.getThird()));

            holder.icon4.setImageResource( ImageResolver.imageFor(image.getFourth()));
            holder.icon5.setImageResource( ImageResolver.imageFor(image.getFifth()));

            return rowView;

        }

        /**
         * Static, so it keeps no reference to the adapter; it only holds the five ImageViews of
         * one row.
         */
        static class FiveIconHolder
        {
            ImageView icon1;
            ImageView icon2;
            ImageView icon3;
            ImageView icon4;
            ImageView icon5;


        }

    }
