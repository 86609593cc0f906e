package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.results.DecadeResultsRepository;
import model.Category;

/**
 * The draws grouped by decade (0-9, 10-19, ...) for the families screen, from DecadeResultsRepository.
 */
public class DecadeViewModel extends ViewModel {
    public LiveData<List<Category>> getResults() {
        return DecadeResultsRepository.getInstance().getResults();
    }
}
