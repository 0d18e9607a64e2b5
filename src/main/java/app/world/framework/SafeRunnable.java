/*
 * Wraps a task so any Throwable it throws is logged instead of propagating out of the executor or
 * service thread; a null task does nothing.
 */
package app.world.framework;

import app.world.logger.Logger;

final class SafeRunnable implements Runnable {
    final Runnable r;

    SafeRunnable(Runnable r2) {

        this.r = r2;
    }

    @Override
    public void run() {

        try {

            if (r != null) {

                r.run();
            }
        } catch (Throwable e) {
            Logger.error("FrameworkService", "error in wrapTask e: %s", e);

        }
    }
}
