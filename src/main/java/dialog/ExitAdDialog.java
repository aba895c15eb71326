/*
 * Keeps at most one exit dialog at a time, in a shared instance reached through
 * Companion.getInstance. show first closes any earlier dialog, then moves GlobalAd's native ad
 * view into the new one and wires the two buttons. When given a lifecycle, it also closes the
 * dialog on that lifecycle's destroy.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.tordatec.feicztq.R;
import com.tordatec.gg.GlobalAd;

import ad.NativeAdWrapper;

/**
 * The exit dialog: the native ad that GlobalAd holds and two buttons. The exit button runs exitListener;
 * the other closes the dialog and runs otherListener. It closes with the lifecycle it is given.
 */
public class ExitAdDialog {

    public static final Companion Companion = new Companion();
    private static final ExitAdDialog INSTANCE = new ExitAdDialog();

    private Dialog mDialog;

    public static final class Companion {
        public ExitAdDialog getInstance() {
            return INSTANCE;
        }
    }

    public void show(Activity activity, Lifecycle lifecycle, float widthRatio,
                     View.OnClickListener exitListener, View.OnClickListener otherListener) {
        dismiss();
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_exit_ad);
        NativeAdWrapper nativeAdWrapper = GlobalAd.Companion.getInstance().getNativeAdWrapper();
        if (nativeAdWrapper != null) {
            View adView = nativeAdWrapper.getAd().getAdView();
            // A view can have only one parent, so the ad view is detached from wherever it was
            // last shown; adding it while still attached throws.
            if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
            ((ViewGroup) dialog.findViewById(R.id.exit_ad_container)).addView(adView);
        }
        dialog.findViewById(R.id.exit_exit).setOnClickListener(exitListener);
        // The other button clears mDialog through dismiss before running its listener; the exit
        // button leaves closing to exitListener.
        dialog.findViewById(R.id.exit_other).setOnClickListener(v -> {
            dismiss();
            otherListener.onClick(v);
        });
        if (lifecycle != null) {
            LifecycleEventObserver closer = (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss();
            };
            lifecycle.addObserver(closer);
            // Removing the observer on every dismissal stops the lifecycle from holding a closed
            // dialog.
            dialog.setOnDismissListener(closed -> lifecycle.removeObserver(closer));
        }
        mDialog = dialog;
        dialog.show();
        // The width is the given fraction of the screen width, truncated, so 0.85 of 720 pixels
        // gives 612; the height wraps the content.
        dialog.getWindow().setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * widthRatio),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
        mDialog = null;
    }
}
