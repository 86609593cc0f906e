/*
 * Lets the player pick up to six of 49 ball images and sends the picks to a server search.
 * onCreateView wires each ball image to toggleBall, which swaps the picture and adds or removes
 * the number in the static selectedBalls list; onResume empties that list. The submit button sends
 * two to six picks to submitSearch, which posts them through Volley. On success it loads the
 * results with AltGameResultsLoader and replaces the screen with GameSearchFragment; on failure it
 * shows an error dialog. The host activity must implement BallPickerTitleListener, or onAttach
 * throws.
 */
package net.zalriria.bongani.uklunchandtearesults;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.transition.Explode;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialog.ConfirmDialogFragment;
import app.dialog.ServerErrorDialogFragment;
import app.dialog.LicenseDialogFragment;
import app.model.AltImageResources;
import model.ImageResolver;
import app.lotto.LayoutIds;
import app.lotto.MiscIds;
import app.lotto.StringIds;
import app.lotto.ViewIds;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.ServerError;
import app.results.sync.AltGameResultsLoader;
import app.results.sync.CustomJsonArrayRequest;
import app.results.sync.ServerAddress;
import app.tasks.RequestManager;

/**
 * pick balls on graphical interface
 *
 */
public class BallPickerFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys newInstance stores its two strings under; onCreate reads back only ARG_PARAM1.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // gathers all the balls the player has selected
    public static List selectedBalls = new ArrayList<>();

    /**
     * Host activity set in onAttach and nulled in onDetach, so it is checked for null before the
     * title is pushed.
     */
    private BallPickerTitleListener titleListener;

    /**
     * Kept after onCreateView so clearSelection can find the ball images again.
     */
    View rootView;
    private String firstParam;

    Button clearButton;
    Button submitButton;

    /*
     * User should be able to select a maximum of 6 balls.
     * Any more should display a dialog warning the user of
     * the maximum amount of balls that they can select.
     */

    public BallPickerFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * Instantiates a new BallPickerFragment.
     *
     * @param param1 the param1
     * @param param2 the param2
     *
     * @return the BallPickerFragment
     */
    public static BallPickerFragment newInstance(String param1, String param2) {
        // Arguments go in a Bundle rather than a constructor so the framework can rebuild the
        // fragment with its empty constructor and still have them.
        BallPickerFragment fragment = new BallPickerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to an activity without the listener fails at once with a RuntimeException
        // rather than later at the title update.
        if (context instanceof BallPickerTitleListener) {
            titleListener = (BallPickerTitleListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
        }

        // A 1000 ms decelerating explode plays as the screen enters; setHasOptionsMenu is needed
        // for onCreateOptionsMenu and onOptionsItemSelected to be called.
        Transition explodeTransition = new Explode().setDuration(1000);
        explodeTransition.setInterpolator(new DecelerateInterpolator());
        setEnterTransition(explodeTransition);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(MiscIds.options_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.ball_picker_fragment,
                container, false );

        if (titleListener != null) {
            titleListener.onTitleChanged(getString(StringIds.ballPickerTitle));
        }

        clearButton = rootView.findViewById(ViewIds.buttonClear);
        submitButton = rootView.findViewById(ViewIds.buttonSubmit);
        clearButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Runs for x = 1 to 49 and looks each view up by the name imageView1 to imageView49, so
        // the layout must hold all 49 ids. Each view gets the tag "image" + x, for example
        // "image7", which toggleBall turns back into 7.
        for (int i = 1; i < 50; i++){
            final int x =  i;

            final int resId = getResources().getIdentifier("imageView" + x, "id",
                    getActivity().getPackageName());

            final ImageView imageView = rootView.findViewById(resId);
            imageView.setTag("image" + x);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleBall(view);
                }
            });
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        titleListener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The explanation item opens the same dialog shown for a seventh pick or a bad submit.
        if (itemId == ViewIds.explanationMenu) {
            showExplainDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen resumes, the pick list starts empty. The list is static, so this
        // also drops picks left by an earlier instance.
        selectedBalls.clear();
    }

    // if user clicks on the image view show it's the number image
    // and add to the selected balls array.
    private void toggleBall(View view) {
        // The number comes from the tag: "image12" minus its five-letter prefix gives "12", then
        // 12.
        ImageView tapped = (ImageView) view;
        String tag = tapped.getTag().toString();
        tag = tag.substring(5);

        Integer ballNumber = Integer.valueOf(tag);

        // check that selectedBalls does not already contain it

        if (!selectedBalls.contains(ballNumber)) {
            // A seventh new pick is refused: the explain dialog appears and neither the image nor
            // the list changes.
            if (selectedBalls.size() == 6) {
                showExplainDialog();

            } else {
                // A new pick shows its numbered ball picture and is appended, so the list keeps
                // tap order.
                tapped.setImageResource(ImageResolver.resolve(ballNumber));
                selectedBalls.add(ballNumber);
            }

        } else {
            // Tapping a picked ball again restores the plain picture and removes the number at the
            // position indexOf reports.
            tapped.setImageResource(AltImageResources.resolve(ballNumber));
            int index = selectedBalls.indexOf(ballNumber);

            selectedBalls.remove(index);
        }
    }

    /**
     * Shows the dialog explaining how to search.
     */
    private void showExplainDialog() {
        // The dialog is shown only while an activity is present, under the tag
        // "explain_search_fragment".
        final DialogFragment explainSelectDialog = new LicenseDialogFragment();

        if (getActivity() != null && getActivity().getLifecycle().getCurrentState()
                .isAtLeast(androidx.lifecycle.Lifecycle.State.INITIALIZED)) {
            explainSelectDialog.show(getActivity().getSupportFragmentManager(),
                    "explain_search_fragment");
        }
    }

    private void submitSearch(List selectedBalls) {
        // The indeterminate progress dialog stays up until one of the response listeners below
        // dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getText(StringIds.hitsSearchMessage));
        progressDialog.setTitle(StringIds.progressTitle);
        progressDialog.show();

        // define parameters
        JSONObject jsonRequestBody = new JSONObject();

        try {
            // Fills ball1 to ball6 in tap order and pads the rest with 0. For example, picks [7,
            // 12, 40] give ball1=7, ball2=12, ball3=40, ball4=ball5=ball6=0 and searchsize=3. Any
            // other size leaves the body empty; onClick only calls this with two to six picks.
            if (selectedBalls.size() == 2) {
                jsonRequestBody.put("ball1", selectedBalls.get(0));
                jsonRequestBody.put("ball2", selectedBalls.get(1));
                jsonRequestBody.put("ball3", 0);
                jsonRequestBody.put("ball4", 0);
                jsonRequestBody.put("ball5", 0);
                jsonRequestBody.put("ball6", 0);
                jsonRequestBody.put("searchsize", selectedBalls.size());

            } else if (selectedBalls.size() == 3) {
                jsonRequestBody.put("ball1", selectedBalls.get(0));
                jsonRequestBody.put("ball2", selectedBalls.get(1));
                jsonRequestBody.put("ball3", selectedBalls.get(2));
                jsonRequestBody.put("ball4", 0);
                jsonRequestBody.put("ball5", 0);
                jsonRequestBody.put("ball6", 0);
                jsonRequestBody.put("searchsize", selectedBalls.size());

            } else if (selectedBalls.size() == 4) {
                jsonRequestBody.put("ball1", selectedBalls.get(0));
                jsonRequestBody.put("ball2", selectedBalls.get(1));
                jsonRequestBody.put("ball3", selectedBalls.get(2));
                jsonRequestBody.put("ball4", selectedBalls.get(3));
                jsonRequestBody.put("ball5", 0);
                jsonRequestBody.put("ball6", 0);
                jsonRequestBody.put("searchsize", selectedBalls.size());

            } else if (selectedBalls.size() == 5) {
                jsonRequestBody.put("ball1", selectedBalls.get(0));
                jsonRequestBody.put("ball2", selectedBalls.get(1));
                jsonRequestBody.put("ball3", selectedBalls.get(2));
                jsonRequestBody.put("ball4", selectedBalls.get(3));
                jsonRequestBody.put("ball5", selectedBalls.get(4));
                jsonRequestBody.put("ball6", 0);
                jsonRequestBody.put("searchsize", selectedBalls.size());

            } else if (selectedBalls.size() == 6) {
                jsonRequestBody.put("ball1", selectedBalls.get(0));
                jsonRequestBody.put("ball2", selectedBalls.get(1));
                jsonRequestBody.put("ball3", selectedBalls.get(2));
                jsonRequestBody.put("ball4", selectedBalls.get(3));
                jsonRequestBody.put("ball5", selectedBalls.get(4));
                jsonRequestBody.put("ball6", selectedBalls.get(5));
                jsonRequestBody.put("searchsize", selectedBalls.size());
            }

        } catch (JSONException e) {
            // A JSON failure is only printed, and the request is still sent with whatever fields
            // were already put.
            e.printStackTrace();
        }

        String url = ServerAddress.url(getActivity(), "https://lotto-results.example/api/UK49SearchHits");

        // send request
        CustomJsonArrayRequest resultRequest = new CustomJsonArrayRequest(Request.Method.POST,
                url, jsonRequestBody,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response)  {
                        // A screen left meanwhile (another screen opened, the device rotated)
                        // has no activity left to show the answer in.
                        if (getActivity() == null)
                            return;
                        try {
                            // Results are loaded before GameSearchFragment replaces this screen.
                            // If loading throws, the progress dialog is closed and this screen
                            // stays with the server error dialog.
                            AltGameResultsLoader.loadAltGames(response,
                                    getActivity().getApplicationContext());

                            // The dialog is closed before the transaction. The new screen is
                            // handed the same static list and put on the back stack so Back
                            // returns here. commitAllowingStateLoss keeps the commit from throwing
                            // if the activity's state has already been saved.
                            progressDialog.dismiss();
                            getActivity().getSupportFragmentManager().beginTransaction()
                                    .addToBackStack("searchHitResultFragment")
                                    .replace(ViewIds.container_one,
                                            GameSearchFragment.newInstance(selectedBalls),
                                            "fragLunchResults").commitAllowingStateLoss();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            // An error dialog is shown only while the activity is at least
                            // STARTED.
                            if (getActivity().getLifecycle().getCurrentState()
                                    .isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                                new ServerErrorDialogFragment().show(getActivity().getSupportFragmentManager(),
                                        "server_error_dialog");
                            }

                        }

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A ServerError gets the server error dialog; any other VolleyError, such
                        // as a timeout or no connection, gets ConfirmDialogFragment. Either is
                        // skipped when the activity is gone or not started.
                        progressDialog.dismiss();
                        DialogFragment confirmDialogFragment;

                        if (error instanceof ServerError) {
                            if (getActivity() != null
                                    && getActivity().getLifecycle().getCurrentState()
                                    .isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                                confirmDialogFragment = new ServerErrorDialogFragment();
                                confirmDialogFragment.show(getActivity().getSupportFragmentManager(),
                                        "server_error_dialog");
                            }

                        } else {
                            if (getActivity() != null
                                    && getActivity().getLifecycle().getCurrentState()
                                    .isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                                confirmDialogFragment = new ConfirmDialogFragment();
                                confirmDialogFragment.show(getActivity().getSupportFragmentManager(),
                                        "download_result_dialog");
                            }
                        }
                    }
                }
        ) {
        };

        // The request goes onto the shared queue from RequestManager under the tag
        // "RequestResults".
        RequestManager.getInstance(getActivity().getApplicationContext())
                .addToRequestQueue(resultRequest, "RequestResults");
    }

    @Override
    public void onClick(View view) {
        // Clear resets the picks. Submit needs two to six picks; otherwise it shows the explain
        // dialog instead of searching.
        if (view.getId() == ViewIds.buttonClear) {
            clearSelection();

        } else if (view.getId() == ViewIds.buttonSubmit) {
            // a search needs between two and six balls
            if (selectedBalls.size() > 1 && selectedBalls.size() < 7) {
                submitSearch(selectedBalls);

            } else {
                showExplainDialog();
            }
        }
    }

    /**
     * clear selection, remove all numbers from selectedBalls
     * change all ImageViews back to ball pictures
     */
    public void clearSelection() {
        //remove values from selectedBalls and reset images
        for (int i = 0; i < selectedBalls.size(); i++) {
            // For each picked number n, finds imageView + n, reads its tag back to n and restores
            // the plain picture; the list is emptied only after the loop. rootView must exist, so
            // this works only after onCreateView.
            int resId = getResources().getIdentifier("imageView"
                            + selectedBalls.get(i),
                    "id", getActivity().getPackageName());

            final ImageView imageView = rootView.findViewById(resId);

            if (imageView.getTag() != null) {
                String tag = imageView.getTag().toString();
                tag = tag.substring(5);

                Integer ballNumber = Integer.valueOf(tag);
                imageView.setImageResource(AltImageResources.resolve(ballNumber));
            }
        }

        selectedBalls.clear();
    }

    /**
     * Ball Picker title listener
     *
     */
    public interface BallPickerTitleListener {
        void onTitleChanged(String newTitle);
    }
}
