package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The DSB SDK's executors. Each executor made here counts as open until it has been shut down and
 * has run its tasks; when the last open one ends, onTasksCompleted runs.
 */
public abstract class BaseSdk {
    private final AtomicInteger openExecutors = new AtomicInteger();

    protected Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    protected ThreadPoolExecutor newExecutor() {
        return createTaskExecutor();
    }

    protected ThreadPoolExecutor createInitExecutor() {
        return createTaskExecutor();
    }

    protected ThreadPoolExecutor createTaskExecutor() {
        openExecutors.incrementAndGet();
        ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), runnable -> {
            Thread thread = new Thread(runnable, "dsb-task");
            thread.setDaemon(true);
            return thread;
        }) {
            @Override
            protected void terminated() {
                if (openExecutors.decrementAndGet() == 0) {
                    onTasksCompleted();
                }
            }
        };
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    protected void onTasksCompleted() {
    }
}
