package viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The numbers picked on a wheel's grid, in the order they were picked. It outlives the wheel's
 * view, so a recreated grid shows the same picks.
 */
public class NumberSelectionViewModel extends ViewModel {
    private final List<Integer> selectedNumbers = new ArrayList<>();

    /** The live list: later adds and removes show in it. */
    public List<Integer> getSelectedNumbers() {
        return selectedNumbers;
    }

    public void addNumber(int number) {
        selectedNumbers.add(number);
    }

    /** Removes the number itself, not the entry at that index. */
    public void removeNumber(int number) {
        selectedNumbers.remove(Integer.valueOf(number));
    }

    public void clearSelection() {
        selectedNumbers.clear();
    }

    /** Keeps the first 25 picks. */
    public void trimTo25() {
        trimTo(25);
    }

    public void trimTo20() {
        trimTo(20);
    }

    public void trimTo16() {
        trimTo(16);
    }

    private void trimTo(int size) {
        if (selectedNumbers.size() > size) selectedNumbers.subList(size, selectedNumbers.size()).clear();
    }
}
