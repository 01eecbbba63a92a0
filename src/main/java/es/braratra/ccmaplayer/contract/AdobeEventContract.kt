/*
 * Callback that receives Adobe analytics parameters as key-value pairs.
 */
package es.braratra.ccmaplayer.contract

interface AdobeEventContract {

    fun onAdobeParamsReceived(params: HashMap<String, String>)
}
