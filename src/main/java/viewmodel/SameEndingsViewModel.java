package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import app.results.FamilyResultsRepository;
import model.Category;

/**
 * The draws grouped by last digit (family 0 to 9) for the families screen, from
 * FamilyResultsRepository.
 */
public class SameEndingsViewModel extends ViewModel {
    public LiveData<ArrayList<Category>> getResults() {
        return FamilyResultsRepository.getInstance().getResults();
    }
}
