/*
 * Runs note database work off the calling thread. Public calls wrap a NoteRepository query or
 * delete in a keyed PriorityTask. A dedicated dispatcher thread takes tasks from a priority queue
 * and submits them to a pool of five threads, and query results go to each registered
 * NoteQueryListener on the pool thread that ran the query. A request is dropped when a task with
 * the same key is already queued or being handed over. The singleton is built lazily, and its
 * dispatcher loops for the life of the process.
 */
package com.pelvavex.student.mvp.ui.view.selectableTextView;

import android.os.Process;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理器
 */
public class ThreadManager implements Runnable {
    /**
     * Shared counter that gives every PriorityTask a creation number, used to keep equal-priority
     * tasks in order.
     */
    private static AtomicInteger sequence = new AtomicInteger(0);
    private final ExecutorService executor;
    private BlockingQueue<PriorityTask> taskQueue;
    private static ThreadManager instance = null;
    private final Thread thread;
    private Set<NoteQueryListener> listeners;//笔记查询的结果回调（笔记列表）
    private PriorityTask currentTask;

    private ThreadManager() {
        // 创建一个线程池
        executor = Executors.newFixedThreadPool(5);
        // 用于存放任务的阻塞队列
        taskQueue = new PriorityBlockingQueue<PriorityTask>();
        // A copy-on-write set iterates over a snapshot, so adding or removing a listener during a
        // callback loop on another thread throws no ConcurrentModificationException.
        listeners = new CopyOnWriteArraySet<>();

        thread = new Thread(this);
        thread.setName("ThreadManager");
        // The dispatcher starts here, so the first getInstance call launches the background loop.
        thread.start();  // 启动管理器的线程
    }

    public static ThreadManager getInstance() {
        if (instance == null) {
            instance = new ThreadManager();
        }
        return instance;
    }

    public void addListener(NoteQueryListener l) {
        listeners.add(l);
    }

    public void removeListener(NoteQueryListener l) {
        listeners.remove(l);
    }

    private Set<NoteQueryListener> getListeners() {
        return listeners;
    }

    private void enqueuePriorityTask(String key, Runnable task) {
        addTaskToQueue(taskQueue, key, task, true);
    }

    private void enqueueTask(String key, Runnable task) {
        addTaskToQueue(taskQueue, key, task, false);
    }

    private void addTaskToQueue(BlockingQueue<PriorityTask> queue,
                                String key,
                                Runnable runnable,
                                boolean isSelect) {
        try {
            // currentTask is only set between dequeue and submit, not while the pool runs the
            // task, so a same-key request made during execution is queued again.
            if (currentTask != null && currentTask.key.equals(key)) {
                return;
            }

            for (PriorityTask pt : queue) {
                if (pt.key.equals(key)) {
                    return;
                }
            }

            PriorityTask priorityTask = new PriorityTask();
            priorityTask.task = runnable;
            priorityTask.key = key;
            priorityTask.highPriority = isSelect;
            // The queue is unbounded, so put never waits in practice.
            queue.put(priorityTask);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        //设置线程优先级
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        while (true) {

            PriorityTask task = null;
            try {
                task = taskQueue.peek();

                if (task == null) {
                    // Nothing is waiting, so take blocks until a task arrives; a task taken this
                    // way is already out of the queue.
                    task = taskQueue.take();
                }

                currentTask = task;
                if (task != null) {
                    executor.submit(task.task);
                }

            } catch (Exception e) {
                //
            } finally {
                currentTask = null;
                if (task != null) {
                    // Removes a task that peek left in the queue; after take, the removal finds
                    // nothing. Either way, the task leaves the queue once it is submitted.
                    taskQueue.remove(task);
                }
            }
        }

    }

    /**
     * 查询某资料下面的笔记
     */
    public void queryMaterialNotes(final long examId, final String matProductId) {
        enqueuePriorityTask("query_material_note#" + matProductId, new Runnable() {
            @Override
            public void run() {
                List<NoteBean> notes = NoteRepository.fetchMaterialNotes(examId, matProductId);
                // An empty list is still delivered; only null skips the callbacks.
                if (notes != null) {
                    for (NoteQueryListener l : getListeners()) {
                        l.onMaterialNotesLoaded(examId, matProductId, notes);
                    }
                }
            }
        });
    }

    /**
     * 查询该科目下面的所有笔记
     */

    public void querySubjectNotes(final long examId, final String subjectProductId) {
        enqueuePriorityTask("query_subject_note#" + subjectProductId, new Runnable() {
            @Override
            public void run() {
                List<NoteBean> notes = NoteRepository.fetchSubjectNotes(examId, subjectProductId);
                if (notes != null) {
                    for (NoteQueryListener l : getListeners()) {
                        l.onSubjectNotesLoaded(examId, subjectProductId, notes);
                    }
                }
            }
        });
    }

    /**
     * 删除根据考试id 本地库中的笔记
     */
    public void deleteExamNotes(final long examId) {
        enqueuePriorityTask("delete_exam_note#" + examId, new Runnable() {
            @Override
            public void run() {
                NoteRepository.deleteExamNotes(examId);
            }
        });
    }


    class PriorityTask implements Comparable {
        public Runnable task;
        public String key;
        int sequenceNumber;
        boolean highPriority;

        PriorityTask() {
            this.sequenceNumber = ThreadManager.sequence.getAndIncrement();
        }

        @Override
        public int compareTo(Object o) {
            return compareWith((PriorityTask) o);
        }

        // high priority tasks first, then in order of creation
        public int compareWith(PriorityTask other) {
            if (other.highPriority && !highPriority) {
                return 1;
            } else if (!other.highPriority && highPriority) {
                return -1;
            }
            // Example: sequence 3 against 7 gives -4, so the older task comes first.
            return sequenceNumber - other.sequenceNumber;
        }
    }
}
