package viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.results.ResultsLoader;
import models.LotteryResults;

/**
 * The lunchtime, teatime and combined draws for the results and patterns screens, as ResultsLoader
 * last loaded them.
 */
public class ResultsViewModel extends ViewModel {
    public LiveData<LotteryResults> getResults() {
        return ResultsLoader.getInstance().getLiveData();
    }
}
