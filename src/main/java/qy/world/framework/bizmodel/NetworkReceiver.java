/*
 * Turns connectivity-change broadcasts into NetworkStatusEvent posts through its NetworkModel,
 * mapping the active network's state to disconnected, connecting or connected along with its type.
 */
package qy.world.framework.bizmodel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import qy.world.framework.bizmodel.event.NetworkStatusEvent;
import app.world.logger.Logger;

class NetworkReceiver extends BroadcastReceiver {
    final NetworkModel model;

    NetworkReceiver(NetworkModel model) {
        this.model = model;
    }

    // 网络状态发生改变时调用
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored; the model's filter only admits this one.
        if (intent.getAction().equals(
                ConnectivityManager.CONNECTIVITY_ACTION)) {
            // 获得ConnectivityManager对象
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // 获取当前活动网络的NetworkInfo对象
            NetworkInfo wifiNetworkInfo = connMgr
                    .getActiveNetworkInfo();

            // Despite its name the variable holds the active network of any type; null means no
            // network at all, reported with an unknown type.
            if (wifiNetworkInfo == null) {
                // 未连接网络
                Log.i("Tobin", "NetworkMonitor.onReceive, disconnected");
                model.postEvent(new NetworkStatusEvent(NetworkModel$NetworkStatus.DISCONNECTED,
                        NetworkModel$NetworkType.UNKNOW_NETWORK_TYPE));
            } else if (wifiNetworkInfo.isConnected()) {
                // 网络已连接
                Log.i("Tobin", "NetworkMonitor.onReceive, connected");
                Logger.verbose(this, "NetworkMonitor.onReceive, onConnect");
                model.postEvent(new NetworkStatusEvent(NetworkModel$NetworkStatus.CONNECTED,
                        NetworkModel.parseNetworkType(wifiNetworkInfo)));
            } else if (wifiNetworkInfo.isConnectedOrConnecting()) {
                // 网络正在连接
                Log.i("Tobin", "NetworkMonitor.onReceive, connecting");
                model.postEvent(new NetworkStatusEvent(NetworkModel$NetworkStatus.CONNECTING,
                        NetworkModel.parseNetworkType(wifiNetworkInfo)));
            } else {
                Log.i("Tobin", "NetworkMonitor.onReceive, disconnected");
                model.postEvent(new NetworkStatusEvent(NetworkModel$NetworkStatus.DISCONNECTED,
                        NetworkModel.parseNetworkType(wifiNetworkInfo)));
            }
        }
    }
}
