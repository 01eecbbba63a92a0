/*
 * Reuses WebViewActivity, only forwarding configuration changes to it.
 */
package cat.tv3.eng.tresac;

import android.content.res.Configuration;

public class WebViewActivityTablet extends WebViewActivity
{	
	@Override
    public void onConfigurationChanged(Configuration _newConfig) { super.onConfigurationChanged(_newConfig); }
}
