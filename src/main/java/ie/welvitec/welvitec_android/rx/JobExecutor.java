/*
 * Executor whose execute hands each Runnable to one ThreadPoolExecutor, built in the constructor,
 * with threads named by JobThreadFactory.
 */
package ie.welvitec.welvitec_android.rx;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Background thread pool the presenters' work runs on.
 */
public class JobExecutor implements Executor {

    private static final int CORE_POOL_SIZE = 3;
    private static final int MAX_POOL_SIZE = 5;
    private static final int KEEP_ALIVE_SECONDS = 10;

    private final ThreadPoolExecutor threadPoolExecutor;

    public JobExecutor() {
        // With an unbounded LinkedBlockingQueue, work beyond the 3 core threads waits in the
        // queue; extra threads up to MAX_POOL_SIZE start only when the queue is full, and idle
        // extra threads end after 10 seconds.
        threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new JobThreadFactory());
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        threadPoolExecutor.execute(runnable);
    }

    private static class JobThreadFactory implements ThreadFactory {
        private int counter = 0;

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            // Names threads android_0, android_1 and so on, in creation order.
            return new Thread(runnable, "android_" + counter++);
        }
    }
}
