/*
 * A DialogPreference that SettingsActivity.SettingsFragment recognizes by type and answers with an
 * OptionDialogFragment, whose positive close sets the consent status to UNKNOWN. The constructors
 * chain down to the four-argument one, passing defStyleAttr as defStyleRes too.
 */
package net.zalriria.bongani.uklunchandtearesults;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

public class OptionDialogPreference extends DialogPreference {

    public OptionDialogPreference(Context context) {
        this(context, null);
    }

    public OptionDialogPreference(Context context, AttributeSet attrs) {
        // Supplies dialogPreferenceStyle as the default style attribute when the caller gives
        // none.
        this(context, attrs, androidx.preference.R.attr.dialogPreferenceStyle);
    }

    public OptionDialogPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, defStyleAttr);
    }

    public OptionDialogPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onClick() {
        super.onClick();
    }
}
