/*
 * Shows a vertical list of categories, each row holding a title and a nested vertical RecyclerView
 * of the category's regular scores, built with a ScoreAdapter. Every nested list is given one
 * RecycledViewPool, created with this adapter, so inner score views can move between category rows
 * as the user scrolls. The static getContext helper lets the inner holder reach the adapter's
 * Context when it creates its layout manager.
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

public class CategoryAdapter extends RecyclerView.Adapter {

    private List categories;
    private ScoreAdapter adapter;
    private Context context;
    CategoryHolder holder;
    /**
     * One pool for every nested list in this adapter. It is attached in onCreateViewHolder, so its
     * sharing covers only lists created by this adapter instance.
     */
    private RecyclerView.RecycledViewPool viewPool;

    public CategoryAdapter(List categories, Context context){
        this.categories = categories;
        this.context = context;
        viewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(LayoutIds.categoryItem, parent, false);
         holder = new CategoryHolder(view);
         // The pool is set once per created holder rather than on each bind, because a holder
         // keeps its nested RecyclerView for life.
         holder.recyclerView.setRecycledViewPool(viewPool);
        return holder;
    }

    @Override
    public int getItemCount() {

        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindCategory((CategoryHolder) holder, position);

    }

    /**
     * Builds a new ScoreAdapter from getScores() on every bind, so a recycled row never keeps the
     * previous category's scores. List entries must be Category objects because of the cast.
     */
    public void bindCategory(CategoryHolder holder, int position){

        holder.titleView.setText(((Category) categories.get(position)).getTitle());

        adapter = new ScoreAdapter(((Category) categories.get(position)).getScores(), context);

        holder.recyclerView.setAdapter(adapter);
    }

    class CategoryHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private RecyclerView recyclerView;
        private LinearLayoutManager layoutManager;

        public CategoryHolder(View itemView){
            super(itemView);
            layoutManager = new LinearLayoutManager(getContext(CategoryAdapter.this), RecyclerView.VERTICAL, false);
            // Prefetches 12 inner rows when the nested list first appears inside the scrolling
            // parent.
            layoutManager.setInitialPrefetchItemCount(12);
            recyclerView = itemView.findViewById(ViewIds.categoryList);
            recyclerView.setNestedScrollingEnabled(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
            titleView = itemView.findViewById(ViewIds.categoryTitle);
        }
    }

    static Context getContext(CategoryAdapter adapter) {
        return adapter.context;
    }

}
