/*
 * Dialog button handler that passes a click to the practice fragment given at construction by
 * calling its onDialogConfirmed.
 */
package app.mcq.ui;

import android.content.DialogInterface;

import com.garnero.networking_concise_notes.mcqs_quiz.McqsPracticeFragment;

public class PracticeDialogListener implements DialogInterface.OnClickListener {
    public final McqsPracticeFragment fragment;

    public PracticeDialogListener(McqsPracticeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Which button was pressed is not checked.
        fragment.onDialogConfirmed();
    }
}
