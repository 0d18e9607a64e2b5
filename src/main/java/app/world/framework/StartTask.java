/*
 * Runs the one-time start sequence for FrameworkService: prepare, then start each registered model
 * in turn on the calling thread, which is the service thread when started asynchronously.
 */
package app.world.framework;

import java.util.List;

import qy.world.framework.bizmodel.BizModel;
import qy.world.framework.utils.CollectionUtils;
import app.world.logger.Logger;

class StartTask implements Runnable {
    final FrameworkService service;

    StartTask(FrameworkService service2) {

        this.service = service2;
    }

    @Override
    public void run() {

        Logger.debug("FrameworkService",
                "FrameworkService.start");
        Logger.debug("FrameworkService", "FrameworkService.start begin in thread %s",
                Thread.currentThread().getName());

        // The compare-and-set lets only the first run proceed, so running this task again never
        // starts the models twice.
        if (service.initialized.compareAndSet(false, true)) {

            service.prepare();

            // 加载并开始所有注册的Model
            List<BizModel> models = service.start();
            if (!CollectionUtils.isEmpty(models)) {

                Logger.info("FrameworkService",
                        "FrameworkService.start, models.size = " + models.size());

                for (BizModel model : models) {

                    service.startModel(model);
                }
            }

        }
    }
}
