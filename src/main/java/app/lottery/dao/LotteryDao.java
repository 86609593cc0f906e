package app.lottery.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import entity.FranceResult;
import entity.PairRow;
import entity.QuadRow;
import entity.QuintRow;
import entity.TripleRow;

import o1.x_2;

/**
 * Each wheelcombinations table has insert and get methods, but only the pair table has delete and
 * observe. Draw results are read only through observeFranceResults.
 */
public interface LotteryDao {

    // ----- wheel combinations -----
    LiveData<List<PairRow>> observeWheelCombinations();

    void deleteWheelCombinations();

    void insertWheelCombinations(List<PairRow> combinations);

    x_2 getWheelCombinations();


    void insertWheelCombinations3(List<TripleRow> combination);

    x_2 getWheelCombinations3();



    void insertWheelCombinations4(List<QuadRow> combination);

    x_2 getWheelCombinations4();


    void insertWheelCombinations5(List<QuintRow> combination);

    x_2 getWheelCombinations5();

    //---------- Results --------------------------
    LiveData<List<FranceResult>> observeFranceResults();
}
