/*
 * Binds live channels to list rows showing each channel's name and logo, reusing row views through
 * a ViewHolder kept in the view's tag. On every bind a background task downloads the logo: getLogo
 * is used on non-tablets and getLogoM on tablets, as decided by MultiScreenCompatManager. Each
 * task tags its ImageView with itself, so when a row is recycled only the newest task may set the
 * bitmap.
 */
package cat.tv3.eng.tresac.Classes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.classesBase.EnDirecteCanal;
import cat.tv3.eng.tresac.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class EnDirecteListAdapter extends ArrayAdapter<EnDirecteCanal>
{
	public ArrayList<EnDirecteCanal> canals;
	private Activity activity;

	public static class ViewHolder
	{
		public TextView canalName;
		public ImageView canalLogo;
	}

	
	public EnDirecteListAdapter(Activity context, int textViewResourceId,ArrayList<EnDirecteCanal> _canals) {
		super(context, textViewResourceId, _canals);
		this.canals = _canals;
		this.activity = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View v = convertView;
		final ViewHolder holder;
		
		if (v == null)
		{
	    	LayoutInflater vi = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    v = vi.inflate(R.layout.en_directe_list_item, null);
		    
		    holder = new ViewHolder();

		    holder.canalName = (TextView)v.findViewById(R.id.txtEnDirecteNomCanal);
		    holder.canalLogo = (ImageView)v.findViewById(R.id.enDirecteCanalLogo);

		    v.setTag(holder);
		}
		else
		    holder=(ViewHolder)v.getTag();	
		
		final EnDirecteCanal canal = canals.get(position);		
		if (canal != null)
		{	
			holder.canalName.setText(	canal.getNom());


            // A fresh download starts on each bind; nothing is cached, so scrolling a row back
            // into view fetches its logo again.
            if(!MultiScreenCompatManager.isTablet(this.getContext()))            
				 new DownloadImageTask(holder.canalLogo).execute(canal.getLogo());
		     else
				 new DownloadImageTask(holder.canalLogo).execute(canal.getLogoM());
		}

		Typeface tfBold = Typeface.createFromAsset(this.activity.getAssets(), "fonts/HelveticaNeueBold.otf");
		holder.canalName.setTypeface(tfBold);
		
		return v;
	}
	
	private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> 
    {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) 
        {
            this.bmImage = bmImage;
            // This overwrites any earlier task's tag, which marks that older task's result as
            // stale for this view.
            this.bmImage.setTag(this);
        }

        /**
         * Opens the URL and decodes the stream into a bitmap. Any exception is printed and null is
         * returned, and the finally block closes the stream whenever it was opened.
         */
        protected Bitmap doInBackground(String... urls) 
        {
            String urldisplay = urls[0];
            Bitmap logo = null;
            InputStream in = null;
            try 
            {
                in = new URL(urldisplay).openStream();
                logo = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try { in.close(); } catch (Exception e) { e.printStackTrace(); }
                }
            }
            return logo;
        }

        protected void onPostExecute(Bitmap result) 
        {
            // Results from tasks replaced on a recycled view are dropped. A null result from a
            // failed download still reaches the view and clears its image.
            if (bmImage.getTag() == this)
                bmImage.setImageBitmap(result);
        }
    }
}
