/*
 * Displays StringIds.infoMessage in a one-button alert that shares its title, icon and dismiss
 * label with the other dialogs. Nothing is read from the bundle or returned to the host.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.lotto.ResourceIds;
import app.lotto.StringIds;

// Dialog explaining current skips: Explain on both current skips screens opens it.
public class MessageDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity());
        builder.setMessage(StringIds.infoMessage)
                .setTitle(StringIds.dialogTitle)
                .setIcon(ResourceIds.dialogIcon)
                .setPositiveButton(
                        StringIds.dismissButton,
                        new DialogInterface.OnClickListener() {
                            // The empty handler is enough, because an AlertDialog dismisses itself
                            // after any of its buttons is clicked.
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {}
                        });
        return builder.create();
    }
}
