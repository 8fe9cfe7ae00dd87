/*
 * A dialog fragment whose caller fills in the title, message, up to three DialogButtons and the
 * dismissed flag through public fields, points parent at the fragment, and then calls showInHost.
 * onCreateDialog builds a TransparentDialog from dialog_simple_view and shows only the buttons
 * that were set. It wires each shown button to dismiss the dialog and then run its callback. The
 * ad area is hidden when there is no network, or later by AdFailureListener if the ad fails.
 */
package app.ui.dialog;

import app.photo.frame.util.NetworkUtils;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.basicapplab.photo_frame_photo_collage.R;
import com.liilab.library.advert.view.PosterAdView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class SimpleDialogFragment extends DialogFragment implements DialogActions {

    public String title;
    public String message;
    public DialogButton positiveButton;
    public DialogButton neutralButton;
    public DialogButton negativeButton;
    /**
     * Passed to setCancelable in onCreateDialog: true lets back close the dialog, while false
     * leaves only the buttons to close it.
     */
    public boolean dismissed;

    public HashMap cachedViews;
    /**
     * The fragment that showInHost shows and dismissWithoutAction dismisses; both do nothing while
     * it is null.
     */
    public DialogFragment parent;
    public final String tag;
    public final AppCompatActivity host;

    public SimpleDialogFragment(AppCompatActivity host, String tag, DefaultConstructorMarker marker) {
        this.host = host;
        this.tag = tag;
        // Retaining the instance keeps the caller-set fields when the activity is re-created on a
        // configuration change.
        setRetainInstance(true);
    }

    // Android re-creates it without its buttons: back may close it.
    public SimpleDialogFragment() {
        this(null, null, null);
        dismissed = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        FragmentActivity activity = requireActivity();

        TransparentDialog dialog = new TransparentDialog(activity, R.layout.dialog_simple_view);

        // Uses the flag set by the caller, or true for the system-created no-argument instance.
        setCancelable(dismissed);

        View viewById = dialog.findViewById(R.id.labelTitle);
        ((TextView) viewById).setText(title);

        View viewById2 = dialog.findViewById(R.id.labelMessage);
        ((TextView) viewById2).setText(message);

        View viewById3 = dialog.findViewById(R.id.btnNeutral);
        viewById3.setVisibility(View.GONE);
        View viewById4 = dialog.findViewById(R.id.btnNegative);
        viewById4.setVisibility(View.INVISIBLE);
        View viewById5 = dialog.findViewById(R.id.btnPositive);
        viewById5.setVisibility(View.INVISIBLE);

        TextView btnNeutral = dialog.findViewById(R.id.btnNeutral);
        TextView btnNegative = dialog.findViewById(R.id.btnNegative);
        TextView btnPositive = dialog.findViewById(R.id.btnPositive);

        // All three buttons start INVISIBLE, so an unused button still keeps its place in the
        // layout; each block below shows its button only when the matching DialogButton field is
        // set.
        btnNeutral.setVisibility(View.INVISIBLE);
        btnNegative.setVisibility(View.INVISIBLE);
        btnPositive.setVisibility(View.INVISIBLE);

        if (this.negativeButton != null) {
            btnNegative.setVisibility(View.VISIBLE);

            DialogButton button = this.negativeButton;
            String text = button != null ? button.text : null;
            btnNegative.setText(text);
            button = this.negativeButton;
            int textColor = button != null ? button.textColor : Color.BLACK;
            btnNegative.setTextColor(textColor);


            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Dismissing first closes the dialog before the callback runs; the field is
                    // read again at click time, so its value then decides which callback fires.
                    dismiss();
                    DialogButton button = negativeButton;
                    if (button != null) {
                        Callback callback = button.callback;
                        if (callback != null) {
                            callback.onAction();
                        }
                    }

                }
            });
        }

        if (this.neutralButton != null) {
            btnNeutral.setVisibility(View.VISIBLE);

            DialogButton button = this.neutralButton;
            String text = button != null ? button.text : null;
            btnNeutral.setText(text);
            button = this.neutralButton;
            int textColor = button != null ? button.textColor : Color.BLACK;
            btnNeutral.setTextColor(textColor);

            btnNeutral.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    dismiss();
                    DialogButton button = neutralButton;
                    if (button != null) {
                        Callback callback = button.callback;
                        if (callback != null) {
                            callback.onAction();
                        }
                    }

                }
            });
        }

        if (this.positiveButton != null) {
            btnPositive.setVisibility(View.VISIBLE);

            DialogButton button = this.positiveButton;
            String text = button != null ? button.text : null;
            btnPositive.setText(text);
            button = this.positiveButton;
            int textColor = button != null ? button.textColor : Color.BLACK;
            btnPositive.setTextColor(textColor);

            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    dismiss();
                    DialogButton button = positiveButton;
                    if (button != null) {
                        Callback callback = button.callback;
                        if (callback != null) {
                            callback.onAction();
                        }
                    }

                }
            });
        }

        //Set up ad.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            // With no network the ad holder is hidden at once; with a network the ad view is left
            // to load, and its failure listener hides the holder instead.
            View adHolder = dialog.findViewById(R.id.adFrameLayoutHolder);
            adHolder.setVisibility(View.GONE);
        }
        final PosterAdView adView = dialog.findViewById(R.id.adFrameLayout);

        adView.setOnAdFailedListener(new AdFailureListener(dialog));

        return dialog;
    }

    /**
     * Dismisses through parent rather than this, so HomePermissionListener can close an existing
     * dialog before replacing it; no button callback runs.
     */
    public void dismissWithoutAction() {
        DialogFragment fragment = this.parent;
        if (fragment != null) {
            fragment.dismiss();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cachedViews map, if one is set, when the dialog's view goes away.
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }

    }

    /**
     * Shows parent in the host's support fragment manager under the constructor's tag; callers
     * must set parent first, because a null parent makes this do nothing.
     */
    public void showInHost() {
        DialogFragment fragment = this.parent;
        if (fragment != null) {
            FragmentActivity activity = this.host;
            fragment.show(activity != null ? activity.getSupportFragmentManager() : null, tag);
        }

    }
}
