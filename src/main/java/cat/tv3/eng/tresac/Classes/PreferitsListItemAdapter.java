/*
 * An adapter for favourite videos whose row clicks are passed back to PreferitsActivity. getView
 * fills a recycled row and stores the current PreferitDetails as the tag of its three clickable
 * views. onClick reads that tag to open the favourite, or to record its position and ask for
 * delete confirmation. getDataFormatejada shortens the stored duration for display. The activity
 * passed in must be a PreferitsActivity, since onClick casts it.
 */
package cat.tv3.eng.tresac.Classes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.classesBase.PreferitDetails;
import cat.tv3.eng.tresac.PreferitsActivity;
import cat.tv3.eng.tresac.R;

import java.util.ArrayList;

public class PreferitsListItemAdapter extends ArrayAdapter<PreferitDetails>  implements View.OnClickListener {
	
	public ArrayList<PreferitDetails> preferits;
    private Activity activity;

    
	public PreferitsListItemAdapter(Activity a, int textViewResourceId, ArrayList<PreferitDetails> _preferits) {
		super(a, textViewResourceId, _preferits);
		preferits = _preferits;
		activity = a;		
	}
	
	public static class ViewHolder {
		public RelativeLayout layoutImatgeCela;
		public LinearLayout layoutCela;
		public TextView videoName;
		public TextView videoPrograma;
		public TextView videoDurada;
		public ImageView programLogo;
		public ImageView preferitImatge;	
		public ImageView playVideoImatge;
		public ImageView rellotgeImatge;
	}
	
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;
        
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.preferits_list_item, null);
            holder = new ViewHolder();
            holder.videoName = (TextView)v.findViewById(R.id.txt_nom_video_preferit);
            holder.videoPrograma = (TextView)v.findViewById(R.id.txt_nom_programa_preferit);
            holder.videoDurada = (TextView)v.findViewById(R.id.txt_durada_video_preferit);
            holder.programLogo = (ImageView)v.findViewById(R.id.programa_logo_preferit);
            holder.playVideoImatge = (ImageView)v.findViewById(R.id.imagePlayPreferit);
	    	holder.rellotgeImatge = (ImageView)v.findViewById(R.id.imatgeRellotgePreferit);
	    	holder.layoutImatgeCela = (RelativeLayout)v.findViewById(R.id.relative_layout_imatge_preferit);
	    	holder.layoutCela = (LinearLayout)v.findViewById(R.id.linear_layout_info_preferit);
	    	holder.preferitImatge = (ImageView)v.findViewById(R.id.image_remove_favorite);
	    	
	    	// Listeners are attached once per inflated row; the item they act on comes from the
	    	// tags refreshed on every bind.
	    	holder.layoutImatgeCela.setOnClickListener(this);
	    	holder.layoutCela.setOnClickListener(this);
	    	holder.preferitImatge.setOnClickListener(this);
	    	
	    	v.setTag(holder);
            
        } else 
        	holder = (ViewHolder)v.getTag();
        
        PreferitDetails preferit= preferits.get( position );
        
        if( preferit != null ) {
        	
       		// Tags are reset on every bind so a recycled row's clicks refer to the item now shown,
       		// not the one it showed before.
       		holder.layoutImatgeCela.setTag(preferit);	    	
	    	holder.layoutCela.setTag(preferit);
	    	holder.preferitImatge.setTag(preferit);        	
        	
        	String strNomPrograma = preferit.getPrograma();
        	
	       	// An empty programme name hides the label instead of showing blank text.
	       	if (!strNomPrograma.equals("")) {
		       	holder.videoPrograma.setText(strNomPrograma);
		        holder.videoPrograma.setVisibility(View.VISIBLE);		           
	       	}
	       	else
	       		holder.videoPrograma.setVisibility(View.GONE);
        	
        	holder.videoName.setText(preferit.getTitol());
        	
        	String strDurada = getDataFormatejada(preferit.getDurada());
        	
        	holder.videoDurada.setText(strDurada);
        	
        	// INVISIBLE keeps the clock icon's space, so layout does not shift when there is no
        	// duration.
        	if (!strDurada.equals(""))
        		holder.rellotgeImatge.setVisibility(View.VISIBLE);
        	else
        		holder.rellotgeImatge.setVisibility(View.INVISIBLE);
        	
        	
        	// The image URL is put on the logo view's tag just before displayImage is given that
        	// same view.
        	holder.programLogo.setTag(preferit.getUrlImatge());
        	ImageManager.Current(activity.getApplicationContext()).displayImage(preferit.getUrlImatge(), activity, holder.programLogo, null);
        	
        	
        	Typeface tfBold = Typeface.createFromAsset(activity.getAssets(), "fonts/HelveticaNeueBold.otf");
            Typeface tfRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/HelveticaNeueRoman.otf");        

            holder.videoPrograma.setTypeface(tfRegular);
    		holder.videoDurada.setTypeface(tfRegular);
            holder.videoName.setTypeface(tfBold); 
	       
        }
                
                
        return v;
    }
    
    
    /**
     * Cuts a duration to at most hh.mm.ss and drops a zero hour. For example "00:04:30" becomes
     * "04.30" and "01:23:45.678" becomes "01.23.45". "12345" becomes empty, while "45" stays "45".
     */
    private String getDataFormatejada(String _durada) {
		
		String strResultat = "";
		
		strResultat = _durada;
		
		// Only the first 8 characters, the hh:mm:ss part, are kept.
		if (strResultat.length() > 8)
			strResultat = strResultat.substring(0,8);
		
		strResultat = strResultat.replace(":", ".");
		
		// The "00." hour prefix is removed only from strings longer than 5 characters, so "00.30"
		// is left as it is.
		if (strResultat.length() > 5) {
			if (strResultat.startsWith("00."))
				strResultat = strResultat.substring(3,strResultat.length());	
		}
		
		// Anything longer than two characters with no separator is treated as not a duration and
		// shown as empty.
		if (strResultat.length() > 2) {
			if (!strResultat.contains(".")) {
				strResultat = "";
			}
		}
		
		return strResultat;
	}
    
    @Override
	public void onClick(View v) {
		// The info area and the image area share one case, so a tap on either opens the favourite.
		switch (v.getId()) {
        case R.id.linear_layout_info_preferit:  	
        case R.id.relative_layout_imatge_preferit: {
        	
        	PreferitDetails preferitInfo = (PreferitDetails)v.getTag();
        	((PreferitsActivity)activity).veurePreferit(preferitInfo);
        	
        	break;
        }
        case R.id.image_remove_favorite: {
        	
        	// getPosition looks the tag up in the adapter's list. The index is stored on the
        	// activity before showDeleteConfirmationDialog is called, so it is already in place
        	// when the dialog appears.
        	PreferitDetails tag = (PreferitDetails)v.getTag();
			((PreferitsActivity)activity).intPositionSelected = getPosition(tag);
			((PreferitsActivity)activity).showDeleteConfirmationDialog();
        	        	
        	break;
        }
		}
	}

}
