/*
 * Shows up to five favourite videos as tappable boxes in a two-column tablet layout, and opens the
 * video detail screen for the box that is tapped. onCreateView inflates the layout, reads the item
 * list from the fragment arguments, looks up every box's views in initControls and then fills them
 * in populateValues, which picks how many boxes to show from the list size. Each box's fill method
 * formats the duration through getDataFormatejada and asks ImageManager for the thumbnail. Taps
 * reach onClick, which maps a box id back to its list index, and onDestroy detaches drawables from
 * the inflated view tree.
 */
package cat.tv3.eng.tresac.Fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.ImageManager;
import cat.tv3.eng.tresac.Classes.classesBase.PreferitDetails;
import cat.tv3.eng.tresac.R;
import cat.tv3.eng.tresac.VideoDetailActivityTablet;

import java.util.ArrayList;

/**
 * Implementa fins a 5 videos
 */
public class PreferitListBlocType1Fragment extends Fragment implements View.OnClickListener {

    /**
     * Number of boxes the layout offers; populateValues shows at most this many items and leaves
     * any further ones in the list undisplayed.
     */
    public static int NUM_ELEMENTS = 5;
	/**
	 * Items to show, taken from the "arrayElements" argument; item at index i fills box i+1, and
	 * tapping that box opens the same item, so populateValues and onClick must keep this pairing.
	 */
	private ArrayList<PreferitDetails> arrayElements;
	/**
	 * Root of the inflated layout; initControls searches it for the box views and onDestroy walks
	 * it to release drawables.
	 */
	private View vista;

	/**
	 * Column containers of the layout; the second one is set to GONE when the list holds three
	 * items or fewer.
	 */
	private LinearLayout layoutColumna1, layoutColumna2;
	
	/**
	 * Clickable container of each box, numbered 1 to 5; populateValues sets each one's visibility
	 * from the list size.
	 */
	private LinearLayout layoutCaixa1, layoutCaixa2, layoutCaixa3, layoutCaixa4, layoutCaixa5;
	private ImageView imgVideoC1, imgVideoC2, imgVideoC3, imgVideoC4, imgVideoC5;
	private ImageView imgPlayC1, imgPlayC2, imgPlayC3, imgPlayC4, imgPlayC5;
	/**
	 * Clock icons, shown only beside a non-empty formatted duration.
	 */
	private ImageView imgRellotgeC1, imgRellotgeC2, imgRellotgeC3, imgRellotgeC4, imgRellotgeC5;
	
	private TextView txtProgramC1, txtProgramC2, txtProgramC3, txtProgramC4, txtProgramC5;
	private TextView txtDuradaC1, txtDuradaC2, txtDuradaC3, txtDuradaC4, txtDuradaC5;
	private TextView txtTitleC1, txtTitleC2, txtTitleC3, txtTitleC4, txtTitleC5;
	/**
	 * Date views, which every fill method empties and hides.
	 */
	private TextView txtDataC1, txtDataC2, txtDataC3, txtDataC4, txtDataC5;

	@Override
 	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        vista = inflater.inflate(R.layout.video_list_item_bloc_1_tablet, container, false);
                
        Bundle args = getArguments();        
        if (args != null) 
        {
        	// Without arguments the list stays null.
        	arrayElements = args.getParcelableArrayList("arrayElements");
        }       
        
        // initControls has to run before populateValues, which writes into the views it looks up;
        // both run after the list is read because populateValues indexes it.
        initControls();        
    	populateValues();
    	
    	return vista;    
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	}	

	@Override 
	public void onDestroy() 
	{     
		super.onDestroy();
		
		try
		{
			// Any exception while releasing the view tree, including vista being null when no view
			// was ever created, is caught and ignored so destruction carries on.
			unbindDrawables(vista);
		}
		catch (Exception ex)
		{
		}
	}
	
	/**
	 * Walks the tree depth-first: each background drops its callback so the drawable no longer
	 * refers back to its view, and every child is handled before its parent is emptied.
	 */
	private void unbindDrawables(View view) 
	{
	    if (view.getBackground() != null) 
	    {
	    	view.getBackground().setCallback(null);
	    }
	    
	    if (view instanceof ViewGroup)
	    {
	    	for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) 
	    	{
	    		unbindDrawables(((ViewGroup) view).getChildAt(i));
	    	}
	    	
	    	// AdapterView throws UnsupportedOperationException from removeAllViews, so its
	    	// children are left attached.
	    	if (!(view instanceof AdapterView))
	    	{
	    		((ViewGroup) view).removeAllViews();
	    	}
	    }
	}
	
	private void initControls()
	{
		layoutColumna1 = (LinearLayout) vista.findViewById(R.id.columna1);
		layoutColumna2 = (LinearLayout) vista.findViewById(R.id.columna2);		
		
		// Every box sends taps to this fragment's onClick, which tells them apart by view id.
		layoutCaixa1 = (LinearLayout) vista.findViewById(R.id.layoutCaixa1);
		layoutCaixa1.setOnClickListener(this);
		layoutCaixa2 = (LinearLayout) vista.findViewById(R.id.layoutCaixa2);
		layoutCaixa2.setOnClickListener(this);
		layoutCaixa3 = (LinearLayout) vista.findViewById(R.id.layoutCaixa3);
		layoutCaixa3.setOnClickListener(this);
		layoutCaixa4 = (LinearLayout) vista.findViewById(R.id.layoutCaixa4);
		layoutCaixa4.setOnClickListener(this);
		layoutCaixa5 = (LinearLayout) vista.findViewById(R.id.layoutCaixa5);
		layoutCaixa5.setOnClickListener(this);
		
    	// Each box has the same seven views, with ids suffixed _c1 to _c5; the field groups for
    	// boxes 2 to 5 follow the same pattern.
    	imgVideoC1 = (ImageView) vista.findViewById(R.id.videoImatge_c1);    	
    	imgPlayC1 = (ImageView) vista.findViewById(R.id.imagePlay_c1);
    	txtProgramC1 = (TextView) vista.findViewById(R.id.videoProgram_c1);
    	txtTitleC1 = (TextView) vista.findViewById(R.id.videoTitle_c1);
    	imgRellotgeC1 = (ImageView) vista.findViewById(R.id.imatgeRellotge_c1);
    	txtDuradaC1 = (TextView) vista.findViewById(R.id.videoDurada_c1);
    	txtDataC1 = (TextView) vista.findViewById(R.id.videoDataEmissio_c1);
    	
		imgVideoC2 = (ImageView) vista.findViewById(R.id.videoImatge_c2);
		imgPlayC2 = (ImageView) vista.findViewById(R.id.imagePlay_c2);
    	txtProgramC2 = (TextView) vista.findViewById(R.id.videoProgram_c2);
    	txtTitleC2 = (TextView) vista.findViewById(R.id.videoTitle_c2);
    	imgRellotgeC2 = (ImageView) vista.findViewById(R.id.imatgeRellotge_c2);
    	txtDuradaC2 = (TextView) vista.findViewById(R.id.videoDurada_c2);
    	txtDataC2 = (TextView) vista.findViewById(R.id.videoDataEmissio_c2);
    	
    	imgVideoC3 = (ImageView) vista.findViewById(R.id.videoImatge_c3);
    	imgPlayC3 = (ImageView) vista.findViewById(R.id.imagePlay_c3);
    	txtProgramC3 = (TextView) vista.findViewById(R.id.videoProgram_c3);
    	txtTitleC3 = (TextView) vista.findViewById(R.id.videoTitle_c3);
    	imgRellotgeC3 = (ImageView) vista.findViewById(R.id.imatgeRellotge_c3);
    	txtDuradaC3 = (TextView) vista.findViewById(R.id.videoDurada_c3);
    	txtDataC3 = (TextView) vista.findViewById(R.id.videoDataEmissio_c3);
    	
    	imgVideoC4 = (ImageView) vista.findViewById(R.id.videoImatge_c4);
    	imgPlayC4 = (ImageView) vista.findViewById(R.id.imagePlay_c4);
    	txtProgramC4 = (TextView) vista.findViewById(R.id.videoProgram_c4);
    	txtTitleC4 = (TextView) vista.findViewById(R.id.videoTitle_c4);
    	imgRellotgeC4 = (ImageView) vista.findViewById(R.id.imatgeRellotge_c4);
    	txtDuradaC4 = (TextView) vista.findViewById(R.id.videoDurada_c4);
    	txtDataC4 = (TextView) vista.findViewById(R.id.videoDataEmissio_c4);
    	
    	imgVideoC5 = (ImageView) vista.findViewById(R.id.videoImatge_c5);
    	imgPlayC5 = (ImageView) vista.findViewById(R.id.imagePlay_c5);
    	txtProgramC5 = (TextView) vista.findViewById(R.id.videoProgram_c5);
    	txtTitleC5 = (TextView) vista.findViewById(R.id.videoTitle_c5);
    	imgRellotgeC5 = (ImageView) vista.findViewById(R.id.imatgeRellotge_c5);
    	txtDuradaC5 = (TextView) vista.findViewById(R.id.videoDurada_c5);
    	txtDataC5 = (TextView) vista.findViewById(R.id.videoDataEmissio_c5);
	}
	
	@Override
	public void onClick(View v) 
	{
		// Box n maps to list index n-1, the same pairing populateValues uses when it fills the
		// boxes.
		switch (v.getId()) 
		{
			case R.id.layoutCaixa1:
				obrirActivityDetallVideo(arrayElements.get(0));
				break;
			case R.id.layoutCaixa2:
				obrirActivityDetallVideo(arrayElements.get(1));
				break;
			case R.id.layoutCaixa3:
				obrirActivityDetallVideo(arrayElements.get(2));
				break;
			case R.id.layoutCaixa4:
				obrirActivityDetallVideo(arrayElements.get(3));
				break;
			case R.id.layoutCaixa5:
				obrirActivityDetallVideo(arrayElements.get(4));
				break;
			default:
				break;
		}
	}
	
	private void populateValues() 
	{
		// Branches run from most items to fewest; with seven items the first branch runs and only
		// the first five are shown. Unused boxes become INVISIBLE rather than GONE, so the shown
		// boxes keep their positions in the layout.
		if (arrayElements.size() > 4)
		{
			layoutCaixa1.setVisibility(View.VISIBLE);
			layoutCaixa2.setVisibility(View.VISIBLE);
			layoutCaixa3.setVisibility(View.VISIBLE);
			layoutCaixa4.setVisibility(View.VISIBLE);
			layoutCaixa5.setVisibility(View.VISIBLE);
			
			populateCaixa1(arrayElements.get(0));
			populateCaixa2(arrayElements.get(1));
			populateCaixa3(arrayElements.get(2));
			populateCaixa4(arrayElements.get(3));
			populateCaixa5(arrayElements.get(4));
		}
		else if (arrayElements.size() > 3)		
		{
			// Exactly four items: only box 5 is hidden, and the second column keeps whatever
			// visibility the layout gave it.
			layoutCaixa1.setVisibility(View.VISIBLE);
			layoutCaixa2.setVisibility(View.VISIBLE);
			layoutCaixa3.setVisibility(View.VISIBLE);
			layoutCaixa4.setVisibility(View.VISIBLE);
			layoutCaixa5.setVisibility(View.INVISIBLE);
			
			populateCaixa1(arrayElements.get(0));
			populateCaixa2(arrayElements.get(1));
			populateCaixa3(arrayElements.get(2));
			populateCaixa4(arrayElements.get(3));
		}
		else if (arrayElements.size() > 2)		
		{
			layoutCaixa1.setVisibility(View.VISIBLE);
			layoutCaixa2.setVisibility(View.VISIBLE);
			layoutCaixa3.setVisibility(View.VISIBLE);
			layoutCaixa4.setVisibility(View.INVISIBLE);
			layoutCaixa5.setVisibility(View.INVISIBLE);
			// From three items down, the second column is taken out of the layout entirely; with
			// three items boxes 1 to 3 are filled and boxes 4 and 5 are hidden.
			layoutColumna2.setVisibility(View.GONE);
			
			populateCaixa1(arrayElements.get(0));
			populateCaixa2(arrayElements.get(1));
			populateCaixa3(arrayElements.get(2));
		}
		else if (arrayElements.size() > 1)		
		{
			layoutCaixa1.setVisibility(View.VISIBLE);
			layoutCaixa2.setVisibility(View.VISIBLE);
			layoutCaixa3.setVisibility(View.INVISIBLE);
			layoutCaixa4.setVisibility(View.INVISIBLE);
			layoutCaixa5.setVisibility(View.INVISIBLE);
			layoutColumna2.setVisibility(View.GONE);
			
			populateCaixa1(arrayElements.get(0));
			populateCaixa2(arrayElements.get(1));
		}
		else if (arrayElements.size() == 1)		
		{
			// A single item fills box 1 only.
			layoutCaixa1.setVisibility(View.VISIBLE);
			layoutCaixa2.setVisibility(View.INVISIBLE);
			layoutCaixa3.setVisibility(View.INVISIBLE);
			layoutCaixa4.setVisibility(View.INVISIBLE);
			layoutCaixa5.setVisibility(View.INVISIBLE);
			layoutColumna2.setVisibility(View.GONE);
			
			populateCaixa1(arrayElements.get(0));
		}
		else
		{
			// Empty list: all five boxes are hidden and nothing is filled, while the second column
			// is not changed.
			layoutCaixa1.setVisibility(View.INVISIBLE);
			layoutCaixa2.setVisibility(View.INVISIBLE);
			layoutCaixa3.setVisibility(View.INVISIBLE);
			layoutCaixa4.setVisibility(View.INVISIBLE);
			layoutCaixa5.setVisibility(View.INVISIBLE);
		}			
    }
	
	/**
	 * A null item leaves the box's views as the layout defined them. Otherwise getPrograma and
	 * getDurada must return non-null strings, because equals and length are called on them.
	 */
	private void populateCaixa1(PreferitDetails _preferit)
    {    	     	
    	if (_preferit != null)
    	{    		
    		String strNomPrograma = _preferit.getPrograma();
    		// An empty program name collapses its view with GONE so the title moves up; the view's
    		// previous text is left in place.
    		if (!strNomPrograma.equals(""))
    		{
    			txtProgramC1.setText(strNomPrograma);
    			txtProgramC1.setVisibility(View.VISIBLE);
    		}
    		else
    		{
    			txtProgramC1.setVisibility(View.GONE);
    		}
    		txtTitleC1.setText(_preferit.getTitol());
        	String strDurada = getDataFormatejada(_preferit.getDurada());
        	txtDuradaC1.setText(strDurada);
	    	// No emission date is shown by this fragment, so the date view is emptied and removed
	    	// from the layout for every box.
	    	txtDataC1.setText(""); 
	    	txtDataC1.setVisibility(View.GONE);
	    	// INVISIBLE keeps the icon's space when there is no duration, so the duration text
	    	// next to it stays where it is.
	    	if (!strDurada.equals(""))
        	{
	    		imgRellotgeC1.setVisibility(View.VISIBLE);
        	}
        	else
        	{
        		imgRellotgeC1.setVisibility(View.INVISIBLE);
        	}	        
	    	
	    	// Needs the fragment attached, since getActivity supplies the assets; this holds on
	    	// the path from onCreateView.
	    	Typeface tfBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueBold.otf");
            Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueRoman.otf");	    	
	    	txtProgramC1.setTypeface(tfRegular);
        	txtTitleC1.setTypeface(tfBold);
        	txtDuradaC1.setTypeface(tfRegular);
        	txtDataC1.setTypeface(tfRegular);
        	
    		// The thumbnail URL is stored as the image view's tag, then ImageManager is given both
    		// the URL and the view into which the image goes.
    		imgVideoC1.setTag(_preferit.getUrlImatge()); 
        	ImageManager.Current(getActivity().getApplicationContext()).displayImage(_preferit.getUrlImatge(), getActivity(), imgVideoC1, null);
    	}
    }
	
	/**
	 * Same steps as populateCaixa1, applied to the second box's views.
	 */
	private void populateCaixa2(PreferitDetails _preferit)
    {    	     	
    	if (_preferit != null)
    	{    		
    		String strNomPrograma = _preferit.getPrograma();
    		if (!strNomPrograma.equals(""))
    		{
    			txtProgramC2.setText(strNomPrograma);
    			txtProgramC2.setVisibility(View.VISIBLE);
    		}
    		else
    		{
    			txtProgramC2.setVisibility(View.GONE);
    		}
    		txtTitleC2.setText(_preferit.getTitol());
        	String strDurada = getDataFormatejada(_preferit.getDurada());
        	txtDuradaC2.setText(strDurada);
	    	txtDataC2.setText("");
	    	txtDataC2.setVisibility(View.GONE);
        	if (!strDurada.equals(""))
        	{
        		imgRellotgeC2.setVisibility(View.VISIBLE);
        	}
        	else
        	{
        		imgRellotgeC2.setVisibility(View.INVISIBLE);
        	}
        	
        	Typeface tfBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueBold.otf");
            Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueRoman.otf");	    	
	    	txtProgramC2.setTypeface(tfRegular);
        	txtTitleC2.setTypeface(tfBold);
        	txtDuradaC2.setTypeface(tfRegular);
        	txtDataC2.setTypeface(tfRegular);
        	
    		imgVideoC2.setTag(_preferit.getUrlImatge());
        	ImageManager.Current(getActivity().getApplicationContext()).displayImage(_preferit.getUrlImatge(), getActivity(), imgVideoC2, null);
    	}
    }
	
	/**
	 * Same steps as populateCaixa1, applied to the third box's views.
	 */
	private void populateCaixa3(PreferitDetails _preferit)
    {    	     	
    	if (_preferit != null)
    	{    		
    		String strNomPrograma = _preferit.getPrograma();
    		if (!strNomPrograma.equals(""))
    		{
    			txtProgramC3.setText(strNomPrograma);
    			txtProgramC3.setVisibility(View.VISIBLE);
    		}
    		else
    		{
    			txtProgramC3.setVisibility(View.GONE);
    		}
    		txtTitleC3.setText(_preferit.getTitol());
        	String strDurada = getDataFormatejada(_preferit.getDurada());        	
        	txtDuradaC3.setText(strDurada);
	    	txtDataC3.setText("");
	    	txtDataC3.setVisibility(View.GONE);
        	if (!strDurada.equals(""))
        	{
        		imgRellotgeC3.setVisibility(View.VISIBLE);
        	}
        	else
        	{
        		imgRellotgeC3.setVisibility(View.INVISIBLE);
        	}
        	
        	Typeface tfBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueBold.otf");
            Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueRoman.otf");	    	
	    	txtProgramC3.setTypeface(tfRegular);
        	txtTitleC3.setTypeface(tfBold);
        	txtDuradaC3.setTypeface(tfRegular);
        	txtDataC3.setTypeface(tfRegular);
        	
    		imgVideoC3.setTag(_preferit.getUrlImatge());
        	ImageManager.Current(getActivity().getApplicationContext()).displayImage(_preferit.getUrlImatge(), getActivity(), imgVideoC3, null);
    	}
    }
	
	/**
	 * Same steps as populateCaixa1, applied to the fourth box's views.
	 */
	private void populateCaixa4(PreferitDetails _preferit)
    {    	     	
    	if (_preferit != null)
    	{    		
    		String strNomPrograma = _preferit.getPrograma();
    		if (!strNomPrograma.equals(""))
    		{
    			txtProgramC4.setText(strNomPrograma);
    			txtProgramC4.setVisibility(View.VISIBLE);
    		}
    		else
    		{
    			txtProgramC4.setVisibility(View.GONE);
    		}
    		txtTitleC4.setText(_preferit.getTitol());
        	String strDurada = getDataFormatejada(_preferit.getDurada());
        	txtDuradaC4.setText(strDurada);
	    	txtDataC4.setText("");
	    	txtDataC4.setVisibility(View.GONE);
        	if (!strDurada.equals(""))
        	{
        		imgRellotgeC4.setVisibility(View.VISIBLE);
        	}
        	else
        	{
        		imgRellotgeC4.setVisibility(View.INVISIBLE);        		
        	}
        	
        	Typeface tfBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueBold.otf");
            Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueRoman.otf");	    	
	    	txtProgramC4.setTypeface(tfRegular);
        	txtTitleC4.setTypeface(tfBold);
        	txtDuradaC4.setTypeface(tfRegular);
        	txtDataC4.setTypeface(tfRegular);
        	
    		imgVideoC4.setTag(_preferit.getUrlImatge());
        	ImageManager.Current(getActivity().getApplicationContext()).displayImage(_preferit.getUrlImatge(), getActivity(), imgVideoC4, null);
    	}
    }
	
	/**
	 * Same steps as populateCaixa1, applied to the fifth box's views; it is reached only when the
	 * list holds five or more items.
	 */
	private void populateCaixa5(PreferitDetails _preferit)
    {    	     	
    	if (_preferit != null)
    	{    		
    		String strNomPrograma = _preferit.getPrograma();
    		if (!strNomPrograma.equals(""))
    		{
    			txtProgramC5.setText(strNomPrograma);
    			txtProgramC5.setVisibility(View.VISIBLE);
    		}
    		else
    		{
    			txtProgramC5.setVisibility(View.GONE);
    		}
    		txtTitleC5.setText(_preferit.getTitol());
        	String strDurada = getDataFormatejada(_preferit.getDurada());
        	txtDuradaC5.setText(strDurada);
	    	txtDataC5.setText("");
	    	txtDataC5.setVisibility(View.GONE);
        	if (!strDurada.equals(""))
        	{
        		imgRellotgeC5.setVisibility(View.VISIBLE);
        	}
        	else
        	{
        		imgRellotgeC5.setVisibility(View.INVISIBLE);
        	}
        	
        	Typeface tfBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueBold.otf");
            Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueRoman.otf");	    	
	    	txtProgramC5.setTypeface(tfRegular);
        	txtTitleC5.setTypeface(tfBold);
        	txtDuradaC5.setTypeface(tfRegular);
        	txtDataC5.setTypeface(tfRegular);
        	
    		imgVideoC5.setTag(_preferit.getUrlImatge());
        	ImageManager.Current(getActivity().getApplicationContext()).displayImage(_preferit.getUrlImatge(), getActivity(), imgVideoC5, null);
    	}
    }   
    
    /** Passa una durada "hh:mm:ss" a "hh.mm.ss", sense les hores si són "00" */
    private String getDataFormatejada(String _durada)
    {
    	// Expects a non-null string. Anything after the eighth character is dropped first, so
    	// "01:23:45.000" becomes "01:23:45" and then "01.23.45".
    	String strResultat = _durada;    	
    	if (strResultat.length() > 8)
    	{
    		strResultat = strResultat.substring(0, 8);
    	}
        // Every colon becomes a dot, so "00:03:20" turns into "00.03.20" before the hour check.
        strResultat = strResultat.replace(":", ".");                
		// Only strings longer than five characters lose a leading "00.", so "00.03.20" becomes
		// "03.20" while "00.05" stays as it is.
		if (strResultat.length() > 5)
		{
			if (strResultat.startsWith("00."))
			{
				strResultat = strResultat.substring(3, strResultat.length());
			}
		}
		// Three or more characters without any dot are not taken as a duration and give "", which
		// callers treat as no duration and hide the clock; "" and strings of up to two characters,
		// such as "12", are returned unchanged.
		if (strResultat.length() > 2)
		{
			if (!strResultat.contains("."))
			{
				strResultat = "";
			}
		}
		
    	return strResultat;
    }
    
    /**
     * Opens the tablet detail screen for one favourite; the only extra carried is the favourite's
     * id under the key "VideoID".
     */
    private void obrirActivityDetallVideo(PreferitDetails preferit)
    {
        Intent i = new Intent(getActivity(), VideoDetailActivityTablet.class);
        Bundle b = new Bundle();        
        b.putString("VideoID", preferit.getPreferitID());
        i.putExtras(b);
        startActivity(i);
    }    
}
