package cat.ccma.android.tresplay.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

class NetworkMonitor(context: Context) {

    /**
     * Only Wi-Fi or cellular networks that report internet capability satisfy this request.
     */
    val networkRequest: NetworkRequest =
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Listener to track available or losing network.
     * @param callback - Callback when network status change.
     */
    fun isNetworkAvailable(callback: (Boolean) -> Unit): ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                callback(true)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                callback(false)
            }

            override fun onUnavailable() {
                super.onUnavailable()
                callback(false)
            }
        }

    /**
     * Register the callback to track network
     * @param networkCallback - Callback when network status change.
     * @param initCallback - Called with false when there is no active network at registration.
     */
    fun registerNetworkCallback(
        networkCallback: ConnectivityManager.NetworkCallback,
        initCallback: (Boolean) -> Unit
    ) {
        // initCallback only ever receives false. With an active network it is not called, and
        // status arrives solely through networkCallback.
        val network = connectivityManager.activeNetwork
        if (network == null){
            initCallback(false)
        }
        connectivityManager.requestNetwork(networkRequest, networkCallback)
    }
}
