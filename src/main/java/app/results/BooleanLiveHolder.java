/*
 * Process-wide holder of one Boolean LiveData. getInstance creates the shared instance lazily,
 * using double-checked locking on the volatile field. setFlag writes through postValue, so any
 * thread may call it, and observers receive the value later on the main thread.
 */
package app.results;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class BooleanLiveHolder {

    static volatile BooleanLiveHolder instance;

    private MutableLiveData<Boolean> flag;

    public BooleanLiveHolder() {

        flag = new MutableLiveData<>();
    }

    public static BooleanLiveHolder getInstance() {

        if (instance == null) {
            synchronized (BooleanLiveHolder.class) {
                if (instance == null) {
                    instance = new BooleanLiveHolder();
                }
            }
        }
        return instance;
    }

    public LiveData<Boolean> getFlag() {
        return flag;
    }

    public void setFlag(Boolean value) {
        flag.postValue(value);
    }

}
