/*
 * Highlights each number in a draw row that also appears in the draw two rows above or two rows
 * below it. getItemCount leaves out the last two elements, so position + 2 can always be read.
 * When there is no row two above, a filler list stands in for it. Matching numbers get
 * ImageResolver.ballImage, and the rest get AltImageResources.ballImage.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.lotto.R;
import app.model.AltImageResources;
import model.DrawResult;
import model.ImageResolver;

public class SkipRepeatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List items = Collections.emptyList();
    private int selectedPosition = -1;
    private LayoutInflater inflater;
    Context context;
    SharedPreferences preferences;
    boolean sortNumerically;
    SkipRepeatHolder lastHolder;

    public SkipRepeatAdapter(Context context, List items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Read once from the default shared preferences, with true when the key is absent. A later
        // change needs a new adapter to take effect.
        sortNumerically = preferences.getBoolean("sort_results_numerically", true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.sorted_result, parent, false);
        // Overwritten on each call, so this field holds only the most recently created holder.
        lastHolder = new SkipRepeatHolder(layout);
        return lastHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items.size() == 0) {
            return;
        }
        // With the count at size minus two, bound positions stay below this limit. For example, a
        // list of 8 gives positions 0 to 5, and position 5 reads row 7.
        if (position >= items.size() - 2) {
            // ignore
        } else {
            if (holder instanceof SkipRepeatHolder) {
                DrawResult draw = (DrawResult) items.get(position);
                List one = new ArrayList<Integer>();
                // no draw two rows back: fill with numbers that never match
                if (position < 2) {
                    one.add(501);
                    one.add(502);
                    one.add(503);
                    one.add(504);
                    one.add(505);
                    one.add(506);
                    one.add(507);
                }

                // This branch and the filler branch exclude each other, so one holds either the
                // filler or row p-2's seven numbers, never both. Row p-1 is never consulted.
                if (position > 1) {
                    DrawResult t = (DrawResult) items.get(position - 2);

                    one.add(t.getBall1());
                    one.add(t.getBall2());
                    one.add(t.getBall3());
                    one.add(t.getBall4());
                    one.add(t.getBall5());
                    one.add(t.getBall6());
                    one.add(t.getBonusBall());
                }
                // two collects all seven numbers of row p+2, bonus ball included. Row p+1 is not
                // compared at all.
                DrawResult t = (DrawResult) items.get(position + 2);
                List two = new ArrayList<Integer>();
                two.add(t.getBall1());
                two.add(t.getBall2());
                two.add(t.getBall3());
                two.add(t.getBall4());
                two.add(t.getBall5());
                two.add(t.getBall6());
                two.add(t.getBonusBall());
                SkipRepeatHolder h = (SkipRepeatHolder) holder;
                h.title.setText(draw.getTitle());
                // numbers also drawn two rows before or after get the highlighted image
                if (two.contains(draw.getBall1()) || one.contains(draw.getBall1())) {
                    // Worked example: if the row has 7 and row p+2 also has 7, that cell gets
                    // ImageResolver's image. If only row p+1 has 7, the cell stays on the
                    // alternate image, because rows one step away are ignored.
                    h.cell1.setImageResource(ImageResolver.ballImage(draw.getBall1()));
                } else {
                    h.cell1.setImageResource(AltImageResources.ballImage(draw.getBall1()));
                }
                if (two.contains(draw.getBall2()) || one.contains(draw.getBall2())) {
                    h.cell2.setImageResource(ImageResolver.ballImage(draw.getBall2()));
                } else {
                    h.cell2.setImageResource(AltImageResources.ballImage(draw.getBall2()));
                }
                if (two.contains(draw.getBall3()) || one.contains(draw.getBall3())) {
                    h.cell3.setImageResource(ImageResolver.ballImage(draw.getBall3()));
                } else {
                    h.cell3.setImageResource(AltImageResources.ballImage(draw.getBall3()));
                }
                if (two.contains(draw.getBall4()) || one.contains(draw.getBall4())) {
                    h.cell4.setImageResource(ImageResolver.ballImage(draw.getBall4()));
                } else {
                    h.cell4.setImageResource(AltImageResources.ballImage(draw.getBall4()));
                }
                if (two.contains(draw.getBall5()) || one.contains(draw.getBall5())) {
                    h.cell5.setImageResource(ImageResolver.ballImage(draw.getBall5()));
                } else {
                    h.cell5.setImageResource(AltImageResources.ballImage(draw.getBall5()));
                }
                if (two.contains(draw.getBall6()) || one.contains(draw.getBall6())) {
                    h.cell6.setImageResource(ImageResolver.ballImage(draw.getBall6()));
                } else {
                    h.cell6.setImageResource(AltImageResources.ballImage(draw.getBall6()));
                }
                // The bonus ball is compared against the same lists, which include the bonus balls
                // of the other two rows.
                if (two.contains(draw.getBonusBall()) || one.contains(draw.getBonusBall())) {
                    h.cell7.setImageResource(ImageResolver.ballImage(draw.getBonusBall()));
                } else {
                    h.cell7.setImageResource(AltImageResources.ballImage(draw.getBonusBall()));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            // Sizes 0, 1 and 2 give no rows, and a list of 5 gives three rows. The last two draws
            // only serve as context for the rows above them.
            return Math.max(items.size() - 2, 0);
        }
        return 0;
    }

    class SkipRepeatHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView cell1;
        ImageView cell2;
        ImageView cell3;
        ImageView cell4;
        ImageView cell5;
        ImageView cell6;
        ImageView cell7;
        public SkipRepeatHolder(View itemView) {
            super(itemView);
            // The title and seven ball views come from the sorted_result layout, looked up once
            // per holder.
            title = itemView.findViewById(R.id.result_title);
            cell1 = itemView.findViewById(R.id.ball_1);
            cell2 = itemView.findViewById(R.id.ball_2);
            cell3 = itemView.findViewById(R.id.ball_3);
            cell4 = itemView.findViewById(R.id.ball_4);
            cell5 = itemView.findViewById(R.id.ball_5);
            cell6 = itemView.findViewById(R.id.ball_6);
            cell7 = itemView.findViewById(R.id.ball_7);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every row shares one layout and one recycling pool.
        return 0;
    }
}
