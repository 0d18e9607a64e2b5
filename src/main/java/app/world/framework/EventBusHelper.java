/*
 * Registers and unregisters subscribers on the default EventBus, where BizModel.postEvent delivers
 * its events.
 */
package app.world.framework;

import de.greenrobot.event.EventBus;

public final class EventBusHelper {
    public static void register(Object subscriber) {

        EventBus.getDefault().register(subscriber);

    }

    public static void unregister(Object subscriber) {

        EventBus.getDefault().unregister(subscriber);

    }
}
