/*
 * When a TransparentDialog's poster ad fails to load, hides the ad holder view so the dialog shows
 * no empty ad area; the error code and message are ignored.
 */
package app.ui.dialog;

import android.view.View;

import com.basicapplab.photo_frame_photo_collage.R;
import com.liilab.library.advert.view.PosterAdView;

public final class AdFailureListener implements PosterAdView.OnAdFailedListener {
    public final TransparentDialog dialog;

    @Override
    public void onAdFailed(int errorCode, String errorMessage) {

        View adHolder = dialog.findViewById(R.id.adFrameLayoutHolder);
        adHolder.setVisibility(View.GONE);
    }

    public AdFailureListener(TransparentDialog dialog) {
        this.dialog = dialog;
    }
}
