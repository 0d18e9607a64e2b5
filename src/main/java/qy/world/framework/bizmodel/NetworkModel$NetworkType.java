/*
 * Lists the network kinds that parseNetworkType maps connection info to.
 */
package qy.world.framework.bizmodel;

public enum NetworkModel$NetworkType {

        NET_WIFI,
        NET_2G,
        NET_3G,
        NET_4G,
        UNKNOW_NETWORK_TYPE
}
