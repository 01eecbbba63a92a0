// Stand-in for the AppsFlyer Adobe extension (not served by any registry here): only the members this project calls.
package com.appsflyer.adobeextension;

import com.adobe.marketing.mobile.Extension;

/** The AppsFlyer extension, registered through MobileCore.registerExtensions. */
public final class AppsflyerAdobeExtension extends Extension {

    public static final Class<? extends Extension> EXTENSION = AppsflyerAdobeExtension.class;

    private AppsflyerAdobeExtension() {
    }
}
