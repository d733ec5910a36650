/*
 * Fragment that shows its dialog as an AppCompatDialog built with the fragment's theme by
 * onCreateDialog. setupDialog is final and maps the fragment style onto that dialog by requesting
 * no title and, for style 3, adding window flags first. A dialog of any other type goes to the
 * base implementation.
 */
package app.core;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

public class CompatDialogFragment extends DialogFragment {
    @Override
    public final void setupDialog(@NonNull Dialog dialog, int style) {
        if (dialog instanceof AppCompatDialog) {
            AppCompatDialog compatDialog = (AppCompatDialog) dialog;
            // Styles 1 and 2 only drop the title, style 3 adds the flags and then drops the title
            // too, and any other style returns with the dialog unchanged.
            if (style != 1 && style != 2) {
                if (style != 3) {
                    return;
                }
                // not focusable and not touchable
                dialog.getWindow().addFlags(24);
            }
            compatDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            super.setupDialog(dialog, style);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AppCompatDialog(getContext(), getTheme());
    }
}
