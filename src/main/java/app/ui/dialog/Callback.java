/*
 * One no-argument action, held by a DialogButton and implemented by OpenSettingsAction.
 */
package app.ui.dialog;

public interface Callback {
    void onAction();
}
