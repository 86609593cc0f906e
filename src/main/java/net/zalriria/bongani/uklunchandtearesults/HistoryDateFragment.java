/*
 * Searches past draws by date and game. onCreateView sets up a single-date calendar from 1 January
 * 2016 to tomorrow, with the current time preselected. The search button passes the chosen date in
 * milliseconds to submitHistorySearch, which posts it with the spinner's game name through Volley.
 * On success, GameResultsLoader stores the results and SearchResultsFragment replaces this screen;
 * a failure shows an error dialog. The host activity must implement HistoryTitleListener.
 */
package net.zalriria.bongani.uklunchandtearesults;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.squareup.timessquare.CalendarPickerView;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialog.ConfirmDialogFragment;
import app.dialog.ServerErrorDialogFragment;
import app.dialog.LicenseDialogFragment;
import app.lotto.LayoutIds;
import app.lotto.MiscIds;
import app.lotto.StringIds;
import app.lotto.ViewIds;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.ServerError;
import app.results.sync.GameResultsLoader;
import app.results.sync.CustomJsonArrayRequest;
import app.results.sync.ServerAddress;
import app.tasks.RequestManager;

/**
 * search by date, existing games - lunch-time, teatime
 */
public class HistoryDateFragment extends Fragment implements View.OnClickListener {
    /**
     * Host activity set in onAttach and nulled in onDetach; used only to push the screen title.
     */
    private HistoryTitleListener titleListener;

    /**
     * Read by onClick for the date that is sent.
     */
    CalendarPickerView calendarPicker;
    Button searchButton;
    /**
     * Its selected item's text is sent as gameName.
     */
    Spinner gameSpinner;

    /**
     * Opens the explanation dialog under the tag "explain_search_fragment", only when an activity
     * is present.
     */
    private void showExplainDialog() {
        final DialogFragment explainSelectDialog = new LicenseDialogFragment();

        if (getActivity() != null && getActivity().getLifecycle().getCurrentState()
                .isAtLeast(androidx.lifecycle.Lifecycle.State.INITIALIZED)) {
            explainSelectDialog.show(getActivity().getSupportFragmentManager(),
                    "explain_search_fragment");
        }
    }

    /**
     * Instantiates a new HistoryDateFragment.
     *
     * @return the HistoryDateFragment
     */
    public static HistoryDateFragment newInstance() {
        return new HistoryDateFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // An activity without HistoryTitleListener makes attach fail with a RuntimeException.
        if (context instanceof HistoryTitleListener) {
            titleListener = (HistoryTitleListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the options menu callbacks below to be called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(MiscIds.options_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutIds.history_date_fragment,
                container, false );

        if (titleListener != null) {
            titleListener.onTitleChanged(getString(StringIds.historyTitle));
        }

        searchButton = view.findViewById(ViewIds.buttonSearch);
        searchButton.setOnClickListener(this);

        // create a min and max date for users to pick in calendarPicker
        Calendar minCal = Calendar.getInstance();
        // Only the date fields are set, so the lower bound keeps the current time of day.
        minCal.set(2016, Calendar.JANUARY, 1);
        Date minDate = minCal.getTime();

        Calendar maxCal = Calendar.getInstance();
        final Date maxDate = maxCal.getTime();

        // Tomorrow is passed as the upper bound so today stays inside the selectable range.
        Calendar tomorrowCal = Calendar.getInstance();
        tomorrowCal.add(Calendar.DATE, 1);
        Date tomorrowDate = tomorrowCal.getTime();

        calendarPicker = view.findViewById(ViewIds.calendarPicker);

        // SINGLE mode allows one date, and the current moment is preselected, so a search works
        // without any tap.
        calendarPicker.init(minDate, tomorrowDate)
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(maxDate);

        gameSpinner = view.findViewById(ViewIds.gameSpinner);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        titleListener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == ViewIds.explanationMenu) {
            showExplainDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a body such as {"searchDate": <ms since epoch>, "gameName": <spinner text>}.
     */
    private void submitHistorySearch(long selectedDate) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getText(StringIds.historySearchMessage));
        progressDialog.setTitle(StringIds.progressTitle);
        progressDialog.show();

        // define parameters
        JSONObject postparams = new JSONObject();

        try {
            postparams.put("searchDate", selectedDate);
            postparams.put("gameName", gameSpinner.getSelectedItem().toString());

        } catch (JSONException e) {
            // A JSON failure is only printed; the request is still sent with the fields already
            // put.
            e.printStackTrace();
        }

        String url = ServerAddress.url(getActivity(), "https://lotto-results.example/api/UK49SearchHistory");

        // send request
        CustomJsonArrayRequest resultRequest = new CustomJsonArrayRequest(Request.Method.POST,
                url, postparams,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A screen left meanwhile (another screen opened, the device rotated)
                        // has no activity left to show the answer in.
                        if (getActivity() == null)
                            return;
                        try {
                            // Results are loaded before SearchResultsFragment replaces this
                            // screen. If loading throws, the progress dialog is closed and the
                            // server error dialog shown.
                            GameResultsLoader.loadGames(response,
                                    getActivity().getApplicationContext());

                            // The progress dialog closes before the back-stacked switch to the
                            // results screen. commitAllowingStateLoss avoids a throw if state was
                            // already saved.
                            progressDialog.dismiss();
                            getActivity().getSupportFragmentManager().beginTransaction()
                                    .addToBackStack("searchHistoryResultFragment")
                                    .replace(ViewIds.container_one,
                                            SearchResultsFragment.newInstance(),
                                            "fragSearchHistoryResults").commitAllowingStateLoss();

                        } catch (JSONException e) {
                            // A loading failure closes the dialog and shows the server error
                            // dialog only while the activity is at least STARTED.
                            e.printStackTrace();
                            progressDialog.dismiss();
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
                        // A ServerError shows the server error dialog; other Volley errors show
                        // ConfirmDialogFragment. Both are skipped when the activity is missing or
                        // not started.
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

        // Queued on the shared RequestManager queue under the tag "RequestResults".
        RequestManager.getInstance(getActivity().getApplicationContext())
                .addToRequestQueue(resultRequest, "RequestResults");

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.buttonSearch) {
            // Date.getTime gives the selected day as milliseconds since the epoch, the form
            // searchDate is sent in.
            submitHistorySearch(calendarPicker.getSelectedDate().getTime());
        }
    }

    /**
     * History Date title listener
     *
     */
    public interface HistoryTitleListener {
        void onTitleChanged(String newTitle);
    }
}
