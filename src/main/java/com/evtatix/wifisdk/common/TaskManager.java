package com.evtatix.wifisdk.common;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 定时任务：每个任务按名字登记，每PERIOD秒执行一次
 */
public class TaskManager {
    private static final long PERIOD = 60;
    private static TaskManager instance = new TaskManager();

    private Map<String, Runnable> tasks = new HashMap<String, Runnable>();
    private Map<String, ScheduledFuture<?>> running = new HashMap<String, ScheduledFuture<?>>();
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "TaskManager");
            t.setDaemon(true);
            return t;
        }
    });

    public static TaskManager getInstance() {
        return instance;
    }

    /**
     * 登记并启动任务，同名的旧任务被替换
     */
    public synchronized void schedule(String name, Runnable task) {
        stop(name);
        tasks.put(name, task);
        running.put(name, executor.scheduleWithFixedDelay(task, PERIOD, PERIOD, TimeUnit.SECONDS));
    }

    /**
     * 停止所有任务，登记保留
     */
    public synchronized void stopAll() {
        for (String name : tasks.keySet()) {
            stop(name);
        }
    }

    /**
     * 重新启动已登记但没有在运行的任务
     */
    public synchronized void startAll() {
        for (Map.Entry<String, Runnable> task : tasks.entrySet()) {
            if (!running.containsKey(task.getKey())) {
                running.put(task.getKey(), executor.scheduleWithFixedDelay(task.getValue(), PERIOD, PERIOD, TimeUnit.SECONDS));
            }
        }
    }

    private void stop(String name) {
        ScheduledFuture<?> future = running.remove(name);
        if (future != null) {
            future.cancel(false);
        }
    }
}
