/*
 * Keeps one instance per model class, created on first request by reflection and cached in a
 * concurrent map. Lookups take no lock when the model exists; creation takes the registry's lock
 * and checks again, so two threads never build the same class twice.
 */
package app.world.framework;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import qy.world.framework.bizmodel.BizModel;
import app.world.logger.Logger;

public class ModelRegistry {
    private ConcurrentHashMap<Class<?>, BizModel> models = new ConcurrentHashMap<Class<?>, BizModel>();

    public BizModel getModel(Class<?> modelClazz) {
        BizModel model = models.get(modelClazz);
        if (model == null) {
            model = createModel(modelClazz);
        }
        return model;
    }

    public List<BizModel> getAllModels() {
        List<BizModel> list = new ArrayList<BizModel>();
        list.addAll(models.values());
        return list;
    }

    private BizModel createModel(Class<?> modelClazz) {
        BizModel model = models.get(modelClazz);
        if (model == null) {
            synchronized (this) {
                model = models.get(modelClazz);
                if (model == null) {
                    try {
                        // A class that is not a BizModel fails the cast, and that exception lands
                        // in the catch below.
                        model = (BizModel) modelClazz.newInstance();
                        models.put(modelClazz, model);
                    } catch (Exception e) {
                        Logger.error(this, "can not create biz model %s", modelClazz.getName());
                        model = null;
                    }
                }
            }
        }
        return model;
    }
}
