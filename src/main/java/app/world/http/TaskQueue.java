/*
 * Pairs a priority level with a mutable task list; getTasks returns the list itself, which
 * TaskBase edits directly.
 */
package app.world.http;

import java.util.ArrayList;

/**
 * 任务队列
 * 
 */
public class TaskQueue {
  /** 任务优先级 */
  private RequestWrapper.RequestPriority priority;

  private ArrayList<TaskBase> tasks;

  public TaskQueue(RequestWrapper.RequestPriority priority) {
    this.priority = priority;
    tasks = new ArrayList<TaskBase>(8);
  }

  RequestWrapper.RequestPriority getPriority() {
    return priority;
  }

  ArrayList<TaskBase> getTasks() {
    return tasks;
  }
}
