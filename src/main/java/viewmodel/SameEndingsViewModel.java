package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import app.results.ResultsRepository2;
import model.Category;

/**
 * The draws grouped by last digit (family 0 to 9) for the families screen, from
 * ResultsRepository2.
 */
public class SameEndingsViewModel extends ViewModel {
    public LiveData<ArrayList<Category>> getResults() {
        return ResultsRepository2.getInstance().getResults();
    }
}
