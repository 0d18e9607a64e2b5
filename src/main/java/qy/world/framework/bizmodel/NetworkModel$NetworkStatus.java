/*
 * Lists the connection states NetworkReceiver reports in its status events.
 */
package qy.world.framework.bizmodel;

public enum NetworkModel$NetworkStatus {

        CONNECTING,
        CONNECTED,
        DISCONNECTED
}
