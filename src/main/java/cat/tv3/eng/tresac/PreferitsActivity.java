/*
 * Shows the saved favourites as a list: tapping a row opens that video's detail screen, and a long
 * press deletes it after a confirmation dialog. onCreate binds the views, starts ads if the
 * preference flag is on, and opens the database. onResume reloads the list from
 * PreferitDetails.getTotsPreferits() each time the screen comes back, and onDestroy releases the
 * ad views and closes the database. arrayPreferits is the list that the adapter and the click
 * handlers both index into, and intPositionSelected carries the chosen row from a long click into
 * the dialog. The bottom banner switches between an expanded height and zero, following the ad
 * load results and state events.
 */
package cat.tv3.eng.tresac;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.PreferitsListItemAdapter;
import cat.tv3.eng.tresac.Classes.Utils;
import cat.tv3.eng.tresac.Classes.classesBase.PreferitDetails;
import cat.tv3.eng.tresac.actionBarCompat.ActionBarActivity;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.android.dataframework.DataFramework;
import com.flurry.android.FlurryAgent;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;

import java.util.ArrayList;

/**
 * The activity is its own item click and long-click listener; updateDadesLlistat registers it on
 * the list each time it rebuilds the adapter.
 */
public class PreferitsActivity extends ActionBarActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, View.OnClickListener 
{
	/**
	 * Set in onCreate before anything reads it, because the ad preference key is looked up through
	 * it.
	 */
	private Resources mResources; 
	
	//Variables amb elements de la vista
	private ListView listViewPreferits;
	/**
	 * onResume makes it visible before loading, then hides it on both the success path and the
	 * exception path, so it never stays spinning after a failed load.
	 */
	private ProgressBar pbLoading;
	/**
	 * Toggled against listViewPreferits in updateDadesLlistat, so exactly one of the list and the
	 * empty message is visible.
	 */
	private TextView textNoPreferits, textTitol;
	
	//Llista amb dades dels preferits
	private ArrayList<PreferitDetails> arrayPreferits = null;	
	
	/**
	 * Its height is the only thing changed to show or hide the banner: the expanded size on a
	 * successful load or state 0, and zero on failure, states 1 and 2, or the search key.
	 */
	private SASBannerView mAdBannerViewInf; 
	/**
	 * Created unconditionally in onCreate so onDestroy can release it, but initPubli loads it only
	 * when ads are enabled.
	 */
	private SASInterstitialView mAdInterstitialView;

	//Variables auxiliars
	public int intPositionSelected = 0;

	
	//FLURRY
	@Override
	 public void onStart() 
	 {
		 super.onStart();
		 // The Flurry session is paired with onStop, so one session covers one visible period of
		 // the screen.
		 FlurryAgent.onStartSession(this);
	 }
	 @Override
	 public void onStop() 
	 {
		 super.onStop();
		 FlurryAgent.onEndSession(this);
	 }
	// END FLURRY
	
	//SITE CATALYST
	@Override
	  public void onPause()
	  {
		// Pairs with TrackingHelper.startActivity in onResume, so tracking covers only the time
		// the screen is in the foreground.
		super.onPause();
		// Notify stopActivity of PreferitsActivity.
		  TrackingHelper.stopActivity();
	  }
	
    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
				
        setContentView(R.layout.preferits);
        mResources = getResources();
	        
	    listViewPreferits = (ListView) findViewById(R.id.listView_preferits);	    
	    pbLoading = (ProgressBar) findViewById(R.id.loading_llistat_preferits);
	    textNoPreferits = (TextView) findViewById(R.id.txt_no_preferits);
	    textTitol = (TextView) findViewById(R.id.text_titol_llistat_preferits);
	    
	    mAdBannerViewInf = (SASBannerView)findViewById(R.id.banner_inferior_preferits);
	    mAdInterstitialView = new SASInterstitialView(this);
	    
	    // The preference key name comes from a string resource, and the default is false, so ads
	    // stay off until the preference is written as true.
	    boolean isPubliEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false);
    	if (isPubliEnabled)
    	{  
    		// This must come after the banner is found and the interstitial is created just above,
    		// because initPubli calls loadAd on both.
    		initPubli();    	
    	}
    	
	    // The database must be open before onResume calls getTotsPreferits; a failure here is only
	    // printed, and the later query then fails inside onResume's catch.
	    try 
	    {
	    	//Obrim la Base de Dades 	    	
    		DataFramework.getInstance().open(this, "cat.tv3.eng.tresac");
    	}
    	catch(Exception ex) 
    	{
    		ex.printStackTrace();
    	}
	    
    }
    
    @Override
    public void onResume() 
    {
        super.onResume();
        // Runs before the list reload, so tracking starts even if the reload throws.
        TrackingHelper.startActivity(PreferitsActivity.this);
    
    	// The spinner is hidden once loading ends. Any exception is logged and the spinner is
    	// hidden as well.
    	pbLoading.setVisibility(View.VISIBLE);
    	try
    	{
	    	// Reloaded on every resume rather than once in onCreate, so the list matches the
	    	// database whenever the screen returns.
	    	updateDadesLlistat();
	    	pbLoading.setVisibility(View.INVISIBLE);
    	}
    	catch (Exception ex)
    	{
    		ex.printStackTrace();
    		pbLoading.setVisibility(View.INVISIBLE);
    	}
	    //Canviem les fonts de les vistes de text:
		Typeface tfRegular = Typeface.createFromAsset(this.getAssets(), "fonts/HelveticaNeueRoman.otf");
	    // Both typefaces are created from assets again on every resume; only the title uses the
	    // bold one.
	    Typeface tfBold = Typeface.createFromAsset(this.getAssets(), "fonts/HelveticaNeueBold.otf");		    		       
	    textTitol.setTypeface(tfBold);
	    textNoPreferits.setTypeface(tfRegular);

    	// Get Measure Object
		ADMS_Measurement _measure = ADMS_Measurement.sharedInstance(getApplication());
		// Track preferits list 
		TrackingHelper.trackFavoritesList(_measure);
    }
    
    @Override
	 protected void onDestroy() 
	 {
		 super.onDestroy();

		 mAdBannerViewInf.onDestroy();
		 mAdInterstitialView.onDestroy();
		 
		 // Closes the connection opened in onCreate, after the ad views are released.
		 DataFramework.getInstance().close();
	 }

    private void initPubli()
    {
    	String PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID);
		String PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Preferits);
		
    	// The site and format ids are read as strings and parsed with Integer.valueOf, so a
    	// non-numeric resource would throw NumberFormatException out of onCreate.
    	mAdBannerViewInf.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Inf)), true, "",new SASAdView.AdResponseHandler() 
		{
            @Override
            public void adLoadingCompleted(SASAdElement adElement) 
            {
            	Log.d("TV3", "AD LOADING COMPLETED");
            	// The layout change is posted with runOnUiThread, so the view's parameters are
            	// changed on the UI thread whatever thread runs the callback.
            	runOnUiThread(new Runnable() 
            	{					    
                	 @Override
                     public void run() 
                     {
                		 RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
                		 // The expanded height resource is passed through Utils.convertPixelsToDps
                		 // before it becomes the banner's layout height.
                		 params.height = Utils.convertPixelsToDps(PreferitsActivity.this, Integer.valueOf(PreferitsActivity.this.getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
                	 	 mAdBannerViewInf.setLayoutParams(params);	
                    }
                });
            }

            @Override
            public void adLoadingFailed(Exception e) 
            {
            	Log.d("TV3", "AD LOADING FAILED");
            	runOnUiThread(new Runnable() 
            	{					    
                	 @Override
                     public void run() 
                     {
                		 RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
                		 // A failed load collapses the banner to zero height, so it leaves no
                		 // empty strip at the bottom of the layout.
                		 params.height = 0; 
                		 mAdBannerViewInf.setLayoutParams(params);
                	 }
                });
            	            	
            }
        });
        
        mAdBannerViewInf.addStateChangeListener(new SASAdView.OnStateChangeListener() 
		{
            @Override
            public void onStateChanged(SASAdView.StateChangeEvent stateChangeEvent) 
            {
                // Only event types 0, 1 and 2 are handled: 0 restores the expanded height, 1 and 2
                // collapse to zero, and any other type leaves the height unchanged.
                switch (stateChangeEvent.getType()) 
                {
                    case 0:
                    	runOnUiThread(new Runnable() 
                    	{					    
                    	 @Override
                         public void run() 
                         {
                    		 RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
                    		 params.height = Utils.convertPixelsToDps(PreferitsActivity.this, Integer.valueOf(PreferitsActivity.this.getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
                    	 	 mAdBannerViewInf.setLayoutParams(params);	
                        }
                    });
                    	break;
                    case 1:
                    	runOnUiThread(new Runnable() 
                    	{					    
                    	 @Override
                         public void run() 
                         {
                    		 RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
                    		 params.height = 0; 
                    		 mAdBannerViewInf.setLayoutParams(params);
                    	 }
                    });
                    	break;
                    case 2:
                    	runOnUiThread(new Runnable() 
                    	{					    
                    	 @Override
                         public void run() 
                         {
                    		 RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
                    		 params.height = 0; 
                    		 mAdBannerViewInf.setLayoutParams(params);
                    	 }
                    });
                    	break;
                }
            }
        });
        
        // The interstitial reuses the banner's site and page ids but uses its own format id.
        mAdInterstitialView.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Intersticial)), true, "");
    }
        
    @SuppressWarnings("deprecation")
	@Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
    	super.onCreateOptionsMenu(menu);
    	
    	// back_menu supplies the opcio_back item that onOptionsItemSelected handles.
    	getMenuInflater().inflate(R.menu.back_menu, menu);
    	
        return true;
    }

    @Override
	public boolean onOptionsItemSelected(MenuItem item) 
    {
		// Both the home button and opcio_back close the screen; every item, handled or not, still
		// reaches the superclass.
		switch (item.getItemId()) 
		{
		    case android.R.id.home:
		    	finish();
				break;
			//OPCIONS MENU
			case R.id.opcio_back:				
				finish();
				break;
			default:						
		}				
		return super.onOptionsItemSelected(item);
	}
    
    //Quan un element d'un layout s'ha donat click.
	public void onClick(View v) 
	{
		switch (v.getId())
		{
			case R.id.headerButton:				
				finish();
				break;
			default:
				break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    // The search key collapses the banner and returns false without calling super, reporting
	    // the key as not handled.
	    if (keyCode == KeyEvent.KEYCODE_SEARCH)
	    {	       
	    	//Amaguem el banner inferior:
	    	if (mAdBannerViewInf!=null) 
	    	{
	  		   	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mAdBannerViewInf.getLayoutParams();
				params.height = 0;
				mAdBannerViewInf.setLayoutParams(params);
	    	}
	       return false;
	    }
	    else
	    {
	        return super.onKeyDown(keyCode, event);
	    }

	}
	
	public void updateDadesLlistat()
	{
		// Called from onResume, where an exception is caught, and from eliminarPreferit, where it
		// is not; an empty result shows the message instead of the list.
		arrayPreferits = PreferitDetails.getTotsPreferits();
		if (arrayPreferits.size()>0)
		{
			//Mostrem els preferits carregats.
			listViewPreferits.setVisibility(View.VISIBLE);
			textNoPreferits.setVisibility(View.INVISIBLE);			
						
			// A new adapter is built on the new list each time, so row positions map directly to
			// indexes in arrayPreferits.
			PreferitsListItemAdapter adapter = new PreferitsListItemAdapter(this, R.layout.preferits_list_item, arrayPreferits);
			listViewPreferits.setAdapter(adapter);
			listViewPreferits.setOnItemClickListener(this);
			listViewPreferits.setOnItemLongClickListener(this);
		}
		else
		{
			//Mostem missatge de no hi ha preferits guardats.
			listViewPreferits.setVisibility(View.INVISIBLE);
			textNoPreferits.setVisibility(View.VISIBLE);
		}
	}
	
	public void veurePreferit(PreferitDetails _dadesPreferit)
	{
		//Creem un intent d'aquesta pantalla a la vista del video_detail
		Intent i = new Intent(PreferitsActivity.this, VideoDetailActivity.class);
		Bundle b = new Bundle();
		// The detail screen receives only the favourite's ID, under the key VideoID.
		b.putString("VideoID", _dadesPreferit.getPreferitID());		
		i.putExtras(b);
		startActivity(i);
	}
	
	private void eliminarPreferit(PreferitDetails _dadesPreferit)
	{		
		// Deletes by ID and then reloads, so arrayPreferits and the adapter match the database
		// again; after this, intPositionSelected may point to a different row or past the end.
		PreferitDetails.delete(_dadesPreferit.getPreferitID());
		updateDadesLlistat();
	}
	
	/**
	 * Depends on intPositionSelected having been set by the long click or the remove icon. The
	 * dialog cannot be cancelled by back or an outside tap, only by its buttons.
	 */
	public void showDeleteConfirmationDialog()
	{
		//Mostrem el missatge de confirmacio per esborrar el preferit:
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setMessage(getResources().getString(R.string.delete_favourite_confirmation_dialog_text))
		       .setCancelable(false)
		       .setPositiveButton(getResources().getString(R.string.delete_favourite_confirmation_dialog_yes), new DialogInterface.OnClickListener()
		    		   	{
					    	public void onClick(DialogInterface dialog, int id)
					    	{
					    		// Reads the row at intPositionSelected when the button is pressed,
					    		// not when the dialog opened, so a click in between changes which
					    		// favourite is deleted.
					    		eliminarPreferit((PreferitDetails)arrayPreferits.get(intPositionSelected)); 
					    	}
					    })
		       .setNegativeButton(getResources().getString(R.string.delete_favourite_confirmation_dialog_no), new DialogInterface.OnClickListener()
		    		   	{
					           public void onClick(DialogInterface dialog, int id)
					           {
					                // Cancelling only closes the dialog; arrayPreferits and the
					                // database are left unchanged.
					                dialog.cancel();
					           }
		    	   		});		       

		AlertDialog alert = builder.create();
		alert.setTitle(getResources().getString(R.string.delete_favourite_confirmation_dialog_title));
				
		alert.show();
	}
	
	//Al clicar sobre un item de la llista de preferits:
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) 
	{
		// The position indexes arrayPreferits directly, because the adapter was built on that same
		// list in updateDadesLlistat.
		intPositionSelected = position;		
		veurePreferit((PreferitDetails)arrayPreferits.get(intPositionSelected));
	}

	//Al fer longClick sobre un item de la llista de preferits:
	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long id) 
	{
		// Stored before the dialog opens, because the dialog's positive button reads this field
		// instead of taking the position as an argument.
		intPositionSelected = position;		
		showDeleteConfirmationDialog();
		// Returning true consumes the long click, so the item click does not also fire.
		return true;
	}

}
