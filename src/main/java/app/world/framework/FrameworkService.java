/*
 * Runs the app's business models through one shared instance: getModel creates each model lazily
 * through ModelRegistry, and start launches StartTask, which starts every model created so far.
 * Background work goes two ways: execute hands tasks to a cached thread pool, while post queues
 * them in order on one lazily created handler thread. Both wrap tasks in SafeRunnable, so a
 * throwing task is logged instead of escaping. The started and initialized flags let the start
 * sequence run at most once, whichever of start(true) or start(false) is called first.
 */
package app.world.framework;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import qy.world.framework.bizmodel.BizModel;
import app.world.logger.Logger;

public class FrameworkService {

    private final static FrameworkService instance = new FrameworkService();

    private final static ExecutorService executor = Executors
            .newCachedThreadPool();
    private final static ScheduledExecutorService scheduler = Executors
            .newSingleThreadScheduledExecutor();

    /**
     * Holds the service thread's Handler once ensureHandler has created it, so later posts read it
     * without taking the lock.
     */
    private static AtomicReference<Handler> handlerRef = new AtomicReference<Handler>();

    private static HandlerThread handlerThread;

    private final ModelRegistry models;

    /**
     * Set by StartTask rather than by start; package access lets StartTask guard its one-time body
     * with it.
     */
    AtomicBoolean initialized;
    private AtomicBoolean started;
    private Runnable startTask;

    private FrameworkService() {
        models = new ModelRegistry();

        initialized = new AtomicBoolean(false);
        started = new AtomicBoolean(false);

        startTask = new StartTask(this);
    }

    public static FrameworkService getInstance() {
        return instance;
    }

    /**
     * 执行一段Runnable任务,会在线程池中分配一条线程执行
     */
    public static void execute(Runnable r) {
        if (r != null) {
            executor.execute(wrapTask(r));
        }
    }

    private static Runnable wrapTask(final Runnable r) {

        return new SafeRunnable(r);

    }

    /**
     * 提交一段任务到服务线程
     */
    public static void post(Runnable r) {// 提交异步任务

        // The service thread is created on first use, and all post tasks then run in order on it.
        ensureHandler();

        handlerRef.get().post(wrapTask(r));
    }

    private static void ensureHandler() {
        if (handlerRef.get() == null) {
            synchronized (FrameworkService.class) {

                // The second check under the class lock stops two threads that both saw null from
                // creating two service threads.
                if (handlerRef.get() == null) {
                    handlerThread = new HandlerThread("ServiceThread");
                    handlerThread.start();
                    Handler handler = new Handler(handlerThread.getLooper());
                    handlerRef.set(handler);
                }
            }
        }
    }

    /**
     * 创建并获取服务要求的Model
     */
    public <T> T getModel(Class<T> modelClazz) {
        // Returns null when the registry cannot create the model, for example when the class has
        // no accessible no-argument constructor.
        return (T) models.getModel(modelClazz);
    }

    /**
     * Returns a copy of the models created so far through getModel, not every class that could be
     * requested.
     */
    public List<BizModel> start() {
        return models.getAllModels();
    }

    /**
     * Its body is empty, so StartTask's call to it goes straight on to starting the models.
     */
    final void prepare() {

    }

    /**
     * @param async 是否是异步开始服务
     */
    public void start(boolean async) {
        Logger.debug("FrameworkService",
                "FrameworkService.start, mStart = %b", started.get());
        // Only the first call wins the flag; later calls with either argument return at once, even
        // if the first start has not finished.
        if (started.compareAndSet(false, true)) {
            if (async) {
                post(startTask);
            } else {

                startTask.run();
            }
        }
    }

    /**
     * 开始指定的Model
     */
    private void doStart(BizModel model) {
        // Catching Throwable keeps one failing model from stopping StartTask's loop over the rest.
        try {

            Logger.info("FrameworkService", "FrameworkService.doStart, model:%s", model);
            model.start();
            // 提示一个服务开始
            Logger.info("FrameworkService", "succ to start model: %s", model);

        } catch (Throwable t) {

            // 服务开始遇到错误
            Logger.error("FrameworkService", "start model %s failed, %s", model, t);
        }
    }

    void startModel(BizModel model) {

        doStart(model);

    }
}
