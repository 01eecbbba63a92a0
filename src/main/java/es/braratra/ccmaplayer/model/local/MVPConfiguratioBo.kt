/*
 * Carries two URL strings, both non-null, as a plain value object.
 */
package es.braratra.ccmaplayer.model.local

data class MVPConfiguratioBo(val url: String, val urlMediaJsp: String)
