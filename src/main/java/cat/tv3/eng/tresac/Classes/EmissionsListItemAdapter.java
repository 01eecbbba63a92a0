/*
 * Binds a list of upcoming broadcasts to tablet list rows, reusing each row's child views through
 * a ViewHolder kept in the view's tag. For each row, getView fills in the chapter, the date and
 * time, a rebroadcast or subtitled label, the plain-text synopsis and an age-rating icon. It also
 * shows the channel logo, found by matching the broadcast's channel against the canals list, and
 * sets the alert bell's image from whether AlertDetails holds a key built from channel, programme,
 * date and hour. Tapping the bell builds a Programa and passes it, together with this adapter, to
 * AlertaProgramacioTabletClass.
 */
package cat.tv3.eng.tresac.Classes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.classesBase.AlertDetails;
import cat.tv3.eng.tresac.Classes.classesBase.Canal;
import cat.tv3.eng.tresac.Classes.classesBase.ElementProperesEmissions;
import cat.tv3.eng.tresac.Classes.classesBase.Programa;
import cat.tv3.eng.tresac.R;

import java.util.ArrayList;

public class EmissionsListItemAdapter extends ArrayAdapter<ElementProperesEmissions>
{
	public ArrayList<ElementProperesEmissions> emissions;
	private Activity activity;
	public ArrayList<Canal> canals;
	public String strIDPrograma;
    /**
     * Created once in the constructor and applied on every bind, so font assets are not read again
     * for each row.
     */
    Typeface tfBold;
    Typeface tfRegular;

	public static class ViewHolder
	{
		public TextView txtSubtitulat;
		public TextView txtCapitol;
		public TextView txtData;
		public TextView txtDescripcio;
		public TextView txtReemissio;
		public ImageView imgCanalLogo;
		public ImageView imgCodiEtic;
		public ImageButton btnAlerta;
	}

	
	public EmissionsListItemAdapter(Activity context, int textViewResourceId,ArrayList<ElementProperesEmissions> _emissions, ArrayList<Canal> _arrayCanals, String _strIDPrograma) {
		super(context, textViewResourceId, _emissions);
		this.emissions = _emissions;
		this.canals = _arrayCanals;
		this.strIDPrograma = _strIDPrograma;
		this.activity = context;
        tfBold = Typeface.createFromAsset(activity.getAssets(), "fonts/HelveticaNeueBold.otf");
        tfRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/HelveticaNeueRoman.otf");
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View v = convertView;
		final ViewHolder holder;
		
		if (v == null)
		{
	    	LayoutInflater vi = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    v = vi.inflate(R.layout.properes_emissions_list_item_tablet, null);
		    
		    holder = new ViewHolder();

            holder.txtCapitol = (TextView) v.findViewById(R.id.txtCapitol);
            holder.txtData = (TextView) v.findViewById(R.id.txtData);
            holder.txtSubtitulat = (TextView)v.findViewById(R.id.txtSubtitulat);
            holder.txtDescripcio = (TextView) v.findViewById(R.id.txtDescripcio);
            holder.imgCanalLogo = (ImageView)v.findViewById(R.id.imgCanal);
            holder.imgCodiEtic = (ImageView)v.findViewById(R.id.imgCodiEdatVideo);
            holder.btnAlerta = (ImageButton)v.findViewById(R.id.btnAlerta);

		    // Storing the holder in the tag lets recycled rows skip the findViewById lookups.
		    v.setTag(holder);
		}
		else
		{
		    holder=(ViewHolder)v.getTag();
		    // Reset the recycled age rating icon
		    holder.imgCodiEtic.setImageDrawable(null);
		    // showCodiEdat only ever hides this view, so a recycled row hidden for an earlier item
		    // must be made visible again here.
		    holder.imgCodiEtic.setVisibility(View.VISIBLE);
		}
		
		final ElementProperesEmissions emissio = emissions.get(position);		
		// For a null element only the typefaces below are applied to the row.
		if(emissio != null)
		{	
			// An empty chapter shows the "no info" string instead; getStrCapitol must not return
			// null, since equals is called on it.
			if(!emissio.getStrCapitol().equals(""))
				holder.txtCapitol.setText(emissio.getStrCapitol());
			else
				holder.txtCapitol.setText(this.activity.getResources().getString(R.string.programa_no_info));
			

			String strData = emissio.getStrData() + " - " + emissio.getStrHora();

            // When both flags are set, the rebroadcast label wins; with neither set, the label is
            // removed from the layout.
            if(emissio.isReemissio() || emissio.isSubtitulat())
            {
                if(emissio.isReemissio())
                {
                    holder.txtSubtitulat.setText(this.activity.getResources().getString(R.string.reemissio));
                    holder.txtSubtitulat.setVisibility(View.VISIBLE);
                }
                else if(emissio.isSubtitulat())
                {
                    holder.txtSubtitulat.setText(this.activity.getResources().getString(R.string.subtitulat));
                    holder.txtSubtitulat.setVisibility(View.VISIBLE);
                }
            }
            else
                holder.txtSubtitulat.setVisibility(View.GONE);

            holder.txtData.setText(strData);
            // Html.fromHtml interprets the synopsis markup, and toString keeps only the text.
            holder.txtDescripcio.setText(Html.fromHtml(emissio.getStrSinopsis()).toString());

            this.showCodiEdat(holder.imgCodiEtic,emissio.getStrCodiEtic());

            // An empty string comes back when no channel in canals matches.
            String strUrlLogoCanal = this.getUrlLogoCanal(emissio.getStrCadena());
            Log.d("TV3", "URL CANAL: "+strUrlLogoCanal);

            holder.imgCanalLogo.setTag(strUrlLogoCanal);
            ImageManager.Current(activity.getApplicationContext()).displayImageWithoutDefault(strUrlLogoCanal, activity, holder.imgCanalLogo, null);

            // Key layout is channel_programme_date_hour, e.g. channel "X", programme "P", date
            // "A/B/C" and hour "H:M" give "X_P_CBA_HM"; changing this format changes which stored
            // alerts the bell recognises.
            String alertaID = emissio.getStrCadena()+"_"+this.strIDPrograma+"_"+getDataFormatejada(emissio.getStrData())+"_"+getHoraFormatejada(emissio.getStrHora());
            if(AlertDetails.exists(alertaID))
                holder.btnAlerta.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.graella_alerta_campana_blanca));
            else
                holder.btnAlerta.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.graella_alerta_campana_selector));

            // Inside the anonymous listener, this refers to the listener, so the adapter is
            // captured here for the scheduler to use.
            final EmissionsListItemAdapter adapter = this;

            holder.btnAlerta.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The listener reads the emissio captured at bind time; rebinding a recycled
                    // row replaces the listener, so a tap always refers to the row's current item.
                    Programa prog = new Programa();
                    prog.setTitol(emissio.getStrNomPrograma());
                    prog.setHora(emissio.getStrHora());
                    prog.setCapitol(emissio.getStrCapitol());
                    prog.setProgramaID(strIDPrograma);
                    // The scheduler receives the date in the reordered form without separators,
                    // not the displayed one.
                    String strData = getDataFormatejada(emissio.getStrData());

                    AlertaProgramacioTabletClass scheduler = new AlertaProgramacioTabletClass(prog, activity, emissio.getStrCadena(), strData, adapter);
                    scheduler.mostrarProgramacioAlerta();
                }
            });
		}
	    
	    holder.txtCapitol.setTypeface(tfBold);
	    holder.txtData.setTypeface(tfRegular);
	    holder.txtSubtitulat.setTypeface(tfRegular);
	    holder.txtDescripcio.setTypeface(tfRegular);

		return v;
	}
	
	
	/**
	 * Searches canals in order for the first item whose ID equals the channel; setting i to the
	 * size ends the loop after the first match, and an empty list or no match leaves the result
	 * empty.
	 */
	private String getUrlLogoCanal(String _strCadena)
	{
		Canal canalEntrada;	
		String strUrlResultat = "";
		
		for(int i=0; i<canals.size();i++)
		{
			canalEntrada = canals.get(i);

            if(canalEntrada.getItemID().equals(_strCadena))
			{
				strUrlResultat = canalEntrada.getUrlLogo();
				i=canals.size();
			}
		}

		return strUrlResultat;
	}	
	
	/**
	 * Codes are compared after toUpperCase, and both "07" and "7" give the 7 icon. "IN", "SI",
	 * "TP", any other code, null and empty all hide the view instead. This method never makes the
	 * view visible, which is why getView resets it first.
	 */
	private void showCodiEdat(ImageView _imgDesti, String _codiEticName)
	{
		if(_codiEticName != null && !_codiEticName.equals(""))
		{
			if(_codiEticName.toUpperCase().equals("07") || _codiEticName.toUpperCase().equals("7"))
				_imgDesti.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.codi_edat_7));
			else if(_codiEticName.toUpperCase().equals("10"))
				_imgDesti.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.codi_edat_10));
			else if(_codiEticName.toUpperCase().equals("12"))
				_imgDesti.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.codi_edat_12));
			else if(_codiEticName.toUpperCase().equals("13"))
				_imgDesti.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.codi_edat_13));
			else if(_codiEticName.toUpperCase().equals("16"))
				_imgDesti.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.codi_edat_16));
			else if(_codiEticName.toUpperCase().equals("18"))
				_imgDesti.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.codi_edat_18));
            else if(_codiEticName.toUpperCase().equals("IN"))
                _imgDesti.setVisibility(View.GONE);
            else if(_codiEticName.toUpperCase().equals("SI"))
                _imgDesti.setVisibility(View.GONE);
            else if(_codiEticName.toUpperCase().equals("TP"))
                _imgDesti.setVisibility(View.GONE);
            else
                _imgDesti.setVisibility(View.GONE);
		}
		else
			_imgDesti.setVisibility(View.GONE);
	}

    /**
     * Splits on "/" and joins the third, second and first parts with no separator, e.g. "A/B/C"
     * becomes "CBA". Parts beyond the third are ignored, and an empty string or fewer than three
     * parts gives "". The input must not be null.
     */
    protected String getDataFormatejada(String _strData)
    {
        String strResultat = "";

        if(!_strData.equals(""))
        {
            String[] partsData = _strData.split("/");

            if(partsData.length > 2)
            {
                strResultat = partsData[2];
                strResultat = strResultat+partsData[1];
                strResultat = strResultat+partsData[0];
            }
        }

        return strResultat;
    }

    /**
     * Removes every colon, so "H:M" becomes "HM"; an empty hour yields an empty result.
     */
    private String getHoraFormatejada(String strHora)
    {
        String strResultat = "";

        if (strHora != "")
            strResultat = strHora.replace(":", "");

        return strResultat;
    }
	
	/**
	 * Public hook that logs the call and runs notifyDataSetChanged, so visible rows rebind and
	 * their bell images are read from AlertDetails again.
	 */
	public void datasetChanged()
	{
		Log.d("TV3", "datasetChanged");
		this.notifyDataSetChanged();
	}
}
