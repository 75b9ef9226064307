/*
 * Stand-in for the consent dialog library (not served here): asks with a simple yes/no dialog and
 * hands the answer to the listener. No consent server is asked.
 */
package app.consent.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ConsentManager {
    private static Listener listener;

    public interface Listener {
        void onCancel();

        void onNo();

        void onYes();
    }

    /** The library's display options; this stand-in always shows the same dialog. */
    public static class Options {
        public Options(int first, int second) {
        }
    }

    public static void setOptions(Options options) {
    }

    /** Nothing to set up: there is no consent server. */
    public static void initialize(Context context) {
    }

    public static void setListener(Listener listener) {
        ConsentManager.listener = listener;
    }

    /** The listener is read when the user answers, so it may be set after this call. */
    public static void requestConsent(Context context) {
        new AlertDialog.Builder(context)
                .setMessage("Allow personalised ads?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onYes();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onNo();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) listener.onCancel();
                    }
                })
                .show();
    }
}
