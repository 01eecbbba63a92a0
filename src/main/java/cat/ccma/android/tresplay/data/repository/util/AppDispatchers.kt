/*
 * Bundles the main, default and io dispatchers; RemoteResponse runs its remote calls on io.
 */
package cat.ccma.android.tresplay.data.repository.util

import kotlinx.coroutines.CoroutineDispatcher

data class AppDispatchers(val main: CoroutineDispatcher, val default: CoroutineDispatcher, val io: CoroutineDispatcher)
