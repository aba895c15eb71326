package w7;

import com.lzx.optimustask.OptimusTaskManager;

/** Stand-in for the task-queue library's task: the queue runs doTask; doNextTask ends it and lets the queue go on. */
public abstract class b {
    public OptimusTaskManager manager;

    public abstract void doTask();

    public abstract void finishTask();

    public void doNextTask() {
        finishTask();
        if (manager != null) manager.onTaskEnded(this);
    }
}
