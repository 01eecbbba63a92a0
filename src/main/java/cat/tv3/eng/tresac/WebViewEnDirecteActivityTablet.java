/*
 * Reuses the web view activity unchanged, overriding onConfigurationChanged only to delegate to
 * the superclass.
 */
package cat.tv3.eng.tresac;

import android.content.res.Configuration;

public class WebViewEnDirecteActivityTablet extends WebViewEnDirecteActivity {
	
	//S'ignoren els canvis de configuració
	@Override
    public void onConfigurationChanged(Configuration newConfig) {    	
        super.onConfigurationChanged(newConfig);
    }
}
