package cat.tv3.eng.tresac;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cat.tv3.eng.tresac.Classes.GraellaListItemAdapter;
import cat.tv3.eng.tresac.Classes.classesBase.Programa;
import cat.tv3.eng.tresac.Classes.classesBase.Programacio;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;

import com.android.dataframework.DataFramework;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.Calendar;

public class ProgramacioListActivity extends Activity implements AdapterView.OnItemClickListener {

	Programacio dadesProgramacio;
	String strHoraProgramacio;
	String strMinutProgramacio;
	boolean executantAlerta;
	ListView listViewProgramacio;
	String strIDCanal;
	
	//ACTIVITY EVENTS
	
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
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.programacio_list);
        
        listViewProgramacio = (ListView)findViewById(R.id.listView_dia_programacio);
        
        try {
			// The database is opened here and closed in onDestroy; an open failure is only logged.
			DataFramework.getInstance().open(this, "cat.tv3.eng.tresac");
		} catch (Exception e) {
			e.printStackTrace();
		}
    }    
    
    @Override
    public void onResume() 
    {
        super.onResume();
        
        //Inicialitzem el TrackingHelper de Site Catalyst
        TrackingHelper.startActivity(this);
    	
    	//Si la Activity té sota el control un arraylist amb les entrades del llistat,
    	//recuperar arraylist i tornar-les a processar
    	Bundle b = getIntent().getExtras();

        // Extras are read on every resume, so the list is rebuilt each time the activity comes
        // back; without extras dadesProgramacio is null and no adapter is set.
        if((b != null) && (!b.isEmpty()))
        {	
        	dadesProgramacio = b.getParcelable("programacio");
            boolean autoscroll = b.getBoolean("autoscroll");
            strIDCanal = b.getString("canal");
            executantAlerta = b.getBoolean("executantAlerta");
            strHoraProgramacio = b.getString("hora_programacio");
            strMinutProgramacio = b.getString("minut_programacio");
            updateLlistat(autoscroll);
        }
        else
        {                	
        	dadesProgramacio = null;
        } 
    }
    
    @Override
    public void onPause() {    	
    	super.onPause();
        //Pausem al TrackingHelper de Site Catalyst
        TrackingHelper.stopActivity();
    }
    
    @Override
    protected void onDestroy() {   
    	super.onDestroy();
    	DataFramework.getInstance().close();
    }
    
    private void updateLlistat(boolean _autoscroll)
    {
    	GraellaListItemAdapter adapter = new GraellaListItemAdapter(this, R.layout.graella_list_item, dadesProgramacio.getProgrames(), dadesProgramacio.getDiaText(), dadesProgramacio.getData(), strIDCanal);
    	listViewProgramacio.setAdapter(adapter);
    	listViewProgramacio.setOnItemClickListener(this);
    	
    	if(_autoscroll)
    	{
    		//1r- Calcular quin és l'ITEM
    		int intPosicio;
    		// The target time is the device clock, or the hour and minute carried by the alert
    		// when one is being handled.
    		if(!executantAlerta)
    			intPosicio = getPositionHoraActual();
    		else
    			intPosicio = getPositionHoraPrograma(strHoraProgramacio, strMinutProgramacio);
    		
    		//2n- Moure-s'hi
    		listViewProgramacio.setSelection(intPosicio);
    	}    	
    	
    }
    
    /**
     * Flattens the schedule: each programme is followed by its blocks, and positions are counted
     * over this list.
     */
    private ArrayList<Programa> getLlistatProgramesComplert(ArrayList<Programa> _programes)
    {
    	//Afegir cada programa seguit dels seus blocs
    	
    	ArrayList<Programa> arrayResultat = new ArrayList<Programa>();
    	
    	for (Programa prog : _programes)
    	{
    		arrayResultat.add(prog);
    		
    		if(prog.getBlocs() != null && prog.getBlocs().size() > 0)
    		{
    			for(Programa progBloc : prog.getBlocs())
    			{
    				arrayResultat.add(progBloc);
    			}
    		}
    	}
    	
    	return arrayResultat;
    	
    }
  
    /**
     * Finds the row of the programme on air at the device time. It walks forward while a programme
     * starts earlier and stops at the first start later than now, then steps back one row. Example
     * with starts 20:00, 21:30, 22:15: at 21:45 it stops at 22:15 and returns 1; at exactly 21:30
     * it stops there and returns 0. After the last start it returns the list size. Times are
     * compared within one day, with no wrap past midnight. A malformed start time leaves the
     * result at 0.
     */
    private int getPositionHoraActual()
    {
    	int intPosicioResultat = 0;
    	
    	//A partir de la variable programacio recuperada, obtenim la posició de l'item a partir de l'hora actual facilitada pel Device (MIRAR TIMEZONE)
    	ArrayList<Programa> arrayProgrames = getLlistatProgramesComplert(dadesProgramacio.getProgrames());
    	
    	Calendar cal = Calendar.getInstance();
    	int intHora = cal.get(Calendar.HOUR_OF_DAY);
    	int intMinut = cal.get(Calendar.MINUTE);
    	
    	int intHoraPrograma;
    	int intMinutPrograma;
    	
    	boolean trobat = false;
    	String strHoraPrograma;
    	int i = 0;
    	try
    	{
    		while(i < arrayProgrames.size() && !trobat)
    		{
    			strHoraPrograma = arrayProgrames.get(i).getHora();
    			// Start times are read as "HH:mm": hour from characters 0-1, minutes from 3-4.
    			intHoraPrograma = Integer.valueOf(strHoraPrograma.substring(0, 2));
    			intMinutPrograma = Integer.valueOf(strHoraPrograma.substring(3, 5));
    	
    			if(intHora > intHoraPrograma)
    			{
    				i++;
    			}
    			else if(intHora == intHoraPrograma)
    			{
    				//Si intMinut es major que el intMinutPrograma
    				if(intMinut > intMinutPrograma)
    				{
    					i++;
    				}
    				else
    				{
    					//Tornar al valor anterior i quedar-nos
    					if(i > 0) i--;
    					trobat = true;
    				}
    			}
    			else
    			{
    				//Tornar al valor anterior i quedar-nos
    				if(i > 0) i--;
    				trobat = true;
    			}
    		}
    	
    		intPosicioResultat = i;    	
    	}
    	 catch (Exception e){/*No fer res*/}  	
    	
    	
    	
    	return intPosicioResultat;
    	
    }
    
    /**
     * Same walk as getPositionHoraActual, but a start equal to the alert time counts as already
     * begun, so with starts 20:00, 21:30, 22:15 an alert at 21:30 returns 1. The alert hour and
     * minute are parsed outside the try, so a non-numeric value is not caught here.
     */
    private int getPositionHoraPrograma(String _strHoraProgramacio, String _strMinutProgramacio)
    {
    	int intPosicioResultat = 0;
    	
    	//A partir de la variable programacio recuperada, obtenim la posició de l'item a partir de l'hora indicada amb l'alerta
    	ArrayList<Programa> arrayProgrames = getLlistatProgramesComplert(dadesProgramacio.getProgrames());
    	
    	int intHora = Integer.valueOf(_strHoraProgramacio);
    	int intMinut = Integer.valueOf(_strMinutProgramacio);
    	
    	int intHoraPrograma;
    	int intMinutPrograma;
    	
    	boolean trobat = false;
    	String strHoraPrograma;
    	int i = 0;
    	try
    	{
    		while(i < arrayProgrames.size() && !trobat)
    		{
    			strHoraPrograma = arrayProgrames.get(i).getHora();
    			intHoraPrograma = Integer.valueOf(strHoraPrograma.substring(0, 2));
    			intMinutPrograma = Integer.valueOf(strHoraPrograma.substring(3, 5));
    	
    			if(intHora > intHoraPrograma)
    			{
    				i++;
    			}
    			else if(intHora == intHoraPrograma)
    			{
    				//Si intMinut es major o igual que el intMinutPrograma
    				if(intMinut >= intMinutPrograma)
    				{
    					i++;
    				}
    				else
    				{
    					//Tornar al valor anterior i quedar-nos
    					if(i > 0) i--;
    					trobat = true;
    				}
    			}
    			else
    			{
    				//Tornar al valor anterior i quedar-nos
    				if(i > 0) i--;
    				trobat = true;
    			}
    		}
    	
    		intPosicioResultat = i;    	
    	}
    	 catch (Exception e){/*No fer res*/}  	
    	
    	return intPosicioResultat;
    	
    }	


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

}
