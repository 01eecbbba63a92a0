/*
 * Fills two boxes of a tablet search-results row with up to two videos from the "arrayElements"
 * parcelable list in the fragment's arguments. onCreateView inflates the row, and initControls
 * binds the views and registers the fragment as click listener of both boxes. populateValues then
 * decides which boxes show and fills them. A tap on a box opens VideoDetailActivityTablet for the
 * element at the same index. onDestroy walks the inflated tree to detach background drawables and
 * remove children.
 */
package cat.tv3.eng.tresac.Fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.ImageManager;
import cat.tv3.eng.tresac.Classes.classesBase.ElementLlistatVideos;
import cat.tv3.eng.tresac.Classes.classesBase.ImatgeVideo;
import cat.tv3.eng.tresac.R;
import cat.tv3.eng.tresac.VideoDetailActivityTablet;

import java.util.ArrayList;

public class SearchListBlocFragment extends Fragment implements View.OnClickListener{
		
	/**
	 * Equals the number of boxes, and so the number of list elements, that one instance shows.
	 */
	public static int NUM_ELEMENTS = 2;
	
	private View vista;

	private LinearLayout layoutCaixa1;
	private LinearLayout layoutCaixa2;
	private ImageView imgVideoC1;
	private TextView txtProgramC1;
	private TextView txtTitleC1;
	private ImageView imgRellotgeC1;
	private TextView txtDuradaC1;
	private TextView txtDataC1;
	private ImageView imgVideoC2;
	private TextView txtProgramC2;
	private TextView txtTitleC2;
	private ImageView imgRellotgeC2;
	private TextView txtDuradaC2;
	private TextView txtDataC2;
	
	
	/**
	 * Set only from the arguments in onCreateView, and read by populateValues and onClick, so the
	 * arguments must carry the list before the view is created.
	 */
	private ArrayList<ElementLlistatVideos> arrayElements;
	
	
	public SearchListBlocFragment() {
    	super();
    	
    }
    
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
 

        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view to the container itself.
        vista = inflater.inflate(R.layout.search_list_item_tablet, container, false);
        
        Bundle args = getArguments();
        if(args!=null){
        	arrayElements = args.getParcelableArrayList("arrayElements");
        }
        
        // initControls must run first, because populateValues and the click handling use the
        // fields it assigns.
        initControls();
        populateValues();
        
        return vista;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
        try {
        	// vista is null if no view was ever created; the empty catch lets that and any other
        	// teardown error pass without failing onDestroy.
        	unbindDrawables(vista);
        } catch (Exception e){}
	}
	
	 /**
	  * Works depth first: each view's background drawable loses its callback to the view, and
	  * every child is handled before the group's children are removed. AdapterView is not emptied
	  * because it rejects removeAllViews with an exception.
	  */
	 private void unbindDrawables(View view) {
	        if (view.getBackground() != null) {
	            view.getBackground().setCallback(null);
	        }
	        if (view instanceof ViewGroup) {
	            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
	                unbindDrawables(((ViewGroup) view).getChildAt(i));
	            }
	            if(!(view instanceof AdapterView))
	            ((ViewGroup) view).removeAllViews();
	        }
	    }
	
	
	private void initControls(){
		layoutCaixa1 = (LinearLayout)vista.findViewById(R.id.layoutCaixa1);
		layoutCaixa1.setOnClickListener(this);
		layoutCaixa2 = (LinearLayout)vista.findViewById(R.id.layoutCaixa2);
		layoutCaixa2.setOnClickListener(this);
		imgVideoC1 = (ImageView)vista.findViewById(R.id.videoImatge_c1);
		txtProgramC1 = (TextView)vista.findViewById(R.id.videoProgram_c1);
		txtTitleC1 = (TextView)vista.findViewById(R.id.videoTitle_c1);
		imgRellotgeC1 = (ImageView)vista.findViewById(R.id.imatgeRellotge_c1);
		txtDuradaC1 = (TextView)vista.findViewById(R.id.videoDurada_c1);
		txtDataC1 = (TextView)vista.findViewById(R.id.videoDataEmissio_c1);
		imgVideoC2 = (ImageView)vista.findViewById(R.id.videoImatge_c2);
		txtProgramC2 = (TextView)vista.findViewById(R.id.videoProgram_c2);
		txtTitleC2 = (TextView)vista.findViewById(R.id.videoTitle_c2);
		imgRellotgeC2 = (ImageView)vista.findViewById(R.id.imatgeRellotge_c2);
		txtDuradaC2 = (TextView)vista.findViewById(R.id.videoDurada_c2);
		txtDataC2 = (TextView)vista.findViewById(R.id.videoDataEmissio_c2);
	}
	
	
	@Override
	public void onClick(View v) {
		
		switch(v.getId()) {
		
			// The indexes match populateValues: box 1 always shows element 0 and box 2 element 1.
			// Box 2 is set INVISIBLE when the list has fewer than two elements, and an invisible
			// view receives no taps.
			case R.id.layoutCaixa1:
				obrirActivityDetallVideo(arrayElements.get(0));
				break;
			case R.id.layoutCaixa2:	
				obrirActivityDetallVideo(arrayElements.get(1));
				break;
		}		
		
	}
	
	
	private void populateValues(){
		
		// Chooses by size: two or more elements fill both boxes and any extra elements are
		// ignored, one element fills box 1 and hides box 2, and none hides both. INVISIBLE rather
		// than GONE keeps the hidden boxes' space in the row.
		if(arrayElements.size() > 1){
			
			layoutCaixa1.setVisibility(View.VISIBLE);
			layoutCaixa2.setVisibility(View.VISIBLE);
			populateCaixa1(arrayElements.get(0));
			populateCaixa2(arrayElements.get(1));
			
		} else if (arrayElements.size() == 1){
			
			layoutCaixa1.setVisibility(View.VISIBLE);
			layoutCaixa2.setVisibility(View.INVISIBLE);
			populateCaixa1(arrayElements.get(0));
			
		} else {
			
			layoutCaixa1.setVisibility(View.INVISIBLE);
			layoutCaixa2.setVisibility(View.INVISIBLE);
		}

	}
	
	
	private void populateCaixa1(ElementLlistatVideos _video){
		
		if(_video != null){
	
			
			String strNomPrograma = _video.getSubtitol();
			// Html.fromHtml(...).toString() turns entities and tags into plain text, so markup in
			// the subtitle and title is not shown as raw text.
			txtProgramC1.setText(Html.fromHtml(strNomPrograma).toString());
			
			
			txtTitleC1.setText(Html.fromHtml(_video.getTitol()).toString());
			String strDurada = getDataFormatejada(_video.getDurada());
			txtDuradaC1.setText(strDurada);
			txtDataC1.setText(_video.getData());
			
			// The clock icon shows only next to a non-empty duration; getDataFormatejada returns
			// "" for values with no separator.
			if (!strDurada.equals("")) {
				imgRellotgeC1.setVisibility(View.VISIBLE);
			} else {
				imgRellotgeC1.setVisibility(View.INVISIBLE);
			}
			
			// Both typefaces are loaded from assets again on every call to this method.
			Typeface tfBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueBold.otf");
			Typeface tfRegular = Typeface.createFromAsset(
					getActivity().getAssets(), "fonts/HelveticaNeueRoman.otf");

			txtProgramC1.setTypeface(tfRegular);
			txtTitleC1.setTypeface(tfBold);
			txtDuradaC1.setTypeface(tfRegular);
			txtDataC1.setTypeface(tfRegular);

	
			// Uses the last entry of the image list; the list must hold at least one ImatgeVideo,
			// or get() throws.
			ImatgeVideo imatge = (ImatgeVideo)_video.getDadesImatges().get(_video.getDadesImatges().size()-1);
		
			// The view's tag holds the URL of the image being loaded into it.
			imgVideoC1.setTag(imatge.getUrl());
			ImageManager.Current(getActivity().getApplicationContext()).displayImage(imatge.getUrl() , getActivity(),
					imgVideoC1, null);
			

		}
	}
	
	/**
	 * Same steps as populateCaixa1, applied to the second box's views.
	 */
	private void populateCaixa2(ElementLlistatVideos _video){
		
		if(_video != null){
			
			String strNomPrograma = _video.getSubtitol();
			txtProgramC2.setText(Html.fromHtml(strNomPrograma).toString());

			txtTitleC2.setText(Html.fromHtml(_video.getTitol()).toString());
			String strDurada = getDataFormatejada(_video.getDurada());
			txtDuradaC2.setText(strDurada);
			txtDataC2.setText(_video.getData());
			
			if (!strDurada.equals("")) {
				imgRellotgeC2.setVisibility(View.VISIBLE);
			} else {
				imgRellotgeC2.setVisibility(View.INVISIBLE);
			}
			

			Typeface tfBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueBold.otf");
			Typeface tfRegular = Typeface.createFromAsset(
					getActivity().getAssets(), "fonts/HelveticaNeueRoman.otf");

			txtProgramC2.setTypeface(tfRegular);
			txtTitleC2.setTypeface(tfBold);
			txtDuradaC2.setTypeface(tfRegular);
			txtDataC2.setTypeface(tfRegular);

	
			ImatgeVideo imatge = (ImatgeVideo)_video.getDadesImatges().get(_video.getDadesImatges().size()-1);
			imgVideoC2.setTag(imatge.getUrl());
		
			ImageManager.Current(getActivity().getApplicationContext()).displayImage(imatge.getUrl(), getActivity(),
					imgVideoC2, null);
			
			
		}
	}
	
	
	/**
	 * Turns a duration string into dot-separated form: trims it to 8 characters, replaces ":" with
	 * ".", drops a leading zero-hours part and blanks values with no separator. Examples:
	 * "00:03:12.000" becomes "00:03:12", then "00.03.12", then "03.12"; "01:20:05" becomes
	 * "01.20.05"; "125" becomes "" because it is longer than two characters with no dot; "45" is
	 * kept.
	 */
	private String getDataFormatejada(String _durada){
		
		String strResultat = _durada;
		
		if(strResultat.length() > 8){
			strResultat = strResultat.substring(0, 8);
		}
		
		//Passem tot a format HH.mm.ss
		strResultat = strResultat.replace(":", ".");
		
		// The length test leaves a short value such as "00.12" intact, so only a full hours field
		// is stripped.
		if (strResultat.length() > 5 && strResultat.startsWith("00."))
			strResultat = strResultat.substring(3, strResultat.length());
		
		if(strResultat.length() > 2 && !strResultat.contains("."))
			strResultat = "";
		
		return strResultat;
	}
	
	
	/**
	 * Passes the element as separate string extras under these keys rather than as one object,
	 * with PreviousIsHome always true from this screen.
	 */
	private void obrirActivityDetallVideo(ElementLlistatVideos video) {

		Intent i = new Intent(getActivity(),
				VideoDetailActivityTablet.class);
		
		Bundle b = new Bundle();
		
		b.putString("VideoID", video.getItemID());
		b.putString("VideoTitol", video.getTitol());
		b.putString("VideoData", video.getData());
		b.putString("VideoDurada", video.getDurada());
		b.putString("VideoEntradeta", video.getEntradeta());
		b.putString("VideoCodiEticId", video.getCodiEticIdName());
		
		b.putBoolean("PreviousIsHome", true);
		i.putExtras(b);
		
		 startActivity(i);

	}

	
}
