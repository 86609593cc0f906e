package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.lotto.ResourceIds;
import app.lotto.StringIds;

// Dialog for rating.
public class RateAppDialogFragment extends DialogFragment {
    // Listener and callback for this object.
    public interface RateAppDialogListener {
        public void onDialogPositiveClick(DialogFragment dialog);

        public void onDialogNeutralClick(DialogFragment dialog);
    }

    // Listener for parent activity.
    RateAppDialogListener listener;

    /**
     * Runs before onCreateDialog; the hosting context must implement RateAppDialogListener or
     * attaching fails with ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // verify that the parent activity implement the callback interface
        try {
            listener = (RateAppDialogListener) context;
        } catch (ClassCastException castException) {
            // The parent activity does not implement the interface.
            throw new ClassCastException(
                    context.toString() + " must implement RateAppDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity());
        // Three outcomes: accept calls onDialogPositiveClick, neutral calls onDialogNeutralClick,
        // and decline calls nothing on the host.
        builder.setMessage(StringIds.rateAppMessage)
                .setTitle(StringIds.dialogTitle)
                .setIcon(ResourceIds.dialogIcon)
                // Positive button
                .setPositiveButton(
                        StringIds.acceptButton,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Send positive click event to parent activity.
                                listener.onDialogPositiveClick(
                                        RateAppDialogFragment.this);
                            }
                        })
                // Negative button
                .setNegativeButton(
                        StringIds.declineButton,
                        new DialogInterface.OnClickListener() {
                            // Decline only closes the dialog; the host is not told.
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {}
                        })
                // Neutral button
                .setNeutralButton(
                        StringIds.neutralButton,
                        new DialogInterface.OnClickListener() {
                            // The neutral button, not the decline button, is the one reported
                            // through onDialogNeutralClick.
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Send neutral click event to parent.
                                listener.onDialogNeutralClick(
                                        RateAppDialogFragment.this);
                            }
                        });
        return builder.create();
    }
}
