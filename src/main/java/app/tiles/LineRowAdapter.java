/*
 * Shows each Game6Result as one row of six images plus a text label naming the line by its 1-based
 * position. onCreateViewHolder inflates the lineRow layout into a LineRowHolder that caches the
 * views, and onBindViewHolder hands it to bindImages, which resolves each of the item's six image
 * values through ImageResolver.
 */
package app.tiles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.lotto.LayoutIds;
import app.lotto.ViewIds;
import app.model.Game6Result;
import model.ImageResolver;

import java.util.Collections;
import java.util.List;

public class LineRowAdapter extends RecyclerView.Adapter{
    Context context;
    /**
     * Replaced in the constructor; the row count is the size of the list passed in, with no item
     * held back.
     */
    List items = Collections.EMPTY_LIST;
    private LayoutInflater inflater;
    private int selectedPosition = -1;


    public LineRowAdapter(Context c, List items){
        inflater = LayoutInflater.from(c);
        this.items = items;
        context = c;
    }

    LineRowAdapter.LineRowHolder lastHolder;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only LineRowHolder instances.
        bindImages((LineRowHolder) holder, position);
    }

    public void  bindImages(LineRowAdapter.LineRowHolder holder, int position) {
        // Public and callable directly, so it checks for an empty list before reading the item.
        if(items.size()==0) return;
        Game6Result result = (Game6Result) items.get(position);

        holder.image1.setImageResource(ImageResolver.resolve(result.getImage1()));
        holder.image2.setImageResource(ImageResolver.resolve(result.getImage2()));
        holder.image3.setImageResource(ImageResolver.resolve(result.getImage3()));
        holder.image4.setImageResource(ImageResolver.resolve(result.getImage4()));
        holder.image5.setImageResource(ImageResolver.resolve(result.getImage5()));
        holder.image6.setImageResource(ImageResolver.resolve(result.getImage6()));
        holder.lineLabel.setText("line "+(position+1));

    }

    @Override
    public LineRowAdapter.LineRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = LayoutIds.lineRow;
        View view = inflater.inflate(layout, parent, false);
        lastHolder = new LineRowHolder(view);
        return lastHolder;
    }

    class LineRowHolder extends RecyclerView.ViewHolder {

        ImageView image1;
        ImageView image2;
        ImageView image3;
        ImageView image4;
        ImageView image5;
        ImageView image6;
        TextView lineLabel;


        public LineRowHolder(View itemView) {
            super(itemView);
            // The lineRow layout must provide the image1 to image6 and lineLabel ids; these
            // lookups run once per holder, not on every bind.
            image1 = (ImageView) itemView.findViewById(ViewIds.image1);
            image2 = (ImageView) itemView.findViewById(ViewIds.image2);
            image3 = (ImageView) itemView.findViewById(ViewIds.image3);
            image4 = (ImageView) itemView.findViewById(ViewIds.image4);
            image5 = (ImageView) itemView.findViewById(ViewIds.image5);
            image6 = (ImageView) itemView.findViewById(ViewIds.image6);
            lineLabel = (TextView) itemView.findViewById(ViewIds.lineLabel);


        }
    }

}
