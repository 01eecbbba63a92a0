package cat.tv3.eng.tresac;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cat.tv3.eng.tresac.Classes.NetworkStatus;
import cat.tv3.eng.tresac.Classes.Utils;
import cat.tv3.eng.tresac.Classes.classesBase.ElementLlistatProgrames;
import cat.tv3.eng.tresac.Classes.classesBase.ImatgeVideo;
import cat.tv3.eng.tresac.Fragments.ProgramListBlocFragment;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;
import cat.tv3.eng.tresac.xmlBind.XmlParser;

import com.android.dataframework.DataFramework;
import com.flurry.android.FlurryAgent;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class ProgramListActivityTablet extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener  {


	// Variables privades
	private Button btEmissio;
	private Button btArxiu;
	private Button btA, btB, btC, btD, btE, btF, btG, btH, btI, btJ,  btK, btL, btM, btN, btO, btP, btQ, btR, btS, btT, btU, btV, btW, btX, btY, btZ;
	private Button btAltres;
	private LinearLayout layoutBlocsEmissio;
	private LinearLayout layoutBlocsArxiu;
	private HorizontalScrollView scrollEmissio;
	private HorizontalScrollView scrollArxiu;
	private ProgressBar pbLoading;
	private ArrayList<ElementLlistatProgrames> arrayProgramesEmissio = null;
	private ArrayList<ElementLlistatProgrames> arrayProgramesArxiu = null;
	private DownloadProgramesEmissioTask taskEmissio;
	private DownloadProgramesArxiuTask taskArxiu;
	/**
	 * Block width in scrollToCharacter is measured per NUM_PROGRAMES_BLOC entries of the list,
	 * including separators.
	 */
	private int NUM_PROGRAMES_BLOC = 2;
		
	// Variables publiques
	public String strTipusLlistat;
	public boolean isLoadingEmissio;
	public boolean isLoadingArxiu;
	public boolean isEmissioActive;
	public boolean isArxiuActive;


	// GESTIÓ DEL CICLE DE VIDA

	@Override
	public void onStart() 
	{
		super.onStart();
		// The Flurry session opened here is ended in onStop.
		FlurryAgent.onStartSession(this);
	}

	@Override
	public void onStop()
	{
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		
		// Tracking tagueig fi de pàgina
		TrackingHelper.stopActivity();
		
		// Si l'asynctask està carregant dades, el parem
		if (isLoadingArxiu) {
			taskArxiu.cancel(false);
			isLoadingArxiu = false;
		}
		if (isLoadingEmissio) {
			taskEmissio.cancel(false);
			isLoadingEmissio = false;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.program_list_tablet);


		// Buttons de les tabs
		btEmissio = (Button) findViewById(R.id.bt_programes_emissio); btEmissio.setOnClickListener(this);
		btArxiu = (Button) findViewById(R.id.bt_programes_arxiu); btArxiu.setOnClickListener(this);

		// Buttons de l'index de lletres
		btAltres = (Button) findViewById(R.id.bt_altres);
		btA = (Button) findViewById(R.id.bt_A);
		btB = (Button) findViewById(R.id.bt_B);
		btC = (Button) findViewById(R.id.bt_C);
		btD = (Button) findViewById(R.id.bt_D);
		btE = (Button) findViewById(R.id.bt_E);
		btF = (Button) findViewById(R.id.bt_F);
		btG = (Button) findViewById(R.id.bt_G);
		btH = (Button) findViewById(R.id.bt_H);
		btI = (Button) findViewById(R.id.bt_I);
		btJ = (Button) findViewById(R.id.bt_J);
		btK = (Button) findViewById(R.id.bt_K);
		btL = (Button) findViewById(R.id.bt_L);
		btM = (Button) findViewById(R.id.bt_M);
		btN = (Button) findViewById(R.id.bt_N);
		btO = (Button) findViewById(R.id.bt_O);
		btP = (Button) findViewById(R.id.bt_P);
		btQ = (Button) findViewById(R.id.bt_Q);
		btR = (Button) findViewById(R.id.bt_R);
		btS = (Button) findViewById(R.id.bt_S);
		btT = (Button) findViewById(R.id.bt_T);
		btU = (Button) findViewById(R.id.bt_U);
		btV = (Button) findViewById(R.id.bt_V);
		btW = (Button) findViewById(R.id.bt_W);
		btX = (Button) findViewById(R.id.bt_X);
		btY = (Button) findViewById(R.id.bt_Y);
		btZ = (Button) findViewById(R.id.bt_Z);
		btAltres.setOnClickListener(this);
		btA.setOnClickListener(this);
		btB.setOnClickListener(this);
		btC.setOnClickListener(this);
		btD.setOnClickListener(this);
		btE.setOnClickListener(this);
		btF.setOnClickListener(this);
		btG.setOnClickListener(this);
		btH.setOnClickListener(this);
		btI.setOnClickListener(this);
		btJ.setOnClickListener(this);
		btK.setOnClickListener(this);
		btL.setOnClickListener(this);
		btM.setOnClickListener(this);
		btN.setOnClickListener(this);
		btO.setOnClickListener(this);
		btP.setOnClickListener(this);
		btQ.setOnClickListener(this);
		btR.setOnClickListener(this);
		btS.setOnClickListener(this);
		btT.setOnClickListener(this);
		btU.setOnClickListener(this);
		btV.setOnClickListener(this);
		btW.setOnClickListener(this);
		btX.setOnClickListener(this);
		btY.setOnClickListener(this);
		btZ.setOnClickListener(this);

		// Linear que contindrà els blocs de fragments per Emissió/Arxiu
		layoutBlocsEmissio = (LinearLayout) findViewById(R.id.linearScrollProgramesEmissio);
		layoutBlocsArxiu = (LinearLayout) findViewById(R.id.linearScrollProgramesArxiu);

		// Horizontal Scroll per cada tipus de llistat (emissio o arxiu)
		scrollEmissio = (HorizontalScrollView) findViewById(R.id.llistatHorizontalProgramesEmissio);
		scrollArxiu = (HorizontalScrollView) findViewById(R.id.llistatHorizontalProgramesArxiu);

		// ProgressBar de càrrega de dades
		pbLoading = (ProgressBar)  findViewById(R.id.loadingProgrames);

		// Si la publicitat està activa, carreguem la publi per l'activity i tipus de llistat corresponent
		boolean isPubliEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getResources().getString(R.string.PREFERENCE_PUBLI_ACTIVA), false);

		// Per defecte mostrem el llistat d'Emissió
		strTipusLlistat = getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO);
		// Gives the Emissió tab its selected look at start, matching isEmissioActive being set
		// below.
		setSelectedButton(strTipusLlistat);
		
		// Iniciem el Banner inferior i l'Interstitial
		mAdBannerViewInf = (SASBannerView)this.findViewById(R.id.banner_inferior_programlist);
		mAdInterstitialView = new SASInterstitialView(this);
		
		// Iniciem publicitat
		if (isPubliEnabled) {
			initPubli(strTipusLlistat);
		}

		// Iniciem la base de dades
		try {
			// A failure to open is printed and ignored, and the activity carries on. The database
			// is closed in onDestroy.
			DataFramework.getInstance().open(this, "cat.tv3.eng.tresac");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Definim la font dels botons de les tabs
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/AkzidenzGrotesk.otf");
		btEmissio.setTypeface(tf);
		btArxiu.setTypeface(tf);

		// Indiquem que encara no s'han actualitzat dades
		isLoadingEmissio = false;
		isLoadingArxiu = false;

		// Establim quin tipus de llistat és el primer que es mostra (programes en emissió)
		isEmissioActive = true;
		isArxiuActive = false;
	}

	@Override
	public void onResume() 
	{	
		super.onResume();

		// Tracking tagueig inici de pàgina
		TrackingHelper.startActivity(this);

		// Si el llistat actiu ja s'ha descarregat o ara ja s'està carregant, no cal tornar a fer la crida
		if ((isEmissioActive && !isLoadingEmissio && arrayProgramesEmissio == null) || (isArxiuActive && !isLoadingArxiu && arrayProgramesArxiu == null))
		{
			// Si tenim connexió a la xarxa, carreguem el llistat de programes 
			if (NetworkStatus.isInternetConnectionAvailable(this))
			{
				pbLoading.setVisibility(View.VISIBLE);
				try {
					if (isEmissioActive) {
						(taskEmissio = new DownloadProgramesEmissioTask()).execute();
					} else if (isArxiuActive) {
						(taskArxiu = new DownloadProgramesArxiuTask()).execute();
					}
				} catch (Exception e) {			
				}
			}
			// Si cap connexió a la xarxa, mostrem l'alert corresponent la primera vegada
			else 
			{
				// Comprovem si ja es va mostrar l'alert per a l'estat sense connexió
				boolean alertaConnexioMostrada = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), false);
				// The flag is kept in shared preferences, so the no-connection alert appears once
				// across launches, not once per visit.
				if (!alertaConnexioMostrada) {
					// Mostrem l'alerta informant que no hi ha connexió
					showAlertDialog(getResources().getString(R.string.no_network_title), getResources().getString(R.string.no_network_text), getResources().getString(R.string.no_network_button));
					// Indiquem que ja s'ha mostrat l'alerta d'estat sense connexió
					PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
				}
				pbLoading.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();

		// Frees the ad views created in onCreate before the database is closed.
		mAdBannerViewInf.onDestroy();
		mAdInterstitialView.onDestroy();

		DataFramework.getInstance().close();
	}


	// GESTIÓ DE PUBLICITAT

	private SASBannerView mAdBannerViewInf;
	private boolean isStateListenerAdded = false;
	private SASInterstitialView mAdInterstitialView;

	private void initPubli(String listType)
	{
		String PUBLI_PAGE_ID = null;
		String PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID_Tablet);

		// Construim l'ad_page_id segons el tipus de llistat
		if (listType.equals("enEmissio")) {
			PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Tablet_ProgramaAzEmissio);
		} else if (listType.equals("enArxiu")) {
			PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Tablet_ProgramaAzArxiu);
		}

		// Integer.valueOf throws NumberFormatException if the site or format ID resource is not
		// numeric.
		mAdBannerViewInf.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Inf)), true, "", new SASAdView.AdResponseHandler() {
			@Override
			public void adLoadingCompleted(SASAdElement sasAdElement) {
				Log.d("TV3", "AD LOADING COMPLETED");

				// The resize goes through runOnUiThread so the view is changed on the UI thread,
				// whatever thread delivers the callback.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
						params.height = Utils.convertPixelsToDps(ProgramListActivityTablet.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
						mAdBannerViewInf.setLayoutParams(params);
					}
				});			 				
			}

			@Override
			public void adLoadingFailed(Exception e) {
				// Si hi ha hagut un error, amaguem el banner
				Log.d("TV3", "AD LOADING FAILED");
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
						// A height of 0 collapses the banner so it takes no space in the layout.
						params.height = 0;
						mAdBannerViewInf.setLayoutParams(params);
					}
				});

			}
		});
		
		if (!isStateListenerAdded) {
		isStateListenerAdded = true;
		mAdBannerViewInf.addStateChangeListener(new SASAdView.OnStateChangeListener() {
			@Override
			public void onStateChanged(SASAdView.StateChangeEvent stateChangeEvent) {
				// Ajustem l'alçada del banner segons el nou estat
				switch(stateChangeEvent.getType())
				{
				case 0:
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
							params.height = Utils.convertPixelsToDps(ProgramListActivityTablet.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
							mAdBannerViewInf.setLayoutParams(params);
						}
					});
					break;

				case 1:
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
							params.height = 0;
							mAdBannerViewInf.setLayoutParams(params);
						}
					});
					break;

				case 2:
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
							params.height = 0;
							mAdBannerViewInf.setLayoutParams(params);
						}
					});
					break;

				default :
					break;
				}
			}});
		}

		mAdInterstitialView.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Intersticial)), true, "");
	}


	// GESTIÓ DE LES ACCIONS DEL LLISTAT DE PROGRAMES
	
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
		case R.id.bt_programes_emissio:
			// The flags are set before the list is shown, so a later onResume fetches the tab that
			// was last chosen.
			isEmissioActive = true;
			isArxiuActive = false;
			showLlistatEmissio();
			break;
		case R.id.bt_programes_arxiu:
			isEmissioActive = false;
			isArxiuActive = true;
			showLlistatArxiu();
			break;
		case R.id.bt_altres:		scrollToCharacter(getResources().getString(R.string.boto_altres)); break;
		case R.id.bt_A:				scrollToCharacter(getResources().getString(R.string.boto_a)); break;
		case R.id.bt_B:				scrollToCharacter(getResources().getString(R.string.boto_b)); break;
		case R.id.bt_C:				scrollToCharacter(getResources().getString(R.string.boto_c)); break;
		case R.id.bt_D:				scrollToCharacter(getResources().getString(R.string.boto_d)); break;
		case R.id.bt_E:				scrollToCharacter(getResources().getString(R.string.boto_e)); break;
		case R.id.bt_F:				scrollToCharacter(getResources().getString(R.string.boto_f)); break;
		case R.id.bt_G:				scrollToCharacter(getResources().getString(R.string.boto_g)); break;
		case R.id.bt_H:				scrollToCharacter(getResources().getString(R.string.boto_h)); break;
		case R.id.bt_I:				scrollToCharacter(getResources().getString(R.string.boto_i)); break;
		case R.id.bt_J:				scrollToCharacter(getResources().getString(R.string.boto_j)); break;
		case R.id.bt_K:				scrollToCharacter(getResources().getString(R.string.boto_k)); break;
		case R.id.bt_L:				scrollToCharacter(getResources().getString(R.string.boto_l)); break;
		case R.id.bt_M:				scrollToCharacter(getResources().getString(R.string.boto_m)); break;
		case R.id.bt_N:				scrollToCharacter(getResources().getString(R.string.boto_n)); break;
		case R.id.bt_O:				scrollToCharacter(getResources().getString(R.string.boto_o)); break;
		case R.id.bt_P:				scrollToCharacter(getResources().getString(R.string.boto_p)); break;
		case R.id.bt_Q:				scrollToCharacter(getResources().getString(R.string.boto_q)); break;
		case R.id.bt_R:				scrollToCharacter(getResources().getString(R.string.boto_r)); break;
		case R.id.bt_S:				scrollToCharacter(getResources().getString(R.string.boto_s)); break;
		case R.id.bt_T:				scrollToCharacter(getResources().getString(R.string.boto_t)); break;
		case R.id.bt_U:				scrollToCharacter(getResources().getString(R.string.boto_u)); break;
		case R.id.bt_V:				scrollToCharacter(getResources().getString(R.string.boto_v)); break;
		case R.id.bt_W:				scrollToCharacter(getResources().getString(R.string.boto_w)); break;
		case R.id.bt_X:				scrollToCharacter(getResources().getString(R.string.boto_x)); break;
		case R.id.bt_Y:				scrollToCharacter(getResources().getString(R.string.boto_y)); break;
		case R.id.bt_Z:				scrollToCharacter(getResources().getString(R.string.boto_z)); break;
		default:					break;
		}
	}

	private void showLlistatEmissio() 
	{
		// Destruim les creatives
		mAdBannerViewInf.onDestroy();
		mAdInterstitialView.onDestroy();
		
		// Canviem l'aspecte del botó seleccionat
		setSelectedButton(getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO));
		
		// Fem visible el layout dels blocs de programes en Emissió, i invisible el d'Arxiu
		scrollEmissio.setVisibility(View.VISIBLE);
		scrollArxiu.setVisibility(View.INVISIBLE);

		// Si s'estan carregant els programes del llistat d'Arxiu, parem la càrrega
		if (isLoadingArxiu) {
			taskArxiu.cancel(false);
			isLoadingArxiu = false;
		}
		// Controlem que el progressbar estigui oberta o tancada en funció de si s'està carregant les dades del llistat corresponent o no
		if (!isLoadingEmissio) {
			pbLoading.setVisibility(View.INVISIBLE);
		} else {
			pbLoading.setVisibility(View.VISIBLE);
		}
		
		// Establim l'string amb el tipus de llistat de programes en base al botó que s'ha premut
		strTipusLlistat = getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO);
		
		// Si la llista no estava creada (es mostra per primera vegada) creem la primera pàgina del llistat d'Emissió
		if (!isLoadingEmissio && (arrayProgramesEmissio == null || arrayProgramesEmissio.size() == 0))
		{
			if (NetworkStatus.isInternetConnectionAvailable(this) == true) 
			{
				// Si tenim connexió a la xarxa, carreguem el llistat de programes 
				pbLoading.setVisibility(View.VISIBLE);
				try {
					(taskEmissio = new DownloadProgramesEmissioTask()).execute();	
				}
				catch (Exception e) { }
			} else {
				// Si cap connexió a la xarxa, amaguem el progressbar
				pbLoading.setVisibility(View.INVISIBLE);
			}
		}
		else if (arrayProgramesEmissio != null && arrayProgramesEmissio.size() > 0)
		{
		}
		
		// Indiquem la creativa per al llistat d'Emissió
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getResources().getString(R.string.PREFERENCE_PUBLI_ACTIVA), false)) {
			initPubli(strTipusLlistat);
		}
	}


	private void showLlistatArxiu() 
	{
		// Destruim les creatives
		mAdBannerViewInf.onDestroy();
		mAdInterstitialView.onDestroy();
		
		// Canviem l'aspecte del botó seleccionat
		setSelectedButton(getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU));
		
		// Fem visible el layout dels blocs de programes en Arxiu, i invisible el d'Emissió
		scrollEmissio.setVisibility(View.INVISIBLE);
		scrollArxiu.setVisibility(View.VISIBLE);

		// Si s'estan carregant els programes del llistat d'Emissió, parem la càrrega
		if (isLoadingEmissio) {
			taskEmissio.cancel(false);
			isLoadingEmissio = false;
		}
		
		// Controlem que el progressbar estigui oberta o tancada en funció de si s'està carregant les dades del llistat corresponent o no
		if (!isLoadingArxiu) {
			pbLoading.setVisibility(View.INVISIBLE);
		} else {
			pbLoading.setVisibility(View.VISIBLE);
		}
		
		// Establim l'string amb el tipus de llistat de programes en base al botó que s'ha premut
		strTipusLlistat = getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU);
		
		// Si la llista no estava creada (es mostra per primera vegada) creem la primera pàgina del llistat d'Arxiu
		if (!isLoadingArxiu && (arrayProgramesArxiu == null || arrayProgramesArxiu.size() == 0))
		{
			if (NetworkStatus.isInternetConnectionAvailable(this)) 
			{
				// Si tenim connexió a la xarxa, carreguem el llistat de programes 
				pbLoading.setVisibility(View.VISIBLE);
				try {
					(taskArxiu = new DownloadProgramesArxiuTask()).execute();						
				} catch (Exception e) {}
			} else {
				// Si cap connexió a la xarxa, amaguem el progressbar
				pbLoading.setVisibility(View.INVISIBLE);
			}
		}
		else if (arrayProgramesArxiu != null && arrayProgramesArxiu.size() > 0)
		{
		}
		
		// Indiquem la creativa per al llistat d'Arxiu
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getResources().getString(R.string.PREFERENCE_PUBLI_ACTIVA), false)) {
			initPubli(strTipusLlistat);
		}
	}

	
	private void setSelectedButton(String _strBotoSeleccionat)
	{
		if (_strBotoSeleccionat.equals(getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO)))
		{
			// Configurem l'aspecte dels tabs Emissió/Arxiu segons quin s'hagi clicat
			btEmissio.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_programa_left_selected));
			btArxiu.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_programa_right_unselected));
			btEmissio.setTextColor(getResources().getColor(R.color.white));
			btArxiu.setTextColor(getResources().getColor(R.color.gris_tab));
		}
		else if (_strBotoSeleccionat.equals(getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU)))
		{
			// Configurem l'aspecte dels tabs Emissió/Arxiu segons quin s'hagi clicat
			btEmissio.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_programa_left_unselected));
			btArxiu.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_programa_right_selected));
			btEmissio.setTextColor(getResources().getColor(R.color.gris_tab));
			btArxiu.setTextColor(getResources().getColor(R.color.white));
		}
	}
	
	
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		// Programa seleccionat
		ElementLlistatProgrames programa;
		
		// Obtenim el programa seleccionat en base al tipus de llistat i a la posició de l'item que s'ha clicat
		if (strTipusLlistat.equals(getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO))) 
		{
			// position indexes the rebuilt list, which includes separator elements. A click that
			// lands on a separator passes that element on as a program.
			programa = arrayProgramesEmissio.get(position);
			obrirActivityDetallPrograma(programa);
		}
		else if (strTipusLlistat.equals(getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU))) 
		{
			programa = arrayProgramesArxiu.get(position);
			obrirActivityDetallPrograma(programa);
		}
	}


	// FUNCIONS AUXILIARS

	/**
	 * Obtenim la llista de programes d'un tipus determinat (xml global > xml separat per lletra)
	 * @param _strTipusLlistat string que indica si el llistat de programes és en Emissió o en Arxiu
	 * @return arrayList de programes de la pàgina actual
	 */
	public ArrayList<ElementLlistatProgrames> getDadesLlistat(String _strTipusLlistat)
	{
		String _url = PreferenceManager.getDefaultSharedPreferences(this)  .getString(getResources().getString(R.string.PREFERENCE_URL_PROGRAMES),"");

		// Si tenim una URL específica per a aquest llistat alfabètic de programes, la fem servir
		if (!_url.equals(""))
		{
			// The letter filter is removed and page 1 of 1000 items is requested, so the whole
			// list arrives in one call. The index buttons then work on the local copy.
			_url = _url.replace("lletra=$LLETRA$", "");
			_url = _url.replace("$PAGE$", "1");
			_url = _url.replace("$ITEMS$", "1000");
			
			// S'això és un llistat d'Arxiu, afegim que és un llistat d'arxiu
			if (_strTipusLlistat.equals(getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU))) {
				// The flag is appended with "&", so the stored URL is expected to already carry a
				// query string. When no URL is stored, the empty string is passed to the parser
				// unchanged.
				_url = _url.concat("&arxiu=true");
			}
		}
		ArrayList<ElementLlistatProgrames> arrayElements = XmlParser.getElementsLlistatProgrames(this, _url);
		return arrayElements;		
	}

	
	public void updateDadesLlistatEmissio()
	{
		// Indiquem quants elements mostraràn cada pàgina i un counter per a contar quantes pàgines s'han afegit
		int intElementsNous = 2;
		int intElementsMostrats = 0;
		int intElementActual = 0;
		
		// Gestionem quin serà l'índex de strings de seccions i la posició de cada section/programa en funció del tipus de llistat que estem mostrant
		gestionarSeccionsEmissio();
		
		// Activem els botons corresponents a les seccions que presenta la pàgina en qüestió
		activarDesactivarBotonsIndex(getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO));
		
		// Creem els blocs amb els programes y el scroll
		for (int i = 0; i < arrayProgramesEmissio.size(); i++)
		{
			// Si els elements per mostrar en aquesta pàgina donarien com a resultat mostrar un número d'elements superior al total, ajustem la quantitat total
			if (intElementsMostrats + intElementsNous >= arrayProgramesEmissio.size()) {
				// Clamps the last block to what is left. With 5 programs and 2 per block the
				// blocks are [0,1], [2,3], [4]. After that intElementsNous stays 0, so the
				// remaining loop passes create no fragment.
				intElementsNous = arrayProgramesEmissio.size() - intElementsMostrats;
			}
			
			ArrayList<ElementLlistatProgrames> arrayItemsToShow = new ArrayList<ElementLlistatProgrames>();
			for (int j = 0; j < intElementsNous; j++)
			{
				arrayItemsToShow.add(arrayProgramesEmissio.get(intElementActual));
				intElementActual++;
			}
			
			intElementsMostrats += intElementsNous;

			if (arrayItemsToShow.size() > 0) {
				// Frame IDs start at 1 for Emissió and at 10000 for Arxiu, so the two lists'
				// containers don't share an ID while fewer than 9999 blocks exist.
				crearFragment(arrayItemsToShow, i + 1);
			}
		}	
	}

	
	public void updateDadesLlistatArxiu()
	{
		// Indiquem quants elements mostraràn cada pàgina i un counter per a contar quantes pàgines s'han afegit
		int intElementsNous = 2; 
		int intElementsMostrats = 0;
		int intElementActual = 0;
		
		// Gestionem quin serà l'índex de strings de seccions i la posició de cada section/programa en funció del tipus de llistat que estem mostrant
		gestionarSeccionsArxiu();
		
		// Activem els botons corresponents a les seccions que presenta la pàgina en qüestió
		activarDesactivarBotonsIndex(getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU));
	
		// Creem els blocs amb els programes y el scroll
		for (int i = 0; i < arrayProgramesArxiu.size(); i++)
		{
			// Si els elements per mostrar en aquesta pàgina donarien com a resultat mostrar un número d'elements superior al total, ajustem la quantitat total
			if (intElementsMostrats + intElementsNous >= arrayProgramesArxiu.size()) {
				// Same clamping as in the Emissió list, for example 3 programs give blocks [0,1]
				// and [2].
				intElementsNous = arrayProgramesArxiu.size() - intElementsMostrats;
			}
	
			ArrayList<ElementLlistatProgrames> arrayItemsToShow = new ArrayList<ElementLlistatProgrames>();
			for (int j = 0; j < intElementsNous; j++)
			{
				arrayItemsToShow.add(arrayProgramesArxiu.get(intElementActual));
				intElementActual++;
			}
			
			intElementsMostrats += intElementsNous;

			if (arrayItemsToShow.size() > 0) {
				// The 10000 offset keeps these frame IDs apart from the Emissió ones, which start
				// at 1.
				crearFragment(arrayItemsToShow, i + 10000);
			}
		}	
	}

	
	private void activarDesactivarBotonsIndex(String _tipus)
	{
		// Must run after gestionarSeccions*, which rebuilds these maps. A letter button is enabled
		// only if its section exists.
		HashMap <String, Integer> map_seccions;
		
		if (_tipus.equals(getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU)))
		{
			map_seccions = map_seccions_arxiu;
		}
		else
		{
			map_seccions = map_seccions_emissio;
		}
		
		// Activem el botó Altres si tenim una secció amb un programa que comença per un caràcter especial
		if (map_seccions.containsKey("#")) {
			// "#" is the section for titles that don't start with a letter, as returned by
			// getCaracterSimplificat.
			btAltres.setEnabled(true);	
		} else {
			btAltres.setEnabled(false);
		}
		
		// Activem el botó A si tenim la secció A
		if (map_seccions.containsKey("A")) {
			btA.setEnabled(true);	
		} else {
			btA.setEnabled(false);	
		}
		
		// Activem el botó B si tenim la secció B
		if (map_seccions.containsKey("B")) {
			btB.setEnabled(true);
		} else {
			btB.setEnabled(false);
		}
		
		// Activem el botó C si tenim la secció C
		if (map_seccions.containsKey("C")) {
			btC.setEnabled(true);
		} else {
			btC.setEnabled(false);
		}
		
		// Activem el botó D si tenim la secció D
		if (map_seccions.containsKey("D")) {
			btD.setEnabled(true);
		} else {
			btD.setEnabled(false);
		}
		
		// Activem el botó E si tenim la secció E
		if (map_seccions.containsKey("E")) {
			btE.setEnabled(true);
		} else {
			btE.setEnabled(false);
		}
		
		// Activem el botó F si tenim la secció F
		if (map_seccions.containsKey("F")) {
			btF.setEnabled(true);
		} else {
			btF.setEnabled(false);
		}
		
		// Activem el botó G si tenim la secció G
		if (map_seccions.containsKey("G")) {
			btG.setEnabled(true);
		} else {
			btG.setEnabled(false);
		}
		
		// Activem el botó H si tenim la secció H
		if (map_seccions.containsKey("H")) {
			btH.setEnabled(true);
		} else {
			btH.setEnabled(false);
		}
		
		// Activem el botó I si tenim la secció I
		if (map_seccions.containsKey("I")) {
			btI.setEnabled(true);
		} else {
			btI.setEnabled(false);
		}
		
		// Activem el botó J si tenim la secció J
		if (map_seccions.containsKey("J")) {
			btJ.setEnabled(true);
		} else {
			btJ.setEnabled(false);
		}
		
		// Activem el botó K si tenim la secció K
		if (map_seccions.containsKey("K")) {
			btK.setEnabled(true);
		} else {
			btK.setEnabled(false);
		}
		
		// Activem el botó L si tenim la secció L
		if (map_seccions.containsKey("L")) {
			btL.setEnabled(true);
		} else {
			btL.setEnabled(false);
		}
		
		// Activem el botó M si tenim la secció M
		if (map_seccions.containsKey("M")) {
			btM.setEnabled(true);
		} else {
			btM.setEnabled(false);
		}
		
		// Activem el botó N si tenim la secció N
		if (map_seccions.containsKey("N")) {
			btN.setEnabled(true);
		} else {
			btN.setEnabled(false);
		}
		
		// Activem el botó O si tenim la secció O
		if (map_seccions.containsKey("O")) {
			btO.setEnabled(true);
		} else {
			btO.setEnabled(false);
		}
		
		// Activem el botó P si tenim la secció P
		if (map_seccions.containsKey("P")) {
			btP.setEnabled(true);
		} else {
			btP.setEnabled(false);
		}
		
		// Activem el botó Q si tenim la secció Q
		if (map_seccions.containsKey("Q")) {
			btQ.setEnabled(true);
		} else {
			btQ.setEnabled(false);
		}
		
		// Activem el botó R si tenim la secció R
		if (map_seccions.containsKey("R")) {
			btR.setEnabled(true);
		} else {
			btR.setEnabled(false);
		}
		
		// Activem el botó S si tenim la secció S
		if (map_seccions.containsKey("S")) {
			btS.setEnabled(true);
		} else {
			btS.setEnabled(false);
		}
		
		// Activem el botó T si tenim la secció T
		if (map_seccions.containsKey("T")) {
			btT.setEnabled(true);
		} else {
			btT.setEnabled(false);
		}
		
		// Activem el botó U si tenim la secció U
		if (map_seccions.containsKey("U")) {
			btU.setEnabled(true);
		} else {
			btU.setEnabled(false);
		}
		
		// Activem el botó V si tenim la secció V
		if (map_seccions.containsKey("V")) {
			btV.setEnabled(true);
		} else {
			btV.setEnabled(false);
		}
		
		// Activem el botó W si tenim la secció W
		if (map_seccions.containsKey("W")) {
			btW.setEnabled(true);
		} else {
			btW.setEnabled(false);
		}
		
		// Activem el botó X si tenim la secció X
		if (map_seccions.containsKey("X")) {
			btX.setEnabled(true);
		} else {
			btX.setEnabled(false);
		}
		
		// Activem el botó Y si tenim la secció Y
		if (map_seccions.containsKey("Y")) {
			btY.setEnabled(true);
		} else {
			btY.setEnabled(false);
		}
		
		// Activem el botó Z si tenim la secció Z
		if (map_seccions.containsKey("Z")) {
			btZ.setEnabled(true);
		} else {
			btZ.setEnabled(false);
		}
	}
	
	private HashMap<String, Integer> map_seccions_emissio;
	private HashMap<String, Integer> map_seccions_arxiu;
	private String[] sections_emissio;
	private String[] sections_arxiu;

	
	private void gestionarSeccionsEmissio()
	{
		// Creem una variable string com a last_caracter per tenir a quina lletra estava el programa/secció anterior
		String caracter;
		String lastCaracter = "";
		ElementLlistatProgrames prog;
		
		// Creem un nou arrayList amb la versió modificada del llistat de programes
		ArrayList<ElementLlistatProgrames> arrayModificat = new ArrayList<ElementLlistatProgrames>();
		
		// Creem un nou hashmap que contindrà l'string amb la lletra de la secció i la posició corresponent del programa dins del llistat
		map_seccions_emissio = new HashMap<String, Integer>();
		
		// Rebuilds the list with a separator element before each run of titles that share a
		// section character. A new separator is added only when the character changes from the
		// previous title, so the input is expected in title order. Unsorted input gets repeated
		// separators, and the map keeps the index of the last one.
		for (int i = 0; i < arrayProgramesEmissio.size(); i++)
		{
			prog = arrayProgramesEmissio.get(i);
			
			// Si el programa té títol
			if (!prog.getTitol().equals(""))
			{
				ElementLlistatProgrames elementSeparador;
				
				// Programs with an empty title are dropped from the rebuilt list altogether.
				// substring(0, 1) takes a single UTF-16 unit, so a title starting with a surrogate
				// pair falls into "#".
				caracter = prog.getTitol().substring(0, 1);
				caracter = getCaracterSimplificat(caracter);
				if (!caracter.equals(lastCaracter))
				{	
					// The stored value is the index in the list as downloaded, not in the rebuilt
					// list. Only the key is read, by activarDesactivarBotonsIndex.
					map_seccions_emissio.put(caracter, i);
					
					lastCaracter = caracter;
					
					elementSeparador = new ElementLlistatProgrames();
					elementSeparador.setProgramaID("separador_" + caracter);
					elementSeparador.setTitol(caracter);
					arrayModificat.add(elementSeparador);
				}
				
				// Afegim el programa a l'arrayList modificat
				arrayModificat.add(prog);
			}
			
			// The sorted array of section letters is rebuilt on every pass. If the list is empty
			// it keeps its previous value.
			Set<String> sectionLetters = map_seccions_emissio.keySet();
			ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
			Collections.sort(sectionList); 
			sections_emissio = new String[sectionList.size()];
			sectionList.toArray(sections_emissio);
		}
		
		// Igualem el llistat original al llistat amb els separadors i les posicions del llistat actual (modificat amb els separadors)
		arrayProgramesEmissio = arrayModificat;		
	}

	
	private void gestionarSeccionsArxiu()
	{
		// Creem una variable string com a last_caracter per tenir a quina lletra estava el programa/secció anterior
		String caracter;
		String lastCaracter = "";
		ElementLlistatProgrames prog;
		
		// Creem un nou arrayList amb la versió modificada del llistat de programes
		ArrayList<ElementLlistatProgrames> arrayModificat = new ArrayList<ElementLlistatProgrames>();
		
		// Creem un nou hashmap que contindrà l'string amb la lletra de la secció i la posició corresponent del programa dins del llistat
		map_seccions_arxiu = new HashMap<String, Integer>();
		
		// Same rebuild as gestionarSeccionsEmissio. After it, positions refer to the list with
		// separators, which onItemClick and scrollToCharacter index into.
		for (int i = 0; i < arrayProgramesArxiu.size(); i++)
		{
			prog = arrayProgramesArxiu.get(i);
			
			// Si el programa té títol
			if (!prog.getTitol().equals(""))
			{
				ElementLlistatProgrames elementSeparador;
				
				caracter = prog.getTitol().substring(0, 1);
				caracter = getCaracterSimplificat(caracter);
				if (!caracter.equals(lastCaracter))
				{	
					map_seccions_arxiu.put(caracter, i);
					
					lastCaracter = caracter;
					
					elementSeparador = new ElementLlistatProgrames();
					elementSeparador.setProgramaID("separador_" + caracter);
					elementSeparador.setTitol(caracter);
					arrayModificat.add(elementSeparador);
				}
				
				// Afegim el programa a l'arrayList modificat
				arrayModificat.add(prog);
			}
			
			Set<String> sectionLetters = map_seccions_arxiu.keySet();
			ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
			Collections.sort(sectionList); 
			sections_arxiu = new String[sectionList.size()];
			sectionList.toArray(sections_arxiu);
		}
		
		// Igualem el llistat original al llistat amb els separadors i les posicions del llistat actual (modificat amb els separadors)
		arrayProgramesArxiu = arrayModificat;
		
	}

	
	/**
	 * Wraps one block of programs in a new FrameLayout whose ID is _posBloc and hosts a
	 * ProgramListBlocFragment in it.
	 */
	private void crearFragment(ArrayList<ElementLlistatProgrames> _arrayElements, int _posBloc)
	{
		FrameLayout frame = new FrameLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT); 
		frame.setLayoutParams(lp);
		frame.setId(_posBloc);
	
		// Creem el fragment i li assignem l'arrayList amb els items que mostrarà
		ProgramListBlocFragment fragment1 = new ProgramListBlocFragment();
		Bundle b = new Bundle();
		b.putParcelableArrayList("arrayElements", _arrayElements);
		fragment1.setArguments(b);
		
		// Afegim el fragment al frame i aquest al layout
		getSupportFragmentManager().beginTransaction().replace(frame.getId(), fragment1).commitAllowingStateLoss(); 
		// The container is chosen from the block's frame ID, which is below 10000 for Emissió.
		if (_posBloc < 10000) {
			layoutBlocsEmissio.addView(frame);
		} else {
			layoutBlocsArxiu.addView(frame);
		}
		
	}
	
	
	private void obrirActivityDetallPrograma(ElementLlistatProgrames programa)
	{
		// ID del programa sel·lecionat
    	String strProgramaID = programa.getProgramaID();
    	
    	// Variable que indicarà si el programa té o no aleres de programes en emissió
		boolean teAlertes;
		
		Intent i = new Intent(ProgramListActivityTablet.this, ProgramVideoListActivityTablet.class);
		Bundle b = new Bundle();
		b.putString("ProgramaID", strProgramaID);
		b.putString("ProgramaNom", programa.getTitol());
		
		// Parsegem totes les imatges per obtenir el thumbnail del tamany 141x51. Si no existeix, agafem la primera imatge
		ImatgeVideo imatge = null;
		// The loop doesn't stop at a match, so the last image sized "141x51" is used. Without one
		// it falls back to the first image, and with no images to an empty ImatgeVideo.
		for (ImatgeVideo imatgeItem : programa.getDadesImatges()) {
			if (imatgeItem.getSize().equals("141x51")) {
				imatge = imatgeItem;
			}
		}
		if (imatge == null) {
			if (programa.getDadesImatges().size() > 0) {
				imatge = programa.getDadesImatges().get(0);
			} else {
				// Si tampoc hi ha imatges, creem una de buida
				imatge = new ImatgeVideo();
			}
		}
		b.putString("ProgramaImatgeUrl", imatge.getUrl());
		
		// Only programs opened from the Emissió list are flagged as having alerts.
		if (strTipusLlistat.equals(getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO))) {
			teAlertes = true;
		} else {
			teAlertes = false;
		}
		b.putString("listTyeOrigin", strTipusLlistat);
		b.putBoolean("teAlertes", teAlertes);
		
		i.putExtras(b);
		startActivity(i);
	}
	
	
	/**
	 * Mostrem un missatge d'alerta
	 * @param strAlertTitle Títol de l'alerta
	 * @param strAlertText Missatge de l'alerta
	 * @param strAlertButtonText Text del botó de l'alerta
	 */
	private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText)
	{
		AlertDialog alertDialog;

		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(strAlertTitle);
		alertDialog.setMessage(strAlertText);
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, strAlertButtonText, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		alertDialog.show();
	}
	
	
	/**
	 * Obtenim el caràcter de secció corresponent a la lletra en questió.
	 * @param letter lletra a parsejar
	 * @return lletra parsejada (en majúscules), o "#" si no és una lletra
	 */
	private String getCaracterSimplificat(String letter)
	{
		String s;
		String caracter;

		// The input is lower-cased first, so each group below only needs lower-case forms. Each
		// group of literals folds into the base letter written after it.
		s = letter.toLowerCase();
		
		// Es simplifica a A
		if (s.equals("a") || s.equals("\ufffd") || s.equals("\ufffd") || s.equals("\ufffd") || s.equals("\ufffd"))
		{
			caracter = "A";
		}
		// Es simplifica a E
		else if (s.equals("e") || s.equals("\ufffd") || s.equals("\ufffd") || s.equals("\ufffd") || s.equals("\ufffd"))
		{
			caracter = "E";
		}
		// Es simplifica a I
		else if (s.equals("i") || s.equals("\ufffd") || s.equals("\ufffd") || s.equals("\ufffd") || s.equals("\ufffd"))
		{
			caracter = "I";
		}
		// Es simplifica a O
		else if (s.equals("o") || s.equals("\ufffd") || s.equals("\ufffd") || s.equals("\ufffd") || s.equals("\ufffd"))
		{
			caracter = "O";
		}
		// Es simplifica a U
		else if (s.equals("u") || s.equals("\ufffd") || s.equals("\ufffd") || s.equals("\ufffd") || s.equals("\ufffd"))
		{
			caracter = "U";
		}
		// Es simplifica a C
		else if (s.equals("\ufffd"))
		{
			caracter = "C";
		}
		// Es simplifica a N
		else if (s.equals("\ufffd"))
		{
			caracter = "N";
		}
		// Lletres del 'a' al 'z'
		else if (s.matches("[a-z]"))
		{
			// "[a-z]" is ASCII only. Any other letter not listed above, and any digit or symbol,
			// goes to "#".
			caracter = s.toUpperCase();
		}
		// Qualsevol altre caràcter
		else
		{
			caracter = "#";
		}
		return caracter;
	}
	
	
	private void scrollToCharacter(String _caracter)
	{
		// Separator IDs are built as "separador_" plus the section character. The boto_* strings
		// must therefore equal what getCaracterSimplificat returns ("A".."Z" or "#") for the
		// lookup to find a match.
		String strIDSeparador = "separador_" + _caracter;
		int intPosition = -1;
		int intWidthBloc = 0;
		int intBlocPosition = 0;
		
		// Obtenim la posició del programa "separador" indicat i la variable amb l'amplada de cada bloc (segons sigui programes en Emissió/Arxiu)
		if (strTipusLlistat.equals(getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU))) {
			if (arrayProgramesArxiu == null || layoutBlocsArxiu.getChildCount() == 0) {
				return;
			}
			intPosition = getPositionOfPrograma(arrayProgramesArxiu, strIDSeparador);
			// Every block is taken to be as wide as the first child, so the offset is only right
			// while all blocks share one width.
			intWidthBloc = layoutBlocsArxiu.getChildAt(0).getWidth();
		} else {
			if (arrayProgramesEmissio == null || layoutBlocsEmissio.getChildCount() == 0) {
				return;
			}
			intPosition = getPositionOfPrograma(arrayProgramesEmissio, strIDSeparador);
			intWidthBloc = layoutBlocsEmissio.getChildAt(0).getWidth();
		}
		// Integer division maps the separator's index in the list to a block number: index 7 with
		// NUM_PROGRAMES_BLOC 2 gives block 3, so the scroll x is three times the block width. A missing
		// separator (-1) also gives 0, because Java truncates toward zero, so the list scrolls
		// back to the start.
		intBlocPosition = intPosition / NUM_PROGRAMES_BLOC;
		
		if (strTipusLlistat.equals(getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU))) {
			scrollArxiu.scrollTo(intWidthBloc * intBlocPosition, 0);
		} else {
			scrollEmissio.scrollTo(intWidthBloc * intBlocPosition, 0);
		}
			
	}
	
	
	private int getPositionOfPrograma(ArrayList<ElementLlistatProgrames> _arrayProgrames, String _strIDPrograma)
	{
		// Linear search by program ID, which also finds separators by their "separador_" ID.
		int position = -1;
		
		for (int i = 0; i < _arrayProgrames.size(); i++)
		{
			if (_arrayProgrames.get(i).getProgramaID().equals(_strIDPrograma))
			{
				position = i;
				// Setting i to size ends the loop, so the first match wins. -1 is returned when
				// nothing matches.
				i = _arrayProgrames.size();
			}
		}
		
		return position;
	}
	

	/**
	 * AsyncTask que permet la càrrega en segon pla del llistat de programes d'Arxiu
	 */
	private class DownloadProgramesArxiuTask extends AsyncTask<Void, Void, ArrayList<ElementLlistatProgrames>> 
	{

		protected void onPreExecute() {
			// Indiquem que s'estan carregant dades
			isLoadingArxiu = true;
		}

		protected ArrayList<ElementLlistatProgrames> doInBackground(Void... urls) {

			// The list is returned and assigned to the field in onPostExecute, on the UI thread.
			return getDadesLlistat(getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_ARXIU));
		}

		protected void onCancelled() {
		}

		protected void onPostExecute(ArrayList<ElementLlistatProgrames> arrayElements) 
		{
			// Mostrem les dades del llistat, una vegada s'han obtingut
			if (!this.isCancelled()) {
				arrayProgramesArxiu = arrayElements;
				// Builds the sections and blocks. This also replaces arrayProgramesArxiu with the
				// list that includes separators.
				updateDadesLlistatArxiu();
			}

			// Amaguem el progresbar
			pbLoading.setVisibility(View.INVISIBLE);

			// Indiquem que ja s'ha acabat la càrrega de dades en segon pla
			isLoadingArxiu = false;
		}
	}
	
	
	/**
	 * AsyncTask que permet la càrrega en segon pla del llistat de programes en Emissió
	 */
	private class DownloadProgramesEmissioTask extends AsyncTask<Void, Void, ArrayList<ElementLlistatProgrames>> 
	{

		protected void onPreExecute() {
			// Indiquem que s'estan carregant dades
			isLoadingEmissio = true;
		}

		protected ArrayList<ElementLlistatProgrames> doInBackground(Void... urls) {

			return getDadesLlistat(getResources().getString(R.string.TIPUS_LLISTAT_PROGRAMES_EMISSIO));
		}

		protected void onCancelled() {
		}

		protected void onPostExecute(ArrayList<ElementLlistatProgrames> arrayElements) 
		{
			// Mostrem les dades del llistat, una vegada s'han obtingut
			if (!this.isCancelled()) {
				arrayProgramesEmissio = arrayElements;
				// Builds the sections and blocks. This also replaces arrayProgramesEmissio with
				// the list that includes separators.
				updateDadesLlistatEmissio();
			}

			// Amaguem el progresbar
			pbLoading.setVisibility(View.INVISIBLE);

			// Indiquem que ja s'ha acabat la càrrega de dades en segon pla
			isLoadingEmissio = false;
		}
	}
}
