// Stand-in for a library's job wrapper (work scheduling is a service not rebuilt here): runs the
// wrapped job.
package wrappers;

import jobs.Job;

public class JobAdapter implements Runnable {
    public final Job job;

    public JobAdapter(Job job) {
        this.job = job;
    }

    @Override
    public void run() {
        job.run();
    }
}
