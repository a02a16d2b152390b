// Stand-in for the PrettyToast library, which no registry here serves: each kind of message shows
// its text as a plain Toast.
package ua.com.crosp.solutions.library.prettytoast;

import android.content.Context;
import android.widget.Toast;

public final class PrettyToast {

    private PrettyToast() {
    }

    public static void initIcons() {
    }

    public static void showInfo(Context context, String text) {
        show(context, text);
    }

    public static void showWarning(Context context, String text) {
        show(context, text);
    }

    public static void showError(Context context, String text) {
        show(context, text);
    }

    public static void showSuccess(Context context, String text) {
        show(context, text);
    }

    /**
     * All four kinds look alike here: a short plain Toast, without the library's per-kind styling.
     */
    private static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
