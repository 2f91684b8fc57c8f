// Stand-in for a library's unit of work type (work scheduling is a service not rebuilt here).
package jobs;

public interface Job {
    void run();
}
