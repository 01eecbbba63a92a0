// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry here): only the members this project calls.
package com.adobe.marketing.mobile;

/** The Assurance extension, registered through MobileCore.registerExtensions. */
public final class Assurance extends Extension {

    public static final Class<? extends Extension> EXTENSION = Assurance.class;

    private Assurance() {
    }
}
