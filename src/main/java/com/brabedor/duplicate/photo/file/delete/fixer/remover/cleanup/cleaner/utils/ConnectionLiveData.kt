/*
 * Publishes whether at least one network has been confirmed to reach the internet. While the
 * LiveData is active, a callback listens for networks with the internet capability. Each available
 * network is probed with DoesNetworkHaveInternet on the IO dispatcher, and only a passing probe
 * adds it to validNetworks on the main thread. A lost network has its probe cancelled and is
 * removed from the set. After each change the value is posted as true when the set is non-empty.
 * Going inactive unregisters the callback and cancels every pending probe.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

class ConnectionLiveData(context: Context) : LiveData<Boolean>() {

    private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val validNetworks: MutableSet<Network> = HashSet()

    /**
     * Each network's running probe; cancelled when that network is lost or this goes inactive, so a
     * late result cannot add a network that is gone.
     */
    private val probes: MutableMap<Network, Job> = ConcurrentHashMap()

    private fun checkValidNetworks() {
        // postValue lets this be called from the connectivity callback thread as well as from the
        // main thread.
        postValue(validNetworks.size > 0)
    }

    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    private fun createNetworkCallback() = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            val networkCapabilities = cm.getNetworkCapabilities(network)
            val hasNetworkConnection =
                networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    ?: false

            // Networks whose capabilities are null or lack the internet capability are never
            // probed and never enter the set.
            if (hasNetworkConnection) {
                probes[network] = CoroutineScope(Dispatchers.IO).launch {
                    val hasInternet =
                        DoesNetworkHaveInternet.execute(network.socketFactory)
                    if (hasInternet) {
                        withContext(Dispatchers.Main) {
                            validNetworks.add(network)
                            checkValidNetworks()
                        }
                    }
                }
            }
        }

        override fun onLost(network: Network) {
            probes.remove(network)?.cancel()
            validNetworks.remove(network)
            checkValidNetworks()
        }

    }

    override fun onActive() {
        try {
            // A new callback object is built on each activation because onInactive unregistered
            // the previous one.
            networkCallback = createNetworkCallback()
            val networkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            cm.registerNetworkCallback(networkRequest, networkCallback)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onInactive() {
        try {
            cm.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            Timber.e(e)
        }
        // onActive's new callback probes the networks that are still there.
        probes.values.forEach { it.cancel() }
        probes.clear()
    }
}
