/*
 * Listens for connectivity broadcasts and calls Account.connect() once some network is usable. On
 * API level 23 and above it walks every network the ConnectivityManager reports and settles on the
 * first available one. Below that level it asks for the Wi-Fi and mobile entries by type. Only the
 * older path shows a toast, and only when neither link is connected. The receiver keeps no state
 * between broadcasts, so each intent is judged on its own.
 */
package com.bralanex.aywz.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.Toast;

import com.bralanex.aywz.bean.Account;

public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("hello NetWorkStateReceiver....");
        boolean isIndifferent = true;
        int apiLevel = android.os.Build.VERSION.SDK_INT;
        // The newer path uses getAllNetworks rather than fixed network types.
        if (apiLevel >= Build.VERSION_CODES.M) {//6.0 的判断
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = null;
            Network[] networks = connectivityManager.getAllNetworks();
            // The loop stops at the first available network; otherwise the last network's info
            // survives. An empty array leaves it null, so
            // nothing connects and no toast is shown.
            for (Network network : networks) {
                networkInfo = connectivityManager.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.isAvailable()) {
                    break;
                }
            }
            // Only the network chosen by the loop counts. If no network is available, nothing
            // happens here and no toast is shown.
            if (networkInfo != null && networkInfo.isAvailable()) {
                if (isIndifferent){
                    Account.connect();
                }
            }
            if (networkInfo!=null) {
                boolean wifiConnected = networkInfo.isConnected();
            }
            if (networkInfo!=null) {
                boolean wifiConnectedOrConnecting = networkInfo.isConnectedOrConnecting();
            }
            if (networkInfo!=null) {
                boolean netWorkFailover = networkInfo.isFailover();
            }
            if (networkInfo!=null) {
                boolean wifiRoaming = networkInfo.isRoaming();
            }
        } else {//6.0 以下的判断
            // Older devices are queried by the fixed Wi-Fi and mobile type constants. The mobile
            // entry can be null, for example on a device without a cellular radio, which is why
            // every branch null-checks it.
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // The three connect branches together cover every case with at least one link up. Both
            // up, Wi-Fi only and mobile only each lead to the same Account.connect() call.
            if (wifiNetworkInfo.isConnected() && mobNetworkInfo != null && mobNetworkInfo.isConnected()) {
                if (isIndifferent){
                    Account.connect();
                }
            } else if (wifiNetworkInfo.isConnected() && (mobNetworkInfo == null || !mobNetworkInfo.isConnected())) {
                if (isIndifferent){
                    Account.connect();
                }
            } else if (!wifiNetworkInfo.isConnected() && mobNetworkInfo != null && mobNetworkInfo.isConnected()) {
                if (isIndifferent){
                    Account.connect();
                }
            } else {
                // Reached only when Wi-Fi is down and mobile is null or down. The toast says both
                // Wi-Fi and mobile data are disconnected.
                Toast.makeText(context, "WIFI已断开,移动数据已断开", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
