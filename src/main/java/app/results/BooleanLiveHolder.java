package app.results;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.b0_2;

/**
 * Process-wide holder of one Boolean flag.
 */
public class BooleanLiveHolder {

    static BooleanLiveHolder instance;

    private b0_2<Boolean> flag;

    public BooleanLiveHolder() {

        flag = new b0_2<>();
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

    /**
     * Typed as LiveData so callers can observe the flag but not write it. Only setFlag changes the
     * value.
     */
    public LiveData<Boolean> getFlag() {
        return flag;
    }

    public void setFlag(Boolean value) {
        flag.k(value);
    }

}
