/*
 * Runs one of two swappable callbacks when a broadcast arrives: onlineAction if the active network
 * reports connected, otherwise offlineAction. Both default to no-ops until a caller assigns them.
 */
package app.network.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class NetworkChangeReceiver : BroadcastReceiver() {

    var onlineAction: () -> Unit = {}
    var offlineAction: () -> Unit = {}

    override fun onReceive(context: Context, intent: Intent) {
        var connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A missing active network is treated the same as a disconnected one, so it runs
        // offlineAction.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected)
            onlineAction.invoke()
        else {
            offlineAction.invoke()
        }
    }
}
