/*
 * Shows a web page in a WebView, loading the URL from the launching intent's "Url" extra on each
 * resume, with a progress bar driven by load progress. onCreate configures the WebView and
 * registers a phone-state listener that closes the activity when a call rings; onDestroy
 * unregisters it and destroys the WebView. The screen is kept on while resumed and released in
 * onPause and onDestroy. Without network a dialog replaces the page, its button closes the
 * activity, and a preference records that the no-connection state was notified. Links stay inside
 * the WebView, and Back walks its history before leaving.
 */
package cat.tv3.eng.tresac;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cat.tv3.eng.tresac.Classes.NetworkStatus;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;

import com.flurry.android.FlurryAgent;

public class WebViewEnDirecteActivity extends Activity implements View.OnClickListener {

	private ProgressBar mProgressBar;
	private WebView mWebView;
	private String strURL;
	/**
	 * Kept as a field so onDestroy can unregister the same instance that onCreate registered.
	 */
	PhoneStateListener phoneStateListener;
	/**
	 * Set from the optional "TipusPubli" extra; stays empty when the extra is absent.
	 */
	private String strTipusPubli = "";
	private boolean fullscreen = false;
	
	@Override
	public void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	public void onPause()
	{
		super.onPause();

		TrackingHelper.stopActivity();
		
		//Desactivem la opci— de evitar que el llum de la pantalla s'apagui
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  		
	
		
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Also drops any fullscreen view the chrome client added as a child before the WebView is
		// destroyed.
		mWebView.removeAllViews();
	    mWebView.destroy();

		//Pare l'escolta del telŔfon
        TelephonyManager mgr = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        if(mgr != null) {
            // LISTEN_NONE stops call-state callbacks, so the listener no longer calls finish() on
            // this destroyed activity.
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }

        //Desactivem la opci— de evitar que el llum de la pantalla s'apagui
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view_en_directe);
	        
	        mProgressBar = (ProgressBar) findViewById(R.id.progressBar_webView);

		mWebView = (WebView)findViewById(R.id.webViewPrincipal);
		
		mWebView.getSettings().setJavaScriptEnabled(true);
		// The PluginState API exists from Froyo (API 8); older versions only have the boolean
		// setPluginsEnabled.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO){
			mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		else{
			mWebView.getSettings().setPluginsEnabled(true);
		}

		// A scale of 0 leaves the initial zoom to the WebView, which with overview mode and a wide
		// viewport fits the page width to the screen.
		mWebView.setInitialScale(0);
		mWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setUseWideViewPort(true);

		myWebViewClient webViewClient = new myWebViewClient();
		webViewClient.setContext(this);
		mWebView.setBackgroundColor(Color.parseColor("#000000"));
		mWebView.setWebViewClient(webViewClient);
		mWebView.setWebChromeClient(new myWebChromeClient());

        //Es configura l'escolta de l'estat del telŔfon
        phoneStateListener = new PhoneStateListener() {
            public void onCallStateChanged(int state, String incomingNumber) {   
                if(state == TelephonyManager.CALL_STATE_RINGING){
            		// A ringing call closes the page at once, ending playback before the call is
            		// answered.
            		finish();
                 }
                super.onCallStateChanged(state, incomingNumber);
            }
         };
        
        //Es passa l'escolta al TelephonyManager
        TelephonyManager mgr = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        if(mgr != null) {
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

	}
	
	@Override
	public void onResume() {
		super.onResume();

		TrackingHelper.startActivity(this);

		if(NetworkStatus.isInternetConnectionAvailable(this)){
			//Obtenir la informaci— de l'intent
			Bundle extras = getIntent().getExtras();

			//Si es disposa de la informaci—
			if (extras != null && !extras.isEmpty())
			{
				//Obtenir l'URL
				strURL = extras.getString("Url");
				if (!strURL.startsWith("http://")) strURL = "http://" + strURL;

				if (extras.containsKey("TipusPubli")){
					strTipusPubli = extras.getString("TipusPubli");	
				}

				Log.d("TV3","Url: "+strURL);
				// Loading here rather than in onCreate reloads the page every time the activity
				// returns to the foreground.
				mWebView.loadUrl(strURL);

			}
		}else{
			
			// Both views are hidden so only the dialog is seen; its button then finishes the
			// activity.
			mProgressBar.setVisibility(View.GONE);	
			mWebView.setVisibility(View.INVISIBLE);
			
			showAlertDialog(getResources().getString(R.string.no_network_title), 
							getResources().getString(R.string.no_network_section_unavailable_text),
							getResources().getString(R.string.no_network_button));
			
			// commit() writes the flag synchronously before the method goes on.
			PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT),true).commit();
		}

		//Activem la opci— de evitar que el llum de la pantalla s'apagui
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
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
		boolean opcioEsculla = false;

		switch (item.getItemId())
		{
			case R.id.opcio_back:
				finish();
				opcioEsculla = true;
				break;

		}
		// Returns false for any item other than back, leaving it to default handling.
		return opcioEsculla;
	}

	@Override
	public void onClick(View v) {
	  switch(v.getId()) {
	    case R.id.headerButton:
			finish();
	      break;
      default:
    	  break;
	 
	  }
		
	}

	private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText){
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		// Setting Dialog Title
		alertDialog.setTitle(strAlertTitle);
		// Setting Dialog Message
		alertDialog.setMessage(strAlertText);
		// Setting OK Button
		alertDialog.setButton(strAlertButtonText, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// With no network there is nothing to show, so closing the dialog also
						// closes the activity.
						finish();
					}
				});
		// Showing Alert Message
		alertDialog.show();
	}	
	
	private class myWebChromeClient extends WebChromeClient {
		View viewFullscreen=null;
		public void onProgressChanged(WebView view, int progress) {
			//Actualitza el progrés de la barra de progrés
	        if (progress < 100 && mProgressBar.getVisibility() == ProgressBar.GONE) { 
	            mProgressBar.setVisibility(ProgressBar.VISIBLE);
	        }
	        mProgressBar.setProgress(progress);
	        // At 100 the load is done, so the bar is hidden until the next load starts.
	        if (progress == 100) { 
	            mProgressBar.setVisibility(ProgressBar.GONE);
	        }			
		}
		

		@Override
		public void onShowCustomView(View view, int requestedOrientation,
				CustomViewCallback callback) {
			// Forwards to the two-argument super method, so the requested orientation is not
			// passed on.
			super.onShowCustomView(view, callback);
			// On API 14+ a FrameLayout custom view is added once as a child filling the WebView;
			// later calls only make the kept view visible again, so it is never added twice.
			if (Build.VERSION.SDK_INT >= 14 && view instanceof FrameLayout) {
				try{
					if(viewFullscreen==null){
						viewFullscreen=view;
						mWebView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
						mWebView.setVisibility(android.view.View.VISIBLE);
					}else{
						viewFullscreen.setVisibility(android.view.View.VISIBLE);
						mWebView.setVisibility(android.view.View.VISIBLE);
					}	
				}catch(Exception ex){
					
				}
			}	
		}

		@Override
		public void onHideCustomView() {
			super.onHideCustomView();

			// Hides the view, removes it from the WebView and clears the reference, so the next
			// show adds it afresh.
			if (Build.VERSION.SDK_INT >= 14) {				
				if (mWebView != null) {
					if(viewFullscreen!=null){
						viewFullscreen.setVisibility(android.view.View.GONE);
						mWebView.removeAllViews();
						viewFullscreen=null;
					}
				}
			}	
		}

	}


	private class myWebViewClient extends WebViewClient {
        private Context wvContext = null;

        public void setContext(Context _context){
            wvContext = _context;
        }

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading every link in this WebView and returning true keeps navigation inside the
			// activity rather than handing it to another app.
			view.loadUrl(url);
			return true;
		}
		
		@Override
	    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	        // Hides the bar on error so a failed load does not leave it on screen.
	        super.onReceivedError(view, errorCode, description, failingUrl);
	        //Oculta la barra de progrés
	        mProgressBar.setVisibility(ProgressBar.GONE);
	    }

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back first steps through the WebView's history; only with no page left does default
	    // handling close the activity.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
	    	mWebView.goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
}
