package app.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The numbers a search by numbers was made with, kept across the search results screen's
 * re-creation; the game type is how many there are (2 to 6).
 */
public class GameViewModel extends ViewModel {
    private List<Integer> numbers = new ArrayList<>();

    public void setNumbers(List<Integer> numbers) {
        this.numbers = new ArrayList<>(numbers);
    }

    public Integer getNumber(int position) {
        return numbers.get(position);
    }

    public int getGameType() {
        return numbers.size();
    }
}
