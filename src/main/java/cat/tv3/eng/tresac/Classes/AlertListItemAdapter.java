package cat.tv3.eng.tresac.Classes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.classesBase.AlertDetails;
import cat.tv3.eng.tresac.R;

import java.util.ArrayList;

public class AlertListItemAdapter extends ArrayAdapter<AlertDetails> {

	private Activity activity; 

	public ArrayList<AlertDetails> alertes;

	public AlertListItemAdapter(Activity activity, int textViewResourceId, ArrayList<AlertDetails> _alertes){
		super(activity, textViewResourceId, _alertes);		
		alertes = _alertes;
		this.activity = activity;
	}

	public View getView(int position, View convertView, ViewGroup parent){
		View view = convertView;
		ViewHolder holder;

		if (view == null) {
			//Creem l'objecte View
			LayoutInflater vi = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.alert_list_item, null);

			//Creem el ViewHolder
			holder = new ViewHolder();

			//Identifiquem els TextView
			holder.programName = (TextView)view.findViewById(R.id.txt_nom_programa_alerta);
			holder.capitolName = (TextView)view.findViewById(R.id.txt_nom_capitol_alerta);
			holder.alertTime = (TextView)view.findViewById(R.id.txt_data_hora_alerta);
			
			
			//Agreguem el ViewHolder a l'objecte View
			view.setTag(holder);
		}
		else
		{		
			//Recuperem l'objecte View de la capa de memŗria cau			
			holder = (ViewHolder)view.getTag();
		}

		//Obtenim l'objecte AlertDetails en la posiciˇ especificada
		AlertDetails alerta = alertes.get(position);


		if (alerta != null){
			//Obtenim el nom del capÝtol de l'alerta
			String strNomCapitol = alerta.getNomCapitol();

			//Si no hi ha nom del capÝtol, l'ocultem
			if (!strNomCapitol.equals("")){
				holder.capitolName.setText(strNomCapitol);
				holder.capitolName.setVisibility(View.VISIBLE);
			}else{
				holder.capitolName.setVisibility(View.GONE);
			}

			holder.programName.setText(alerta.getNomPrograma());
			String strHoraAlerta=activity.getResources().getString(R.string.alert_list_desc_alerta) + " " + alerta.getDataFormatejadaExtendedAlerta(activity);
			holder.alertTime.setText(strHoraAlerta);

			//Carreguem el tipus de lletra
			Typeface tfBold = Typeface.createFromAsset(activity.getAssets(), "fonts/HelveticaNeueBold.otf");
			Typeface tfRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/HelveticaNeueRoman.otf");

			//Actualitzem cada una de les etiquetes		
			holder.alertTime.setTypeface(tfRegular);
			holder.capitolName.setTypeface(tfRegular);
			holder.programName.setTypeface(tfBold);
		}

		return view;

	}


	//ViewHolder que tindrŗ els TextView.
	//Aquest objecte permetrŗ mantenir
	//les instŗncies en la memŗria cau, no haventne de
	//crear-los en tot moment (una llistat amb molts
	//components fa la crida al model de listat
	//getView molt costosa computacionalment)
	public static class ViewHolder{  
		//TextView
		public TextView programName;
		public TextView capitolName;
		public TextView alertTime;
	}



}
