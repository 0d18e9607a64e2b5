package qy.world.framework.utils;

/**
 * Told when a counted collection grows, shrinks or changes by delta.
 */
public interface CountObserver {
    void onAdded(int delta);

    void onRemoved(int delta);

    void onChanged(int delta);
}
