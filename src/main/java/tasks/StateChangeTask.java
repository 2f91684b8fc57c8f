package tasks;

import app.speedtest.SpeedTestController;

/**
 * Posted by SpeedTestController.postState: kind 2 (the only one) hands the state code to the
 * controller's listener on the handler's thread.
 */
public final class StateChangeTask implements Runnable {
    public final int state;
    public final Object target;

    /**
     * kind is not kept, because 2 is the only kind.
     */
    public StateChangeTask(int state, int kind, Object target) {
        this.state = state;
        this.target = target;
    }

    /**
     * target must be a SpeedTestController whose listener is set, or this throws.
     */
    @Override
    public void run() {
        ((SpeedTestController) target).listener.onStateChanged(state);
    }
}
