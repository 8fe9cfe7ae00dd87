// Stand-in for the ad SDK's poster view, which no registry serves: with no ad server, it reports
// to its listener, once attached, that no ad loaded.
package com.liilab.library.advert.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PosterAdView extends FrameLayout {

    public interface OnAdFailedListener {
        void onAdFailed(int errorCode, String errorMessage);
    }

    private OnAdFailedListener listener;

    public PosterAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAdFailedListener(OnAdFailedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onAdFailed(-1, "No ad server");
        }
    }
}
