/*
 * Shows each Game6Result as one row of six images, each resolved from the item's stored value
 * through ImageResolver. onCreateViewHolder inflates the sixImageRow layout into a
 * SixImageRowHolder that caches the image views and a LinearLayout container, and onBindViewHolder
 * passes the holder to bindImages, which reads the item at that position and sets all six images.
 */
package app.tiles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.lotto.LayoutIds;
import app.lotto.ViewIds;
import app.model.Game6Result;
import model.ImageResolver;

import java.util.Collections;
import java.util.List;

public class SixImageRowAdapter extends RecyclerView.Adapter{
    Context context;
    /**
     * Overwritten by the constructor, so the row count equals the size of the list the caller
     * supplied.
     */
    List items = Collections.EMPTY_LIST;
    private LayoutInflater inflater;
    private int selectedPosition = -1;


    public SixImageRowAdapter(Context c, List items){
        inflater = LayoutInflater.from(c);
        this.items = items;
        context = c;
    }

    /**
     * Holds whichever holder onCreateViewHolder produced most recently; each new holder replaces
     * it.
     */
    SixImageRowAdapter.SixImageRowHolder lastHolder;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only SixImageRowHolder instances.
        bindImages((SixImageRowAdapter.SixImageRowHolder) holder, position);
    }

    public void  bindImages(SixImageRowAdapter.SixImageRowHolder holder, int position) {
        // bindImages is public, so it checks for an empty list itself before calling items.get.
        if(items.size()==0) return;
        Game6Result row = (Game6Result) items.get(position);
        int image1Resource = ImageResolver.resolve(row.getImage1());
        holder.image1.setImageResource(image1Resource);

        int image2Resource = ImageResolver.resolve(row.getImage2());
        holder.image2.setImageResource(image2Resource);


        int image3Resource = ImageResolver.resolve(row.getImage3());
        holder.image3.setImageResource(image3Resource);

        int image4Resource = ImageResolver.resolve(row.getImage4());
        holder.image4.setImageResource(image4Resource);

        int image5Resource = ImageResolver.resolve(row.getImage5());
        holder.image5.setImageResource(image5Resource);

        int image6Resource = ImageResolver.resolve(row.getImage6());
        // All six images are set on each bind, so a recycled holder shows only the current item's
        // images.
        holder.image6.setImageResource(image6Resource);

    }

    @Override
    public SixImageRowAdapter.SixImageRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every view type; viewType is ignored.
        int layout = LayoutIds.sixImageRow;

        View view = inflater.inflate(layout, parent, false);
        lastHolder = new SixImageRowHolder(view);
        return lastHolder;
    }

    class SixImageRowHolder extends RecyclerView.ViewHolder {

        ImageView image1;
        ImageView image2;
        ImageView image3;
        ImageView image4;
        ImageView image5;
        ImageView image6;
        LinearLayout container;


        public SixImageRowHolder(View itemView) {
            super(itemView);
            image1 = (ImageView) itemView.findViewById(ViewIds.image1);
            image2 = (ImageView) itemView.findViewById(ViewIds.image2);
            image3 = (ImageView) itemView.findViewById(ViewIds.image3);
            image4 = (ImageView) itemView.findViewById(ViewIds.image4);
            image5 = (ImageView) itemView.findViewById(ViewIds.image5);
            image6 = (ImageView) itemView.findViewById(ViewIds.image6);

            // The container is found by ViewIds.container in the same layout as the images; like
            // them, it is null if the layout lacks that id.
            container = (LinearLayout)  itemView.findViewById(ViewIds.container);

        }
    }

}
