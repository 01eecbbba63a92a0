/*
 * An adapter that shows each PortalMobil as a row with its name and logo. Rows are recycled
 * through a ViewHolder kept in the view's tag. The logo is loaded through ImageManager into the
 * holder's image view.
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
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.classesBase.PortalMobil;
import cat.tv3.eng.tresac.R;

import java.util.ArrayList;

public class PortalsMobilsListAdapter extends ArrayAdapter<PortalMobil>  {
	
	public ArrayList<PortalMobil> portals;
    private Activity activity;

    
	public PortalsMobilsListAdapter(Activity a, int textViewResourceId, ArrayList<PortalMobil> _portals) {
		super(a, textViewResourceId, _portals);
		portals = _portals;
		activity = a;
	}
	
	public static class ViewHolder {
		public TextView portalName;
		public ImageView portalLogo;
	}
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;
        
        // Layout inflation and view lookups happen only for a fresh row; a recycled row reuses the
        // holder from its tag.
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.portals_mobils_list_item, null);
            holder = new ViewHolder();
            holder.portalName = (TextView)v.findViewById(R.id.txtNomPortal);
            holder.portalLogo = (ImageView)v.findViewById(R.id.portalLogo);
            v.setTag(holder);
            
        } else 
        	holder = (ViewHolder)v.getTag();
        
        PortalMobil portal = portals.get( position );
        
        // For a null item the row keeps whatever name and logo it showed before.
        if( portal != null ) {
	        holder.portalName.setText(portal.getNom());
	        // The logo URL is put on the image view's tag just before that same view is handed to
	        // displayImageWithoutDefault.
	        holder.portalLogo.setTag(portal.getLogo());	        
	        
	        ImageManager.Current(activity.getApplicationContext()).displayImageWithoutDefault(portal.getLogo(), activity, holder.portalLogo, null);
	       
        }
        
        
        // The bold face is applied to the name on every bind, whether or not the item was null.
        Typeface tfBold = Typeface.createFromAsset(activity.getAssets(), "fonts/HelveticaNeueBold.otf");
        Typeface.createFromAsset(activity.getAssets(), "fonts/HelveticaNeueRoman.otf");        

        holder.portalName.setTypeface(tfBold);
                
                
        return v;
    }

}
