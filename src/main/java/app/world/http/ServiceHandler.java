/*
 * Runs on the service looper. It takes each finished task off the running list and publishes
 * successes. A failed task with retries left is requeued, otherwise its result is published. Every
 * branch then refills the executor.
 */
package app.world.http;

import android.os.Handler;
import android.os.Message;

import app.world.logger.Logger;

public class ServiceHandler extends Handler {

	final ServiceImpl service;

	public ServiceHandler(ServiceImpl service) {
		super(service.looper);
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		TaskBase task = (TaskBase) msg.obj;
		// Removed first, so findRunningTask stops reporting the task and a new request for the
		// same url can be queued.
		service.runningTasks.remove(task);
		if (task.getResult().result == ResultBase.Result.Success) {
			onSuccess(task);
		} else {
			onFailure(task);
		}
	}

	private void onSuccess(TaskBase task) {
		EventBusPoster.postResult(task.getResult());
		service.fillExecutor();
	}

	private void onFailure(TaskBase task) {
		if (task.getRetryCount() > 0) {
			Logger.debug("ServiceHandler", "retry task %s", task);
			task.requeue();
		} else {
			Logger.debug("ServiceHandler", "discard task %s", task);
			EventBusPoster.postResult(task.getResult());
		}
		service.fillExecutor();
	}

}
