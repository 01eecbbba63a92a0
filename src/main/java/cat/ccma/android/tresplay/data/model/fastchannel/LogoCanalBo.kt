/*
 * Immutable id and desc pair with a main flag, shaped like CanalBo.
 */
package cat.ccma.android.tresplay.data.model.fastchannel

class LogoCanalBo(val id: String, val desc: String, val main: Boolean)
