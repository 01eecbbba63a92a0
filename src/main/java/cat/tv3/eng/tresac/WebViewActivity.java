/*
 * Shows a web page, whose address comes from the Url extra, inside an in-app WebView, with a
 * progress bar that follows the load progress. onCreate enables JavaScript and plugins and
 * attaches the two client classes. onResume loads the page on every resume when a connection
 * exists. Otherwise it hides the views, shows an alert that closes the activity and records the
 * lost connection in shared preferences. The back key walks the WebView history before leaving,
 * and onDestroy releases whichever ad views are non-null.
 */
package cat.tv3.eng.tresac;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cat.tv3.eng.tresac.Classes.NetworkStatus;
import cat.tv3.eng.tresac.actionBarCompat.ActionBarActivity;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;

import com.flurry.android.FlurryAgent;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.SASInterstitialView;

public class WebViewActivity extends ActionBarActivity implements View.OnClickListener 
{
    private WebView mWebView;
    private String strURL;
    private ProgressBar mProgressBar;
    private SASBannerView mAdBannerViewSup;
    private SASBannerView mAdBannerViewInf;
    private SASInterstitialView mAdInterstitialView;
    /**
     * Taken from the TipusPubli extra when present, otherwise stays "".
     */
    private String strTipusPubli = "";
    
	 @Override
	    public void onStart() 
	    {
	    	super.onStart();
	    	FlurryAgent.onStartSession(this);
	    }
	    
	    @Override
	    public void onStop()
	    {
	    	super.onStop();
	    	FlurryAgent.onEndSession(this);
	    }
    
    @SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view);
        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("TipusPubli"))
        	strTipusPubli = extras.getString("TipusPubli");
        mProgressBar = (ProgressBar)findViewById(R.id.progressBar_webView);
        mWebView = (WebView)findViewById(R.id.webViewPrincipal);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // API 8 and above uses PluginState; older versions use the deprecated boolean setter,
        // which is why the annotations suppress the lint warnings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) 
        	mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        else
        	mWebView.getSettings().setPluginsEnabled(true);
        myWebViewClient webViewClient = new myWebViewClient();
        webViewClient.setContext(this);
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(new myWebChromeClient());
    }

    @Override
    public void onResume() 
    {
    	super.onResume();
    	TrackingHelper.startActivity(this);
    	// Because this runs on every resume, the page is loaded again each time the activity
    	// returns to the foreground.
    	if (NetworkStatus.isInternetConnectionAvailable(this))
    	{
	        Bundle bundle = getIntent().getExtras();
	        if (bundle != null && !bundle.isEmpty())
	        {
		        strURL = bundle.getString("Url");
		        if (!strURL.startsWith("http://"))
		        	strURL = "http://" + strURL;
		        mWebView.loadUrl(strURL);
	       }
    	}
    	else
    	{
    		mProgressBar.setVisibility(View.GONE);
    		mWebView.setVisibility(View.INVISIBLE);
    		showAlertDialog(getResources().getString(R.string.no_network_title), getResources().getString(R.string.no_network_section_unavailable_text), getResources().getString(R.string.no_network_button)); 
    		// Desem a les preferències d'usuari que no tenim connexió a Internet
    		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        	// commit writes the flag synchronously, so it is stored before the alert can close the
        	// activity.
        	prefs.edit().putBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit(); 
    	}

    }

    @Override
    public void onPause()
    {
    	super.onPause();
    	TrackingHelper.stopActivity();
    }
    
    @Override
	public void onDestroy()
	{
    	super.onDestroy();
    	if (mAdBannerViewSup != null)
    		mAdBannerViewSup.onDestroy();
    	if (mAdBannerViewInf != null)
    		mAdBannerViewInf.onDestroy();
    	if (mAdInterstitialView != null)
    		mAdInterstitialView.onDestroy();
	}
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.back_menu, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
        // Both the home item and the back item close the activity, but the result still comes from
        // the superclass.
        switch (item.getItemId()) 
        {
	        case android.R.id.home:
	            finish();
	        break;
	        case R.id.opcio_back:
				finish();
			break;
        }
        return super.onOptionsItemSelected(item);
    } 

    @Override
	public void onClick(View v) 
	{

		switch(v.getId())
		{				
			case R.id.headerButton:
				finish();
			break;
		}
	}
    
    private class myWebViewClient extends WebViewClient 
    {
    	private Context wvContext;
    	
    	public void setContext (Context _context) 
    	{
    		wvContext = _context;
    	}
    	
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) 
        {            
        	// Every link is loaded in this same WebView, and returning true keeps the system from
        	// opening another app for it.
        	view.loadUrl(url);    
            return true;
        }
        
        @Override
        public void onReceivedError (WebView view, int errorCode, java.lang.String description, java.lang.String failingUrl) 
        {
        	super.onReceivedError(view, errorCode, description, failingUrl);
        	// Hides the bar so it does not stay on screen after a failed load.
        	mProgressBar.setVisibility(View.GONE);
        }
        
        
    }
    
    private class myWebChromeClient extends WebChromeClient 
    {
          
        @Override
        public void onProgressChanged (WebView view, int progress)
        {
        	// The bar reappears when a new load reports under 100 and hides at 100. For example,
        	// 30 shows it at 30, and 100 hides it.
        	if (progress < 100 && mProgressBar.getVisibility() == ProgressBar.GONE)
        		mProgressBar.setVisibility(ProgressBar.VISIBLE);
        	
        	mProgressBar.setProgress(progress);
        	
        	if (progress == 100)
        		mProgressBar.setVisibility(ProgressBar.GONE);
        }
    }   
    
	private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText)
	{
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(strAlertTitle);
		alertDialog.setMessage(strAlertText);
		alertDialog.setButton(strAlertButtonText, new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int which) {
		      finish(); 
		      return; }});
		alertDialog.show();
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
       	boolean bltRetorn = false;
       	// Back with history goes back one page and consumes the key. Search collapses the lower
       	// banner to height 0 and returns false. All other keys go to the superclass.
       	if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack())
        {
           mWebView.goBack();
           bltRetorn = true;
       } 
       else if (keyCode == KeyEvent.KEYCODE_SEARCH)
       {
       	if (mAdBannerViewInf != null)
       	{
       		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
       		params.height = 0;
       		mAdBannerViewInf.setLayoutParams(params);
       	}
       }
       else 
       	bltRetorn =  super.onKeyDown(keyCode, event);

       return bltRetorn;
    }
}
