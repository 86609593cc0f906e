package app.lottery.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import entity.FranceResult;
import entity.PairRow;
import entity.QuadRow;
import entity.QuintRow;
import entity.TripleRow;

import androidx.paging.PagingSource;

/**
 * Each wheelcombinations table has insert, delete and get methods; only the pair table has
 * observe. Draw results are read only through observeFranceResults.
 */
public interface LotteryDao {

    // ----- wheel combinations -----
    LiveData<List<PairRow>> observeWheelCombinations();

    void deleteWheelCombinations();

    void insertWheelCombinations(List<PairRow> combinations);

    PagingSource getWheelCombinations();


    void deleteWheelCombinations3();

    void insertWheelCombinations3(List<TripleRow> combination);

    PagingSource getWheelCombinations3();



    void deleteWheelCombinations4();

    void insertWheelCombinations4(List<QuadRow> combination);

    PagingSource getWheelCombinations4();


    void deleteWheelCombinations5();

    void insertWheelCombinations5(List<QuintRow> combination);

    PagingSource getWheelCombinations5();

    //---------- Results --------------------------
    LiveData<List<FranceResult>> observeFranceResults();
}
