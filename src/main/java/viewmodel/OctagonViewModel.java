package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.results.OctagonResultsRepository;
import model.Category;

/**
 * The draws grouped in bands of eight (1-8, 9-16, ...) for the families screen, from OctagonResultsRepository.
 */
public class OctagonViewModel extends ViewModel {
    public LiveData<List<Category>> getResults() {
        return OctagonResultsRepository.getInstance().getLiveData();
    }
}
