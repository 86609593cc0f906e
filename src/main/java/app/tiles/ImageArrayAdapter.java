/*
 * Backs a list widget with an ArrayAdapter that shows two ball images per row. getView inflates a
 * row only when no recycled view is offered, and keeps the row's two ImageViews in a cache object
 * stored as the view's tag. On reuse it reads them back from the tag instead of searching again.
 */
package app.tiles;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

import app.lotto.R;
import model.ArrayItem;
import model.ImageResolver;

public class ImageArrayAdapter extends ArrayAdapter {
    int layoutResId;
    Context context;
    List items;

    public ImageArrayAdapter(Context context, int layoutResourceId, List input)
    {
        super(context, layoutResourceId, input);
        layoutResId = layoutResourceId;
        this.context = context;
        items = input;
    }
    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so rows cannot be told apart by their id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        ImageArrayViewCache cache;
        if (convertView == null) {
            // The context is cast to Activity to get its inflater, so building this adapter with
            // any other kind of Context throws a ClassCastException here.
            v = ((Activity) context).getLayoutInflater().inflate(layoutResId, parent, false);
            cache = new ImageArrayViewCache();
            cache.icon1 = v.findViewById(R.id.menu_array_icon1);
            cache.icon2 = v.findViewById(R.id.menu_array_icon2);
            v.setTag(cache);
        } else {
            v = convertView;
            cache = (ImageArrayViewCache) v.getTag();
        }

        // Reads from the list kept in the field, which is the same list given to the superclass;
        // each element must be an ArrayItem.
        ArrayItem item = (ArrayItem) items.get(position);

        cache.icon1.setImageResource(ImageResolver.ballImage(item.getFirstBall()));
        cache.icon2.setImageResource(ImageResolver.ballImage(item.getSecondBall()));

        return v;

    }

    static class ImageArrayViewCache {
        ImageView icon1;
        ImageView icon2;
    }
}
