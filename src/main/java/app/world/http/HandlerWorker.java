/*
 * Runs work on one background HandlerThread. start() creates the thread and a WorkerHandler once
 * and then calls onStart. post() wraps any object in a Message and queues it, so the subclass's
 * onMessage receives it on that thread. The looper and handler are shared volatile fields, created
 * under a lock.
 */
package app.world.http;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handler 线程抽象基类
 * 
 */
public abstract class HandlerWorker {

  private volatile WorkerHandler handler;

  protected volatile Looper looper;

  /** 初始化标志 */
  private AtomicBoolean started = new AtomicBoolean(false);

  /** 构造函数 */
  public HandlerWorker() {
  }

  public void start() {
    // compareAndSet lets only the first caller run onStart, even when start is called from several
    // threads.
    if (started.compareAndSet(false, true)) {
      initThread();
      onStart();
    }
  }

  /** 初始化线程抽象 */
  private synchronized void initThread() {
    // The null check under the lock keeps start and post from creating two threads.
    if (handler == null) {
      final HandlerThread thread = new HandlerThread("DaemonService");
      thread.start();

      looper = thread.getLooper();
      handler = new WorkerHandler(this, looper);
    }
  }

  /**
   * 发送消息体
   * 
   * @param message
   *          消息体
   */
  public void post(Object message) {
    // Creates the thread on first use, so posting before start works, but onStart is not called
    // then.
    initThread();

    final Message msg = handler.obtainMessage();
    msg.obj = message;

    handler.sendMessage(msg);
  }

  protected abstract void onMessage(Object message);

  protected abstract void onStart();
}
