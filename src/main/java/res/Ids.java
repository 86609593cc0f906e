package res;

import app.lotto.R;

/** View ids that ItemFragment looks up. */
public abstract class Ids {
    public static int web_view = R.id.web_view;
}
