/*
 * Holds one dialog button's label, text color and callback, all fixed at construction.
 */
package app.ui.dialog;

import android.graphics.Color;

public final class DialogButton {
    public final String text;
    public final int textColor;
    public final Callback callback;

    // mask: Kotlin's default-arguments bits; 2 gives textColor its default, 4 gives callback its default.
    public DialogButton(String text, int textColor, Callback callback, int mask) {
        this.text = text;
        // Mask 6 forces Color.BLACK and a null callback whatever was passed, mask 0 keeps both,
        // and text is always kept.
        this.textColor = (mask & 2) != 0 ? Color.BLACK : textColor;
        this.callback = (mask & 4) != 0 ? null : callback;
    }
}
