package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.results.ResultsPager;
import model.Category;

/**
 * The draws grouped in bands of eight (1-8, 9-16, ...) for the families screen, from ResultsPager.
 */
public class OctagonViewModel extends ViewModel {
    public LiveData<List<Category>> getResults() {
        return ResultsPager.getInstance().getLiveData();
    }
}
