package com.lzx.optimustask;

import java.util.ArrayDeque;
import java.util.Queue;

import w7.b;

/** Stand-in for the task-queue library: runs queued tasks one at a time, each until it calls doNextTask. */
public class OptimusTaskManager {
    private final Queue<b> queue = new ArrayDeque<>();
    private b current;

    public void h(b task) {
        task.manager = this;
        queue.add(task);
        if (current == null) runNext();
    }

    public void onTaskEnded(b task) {
        if (task != current) return;
        current = null;
        runNext();
    }

    private void runNext() {
        current = queue.poll();
        if (current != null) current.doTask();
    }
}
