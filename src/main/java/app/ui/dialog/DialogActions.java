/*
 * A type with no members, used for HomeActivity.currentDialog, which the tests cast to
 * SimpleDialogFragment.
 */
package app.ui.dialog;

public interface DialogActions {
}
