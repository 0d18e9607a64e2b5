/*
 * Schedules one request/result class pair. Requests become tasks in per-priority queues, and
 * results of the paired class cancel queued tasks by url. Tasks are drawn by weighted random
 * priority and fed to a ServiceExecutor. Finished tasks come back through ServiceHandler, which
 * removes them from runningTasks and calls fillExecutor again. start() must run before dispatch,
 * because init() creates every collection.
 */
package app.world.http;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import qy.world.framework.utils.CountObserver;
import qy.world.framework.utils.StringUtils2;
import app.world.logger.Logger;

public class ServiceImpl implements CountObserver {

	Looper looper = null;

	private Class<?> requestClass = null;
	private Class<?> resultClass = null;

	private BlockingQueue<Runnable> taskQueue = null;
	private ServiceExecutor executor = null;
	private HashMap<RequestWrapper.RequestPriority, TaskQueue> priorityMap = null;

	ArrayList<TaskBase> runningTasks = null;

	private ArrayList<TaskQueue> priorityGroups = null;
	private Random random = null;

	private ServiceHandler handler = null;

	public ServiceImpl(Looper looper, Context context, Class<?> requestClass, Class<?> resultClass) {
		this.looper = looper;
		this.requestClass = requestClass;
		this.resultClass = resultClass;
	}

	public void start() {
		init();
	}

	private void init() {

		// Bounded at 8; the pool adds threads beyond its 3 core ones only when this queue is full.
		taskQueue = new LinkedBlockingQueue<Runnable>(8);
		executor = new ServiceExecutor(3, 6, 30L, TimeUnit.SECONDS, taskQueue);

		priorityMap = new HashMap<RequestWrapper.RequestPriority, TaskQueue>();

		runningTasks = new ArrayList<TaskBase>();

		priorityGroups = new ArrayList<TaskQueue>();
		random = new Random();

		// The handler is the executor's listener, so finished tasks return on this looper.
		handler = new ServiceHandler(this);
		executor.setListener(handler);

	}

	@Override
	public void onAdded(int delta) {
	}

	@Override
	public void onRemoved(int delta) {
		fillExecutor();
	}

	@Override
	public void onChanged(int delta) {
	}

	/**
	 * Uses exact class equality, so subclasses of requestClass or resultClass are ignored.
	 */
	public void dispatch(Object message) {
		if (message.getClass().equals(requestClass)) {
			scheduleRequest((RequestBase) message);
		}

		if (message.getClass().equals(resultClass)) {
			cancelRequest((HttpResultBase) message);
		}

	}

	private void scheduleRequest(RequestBase request) {

		TaskQueue queue = priorityMap.get(request.priority);
		if (queue == null) {
			queue = new TaskQueue(request.priority);
			this.priorityMap.put(request.priority, queue);
		}

		TaskBase task = null;

		// A request whose url and target match a running task is dropped. Otherwise a queued task
		// with the same url is reused and moved to this request's priority queue, ahead of the
		// tasks already there.
		if (findRunningTask(request.url, request.target) == null) {
			task = this.findTaskByUrl(request.url);
			if (task == null) {
				task = TaskBase.create(request);
			} else {
				task.removeFromQueue();
			}
			task.attach(queue);
			task.pushToFront();

			// Retries, url and request fields are refreshed even on a reused task, so the newest
			// request's values win.
			task.setRetryCount(request.retries);
			task.setUrl(request.url);
			task.copyFrom(request);
		} else {
			Logger.info(this, "task is executing, ignore this request. %s", request.url);
		}

		fillExecutor();
	}

	/**
	 * Only queued tasks are removed; a running task with this url is left to finish.
	 */
	private void cancelRequest(HttpResultBase result) {
		TaskBase task = this.findTaskByUrl(result.url);
		if (task != null) {
			task.removeFromQueue();
			task.detach();
		}
	}

	private TaskBase findTaskByUrl(String url) {
		for (TaskQueue queue : priorityMap.values()) {
			for (int i = 0; i < queue.getTasks().size(); i++) {
				TaskBase task = (TaskBase) queue.getTasks().get(i);
				if (task.getUrl().equals(url)) {
					return task;
				}
			}
		}
		return null;
	}

	/**
	 * A match needs a non-null target equal to the task's result data and urls that
	 * StringUtils2.urlEquals accepts; tasks with empty urls are logged and skipped.
	 */
	private TaskBase findRunningTask(String url, Object target) {
		for (int i = 0; i < runningTasks.size(); i++) {
			TaskBase task = runningTasks.get(i);
			String taskUrl = task.getUrl();
			if (StringUtils2.isEmpty(taskUrl)) {
				Logger.error(this, "Null url in http request.");
				continue;
			}

			// only a running task with the same target and url counts as a match
			if (target != null && target.equals(task.getResult().data) && StringUtils2.urlEquals(taskUrl, url)) {
				return task;
			}
		}
		return null;
	}

	/**
	 * Keeps submitting while the work queue is empty. A submission that starts a thread, or is
	 * taken at once, leaves the queue empty. The first task left waiting in the queue ends the
	 * loop, as does running out of tasks. After shutdown, each picked task is logged and dropped.
	 */
	final void fillExecutor() {
		while (taskQueue.size() == 0) {
			TaskBase task = pickNextTask();
			if (task == null) {
				Logger.debug("ServiceImpl", "no task valid, break!");
				break;
			}
			if (!executor.isShutdown()) {
				executor.submit(task, task);
				runningTasks.add(task);
			} else {
				Logger.error("ServiceImpl", "add task to mTaskExecutor" + task.toString());
			}
		}
	}

	/**
	 * Weighted draw: each non-empty queue appears in priorityGroups as many times as its priority
	 * value, and a random index picks one. For example, values 3 and 1 give [A,A,A,B], so
	 * nextInt(4) picks A three times in four. The head of the picked queue is removed and
	 * returned, or null when every queue is empty.
	 */
	private TaskBase pickNextTask() {

		TaskBase task = null;

		this.priorityGroups.clear();
		int totalPriority = 0;

		for (TaskQueue queue : priorityMap.values()) {
			if (queue.getTasks().size() > 0) {
				totalPriority += queue.getPriority().getIntValue();
				for (int i = 0; i < queue.getPriority().getIntValue(); i++) {
					this.priorityGroups.add(queue);
				}
			}
		}

		int curPriority = 0;
		if (totalPriority > 0) {
			curPriority = this.random.nextInt(totalPriority);

			TaskQueue curQueue = null;
			if (priorityGroups.size() >= curPriority + 1) {
				curQueue = priorityGroups.get(curPriority);
			}

			if (curQueue != null && curQueue.getTasks() != null && curQueue.getTasks().size() > 0) {
				task = (TaskBase) curQueue.getTasks().get(0);
				task.removeFromQueue();
			}
		}

		priorityGroups.clear();

		return task;
	}

}
