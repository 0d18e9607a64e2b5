package com.quarevik.qggame;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.quarevik.qggame.bizmodel.GameBizModel;
import com.quarevik.qggame.bizmodel.event.GameInfoResponse;
import com.quarevik.qggame.bizmodel.model.DownloadSchedule;
import com.quarevik.qggame.bizmodel.model.GameInfo;
import com.quarevik.qggame.db.AppDatabase;
import com.quarevik.qggame.download.DownloadManager;
import com.quarevik.qggame.download.DownloadTask;
import com.quarevik.qggame.download.DownloadTask.State;
import com.quarevik.qggame.service.DownloadService;
import com.quarevik.qggame.utils.AiDataStore;
import com.quarevik.qggame.utils.Utils;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Matcher;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import app.world.framework.FrameworkService;
import app.world.http.ServiceImpl;
import app.world.http.ServiceManager;
import de.greenrobot.event.EventBus;
import qy.world.framework.utils.AppContext;
import stubserver.StubServer;

/**
 * The app as started by Robolectric (QGGame.onCreate has run), talking to the stand-in server, on a
 * device with a mounted SD card. Records every event posted on the bus.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CoreTestSupport {
    protected final List<Object> events = new CopyOnWriteArrayList<Object>();
    protected QGGame app;

    /** EventBus subscriber for every event type. */
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void startApp() throws Exception {
        StubServer.start(0); // a free port: other runs on this machine may hold 18080
        StubServer.reset();
        AppContext.getInstance().setBaseUrl(StubServer.baseUrl());
        app = QGGame.getInstance();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        setFreeSpace(1L << 30);
        // The app keeps these in statics from its first start; each test has new storage and a new database.
        // The login file keeps its place in the app's folders, moved to this test's storage.
        String login = ((String) get(Utils.class, null, "loginFilePath")).replaceFirst("^.*?robolectric-[^"
                + File.separator + "]+", Matcher.quoteReplacement(Environment.getExternalStorageDirectory().getParent()));
        new File(login).getParentFile().mkdirs();
        set(Utils.class, "loginFilePath", login);
        set(AiDataStore.class, "aiDataPath", AiDataStore.getAiDir() + File.separator + "_ai.dat");
        set(Utils.class, "lastTime", 0L);
        for (String f : new String[]{"instance", "infoManager", "scheduleManager"}) set(AppDatabase.class, f, null);
        EventBus.getDefault().register(this);
    }

    @After
    public void stopApp() throws Exception {
        // Requests still in flight (e.g. statistics) finish first: once the next test resets the
        // loopers their completion can be lost, and their url would count as running for good.
        final List<List<?>> running = new ArrayList<List<?>>();
        Object services = get(ServiceManager.class, null, "instance");
        for (Field f : ServiceManager.class.getDeclaredFields()) {
            if (f.getType() == ServiceImpl.class) running.add((List<?>) get(ServiceImpl.class, get(ServiceManager.class, services, f.getName()), "runningTasks"));
        }
        waitUntil("requests in flight", () -> {
            for (List<?> tasks : running) if (!tasks.isEmpty()) return false;
            return true;
        });
        EventBus.getDefault().unregister(this);
        AppDatabase db = (AppDatabase) get(AppDatabase.class, null, "instance");
        if (db != null) db.close();
        DownloadManager dm = (DownloadManager) get(DownloadService.class, null, "downloadManager");
        if (dm != null) dm.destroy();
        set(DownloadService.class, "downloadManager", null);
    }

    protected static <T> T model(Class<T> type) {
        return FrameworkService.getInstance().getModel(type);
    }

    protected static void setFreeSpace(long bytes) {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, (int) (bytes / 4096), (int) (bytes / 4096));
        set(Utils.class, "lastTime", 0L);
    }

    protected <T> T last(Class<T> type) {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (type.isInstance(events.get(i))) return type.cast(events.get(i));
        }
        return null;
    }

    /** Waits for the next event of this type (events of the type seen before are dropped first). */
    protected <T> T next(Class<T> type, Runnable request) throws Exception {
        for (Object e : events) if (type.isInstance(e)) events.remove(e);
        request.run();
        waitUntil(type.getSimpleName(), () -> last(type) != null);
        return last(type);
    }

    protected interface Step {
        void run() throws Exception;
    }

    protected GameInfo detail(int gameId) throws Exception {
        GameBizModel games = model(GameBizModel.class);
        return next(GameInfoResponse.class, () -> games.loadGameDetail(gameId)).getGameInfo();
    }

    /** Lets the layout pass run (frames are posted to the main looper). */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Waits until the game's task is in this state and no range is still running. */
    protected static DownloadTask await(DownloadManager dm, int gameId, State state) throws Exception {
        ThreadPoolExecutor ranges = (ThreadPoolExecutor) get(DownloadManager.class, dm, "executor");
        waitUntil("game " + gameId + " " + state, () -> {
            DownloadTask t = dm.getTaskByGameId(gameId);
            return t != null && t.state == state.value() && ranges.getActiveCount() == 0;
        });
        frame();
        return dm.getTaskByGameId(gameId);
    }

    /**
     * Starts a download with its progress reports held back (DownloadManager.onEvent(DownloadTask) is
     * synchronized on the manager), so the ranges stop after their first chunk while whileHeld runs.
     */
    protected static void holdingProgress(DownloadManager dm, int gameId, Step start, Step whileHeld) throws Exception {
        synchronized (dm) {
            start.run();
            waitUntil("ranges under way", () -> {
                DownloadTask t = dm.getTaskByGameId(gameId);
                if (t == null || t.schedules.size() != 3) return false;
                for (DownloadSchedule s : t.schedules) if (s.completeSize == 0) return false;
                return true;
            });
            whileHeld.run();
        }
    }

    /** Polls the condition, letting the main looper run the work posted to it meanwhile. */
    protected static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Object get(Class<?> owner, Object object, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(object);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static void set(Class<?> owner, String name, Object value) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
