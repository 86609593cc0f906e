/*
 * Shows StringIds.helpTwoMessage in an alert with the shared title and icon. Its one button calls
 * dismiss on the fragment, and no listener or host callback is used.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.lotto.ResourceIds;
import app.lotto.StringIds;

// Dialog telling that the results server could not answer; the positive button dismisses it.
public class ServerErrorDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity());
        builder.setMessage(StringIds.helpTwoMessage)
                .setTitle(StringIds.dialogTitle)
                .setIcon(ResourceIds.dialogIcon)
                .setPositiveButton(
                        StringIds.dismissButton,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Dismissing through the DialogFragment closes the dialog and
                                // removes the fragment from its FragmentManager. The saved-state
                                // bundle is never read, so recreation rebuilds the same message.
                                ServerErrorDialogFragment.this.dismiss();
                            }
                        });
        return builder.create();
    }
}
