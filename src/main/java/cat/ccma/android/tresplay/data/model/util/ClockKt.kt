/*
 * Exposes the system-time Clock to Kotlin and Java callers through a factory.
 */
@file:JvmName("ClockKt")

package cat.ccma.android.tresplay.data.model.util

fun realClock(): Clock = RealClock
