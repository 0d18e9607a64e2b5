/*
 * Tracks connectivity for the app: when started it registers a NetworkReceiver for
 * connectivity-change broadcasts on the application context, and that receiver posts status events
 * through this model. The static helpers read the active network and classify it as Wi-Fi, 2G, 3G,
 * 4G or unknown, and NetworkReceiver reuses parseNetworkType for its events.
 */
package qy.world.framework.bizmodel;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import qy.world.framework.utils.AppContext;
import app.world.logger.Logger;

public class NetworkModel extends BizModel {
    private NetworkReceiver receiver;

    public NetworkModel() {
        // The receiver keeps this model so that its events go out through postEvent.
        receiver = new NetworkReceiver(this);
    }

    public static NetworkModel$NetworkType getNetworkType(Context context) {
        NetworkInfo networkInfo = null;
        NetworkModel$NetworkType networkType = NetworkModel$NetworkType.UNKNOW_NETWORK_TYPE;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A failure here is logged and treated like having no active network, which gives
        // UNKNOW_NETWORK_TYPE.
        try {
            networkInfo = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            Logger.error("NetworkModel", "error on getActiveNetworkInfo, %s", e.toString());
        }
        if (networkInfo != null) {
            networkType = parseNetworkType(networkInfo);

        }
        return networkType;
    }

    static NetworkModel$NetworkType parseNetworkType(NetworkInfo networkInfo) {
        NetworkModel$NetworkType networkType = NetworkModel$NetworkType.UNKNOW_NETWORK_TYPE;
        if (networkInfo != null) {
            int type = networkInfo.getType();
            // Only Wi-Fi and mobile are classified; any other connection type, such as Ethernet,
            // stays UNKNOW_NETWORK_TYPE.
            if (type == ConnectivityManager.TYPE_WIFI) {
                networkType = NetworkModel$NetworkType.NET_WIFI;
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                int subType = networkInfo.getSubtype();
                Logger.info("NetworkModel", "Tobin onNetworkStatus status subType: %d", subType);
                // For example subtype NETWORK_TYPE_LTE gives NET_4G and NETWORK_TYPE_HSPAP gives
                // NET_3G.
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        networkType = NetworkModel$NetworkType.NET_3G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        networkType = NetworkModel$NetworkType.NET_2G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        networkType = NetworkModel$NetworkType.NET_4G;
                        break;
                    // Any mobile subtype not listed above, including unknown ones, is reported as
                    // NET_2G rather than as unknown.
                    default:
                        networkType = NetworkModel$NetworkType.NET_2G;
                        break;

                }
            }
        }
        return networkType;
    }

    @Override
    public void start() {
        // 只监听网络改变的广播
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        // Registration uses the context from AppContext; with no handler given, broadcasts arrive
        // on that context's main thread.
        Context context = AppContext.getInstance().getContext();

        context.registerReceiver(receiver, filter);
    }
}
