/*
 * Shows each FiveImageSet in the list as one row of five images, turning each stored value into a
 * drawable through ImageResolver. onCreateViewHolder inflates the fiveImageRow layout and wraps it
 * in an ImageRowHolder that caches the five image views; onBindViewHolder passes the holder to
 * bindImages, which reads the item at that position and sets all five images.
 */
package app.tiles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.lotto.LayoutIds;
import app.lotto.ViewIds;
import model.FiveImageSet;
import model.ImageResolver;

import java.util.Collections;
import java.util.List;

public class FiveImageRowAdapter extends RecyclerView.Adapter{
    Context context;
    /**
     * The empty default is replaced by the constructor's argument, so getItemCount reads whatever
     * list the caller passed.
     */
    List items = Collections.EMPTY_LIST;
    private LayoutInflater inflater;
    private int selectedPosition = -1;


    public FiveImageRowAdapter(Context c, List items){
        inflater = LayoutInflater.from(c);
        this.items = items;
        context = c;
    }

    FiveImageRowAdapter.ImageRowHolder lastHolder;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ImageRowHolder.
        bindImages((ImageRowHolder) holder, position);
    }

    public void  bindImages(FiveImageRowAdapter.ImageRowHolder holder, int position) {
        // bindImages is public and can be called outside RecyclerView, so an empty list is checked
        // before items.get.
        if(items.size()==0) return;
        FiveImageSet imageSet = (FiveImageSet) items.get(position);
        int image1Resource = ImageResolver.resolve(imageSet.getImage1());
        holder.image1.setImageResource(image1Resource);

        int image2Resource = ImageResolver.resolve(imageSet.getImage2());
        holder.image2.setImageResource(image2Resource);


        int image3Resource = ImageResolver.resolve(imageSet.getImage3());
        holder.image3.setImageResource(image3Resource);

        int image4Resource = ImageResolver.resolve(imageSet.getImage4());
        holder.image4.setImageResource(image4Resource);

        int image5Resource = ImageResolver.resolve(imageSet.getImage5());
        holder.image5.setImageResource(image5Resource);

    }

    @Override
    public FiveImageRowAdapter.ImageRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type uses this single layout; viewType is not consulted.
        int layout = LayoutIds.fiveImageRow;

        View view = inflater.inflate(layout, parent, false);
        lastHolder = new ImageRowHolder(view);
        return lastHolder;
    }

    class ImageRowHolder extends RecyclerView.ViewHolder {

        ImageView image1;
        ImageView image2;
        ImageView image3;
        ImageView image4;
        ImageView image5;


        public ImageRowHolder(View itemView) {
            super(itemView);
            // These ids must exist in the fiveImageRow layout, otherwise the matching field stays
            // null and setting its image throws.
            image1 = (ImageView) itemView.findViewById(ViewIds.image1);
            image2 = (ImageView) itemView.findViewById(ViewIds.image2);
            image3 = (ImageView) itemView.findViewById(ViewIds.image3);
            image4 = (ImageView) itemView.findViewById(ViewIds.image4);
            image5 = (ImageView) itemView.findViewById(ViewIds.image5);

        }
    }

}
