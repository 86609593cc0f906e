/*
 * Asks the user to update, showing a message that a preference can override, and reports only
 * acceptance to the hosting activity. onAttach casts the context to UpdateAppDialogListener before
 * onCreateDialog runs, so the listener is set before any button can be clicked. Declining just
 * closes the dialog without telling the host.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import app.lotto.ResourceIds;
import app.lotto.StringIds;

// Dialog with advise to update app.
public class UpdateAppDialogFragment extends DialogFragment {
    // Listener and callback for this object.
    public interface UpdateAppDialogListener {
        public void onDialogPositiveClick(DialogFragment dialog);
    }
    // Listener for the parent activity.
    UpdateAppDialogListener listener;
    
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // verify that the parent activity implements the callback interface
        try {
            // The context is the host activity. If it does not implement the interface, the cast
            // fails and is rethrown with the host's name in the message, so attaching such a host
            // fails at once.
            listener = (UpdateAppDialogListener) context;
        } catch (ClassCastException castException) {
            throw new ClassCastException(
                    context.toString() + " must implement UpdateAppDialogListener");
        }
    }
    
    
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Message stored in the preferences, or the default update message.
        String updateMessage =
                PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString(
                                "update_app_display_message",
                                getString(StringIds.updateAppMessage));
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity());
        // For example, if update_app_display_message holds some text, that text is shown; if the
        // key is absent, the default from StringIds.updateAppMessage is used. getString resolves
        // that default before the lookup either way.
        builder.setMessage(updateMessage)
                .setTitle(StringIds.dialogTitle)
                .setIcon(ResourceIds.dialogIcon)
                // Positive button
                .setPositiveButton(
                        StringIds.acceptButton,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // send positive click event to parent
                                listener.onDialogPositiveClick(UpdateAppDialogFragment.this);
                            }
                        })
                // Negative button
                .setNegativeButton(
                    StringIds.declineButton,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {}
                    });

        return builder.create();
    }
}
