/*
 * A plain Dialog styled with DialogTheme that shows the given layout on a transparent window with
 * a fade animation and no title, and stays open when the user touches outside it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.basicapplab.photo_frame_photo_collage.R;

public final class TransparentDialog extends Dialog {

    public TransparentDialog(Context context, int layout) {
        super(context, R.style.DialogTheme);
        // Window features must be requested before setContentView, which is why the layout is set
        // last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.windowAnimations = R.style.DialogFadeAnimation;
            }
        }
        setCanceledOnTouchOutside(false);
        setContentView(layout);
    }
}
