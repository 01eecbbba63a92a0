// Stand-in for the SmartAdServer display SDK (not served by any registry here): only the members this project calls.
package com.smartadserver.android.library.model;

/** An ad as delivered by the server. This stand-in never delivers one. */
public class SASAdElement {
}
