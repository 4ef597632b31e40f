/*
 * Listens for Wi-Fi or cellular networks becoming available or lost, and forwards each such event
 * to one NetworkStateCallback. No details are passed on, so the receiver must query the current
 * state itself. Registration happens as soon as the object is constructed.
 */
package ie.welvitec.welvitec_android.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

class NetworkStateMonitor(
    val context: Context,
    val callback: NetworkStateCallback
) : ConnectivityManager.NetworkCallback() {

    init {
        val networkRequestBuilder = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)

        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.registerNetworkCallback(networkRequestBuilder.build(), this)
    }

    override fun onAvailable(network: Network) {
        callback.onNetworkStateChange()
    }

    override fun onUnavailable() {
        callback.onNetworkStateChange()
    }

    override fun onLost(network: Network) {
        callback.onNetworkStateChange()
    }

    interface NetworkStateCallback {
        fun onNetworkStateChange()
    }
}
