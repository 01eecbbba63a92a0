package cat.tv3.eng.tresac.Classes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cat.tv3.eng.tresac.Classes.classesBase.AlertDetails;

import java.util.Calendar;

public class AlertManager {

	private Context context;	
	
	//-------------------------------------------------------------
	//Constructor
	//-------------------------------------------------------------
	public AlertManager(Context _context){
		context = _context;
	}
	
	
	//-------------------------------------------------------------
	//Public methods
	//-------------------------------------------------------------	
	public boolean addAlert(String _strAlertMessage, 
			                Calendar _calendar, 
			             boolean _repeat,
			              String _strIDAlerta,
			              String _strNomPrograma,
			              String _strUrlImatgePrograma){
		
		//Variable per controlar el resultat de la instruccio
		boolean resultat = false;		
		
		//Programa una nova alerta
		resultat = scheduleNewAlert(_strAlertMessage, _calendar, _repeat, _strIDAlerta, "", "", "", "");
		
		if (resultat){
			//Salva l'objecte en el repositori de dades
			resultat = addAlertToDatabase(_strAlertMessage, 
										   _calendar, 
											_repeat, 
										_strIDAlerta,
										_strNomPrograma,
									_strUrlImatgePrograma);			
		}
					
		return resultat;
	}

	public boolean addAlert(String _strAlertMessage, 
                Calendar _calendar, 
             boolean _repeat,
              String _strIDAlerta,
              String _strNomPrograma){
		//Variable per controlar el resultat de la instruccio
		boolean resultat = false;
		
		//Programa una nova alerta
		resultat = scheduleNewAlert(_strAlertMessage, _calendar, _repeat, _strIDAlerta, "", "", "", "");
		
		if (resultat){
			//Salva l'objecte en el repositori de dades
			resultat = addAlertToDatabase(_strAlertMessage, 
										   _calendar, 
											_repeat, 
										_strIDAlerta,
										_strNomPrograma, "");
		}
							
		return resultat;
	}
	
	public boolean addAlert(AlertDetails _alerta, 
							Calendar _calendar){
		//Variable per controlar el resultat de la instruccio
		boolean resultat = false;
		
		//Programa una nova alerta
		resultat = scheduleNewAlert(_alerta.getMissatge(), _calendar, _alerta.getEsRepeteix(), 
									_alerta.getAlertaID(), _alerta.getCanal(), 
									String.valueOf(_alerta.getHoraEmissio()), 
									String.valueOf(_alerta.getMinutEmissio()), 
									String.valueOf(_alerta.getDiaEmissio()));
		
		if (resultat){
			//Salva l'objecte en el repositori de dades
			resultat = addAlertToDatabase(_alerta);
		}				
					
		return resultat;
	}
	
	
	public boolean addAlertOrModify(AlertDetails _alerta, 
									Calendar _calendar){
		// Si l'alerta ja existeix, l'eliminem
		if (AlertDetails.exists(_alerta.getAlertaID())){
			AlertDetails alertaActual = AlertDetails.getAlerta(_alerta.getAlertaID());
			deleteScheduledAlert(alertaActual);
			AlertDetails.delete(_alerta.getAlertaID());			
		}
		
		//Variable per controlar el resultat de la instruccio
		boolean resultat = false;
		
		//Programa una nova alerta
		resultat = scheduleNewAlert(_alerta.getMissatge(), _calendar, _alerta.getEsRepeteix(), 
									_alerta.getAlertaID(), _alerta.getCanal(), 
									String.valueOf(_alerta.getHoraEmissio()), 
									String.valueOf(_alerta.getMinutEmissio()), 
									String.valueOf(_alerta.getDiaEmissio()));
		
		
		if (resultat){			
			//Salva l'objecte en el repositori de dades
			resultat = addAlertToDatabase(_alerta);						
		}			
			
		return resultat;
	
	}
	

	public boolean scheduleNewAlert(String _strAlertMessage, 
                Calendar _calendar, 
             boolean _repeat,
              String _strIDAlerta,
              String _canal,
              String _hora_programacio,
              String _minut_programacio,
              String _dia_programacio){
		//Variable per controlar el resultat de la instruccio
		boolean resultat = false;
	
	 	try
	 	{	 		
	 		//Instancia un intent amb el AlertReceiver com a destinatari
	 		Intent intent = new Intent(context, AlertReceiver.class);
	 		
	 		//Envia el missatge al receiver
	 		intent.putExtra("alarm_message", _strAlertMessage);
	 		intent.putExtra("alarm_id", _strIDAlerta);
	 		intent.putExtra("alarm_repeat", _repeat);
	 		
	 		intent.putExtra("canal_id", _canal);
	 		intent.putExtra("hora_programacio", _hora_programacio);
	 		intent.putExtra("minut_programacio", _minut_programacio);
	 		intent.putExtra("dia_programacio", _dia_programacio);
	 		
	 		//Indica un URI únic
	 		intent.setData(Uri.withAppendedPath(Uri.parse("http://widget/id/"), _strIDAlerta));
	 		
	 		//Crea un PendingIntent que enviarŕ l'alerta
	 		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	 		
	 		//Obte l'AlarmManager
	 		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
	 		
	 		//Programa la nova alerta
	 		am.set(AlarmManager.RTC_WAKEUP, _calendar.getTimeInMillis(), sender);
	 				 		
	 		//S'actualitza la variable resultat
	 		resultat = true;
	 	}
	 	catch (Exception ex)
	 	{
	 		//En cas d'error s'atrapa l'excepció
	 	}
	 	
	 	return resultat;
	}
	
	
	public boolean deleteScheduledAlert(AlertDetails _dadesAlerta){
		//Variable per controlar el resultat de la instruccio
		boolean resultat = false;
	
	 	try
	 	{	 		
	 		//Instancia un intent amb el AlertReceiver com a destinatari
	 		Intent intent = new Intent(context, AlertReceiver.class);
	 		
	 		//Envia el missatge al receiver
	 		intent.putExtra("alarm_message", _dadesAlerta.getMissatge());
	 		intent.putExtra("alarm_id", _dadesAlerta.getAlertaID());
	 		intent.putExtra("alarm_repeat", _dadesAlerta.getEsRepeteix());

	 		//Indica un URI únic
	 		intent.setData(Uri.withAppendedPath(Uri.parse("http://widget/id/"), _dadesAlerta.getAlertaID()));
	 		
	 		//Crea un PendingIntent que identifica l'alerta
	 		PendingIntent pendingIntentSender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	 		
	 		//Obte l'AlarmManager
	 		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
	 		
	 		//Cancel·la l'alerta programada
	 		am.cancel(pendingIntentSender);
	 		
	 		//S'actualitza la variable resultat
	 		resultat = true;
	 	}
	 	catch (Exception ex)
	 	{
	 		//En cas d'error s'atrapa l'excepció
	 	}	 	
	 				
		return resultat;
	}
	
	
	//-------------------------------------------------------------
    //Private methods
    //-------------------------------------------------------------
	private boolean addAlertToDatabase(String _strAlertMessage, 
            						   Calendar _calendar, 
         						    boolean _repeat,
          						     String _strIDAlerta,
          						     String _strNomPrograma,
          						     String _strUrlImatgePrograma){
	
		//Variable per controlar el resultat de la instruccio
		boolean resultat = false;
		
		try{
			//Inicialitza un objecte per guardar
			AlertDetails alerta = new AlertDetails();
			alerta.setAlertaID(_strIDAlerta);											
			alerta.setAny(_calendar.get(Calendar.YEAR));
			alerta.setMes(_calendar.get(Calendar.MONTH));
			alerta.setDia(_calendar.get(Calendar.DAY_OF_MONTH));
			alerta.setHora(_calendar.get(Calendar.HOUR_OF_DAY));
			alerta.setMinut(_calendar.get(Calendar.MINUTE));
			alerta.setSegon(_calendar.get(Calendar.SECOND));	
			alerta.setMissatge(_strAlertMessage);
			alerta.setEsRepeteix(_repeat);								
			alerta.setNomPrograma(_strNomPrograma);
			alerta.setUrlImatgePrograma(_strUrlImatgePrograma);
			alerta.setIsEmpty(false);
	
			//Desa l'objecte alerta
			AlertDetails.saveToDataBase(alerta);
			
			resultat = true;		
						
		}
		catch (Exception ex){
			//En cas d'error s'atrapa l'excepció	
		}
			
		return resultat;
	
	}		
	
	private boolean addAlertToDatabase(AlertDetails _alerta){
	
		//Variable per controlar el resultat de la instruccio
		boolean resultat = false;
		
		try{			
			AlertDetails.saveToDataBase(_alerta);
			resultat = true;								
		}
		catch (Exception ex){
			//En cas d'error s'atrapa l'excepció	
		}
			
		return resultat;
	
	}
}
