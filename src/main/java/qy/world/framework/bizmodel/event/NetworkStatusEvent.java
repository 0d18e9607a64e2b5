/*
 * Immutable connectivity event: a network status and a network type, both set once in the
 * constructor and only read back through the getters.
 */
package qy.world.framework.bizmodel.event;

import qy.world.framework.bizmodel.NetworkModel$NetworkStatus;
import qy.world.framework.bizmodel.NetworkModel$NetworkType;

/**
 * Posted by NetworkReceiver when connectivity changes.
 */
public class NetworkStatusEvent {
    /**
     * The constructor stores whatever it is given without checks, so either value may be null.
     */
    private final NetworkModel$NetworkStatus status;
    private final NetworkModel$NetworkType type;

    public NetworkStatusEvent(NetworkModel$NetworkStatus status, NetworkModel$NetworkType type) {
        this.status = status;
        this.type = type;
    }

    public NetworkModel$NetworkStatus getStatus() {
        return status;
    }

    public NetworkModel$NetworkType getType() {
        return type;
    }
}
