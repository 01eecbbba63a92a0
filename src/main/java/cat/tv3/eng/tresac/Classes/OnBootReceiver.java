/*
 * On any broadcast it receives, opens the app's DataFramework store, loads every saved alert and
 * handles each one in turn. An alert whose time is still ahead is scheduled again through
 * AlertManager, and one already past is deleted. The store is closed in finally whatever happens.
 * gestorAlertes is created only when at least one alert exists, which happens before
 * reScheduleAlert uses it.
 */
package cat.tv3.eng.tresac.Classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cat.tv3.eng.tresac.Classes.classesBase.AlertDetails;

import com.android.dataframework.DataFramework;

import java.util.ArrayList;
import java.util.Calendar;

public class OnBootReceiver extends BroadcastReceiver {
	
	AlertManager gestorAlertes;

	@Override
	public void onReceive(Context context, Intent intent) {
		// If open throws, the stack trace is printed and loading still goes ahead; the inner
		// return is reached only if printing itself throws.
		try {
			DataFramework.getInstance().open(context, "cat.tv3.eng.tresac");
		} catch (Exception e) {							
			try {
				e.printStackTrace();
			} catch(Exception ex) {
				ex.printStackTrace();
				return;
			}
		}
		
		
		try {
			
			ArrayList<AlertDetails> arrayAlertes = AlertDetails.getTotesAlertes();
			
			// With no alerts, nothing is scheduled and gestorAlertes stays null.
			if (arrayAlertes.size() > 0) {
				
				gestorAlertes = new AlertManager(context);
				
				for (int i=0;i<arrayAlertes.size();i++) {
					
					AlertDetails alerta = arrayAlertes.get(i);
					
					// reScheduleAlert catches every exception itself, so one bad alert does not
					// stop the rest of the loop.
					reScheduleAlert(alerta);
					
				}
				
			}
					    		
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs even when loading or rescheduling throws, so the store opened above is always
			// closed.
			DataFramework.getInstance().close();
		}
		
	}
	
	
	private void reScheduleAlert(AlertDetails _alerta) {
		
		try {
			String strAlertaID = _alerta.getAlertaID();
			String strAlertaMessage = _alerta.getMissatge();
			_alerta.getNomPrograma();
	    	_alerta.getUrlImatgePrograma();
	    	_alerta.getAntelacioHores();
			_alerta.getAntelacioMinuts();
			boolean booRepeteix = _alerta.getEsRepeteix();
			_alerta.getProgramaID();
			String strCanal = _alerta.getCanal();		
			
			Calendar calEmissio = Calendar.getInstance();
			
			calEmissio.set(Calendar.YEAR, _alerta.getAnyEmissio());
			calEmissio.set(Calendar.MONTH, _alerta.getMesEmissio());
			calEmissio.set(Calendar.DAY_OF_MONTH, _alerta.getDiaEmissio());
			calEmissio.set(Calendar.HOUR_OF_DAY, _alerta.getHoraEmissio());
			calEmissio.set(Calendar.MINUTE, _alerta.getMinutEmissio());
			calEmissio.set(Calendar.SECOND, _alerta.getSegonEmissio());
			
			// Each field is set on top of the current instant, so milliseconds keep the present
			// value. MONTH is taken as stored and read by Calendar as zero-based.
			Calendar calAlerta = Calendar.getInstance();
			
			calAlerta.set(Calendar.YEAR, _alerta.getAny());
			calAlerta.set(Calendar.MONTH, _alerta.getMes());
			calAlerta.set(Calendar.DAY_OF_MONTH, _alerta.getDia());
			calAlerta.set(Calendar.HOUR_OF_DAY, _alerta.getHora());
			calAlerta.set(Calendar.MINUTE, _alerta.getMinut());
			calAlerta.set(Calendar.SECOND, _alerta.getSegon());
			
			// agafo el moment actual
			Calendar calActual = Calendar.getInstance();
			
			// Reescheduling the new alert
			
			if (calAlerta.after(calActual)) {
				
				// Broadcast hour, minute and day go to the scheduler as decimal strings, for
				// example 9, 5 and 3 become "9", "5" and "3".
				gestorAlertes.scheduleNewAlert(strAlertaMessage, 
    					calAlerta, 
    					booRepeteix,
    					strAlertaID,
    					strCanal,
    					String.valueOf(_alerta.getHoraEmissio()),
    					String.valueOf(_alerta.getMinutEmissio()),
    					String.valueOf(_alerta.getDiaEmissio()));
			} else if (calAlerta.before(calActual)) {
				
				// Alerts whose time has already passed are removed from storage rather than
				// scheduled.
				AlertDetails.delete(strAlertaID);
				
			}
			
			
			
		}
		catch (Exception e) {
			
		}
	}

}
