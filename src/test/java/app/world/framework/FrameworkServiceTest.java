/*
 * Checks that a FrameworkService starts each model it holds exactly once, however often start is
 * called, and that one model throwing from start does not keep another from starting.
 */
package app.world.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import qy.world.framework.bizmodel.BizModel;

@RunWith(RobolectricTestRunner.class)
public class FrameworkServiceTest {

    /**
     * Counts its start call and then throws, so the test can see the failure is contained.
     */
    public static class FailingModel extends BizModel {
        static int starts;

        @Override
        public void start() {
            starts++;
            throw new IllegalStateException("fails to start");
        }
    }

    public static class CountingModel extends BizModel {
        static int starts;

        @Override
        public void start() {
            starts++;
        }
    }

    @Test
    public void startsEachRegisteredModelOnceAndAFailureDoesNotStopTheOthers() throws Exception {
        // Builds a new service through its declared no-argument constructor, made accessible by
        // reflection.
        Constructor<FrameworkService> c = FrameworkService.class.getDeclaredConstructor();
        c.setAccessible(true);
        FrameworkService service = c.newInstance();
        // The counters are static and outlive a run, so they are reset first.
        FailingModel.starts = 0;
        CountingModel.starts = 0;

        service.getModel(FailingModel.class);
        CountingModel model = service.getModel(CountingModel.class);
        // A second getModel call for the same class returns the same instance.
        assertSame(model, service.getModel(CountingModel.class));
        service.start(false);
        service.start(false);

        assertEquals(1, FailingModel.starts);
        assertEquals(1, CountingModel.starts);
    }
}
