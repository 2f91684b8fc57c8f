/*
 * Turns the end of a panel animation on the speed-test screen into the next view change on
 * SpeedTestFragment, picked by a kind number fixed at construction. The fragment attaches one
 * listener per kind to reused Animation objects with setAnimationListener, which replaces any
 * earlier listener, so the kind attached last decides what that Animation's end does. Some kinds
 * chain: a fade-out's end calls the fragment to start the next panel's animation.
 */
package app.speedtest.ui;

import app.widget.TaskRunnable;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

public final class PanelAnimationListener implements Animation.AnimationListener {

    /**
     * 0 and 1 are the details panel in and out, 2 the test frame fade, 3 the start ripple, and 4
     * to 7 the server card, the IP card and the two buttons; any value above 6 or below 0 takes
     * the default branch.
     */
    public final int animationKind;

    public final SpeedTestFragment owner;

    private final void onRepeatKind0(Animation animation) {
    }

    private final void onRepeatKind1(Animation animation) {
    }

    private final void onRepeatKind2(Animation animation) {
    }

    private final void onRepeatKind3(Animation animation) {
    }

    private final void onRepeatKind4(Animation animation) {
    }

    private final void onRepeatKind5(Animation animation) {
    }

    private final void onRepeatKind6(Animation animation) {
    }

    private final void onRepeatKind7(Animation animation) {
    }

    private final void onStartKind1(Animation animation) {
    }

    private final void onStartKind2(Animation animation) {
    }

    private final void onStartKind3(Animation animation) {
    }

    private final void onStartKind4(Animation animation) {
    }

    private final void onStartKind5(Animation animation) {
    }

    private final void onStartKind6(Animation animation) {
    }

    private final void onStartKind7(Animation animation) {
    }

    public PanelAnimationListener(SpeedTestFragment speedTestFragment, int kind) {
        this.animationKind = kind;
        this.owner = speedTestFragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.animationKind) {
            case 0:
                SpeedTestFragment speedTestFragment = this.owner;
                speedTestFragment.updateSpeedColor(false);
                speedTestFragment.updateInfoRows(true);
                return;
            case 1:
                this.owner.binding.detailsScroll.setVisibility(View.GONE);
                // A no-argument Handler binds to the current thread's Looper, which for view
                // animation callbacks is the UI thread; task 28 runs with this listener 100 ms
                // after the panel is gone.
                new Handler().postDelayed(new TaskRunnable(28, this), 100L);
                return;
            case 2:
                SpeedTestFragment speedTestFragment2 = this.owner;
                // INVISIBLE is used rather than GONE because animateUploadPanel(true) shows the
                // frame only from INVISIBLE.
                speedTestFragment2.binding.testFrame.setVisibility(View.INVISIBLE);
                speedTestFragment2.animateDownloadPanel(true);
                return;
            case 3:
                SpeedTestFragment speedTestFragment3 = this.owner;
                speedTestFragment3.binding.startRipple.setVisibility(View.GONE);
                speedTestFragment3.animateUploadPanel(true);
                return;
            case 4:
                this.owner.binding.serverCard.setVisibility(View.GONE);
                return;
            case 5:
                this.owner.binding.clientIpCard.setVisibility(View.GONE);
                return;
            case 6:
                this.owner.binding.historyButton.setVisibility(View.GONE);
                return;
            default:
                SpeedTestFragment speedTestFragment4 = this.owner;
                speedTestFragment4.binding.speedButton.setVisibility(View.GONE);
                speedTestFragment4.setResultsVisible(false);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.animationKind) {
            case 0:
                Log.d("Test", "Test");
                return;
            default:
                return;
        }
    }
}
