/*
 * Shows a tablet list block of up to two videos in side-by-side boxes and opens a detail screen
 * when a box is tapped. The videos and display options come from the fragment arguments.
 * onCreateView inflates the layout and reads those arguments, then runs initControls before
 * populateValues, because the populate methods write into the views that initControls looks up.
 * Each box shows the program name, the title, a shortened duration with a clock icon, the date,
 * the last image of the video and, optionally, a running number. onDestroy walks the inflated tree
 * to detach background drawables and empty its view groups.
 */
package cat.tv3.eng.tresac.Fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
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

public class VideoListBlocType2Fragment extends Fragment implements View.OnClickListener {

	/**
	 * Matches the two boxes that populateValues can fill.
	 */
	public static int NUM_ELEMENTS = 2; // Nombre d'elements que conte cada bloc
	
	/**
	 * When true, box 1 shows intStartNumVideo and box 2 shows intStartNumVideo + 1, so a
	 * "firstNum" of 5 gives 5 and 6.
	 */
	boolean showNumVideo = false;
	int intStartNumVideo = 1;
	
	/**
	 * Set only from the "arrayElements" argument; populateValues calls size() on it and onClick
	 * indexes into it, so that argument must be supplied.
	 */
	private ArrayList<ElementLlistatVideos> arrayElements; // Array amb els dos
															// elements

	private LinearLayout layoutColumna1;
	private LinearLayout layoutCaixa1; // Caixa element 1
	private LinearLayout layoutCaixa2; // Caixa element 2

	// Controls Caixa 1
	private ImageView imgVideoC1; // Imatge del video
	private ImageView imgPlayC1; // Imatge play
	private LinearLayout layoutNumVideoC1;
	private TextView txtNumVideoC1;
	private TextView txtProgramC1; // Program
	private TextView txtTitleC1; // Titol
	private ImageView imgRellotgeC1; // Icona del rellotge
	private TextView txtDuradaC1; // Durada del video
	private TextView txtDataC1; // Data del video

	// Controls Caixa 2
	private ImageView imgVideoC2; // Imatge del video
	private ImageView imgPlayC2; // Imatge play
	private LinearLayout layoutNumVideoC2;
	private TextView txtNumVideoC2;
	private TextView txtProgramC2; // Program
	private TextView txtTitleC2; // Titol
	private ImageView imgRellotgeC2; // Icona del rellotge
	private TextView txtDuradaC2; // Durada del video
	private TextView txtDataC2; // Data del video

	/**
	 * Root of the inflated layout, kept so initControls can find children in it and onDestroy can
	 * unbind it.
	 */
	private View vista;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		vista = inflater.inflate(R.layout.video_list_item_bloc_2_tablet,
				container, false);

		// Each key is read only if present, so a missing key keeps the field default: no numbers,
		// counting from 1.
		Bundle args = getArguments();
		if (args != null) {
			if (args.containsKey("arrayElements")) {
				arrayElements = args.getParcelableArrayList("arrayElements");
			}
			if (args.containsKey("showNumVideo"))
				showNumVideo = args.getBoolean("showNumVideo");
			if (args.containsKey("firstNum"))
				intStartNumVideo = args.getInt("firstNum");
		}
		// Order matters: the populate methods use the view fields that initControls assigns.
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
	        // Any exception thrown while unbinding is caught and ignored, so teardown still
	        // completes.
	        unbindDrawables(vista);  
	    } catch (Exception e) {
	        
	    }

	}

	// Allibera els callbacks dels fons i buida les vistes recursivament
	private void unbindDrawables(View view) {
	    // Clearing the callback drops the drawable's reference back to its view.
	    if (view.getBackground() != null) {
	    	view.getBackground().setCallback(null);
	    }
	    if (view instanceof ViewGroup) {
	        // Children are visited before removal, so every descendant's background is detached,
	        // not just the root's.
	        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
	            unbindDrawables(((ViewGroup) view).getChildAt(i));
	        }
	        // AdapterView throws UnsupportedOperationException from removeAllViews, so its
	        // children are left in place.
	        if (!(view instanceof AdapterView<?>)) {
	        	((ViewGroup) view).removeAllViews();
	        }
            
	    }
	}

	/**
	 * Inicialitza els controls per poder utilitzar-los al llarg de la execucio
	 * del fragment Segons l'id del fitxer
	 * "res/layout/video_list_item_bloc_2_tablet.xml"
	 */
	private void initControls() {

		// Inicialitza la columna
		layoutColumna1 = (LinearLayout) vista.findViewById(R.id.columna1);
		
		// Inicialitza les caixes
		layoutCaixa1 = (LinearLayout) vista.findViewById(R.id.layoutCaixa1);
		// Both boxes share this fragment as listener; onClick picks the element by the tapped
		// view's id.
		layoutCaixa1.setOnClickListener(this);
		
		layoutCaixa2 = (LinearLayout) vista.findViewById(R.id.layoutCaixa2);
		layoutCaixa2.setOnClickListener(this);
		
		// Inicialitza els controls de la caixa 1
		imgVideoC1 = (ImageView) vista.findViewById(R.id.videoImatge_c1);
		imgPlayC1 = (ImageView) vista.findViewById(R.id.imagePlay_c1);
		layoutNumVideoC1 = (LinearLayout) vista.findViewById(R.id.numVideoLayout_c1);
		txtNumVideoC1 = (TextView) vista.findViewById(R.id.numVideoText_c1);
		txtProgramC1 = (TextView) vista.findViewById(R.id.videoProgram_c1);
		txtTitleC1 = (TextView) vista.findViewById(R.id.videoTitle_c1);
		imgRellotgeC1 = (ImageView) vista.findViewById(R.id.imatgeRellotge_c1);
		txtDuradaC1 = (TextView) vista.findViewById(R.id.videoDurada_c1);
		txtDataC1 = (TextView) vista.findViewById(R.id.videoDataEmissio_c1);

		// Inicialitza els controls de la caixa 2
		imgVideoC2 = (ImageView) vista.findViewById(R.id.videoImatge_c2);
		imgPlayC2 = (ImageView) vista.findViewById(R.id.imagePlay_c2);
		layoutNumVideoC2 = (LinearLayout) vista.findViewById(R.id.numVideoLayout_c2);
		txtNumVideoC2 = (TextView) vista.findViewById(R.id.numVideoText_c2);
		txtProgramC2 = (TextView) vista.findViewById(R.id.videoProgram_c2);
		txtTitleC2 = (TextView) vista.findViewById(R.id.videoTitle_c2);
		imgRellotgeC2 = (ImageView) vista.findViewById(R.id.imatgeRellotge_c2);
		txtDuradaC2 = (TextView) vista.findViewById(R.id.videoDurada_c2);
		txtDataC2 = (TextView) vista.findViewById(R.id.videoDataEmissio_c2);

	}

	/**
	 * Posar en el layout els corresponents valors extrets dels elements
	 * de la classe ElementLlistatVideos
	 */
	private void populateValues() {

		
		// With more than two elements only the first two are shown. With exactly one, box 2 is
		// INVISIBLE rather than GONE, so it keeps its space and box 1 keeps its place. With none,
		// both boxes are hidden.
		if (arrayElements.size() > 1) {
			layoutCaixa1.setVisibility(View.VISIBLE);
			layoutCaixa2.setVisibility(View.VISIBLE);

			populateCaixa1(arrayElements.get(0));
			
			
			populateCaixa2(arrayElements.get(1));
			
		} else if (arrayElements.size() == 1) {
			layoutCaixa1.setVisibility(View.VISIBLE);
			layoutCaixa2.setVisibility(View.INVISIBLE);
			populateCaixa1(arrayElements.get(0));
		} else {
			layoutCaixa1.setVisibility(View.INVISIBLE);
			layoutCaixa2.setVisibility(View.INVISIBLE);
		}
}

	private void populateCaixa1(ElementLlistatVideos _video) {
		if (_video != null) {
			
			String strNomPrograma = _video.getNomPrograma();
			// An empty program name hides the label with GONE, so it takes no space. A null name
			// would throw here.
			if (!strNomPrograma.equals(""))
			{
				txtProgramC1.setText(strNomPrograma);
				txtProgramC1.setVisibility(View.VISIBLE);
			}
			else
			{
				txtProgramC1.setVisibility(View.GONE);
			}
			
			
			txtTitleC1.setText(_video.getTitol());

			// The reformatted duration decides the clock icon: an empty result hides the icon but
			// keeps its space.
			String strDurada = getDataFormatejada(_video.getDurada());
			txtDuradaC1.setText(strDurada);

			txtDataC1.setText(_video.getData());
			if (strDurada.equals("")) {
				imgRellotgeC1.setVisibility(View.INVISIBLE);
			} else {
				imgRellotgeC1.setVisibility(View.VISIBLE);
			}

			// Aplicar el tipus de font a la vista
			Typeface tfBold = Typeface.createFromAsset(
					getActivity().getAssets(), "fonts/HelveticaNeueBold.otf");
			// Both typefaces are loaded from assets on every call through getActivity(), so the
			// fragment must be attached when this runs.
			Typeface tfRegular = Typeface.createFromAsset(
					getActivity().getAssets(), "fonts/HelveticaNeueRoman.otf");

			txtProgramC1.setTypeface(tfRegular);
			txtTitleC1.setTypeface(tfBold);
			txtDuradaC1.setTypeface(tfRegular);
			txtDataC1.setTypeface(tfRegular);

			// Only the last image in the list is used; with three images, index 2 is shown.
			if (_video.getDadesImatges() != null
					&& _video.getDadesImatges().size() > 0) {
				ImatgeVideo imatge = (ImatgeVideo) _video.getDadesImatges().get(
						_video.getDadesImatges().size() - 1);

				imgVideoC1.setTag(imatge.getUrl());

				ImageManager
						.Current(getActivity().getApplicationContext())
						.displayImage(imatge.getUrl(), getActivity(), imgVideoC1,
								null);
			}
			if(showNumVideo)
			{
				layoutNumVideoC1.setVisibility(View.VISIBLE);
				// Box 1 shows the starting number unchanged.
				txtNumVideoC1.setText(String.valueOf(intStartNumVideo));
			}else
			{
				layoutNumVideoC1.setVisibility(View.GONE);
			}
		}
		
	}

	/**
	 * Does the same as populateCaixa1 for the box 2 views, except that its number is
	 * intStartNumVideo + 1.
	 */
	private void populateCaixa2(ElementLlistatVideos _video) {
		if (_video != null) {
			String strNomPrograma = _video.getNomPrograma();
			if (!strNomPrograma.equals(""))
			{
				txtProgramC2.setText(strNomPrograma);
				txtProgramC2.setVisibility(View.VISIBLE);
			}
			else
			{
				txtProgramC2.setVisibility(View.GONE);
			}
			
			txtTitleC2.setText(_video.getTitol());

			String strDurada = getDataFormatejada(_video.getDurada());
			txtDuradaC2.setText(strDurada);

			txtDataC2.setText(_video.getData());
			if (strDurada.equals("")) {
				imgRellotgeC2.setVisibility(View.INVISIBLE);
			} else {
				imgRellotgeC2.setVisibility(View.VISIBLE);
			}

			// Aplicar el tipus de font a la vista
			Typeface tfBold = Typeface.createFromAsset(
					getActivity().getAssets(), "fonts/HelveticaNeueBold.otf");
			Typeface tfRegular = Typeface.createFromAsset(
					getActivity().getAssets(), "fonts/HelveticaNeueRoman.otf");

			txtProgramC2.setTypeface(tfRegular);
			txtTitleC2.setTypeface(tfBold);
			txtDuradaC2.setTypeface(tfRegular);
			txtDataC2.setTypeface(tfRegular);

			if (_video.getDadesImatges() != null
					&& _video.getDadesImatges().size() > 0) {
				ImatgeVideo imatge = (ImatgeVideo) _video.getDadesImatges().get(
						_video.getDadesImatges().size() - 1);

				imgVideoC2.setTag(imatge.getUrl());

				ImageManager
						.Current(getActivity().getApplicationContext())
						.displayImage(imatge.getUrl(), getActivity(), imgVideoC2,
								null);
			}
			
			if(showNumVideo)
			{
				layoutNumVideoC2.setVisibility(View.VISIBLE);
				// Box 2 is always numbered one past box 1.
				txtNumVideoC2.setText(String.valueOf(intStartNumVideo+1));
			}else
			{
				layoutNumVideoC2.setVisibility(View.GONE);
			}
		}
		
	}

	/**
	 * Formateja una cadena amb durada que segueix el formate
	 * 00:00:00.000 a 00.00
	 * 
	 * @param _durada
	 *            Cadena amb la durada sense formatar
	 * @return Retorna una cadena amb la nueva durada formatada La cadena
	 *         retornada es buida si l'entrada es una cadena buida
	 */
	private String getDataFormatejada(String _durada) {

		// Example: "00:12:34.000" is cut to "00:12:34", becomes "00.12.34", then loses its zero
		// hour to give "12.34". "01:02:03.500" becomes "01.02.03". A null input would throw on
		// length().
		String strResultat = _durada;

		// Keeping 8 characters drops the fractional part of an hh:mm:ss.fff value.
		if (strResultat.length() > 8)
			strResultat = strResultat.substring(0, 8);

		strResultat = strResultat.replace(":", ".");

		// The hour is removed only when it is zero and something follows it, so "00.12" of length
		// 5 is kept as it is.
		if (strResultat.length() > 5 && strResultat.startsWith("00.")) {
			strResultat = strResultat.substring(3, strResultat.length());
		}

		// A value longer than two characters with no separator is treated as no duration: "123"
		// becomes "", which hides the clock icon, while "45" is kept.
		if (strResultat.length() > 2 && !strResultat.contains(".")) {
			strResultat = "";
		}

		return strResultat;
	}
	
	@Override
	public void onClick( View v )
	{
		// Box 1 maps to index 0 and box 2 to index 1. Box 2 is visible only when there are at
		// least two elements.
		switch ( v.getId() )
		{
			case R.id.layoutCaixa1:
				Log.d("TV3", "CAIXA1");
				obrirActivityDetallVideo(arrayElements.get(0));
				break;
			case R.id.layoutCaixa2:
				Log.d("TV3", "CAIXA2");
				obrirActivityDetallVideo(arrayElements.get(1));
				break;
		}
	}
	
	/**
	 * Passes the video's fields one by one as string extras, plus PreviousIsHome set to true,
	 * instead of passing the element object itself.
	 */
	private void obrirActivityDetallVideo( ElementLlistatVideos video ) {
		Intent i = new Intent( getActivity(), VideoDetailActivityTablet.class );

		// Enviem totes les dades necesaries a classe VideoDetailActivityTablet
		// per a construir el video de tipus "ElementLlistatVideos"
		Bundle b = new Bundle();

		b.putString( "VideoID", video.getItemID() );
		b.putString( "VideoTitol", video.getTitol() );
		b.putString( "VideoData", video.getData() );
		b.putString( "VideoDurada", video.getDurada() );
		b.putString( "VideoEntradeta", video.getEntradeta() );
		b.putString( "VideoCodiEticId", video.getCodiEticIdName() );
		b.putBoolean( "PreviousIsHome", true );

		i.putExtras( b );

		startActivity( i );
	}
}
