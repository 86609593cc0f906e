package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.lotto.ResourceIds;
import app.lotto.StringIds;

// Dialog with notice for user.
public class NoticeDialogFragment extends DialogFragment {
    // Listener and callback for this object.
    public interface NoticeDialogListener {
        public void onDialogPositiveClick(DialogFragment dialog);
        public void onDialogNegativeClick(DialogFragment dialog);
    }
    // Listener for the parent activity.
    NoticeDialogListener listener;
    
    
    /**
     * Runs before onCreateDialog, so listener is set before any button can be clicked. The hosting
     * context, normally the activity, must implement NoticeDialogListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // verify that the parent activity implements the callback interface
        try {
            listener = (NoticeDialogListener) context;
        } catch (ClassCastException castException) {
            // Rethrown with a message naming the interface the host is missing.
            throw new ClassCastException(
                    context.toString() + " must implement NoticeDialogListener");
        }
    }
    
    
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity());
        // Accept reports through onDialogPositiveClick and decline through onDialogNegativeClick;
        // both pass this fragment to the host.
        builder.setMessage(StringIds.noticeMessage)
                .setTitle(StringIds.dialogTitle)
                .setIcon(ResourceIds.dialogIcon)
                // Positive button
                .setPositiveButton(
                        StringIds.acceptButton,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // send positive click event to parent
                                listener.onDialogPositiveClick(NoticeDialogFragment.this);
                            }
                        })
                // Negative button
                .setNegativeButton(
                    StringIds.declineButton,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // send negative click event to parent
                            listener.onDialogNegativeClick(NoticeDialogFragment.this);
                        }
                    });

        return builder.create();
    }
}
