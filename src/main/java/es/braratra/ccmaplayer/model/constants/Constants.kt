/*
 * Defines a shared key constant ending in an equals sign, ready to prefix a value.
 */
package es.braratra.ccmaplayer.model.constants

const val ADOBE_MC_KEY = "adobe_mc="
