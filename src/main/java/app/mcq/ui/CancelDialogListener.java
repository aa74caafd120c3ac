/*
 * Dialog button handler that just cancels the dialog it was clicked in; the fragment given to the
 * constructor is not kept.
 */
package app.mcq.ui;

import android.content.DialogInterface;

import com.garnero.networking_concise_notes.mcqs_quiz.McqsPracticeFragment;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(McqsPracticeFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
