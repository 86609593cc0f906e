package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.lotto.LayoutIds;
import app.lotto.StringIds;
import app.lotto.ViewIds;
import app.model.AltImageResources;
import model.ImageResolver;
import selection.SelectedImages;

// Dialog for selecting images.
public class ImagePickerDialogFragment extends DialogFragment implements View.OnClickListener {
    // Listener and callback for this object.
    public interface ImageSelectionListener {
        public void onDialogPositiveClick(DialogFragment dialog);
    }
    // Listener for the parent fragment.
    ImageSelectionListener listener;


    /**
     * Unlike the other dialogs, the listener comes from the target fragment that the opening
     * fragment sets, not the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // verify that the target fragment implements the callback interface
        try {
            listener = (ImageSelectionListener) getTargetFragment();
        } catch (ClassCastException castException) {
            // parent fragment does not implement the interface.
            throw new ClassCastException(
                    context.toString() + " must implement RateAppDialogListener");
        }
    }


    /**
     * Called by every image view's click handler; forwards to toggleImage.
     */
    static void dispatchImageClick(ImagePickerDialogFragment dialog, View view) {
        dialog.toggleImage(view);
    }


    /** Toggle the selection of an image upon a click.
    *
    * @param view the clicked image view, tagged "image" followed by its index */
    private void toggleImage(View view) {
        final String templateName = "image";
        // Tags are set in onCreateDialog as "image" plus an index, e.g. "image12" gives 12; any
        // other tag makes Integer.valueOf throw NumberFormatException.
        final String tagString = view.getTag().toString();
        final String indexString = tagString.substring(templateName.length());
        // Kept boxed so contains and remove match by value; on a List, remove(int) would take a
        // position instead.
        final Integer indexInteger = Integer.valueOf(indexString);
        final boolean contains = SelectedImages.selected.contains(indexInteger);
        final ImageView imageView = (ImageView) view;
        // Not selected: show the ImageResolver image and add the index. Selected: show the
        // AltImageResources image and remove it.
        if (!contains) {
            final Integer resourceId = ImageResolver.resolve(indexInteger);
            imageView.setImageResource(resourceId);
            SelectedImages.selected.add(indexInteger);
        } else {
            final Integer altResourceId = AltImageResources.resolve(indexInteger);
            imageView.setImageResource(altResourceId);
            SelectedImages.selected.remove(indexInteger);
        }
    }

    /**
     * Clears the shared selection on every call, so each new dialog starts with nothing selected.
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        // Inflated without a parent; the AlertDialog hosts the view.
        final View rootView = layoutInflater.inflate(LayoutIds.imagePickerDialog, null);
        builder.setView(rootView)
                .setTitle(StringIds.dialogTitle)
                .setPositiveButton(
                        StringIds.dismissButton,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                            	// Send positive click event to parent fragment.
                                listener.onDialogPositiveClick(ImagePickerDialogFragment.this);
                            }
                        })
                .setNegativeButton(
                        StringIds.declineButton,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {}
                        });

        // Obtain button by querying.
        final Button pickNumbersButton = rootView.findViewById(ViewIds.dialogButton);
        // Clicks on this button go to onClick below, which does nothing.
        pickNumbersButton.setOnClickListener(this);

        // Set up the image views 1 to 49 with tags and click handlers.
        for (int ndx = 1; ndx < 50; ndx++) {
            String imageName = "imageView" + ndx;
            // The layout must contain ids imageView1 through imageView49; the loop stops before
            // 50.
            final int id = getResources().getIdentifier(imageName, "id"
                    , getActivity().getPackageName());
            final ImageView imageView = rootView.findViewById(id);
            // This tag format is what toggleImage parses back into the index.
            imageView.setTag("image" + ndx);
            imageView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ImagePickerDialogFragment.dispatchImageClick(ImagePickerDialogFragment.this, view);
                        }
                    });
        }

        //  Clean up the image selection set.
        SelectedImages.selected.clear();
        return builder.create();
    }


    @Override
    public void onClick(View view) {
    }
}
