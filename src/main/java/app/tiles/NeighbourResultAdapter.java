/*
 * Colours each draw row by whether its numbers have neighbours, one apart, in the draws around it.
 * getItemCount leaves out the last two elements of the list, so every shown row at position p can
 * read rows p+1 and p+2. Rows p-1 and p-2 are used when they exist, and filler lists stand in for
 * them otherwise. For each of the seven numbers, onBindViewHolder picks
 * ImageResolver.neighbourBallImage when one of four neighbour rules holds, and
 * AltImageResources.ballImage when none does.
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

public class NeighbourResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List items = Collections.emptyList();
    private int selectedPosition = -1;
    private LayoutInflater inflater;
    Context context;
    SharedPreferences preferences;
    boolean sortNumerically;
    NeighbourResultHolder lastHolder;

    public NeighbourResultAdapter(Context context, List items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Read once from the default shared preferences, with true when the key is absent. A later
        // change to the setting is only seen by a newly built adapter.
        sortNumerically = preferences.getBoolean("sort_results_numerically", true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.neighbour_result, parent, false);
        // Overwritten on each call, so this field holds only the most recently created holder.
        lastHolder = new NeighbourResultHolder(layout);
        return lastHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items.size() == 0) {
            return;
        }
        // Because getItemCount is the size minus two, bound positions stay below this limit. For
        // example, a list of 10 gives positions 0 to 7, and position 7 reads rows 8 and 9. The
        // check guards the reads of position + 1 and position + 2 further down.
        if (position >= items.size() - 2) {
            // ignore
        } else {
            // onCreateViewHolder only ever makes NeighbourResultHolder, so this test passes for
            // every holder this adapter created.
            if (holder instanceof NeighbourResultHolder) {
                DrawResult draw = (DrawResult) items.get(position);
                List one = new ArrayList<Integer>();
                List invertOne = new ArrayList<Integer>();

                // no earlier draws: fill with numbers that never match
                if (position < 2) {
                    one.add(501);
                    one.add(502);
                    one.add(503);
                    one.add(504);
                    one.add(505);
                    one.add(506);
                    one.add(507);
                    invertOne.add(501);
                    invertOne.add(502);
                    invertOne.add(503);
                    invertOne.add(504);
                    invertOne.add(505);
                    invertOne.add(506);
                    invertOne.add(507);
                }

                // From position 1 on, invertOne is the row above; from position 2 on, one is the
                // row two above.
                if (position == 1) {
                    // At position 1, the filler in invertOne is replaced with row 0's numbers. one
                    // keeps its filler because there is no row two above.
                    invertOne = ((DrawResult) items.get(0)).getNumbers();
                }
                // From position 2 on, both filler lists are replaced: one takes row p-2 and
                // invertOne takes row p-1. This mirrors two and invertTwo below.
                if (position > 1) {
                    DrawResult t = (DrawResult) items.get(position - 2);
                    DrawResult t2 = (DrawResult) items.get(position - 1);

                    one = t.getNumbers();
                    invertOne = t2.getNumbers();
                }
                // two is row p+2 and invertTwo is row p+1. The guard above keeps both reads inside
                // the list.
                DrawResult t = (DrawResult) items.get(position + 2);
                DrawResult t2 = (DrawResult) items.get(position + 1);
                List two = new ArrayList<Integer>();
                List invertTwo = new ArrayList<Integer>();
                two = t.getNumbers();
                invertTwo = t2.getNumbers();
                NeighbourResultHolder h = (NeighbourResultHolder) holder;
                h.title.setText(draw.getTitle());
                // highlight a number drawn two rows away whose neighbour (+1 or -1) is in the row between,
                // or whose same neighbour is in both adjacent rows
                if ((two.contains(draw.getBall1()) && (invertTwo.contains(draw.getBall1() + 1) || invertTwo.contains(draw.getBall1() - 1))) ||
                        (one.contains(draw.getBall1()) && (invertOne.contains(draw.getBall1() + 1) || invertOne.contains(draw.getBall1() - 1))) ||
                (invertOne.contains(draw.getBall1() + 1) && invertTwo.contains(draw.getBall1() + 1)) ||
                        (invertOne.contains(draw.getBall1() - 1) && invertTwo.contains(draw.getBall1() - 1))) {
                    // Worked example: ball 10, with 11 in row p+1 and 10 in row p+2, passes the
                    // first clause. Ball 10 with 9 in both rows p-1 and p+1 passes the last
                    // clause. At row 0 both upper lists are filler, so in effect only the rows
                    // below decide the colour.
                    h.cell1.setImageResource(ImageResolver.neighbourBallImage(draw.getBall1()));
                } else {
                    // A number that meets none of the four clauses gets the image from
                    // AltImageResources instead.
                    h.cell1.setImageResource(AltImageResources.ballImage(draw.getBall1()));
                }
                if ((two.contains(draw.getBall2()) && (invertTwo.contains(draw.getBall2() + 1) || invertTwo.contains(draw.getBall2() - 1))) ||
                        (one.contains(draw.getBall2()) && (invertOne.contains(draw.getBall2() + 1) || invertOne.contains(draw.getBall2() - 1))) ||
                        (invertOne.contains(draw.getBall2() + 1) && invertTwo.contains(draw.getBall2() + 1)) ||
                        (invertOne.contains(draw.getBall2() - 1) && invertTwo.contains(draw.getBall2() - 1)))  {
                    // The same four clauses are applied to ball 2. All seven cells repeat this
                    // test, so any change to the rule has to be made in each of them.
                    h.cell2.setImageResource(ImageResolver.neighbourBallImage(draw.getBall2()));
                } else {
                    h.cell2.setImageResource(AltImageResources.ballImage(draw.getBall2()));
                }
                if ((two.contains(draw.getBall3()) && (invertTwo.contains(draw.getBall3() + 1) || invertTwo.contains(draw.getBall3() - 1))) ||
                        (one.contains(draw.getBall3()) && (invertOne.contains(draw.getBall3() + 1) || invertOne.contains(draw.getBall3() - 1))) ||
                        (invertOne.contains(draw.getBall3() + 1) && invertTwo.contains(draw.getBall3() + 1)) ||
                        (invertOne.contains(draw.getBall3() - 1) && invertTwo.contains(draw.getBall3() - 1))) {
                    h.cell3.setImageResource(ImageResolver.neighbourBallImage(draw.getBall3()));
                } else {
                    h.cell3.setImageResource(AltImageResources.ballImage(draw.getBall3()));
                }
                if ((two.contains(draw.getBall4()) && (invertTwo.contains(draw.getBall4() + 1) || invertTwo.contains(draw.getBall4() - 1))) ||
                        (one.contains(draw.getBall4()) && (invertOne.contains(draw.getBall4() + 1) || invertOne.contains(draw.getBall4() - 1))) ||
                        (invertOne.contains(draw.getBall4() + 1) && invertTwo.contains(draw.getBall4() + 1)) ||
                        (invertOne.contains(draw.getBall4() - 1) && invertTwo.contains(draw.getBall4() - 1))) {
                    h.cell4.setImageResource(ImageResolver.neighbourBallImage(draw.getBall4()));
                } else {
                    h.cell4.setImageResource(AltImageResources.ballImage(draw.getBall4()));
                }
                if ((two.contains(draw.getBall5()) && (invertTwo.contains(draw.getBall5() + 1) || invertTwo.contains(draw.getBall5() - 1))) ||
                        (one.contains(draw.getBall5()) && (invertOne.contains(draw.getBall5() + 1) || invertOne.contains(draw.getBall5() - 1))) ||
                        (invertOne.contains(draw.getBall5() + 1) && invertTwo.contains(draw.getBall5() + 1)) ||
                        (invertOne.contains(draw.getBall5() - 1) && invertTwo.contains(draw.getBall5() - 1))) {
                    h.cell5.setImageResource(ImageResolver.neighbourBallImage(draw.getBall5()));
                } else {
                    h.cell5.setImageResource(AltImageResources.ballImage(draw.getBall5()));
                }
                if ((two.contains(draw.getBall6()) && (invertTwo.contains(draw.getBall6() + 1) || invertTwo.contains(draw.getBall6() - 1))) ||
                        (one.contains(draw.getBall6()) && (invertOne.contains(draw.getBall6() + 1) || invertOne.contains(draw.getBall6() - 1))) ||
                        (invertOne.contains(draw.getBall6() + 1) && invertTwo.contains(draw.getBall6() + 1)) ||
                        (invertOne.contains(draw.getBall6() - 1) && invertTwo.contains(draw.getBall6() - 1))) {
                    h.cell6.setImageResource(ImageResolver.neighbourBallImage(draw.getBall6()));
                } else {
                    h.cell6.setImageResource(AltImageResources.ballImage(draw.getBall6()));
                }
                if ((two.contains(draw.getBonusBall()) && (invertTwo.contains(draw.getBonusBall() + 1) || invertTwo.contains(draw.getBonusBall() - 1))) ||
                        (one.contains(draw.getBonusBall()) && (invertOne.contains(draw.getBonusBall() + 1) || invertOne.contains(draw.getBonusBall() - 1))) ||
                        (invertOne.contains(draw.getBonusBall() + 1) && invertTwo.contains(draw.getBonusBall() + 1)) ||
                        (invertOne.contains(draw.getBonusBall() - 1) && invertTwo.contains(draw.getBonusBall() - 1))) {
                    // The bonus ball goes through the same test against the same four lists and is
                    // shown in the seventh cell.
                    h.cell7.setImageResource(ImageResolver.neighbourBallImage(draw.getBonusBall()));
                } else {
                    h.cell7.setImageResource(AltImageResources.ballImage(draw.getBonusBall()));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            // Math.max keeps the count from going negative for short lists. Sizes 0, 1 and 2 give
            // no rows, and size 3 gives one row.
            return Math.max(items.size() - 2, 0);
        }
        return 0;
    }

    class NeighbourResultHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView cell1;
        ImageView cell2;
        ImageView cell3;
        ImageView cell4;
        ImageView cell5;
        ImageView cell6;
        ImageView cell7;
        public NeighbourResultHolder(View itemView) {
            super(itemView);
            // Each row's eight views are looked up once, when the holder is created.
            title = itemView.findViewById(R.id.neighbour_title);
            cell1 = itemView.findViewById(R.id.neighbour_ball_1);
            cell2 = itemView.findViewById(R.id.neighbour_ball_2);
            cell3 = itemView.findViewById(R.id.neighbour_ball_3);
            cell4 = itemView.findViewById(R.id.neighbour_ball_4);
            cell5 = itemView.findViewById(R.id.neighbour_ball_5);
            cell6 = itemView.findViewById(R.id.neighbour_ball_6);
            cell7 = itemView.findViewById(R.id.neighbour_ball_7);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so all rows share the neighbour_result layout and one
        // recycling pool.
        return 0;
    }
}
