/*
 * Fills ArrayAdapter rows with three ball images, one for each value of the Game3Result at that
 * position, resolved through ImageResolver. getView inflates a row only when no recycled view is
 * offered and stores a ThreeIconHolder as its tag. Later calls read the holder back, so the three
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
import model.Game3Result;
import model.ImageResolver;

public class TripleIconAdapter extends ArrayAdapter {

        Context context;
        int layoutResId;
        List items;

        public TripleIconAdapter(Context context, int layoutResourceId, List items) {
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

            ThreeIconHolder holder = null;

            if(rowView == null)
            {
                // The context must be an Activity; any other Context fails this cast with a
                // ClassCastException.
                LayoutInflater inflater = ((Activity)context).getLayoutInflater();
                rowView = inflater.inflate(layoutResId, parent, false);
                holder = new ThreeIconHolder();
                //get view refs here

                holder.firstIcon = (ImageView) rowView.findViewById(ViewIds.tripleIcon1);
                holder.secondIcon = (ImageView) rowView.findViewById(ViewIds.tripleIcon2);
                holder.thirdIcon = (ImageView) rowView.findViewById(ViewIds.tripleIcon3);


                rowView.setTag(holder);
            }
            else
            {
                // A recycled row was inflated by an earlier call here, so its tag holds the
                // ThreeIconHolder set on it then.
                holder = (ThreeIconHolder) rowView.getTag();
            }

            Game3Result image = (Game3Result) items.get(position);

            holder.firstIcon.setImageResource( ImageResolver.imageFor(image.getFirst()));
            holder.secondIcon.setImageResource( ImageResolver.imageFor(image.getSecond()));
            holder.thirdIcon.setImageResource( ImageResolver.imageFor(image.getThird()));

            return rowView;

        }

        /**
         * Static, so it keeps no reference to the adapter; it only holds the three ImageViews of
         * one row.
         */
        static class ThreeIconHolder
        {
            ImageView firstIcon;
            ImageView secondIcon;
            ImageView thirdIcon;

        }

    }
