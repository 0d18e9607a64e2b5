/*
 * Base for business models: subclasses implement start, and postEvent sends events through the
 * default EventBus.
 */
package qy.world.framework.bizmodel;

import de.greenrobot.event.EventBus;

public abstract class BizModel {
    /**
     * 开始模型时调用
     */
    public abstract void start();


    /**
     * 通过EventBus发送事件
     *
     * @param e 事件
     */
    public void postEvent(Object e) {
        EventBus.getDefault().post(e);
    }

}
