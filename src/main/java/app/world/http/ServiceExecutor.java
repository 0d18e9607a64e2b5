/*
 * Thread pool that, after each task ends, sends the finished task to its ServiceHandler as a
 * message. The task's bookkeeping then runs on the handler's looper thread, not on the worker
 * thread.
 */
package app.world.http;

import android.os.Message;
import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ServiceExecutor extends ThreadPoolExecutor {

	private ServiceHandler listener = null;

	public ServiceExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
	}

	public void setListener(ServiceHandler listener) {
		this.listener = listener;
	}

	@Override
	protected void afterExecute(Runnable r, Throwable t) {
		Log.v("ServiceExecutor", "afterExecute Enter:");
		super.afterExecute(r, t);

		try {
			// Tasks arrive through submit(task, task), so the FutureTask's value is the task
			// itself, and get() returns at once because the task has completed. If the task threw,
			// get() throws, the exception is printed and no message is sent.
			FutureTask<TaskBase> f = (FutureTask<TaskBase>) r;
			TaskBase task = f.get();
			if (listener != null) {
				Message msg = listener.obtainMessage();
				msg.obj = task;
				listener.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		Log.v("ServiceExecutor", "afterExecute Exit:");
	}

}
