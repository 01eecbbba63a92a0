package cat.tv3.eng.tresac.Classes;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cat.tv3.eng.tresac.Classes.classesBase.AlertDetails;
import cat.tv3.eng.tresac.GraellaActivity;
import cat.tv3.eng.tresac.GraellaActivityTablet;
import cat.tv3.eng.tresac.R;

import com.android.dataframework.DataFramework;

import java.util.Calendar;

public class AlertReceiver extends BroadcastReceiver  {
	
	NotificationManager nm;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle;
		String textAlerta;
		String alertaID;

 		String canalID;
		String hora_programacio;
 		String minut_programacio;
 		String dia_programacio;

		try{
			DataFramework.getInstance().open(context, "cat.tv3.eng.tresac");
		}
		catch (Exception ex){
			try{
				ex.printStackTrace();
			}
			catch(Exception ex2){
				ex2.printStackTrace();
				return;
			}

		}

		try
		{
			//Consultem l'intent.
			bundle = intent.getExtras();
			
			//Obtenim el text de l'alerta
			textAlerta = bundle.getString("alarm_message");
			
			//Obtenim l'ID de l'alerta
			alertaID = bundle.getString("alarm_id");
			
			boolean repeat = bundle.getBoolean("alarm_repeat");
			
			canalID=bundle.getString("canal_id");
			hora_programacio=bundle.getString("hora_programacio");
			minut_programacio=bundle.getString("minut_programacio");
			dia_programacio=bundle.getString("dia_programacio");
			
			//Obtenim el nom del Servei de Notificaciˇ
			nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			
			//Obtenim el nom de l'aplicació
			CharSequence from = context.getResources().getString(R.string.app_name);

			Intent notificationIntent;

			if (!MultiScreenCompatManager.isTablet(context)){
				notificationIntent = new Intent(context, GraellaActivity.class);
			}else{
				notificationIntent = new Intent(context, GraellaActivityTablet.class);
			}
			
			notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			
			Bundle uriData = new Bundle();
			uriData.putString("canalID", canalID);
			uriData.putString("hora_programacio", hora_programacio);
			uriData.putString("minut_programacio", minut_programacio);
			uriData.putString("dia_programacio", dia_programacio);
			notificationIntent.putExtras(uriData);
			
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			Notification notif= new Notification(R.drawable.icon, textAlerta, System.currentTimeMillis());

			notif.setLatestEventInfo(context, from, textAlerta, contentIntent);

			//La notificació usa el so, la vibració i la llum per defecte
			notif.defaults = Notification.DEFAULT_ALL;
			
			//La notificaciˇ dissapareixerŕ quan s'obri
			notif.flags |= Notification.FLAG_AUTO_CANCEL; 

			// A repeating alert is set again a week later; any other is deleted.
			if (repeat)
				reScheduleAlert(AlertDetails.getAlerta(alertaID), context);
			else
				AlertDetails.delete(alertaID);

			DataFramework.getInstance().close();
			//Inidiquem que el Servei de Notificacions emeti l'esdeveniment
			nm.notify(1, notif);

		}
		catch (Exception ex){
			ex.printStackTrace();
		}
	}	
	
	
	private void reScheduleAlert(AlertDetails _alerta, 
								 Context _context){
		try{
			//Recupera les dades de l'objecte alerta que necessiten
			String strAlertaID = _alerta.getAlertaID();
			String strAlertaMessage = _alerta.getMissatge();
			String strNomPrograma = _alerta.getNomPrograma();
			String strUrlImatge = _alerta.getUrlImatgePrograma();
			boolean esRepeteix = true;
			
			if (!_alerta.getEsRepeteix())
				esRepeteix = false;		
			
			//Obte un nou calendaritzador
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.YEAR, _alerta.getAny());
			cal.set(Calendar.MONTH, _alerta.getMes());
			cal.set(Calendar.DAY_OF_MONTH, _alerta.getDia());
			cal.set(Calendar.HOUR_OF_DAY, _alerta.getHora());
			cal.set(Calendar.MINUTE, _alerta.getMinut());
			cal.set(Calendar.SECOND, _alerta.getSegon());	        
	    
			//Afegeix 7 dies a la data de l'alerta
			cal.add(Calendar.DATE, 7);
	    
			//Elimina l'alerta de la BD per afegirle desprÚs
	    	AlertDetails.delete(strAlertaID);
	    	AlertManager gestorAlertes = new AlertManager(_context);
	    	gestorAlertes.addAlert(strAlertaMessage, cal, esRepeteix, strAlertaID, strNomPrograma, strUrlImatge);
		}
		catch (Exception ex){
			//En cas d'error s'atrapa l'excepció
		}
	}
}
