// Stand-in for a step of the work-scheduling library's processor (work scheduling is a service
// not rebuilt here): no work is ever enqueued in this app, so a step finds nothing to run.
package work;

public class WorkRunnable implements Runnable {
    public WorkRunnable(int kind, WorkProcessor processor) {
    }

    @Override
    public void run() {
    }
}
