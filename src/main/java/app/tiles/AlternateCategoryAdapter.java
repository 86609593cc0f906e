/*
 * Shows a vertical list of categories, each row holding a title and its own nested vertical
 * RecyclerView filled by a ScoreAdapter over that category's alternate scores. onCreateViewHolder
 * inflates the category row, builds an AlternateCategoryHolder that sets up the nested list, and
 * attaches one RecycledViewPool that belongs to this adapter. onBindViewHolder then sets the title
 * and gives the nested list a new ScoreAdapter. Because every nested list shares that pool, score
 * rows that scroll out of one category can be reused by another.
 */
package app.tiles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lotto.LayoutIds;
import app.lotto.ViewIds;
import model.Category;

import java.util.List;

public class AlternateCategoryAdapter extends RecyclerView.Adapter {

    private List categories;
    private ScoreAdapter adapter;
    private Context context;
    AlternateCategoryHolder holder;
    /**
     * Created once in the constructor and handed to every nested list in onCreateViewHolder. All
     * of those lists get ScoreAdapter instances, so recycled inner views stay compatible across
     * categories.
     */
    private RecyclerView.RecycledViewPool viewPool;

    public AlternateCategoryAdapter(List categories, Context context){
        this.categories = categories;
        this.context = context;
        viewPool = new RecyclerView.RecycledViewPool();

    }

    /**
     * Static accessor the inner holder uses to reach the adapter's Context when it builds its
     * LinearLayoutManager.
     */
    static Context getContext(AlternateCategoryAdapter adapter) {
        return adapter.context;
    }

    @Override
    public AlternateCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(LayoutIds.categoryItem, parent, false);
        holder = new AlternateCategoryHolder(view);
        // The pool must be attached when the holder is created, before any ScoreAdapter is set, so
        // the nested list draws from the shared pool from its first layout onward.
        holder.recyclerView.setRecycledViewPool(viewPool);
        return holder;
    }

    @Override
    public int getItemCount() {

        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindCategory((AlternateCategoryHolder) holder, position);

    }

    /**
     * Runs on every bind, including when a row is recycled, so a fresh ScoreAdapter replaces
     * whatever the nested list showed before. Items are cast to Category, so the list must hold
     * only Category objects.
     */
    public void bindCategory(AlternateCategoryHolder holder, int position){

        holder.titleView.setText(((Category) categories.get(position)).getTitle());

        adapter = new ScoreAdapter(((Category) categories.get(position)).getAlternateScores(), context);

        holder.recyclerView.setAdapter(adapter);
    }

    class AlternateCategoryHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private RecyclerView recyclerView;
        private LinearLayoutManager layoutManager;

        public AlternateCategoryHolder(View itemView){
            super(itemView);
            layoutManager = new LinearLayoutManager(getContext(AlternateCategoryAdapter.this), RecyclerView.VERTICAL, false);
            // When this nested list first scrolls into view inside the outer list, its layout
            // manager prefetches 12 inner rows.
            layoutManager.setInitialPrefetchItemCount(12);
            recyclerView = itemView.findViewById(ViewIds.categoryList);
            // Nested scrolling stays on, so the inner list takes part in the parent's scroll
            // handling.
            recyclerView.setNestedScrollingEnabled(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
            titleView = itemView.findViewById(ViewIds.categoryTitle);
        }

    }
}
