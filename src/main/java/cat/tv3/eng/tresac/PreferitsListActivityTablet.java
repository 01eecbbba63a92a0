package cat.tv3.eng.tresac;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.classesBase.PreferitDetails;
import cat.tv3.eng.tresac.Fragments.PreferitListBlocType1Fragment;
import cat.tv3.eng.tresac.Fragments.PreferitListBlocType2Fragment;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;

import com.android.dataframework.DataFramework;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

/**
 * Tablet favourites screen. Favourites are split into blocks that alternate between 3 and 4 items,
 * each shown by its own fragment.
 */
public class PreferitsListActivityTablet extends FragmentActivity
{
			
	private Context mContext;
	private Resources mResources; 
	
	//Contenidor dels blocs de videos
	private LinearLayout layoutContenidorBlocs;
	private ProgressBar pbLoading;
	private TextView textNoPreferits;
	
	private boolean isLoadingData;
	
	//Llista amb dades dels preferits
	private ArrayList<PreferitDetails> arrayPreferits = null;	
	
	//Llista del tipus de blocs que hi haura, amb l'ordre en que apareixeran:
	//Ex: 1-2-1-2....
	private ArrayList<Integer> arrayTipusBlocs;
	
	//Tipus de blocs que poden haver-hi i el nombre de videos que els composa:
	//Bloc tipus 1 => 3 elements
	//Bloc tipus 2 => 4 elements
	private int BLOC_TIPUS_1 = 1;
	/**
	 * Block type 1 holds 3 favourites and type 2 holds 4. updateDadesLlistat relies on these
	 * sizes.
	 */
	private int BLOC_TIPUS_2 = 2;

	//FLURRY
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
	// END FLURRY
	
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
				
        setContentView(R.layout.video_list_tablet);
        mResources = getResources();
        mContext = this;

        pbLoading = (ProgressBar) findViewById(R.id.loadingVideos);
        layoutContenidorBlocs = (LinearLayout)findViewById(R.id.linearScrollVideos);
        textNoPreferits = (TextView)findViewById(R.id.txt_no_preferits_llistat);
        
        try 
	    {
	    	//Obrim la Base de Dades 	    	
    		DataFramework.getInstance().open(this, "cat.tv3.eng.tresac");
    	}
    	catch(Exception ex) 
    	{
    		ex.printStackTrace();
    	}
	    
	    
	    isLoadingData = false;
    }
    
    @Override
    public void onResume() 
    {
        super.onResume();
    	//Cridem Site catalyst per notificar de l'estat de l'activity.
  		TrackingHelper.startActivity(this);
	    pbLoading.setVisibility(View.VISIBLE);
	    layoutContenidorBlocs.removeAllViews();
	    FragmentTransaction ftBlocs = getSupportFragmentManager().beginTransaction();
	    for (Fragment f : getSupportFragmentManager().getFragments())
	    {
	    	if (f instanceof PreferitListBlocType1Fragment || f instanceof PreferitListBlocType2Fragment)
	    	{
	    		ftBlocs.remove(f);
	    	}
	    }
	    ftBlocs.commit();
    	try
    	{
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
	    textNoPreferits.setTypeface(tfRegular);

    }
    
    public void onPause() 
    {
        super.onPause();
    	//Cridem Site catalyst per notificar de l'estat de l'activity.
  		TrackingHelper.stopActivity();
    }
    
    @Override
	 protected void onDestroy() 
	 {
		 super.onDestroy();
		 
		 DataFramework.getInstance().close();
	 }
    
    /**
     * Alternates type 1 and type 2 blocks until the count is covered, so the last block may be
     * only partly filled. For 10 favourites: 10-3=7, 7-4=3, 3-3=0, giving [1,2,1]. For 8: 8-3=5,
     * 5-4=1, 1-3=-2, also [1,2,1]. For 0 the list stays empty.
     */
    private void initTipusBlocs(int _numPreferits)
    {
    	//Variables auxiliars per calcular el tipus de blocs:
    	int intNumElements = _numPreferits;
    	int intTipusBlocCrear = 1;
    	
    	arrayTipusBlocs = new ArrayList<Integer>();
		//Calcula el tipus de blocs necessaris en funcio del nombre de preferits:
		while (intNumElements>0)
		{
			//Iniciem pel tipus de bloc 1
			if (intTipusBlocCrear == 1)
			{
				arrayTipusBlocs.add(BLOC_TIPUS_1);
				intNumElements = intNumElements - 3;
				intTipusBlocCrear = 2;
			}
			//Seguidament aniria el tipus de bloc 2 (si entra)
			else if (intTipusBlocCrear == 2)
			{
				arrayTipusBlocs.add(BLOC_TIPUS_2);
				intNumElements = intNumElements - 4;
				intTipusBlocCrear = 1;
			}			
		}
    }
    
    
    /**
     * arrayTipusBlocs is rebuilt on every call; it is empty when there are no favourites.
     */
    public void updateDadesLlistat()
	{
		//Obtenim els preferits de la base de dades
		arrayPreferits = PreferitDetails.getTotsPreferits();
		
		//Mostrem el missatge de no hi ha cap preferit si cal:
		if (arrayPreferits.size()>0)
		{
	        //Inicialitzem el tipus de blocs necessaris
		    initTipusBlocs(arrayPreferits.size());
			//Ocultem la caixa de text de no hi ha preferits:
			textNoPreferits.setVisibility(View.GONE);
		}
		else
		{
			//Si no tenim cap element mostrem el missatge de que no hi ha preferits.
			textNoPreferits.setVisibility(View.VISIBLE);
			initTipusBlocs(0);
		}
	        
		
	
		// intElementActual is the next index to read from arrayPreferits.
		int intElementActual = 0;
		int intElementsMostrats = 0;
		int intElementsNous = 0;
		
		//Recorrem els blocs a crear:
		for (int i = 0; i < arrayTipusBlocs.size(); i++)
		{
			//Segons el tipus de bloc crearem els necessaris
			if (arrayTipusBlocs.get(i) == BLOC_TIPUS_1)
			{
				intElementsNous = 3;
			}
			else if (arrayTipusBlocs.get(i) == BLOC_TIPUS_2)
			{
				intElementsNous = 4;
			}
			
			//Si es l'ultim bloc nomes hi posem els elements que queden
			if (!(intElementsMostrats + intElementsNous < arrayPreferits.size()))
			{
				intElementsNous = arrayPreferits.size() - intElementsMostrats;
			}
			
			//Obtenim els elements a mostrar en aquest bloc.			
			ArrayList<PreferitDetails> arrayItemsToShow = new ArrayList<PreferitDetails>(); 
			for(int j = 0; j < intElementsNous; j++)
			{
				arrayItemsToShow.add(arrayPreferits.get(intElementActual));
				intElementActual++;
			}
			
			intElementsMostrats = intElementsMostrats + intElementsNous;
			
			// A block that would get no items creates no fragment.
			if (arrayItemsToShow.size()>0)
			{
				// Block numbers start at 1 and become the frame's view ID, which the fragment
				// transaction targets.
				crearFragment(arrayTipusBlocs.get(i), arrayItemsToShow, i+1);		
			}									
		}					
	}
    
	private void crearFragment(int _tipusBloc, ArrayList<PreferitDetails> _arrayElements, int _posBloc)
	{		
		//Creem el FrameLayout on anira el fragment
		FrameLayout frame = new FrameLayout(this);		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.FILL_PARENT);
		frame.setLayoutParams(lp);
		// The ID is set before the transaction is built, because add() refers to the container by
		// this ID.
		frame.setId(_posBloc);
		
		//Segons el tipus de bloc que sigui creem un o un altre
		if (_tipusBloc == BLOC_TIPUS_1)
		{			
			PreferitListBlocType1Fragment fragment1 = new PreferitListBlocType1Fragment();
			Bundle b = new Bundle();
			// The block's sublist goes to the fragment as a parcelable list under "arrayElements".
			b.putParcelableArrayList("arrayElements", _arrayElements);
			fragment1.setArguments(b);
			// commit() only schedules the transaction, so adding the frame to the layout
			// afterwards still happens before the fragment is attached.
			getSupportFragmentManager().beginTransaction().add(frame.getId(), fragment1).commit();
		}
		else if (_tipusBloc == BLOC_TIPUS_2)
		{			
			PreferitListBlocType2Fragment fragment2 = new PreferitListBlocType2Fragment();				
			Bundle b = new Bundle();
			b.putParcelableArrayList("arrayElements", _arrayElements);
			fragment2.setArguments(b);			
			getSupportFragmentManager().beginTransaction().add(frame.getId(), fragment2).commit();
		}
		
		//Afegim el frame al contenidor de blocs
		layoutContenidorBlocs.addView(frame);
	}
}
