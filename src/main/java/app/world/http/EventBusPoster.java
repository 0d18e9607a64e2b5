/*
 * Publishes download progress and request results on the default EventBus, so any subscriber
 * receives them.
 */
package app.world.http;

import de.greenrobot.event.EventBus;

/**
 * 事件发送者
 * 
 */
public class EventBusPoster {

    public static void postTask(HttpProgress task) {
        EventBus.getDefault().post(task.copy());
    }

    public static void postResult(ResultBase result) {
        EventBus.getDefault().post(result);
    }
}
