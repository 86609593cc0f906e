package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zalriria.bongani.uklunchandtearesults.resultsroomdata.ResultsRepository

class ResultsViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = ResultsRepository(application)
    // One job at a time, in launch order: a clearAll() always runs before the inserts that follow it.
    private val io = Dispatchers.IO.limitedParallelism(1)
    private val franceResults = repository.franceResults
    private val wheelCombinations = repository.wheelCombinations
    private val wheelCombinations3 = repository.wheelCombinations3
    private val wheelCombinations4 = repository.wheelCombinations4
    private val wheelCombinations5 = repository.wheelCombinations5

    fun clearAll() {
        // Runs on the serial IO dispatcher so repository work stays off the main thread; viewModelScope
        // cancels it if the ViewModel is cleared first.
        viewModelScope.launch(io) {
            repository.clearAll()
        }
    }

    fun savePairs(wheelCombination: List<Any>) {
        viewModelScope.launch(io) {
            repository.insertWheelCombinations(wheelCombination)
        }
    }

    fun saveTriples(wheelCombination: List<Any>) {
        viewModelScope.launch(io) {
            // Inserts into the wheelCombinations3 store rather than changing existing rows.
            repository.insertWheelCombinations3(wheelCombination)
        }
    }

    fun saveQuads(wheelCombination: List<Any>) {
        viewModelScope.launch(io) {
            // Inserts into the wheelCombinations4 store; nothing is deleted here.
            repository.insertWheelCombinations4(wheelCombination)
        }
    }

    fun saveQuints(wheelCombination: List<Any>) {
        viewModelScope.launch(io) {
            // Inserts into the wheelCombinations5 store.
            repository.insertWheelCombinations5(wheelCombination)
        }
    }
}
