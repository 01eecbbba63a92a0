/*
 * Shows up to four program entries from an argument list as a row of clickable boxes on a tablet
 * layout. onCreateView reads the list and an origin tag from the arguments. initControls then
 * binds the four boxes and their child views, and populateValues fills one box per element while
 * hiding the rest. Each box is drawn either as a text header or as a title with an image chosen by
 * a size key. A tap on box N opens the video list for element N-1 and forwards the origin tag;
 * onDestroy detaches drawable callbacks across the whole view tree.
 */
package cat.tv3.eng.tresac.Fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.ImageManager;
import cat.tv3.eng.tresac.Classes.classesBase.ElementLlistatProgrames;
import cat.tv3.eng.tresac.Classes.classesBase.ImatgeVideo;
import cat.tv3.eng.tresac.ProgramVideoListActivityTablet;
import cat.tv3.eng.tresac.R;

import java.util.ArrayList;

/**
 * Box k (1 to 4) shows element k-1 of arrayElements both when it is filled and when it is tapped,
 * so the index mapping in populateValues and in onClick must stay in step.
 */
public class ProgramListBlocFragment extends Fragment implements View.OnClickListener {

	/**
	 * Root view inflated in onCreateView; every child lookup goes through it, and unbindDrawables
	 * walks it on destroy.
	 */
	private View vista;
	private RelativeLayout layoutCaixa1, layoutCaixa2, layoutCaixa3, layoutCaixa4;
	private ImageView imgVideoC1, imgVideoC2, imgVideoC3, imgVideoC4;
	private TextView txtProgramC1, txtProgramC2, txtProgramC3, txtProgramC4, txtCapcaleraC1, txtCapcaleraC2, txtCapcaleraC3, txtCapcaleraC4;
	/**
	 * Read from the "arrayElements" argument, and only its first four entries are used. It must be
	 * set before populateValues and onClick read it.
	 */
	private ArrayList<ElementLlistatProgrames> arrayElements;
	private Typeface tfBold, tfRegular;
	/**
	 * Size key preferred when picking a box image: an image whose getSize equals it is chosen over
	 * the first image in the list.
	 */
	private String strMidaImatge = "400x80";
	/**
	 * Read from the arguments and used here only to be forwarded, under the same key, to
	 * ProgramVideoListActivityTablet.
	 */
	private String listTypeOrigin;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflated first because initControls finds its child views inside this view.
		vista = inflater.inflate(R.layout.program_list_item_bloc_tablet, container, false);

		Bundle args = getArguments();
		if (args != null)
		{
			arrayElements = args.getParcelableArrayList("arrayElements");
			listTypeOrigin = args.getString("listTypeOrigin");
		}

		// initControls must run before populateValues, because the populate methods write to the
		// views it looks up.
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

		// Any exception thrown while tearing down the view tree is caught and ignored, so
		// onDestroy completes after super.onDestroy.
		try
		{
			unbindDrawables(vista);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Depth-first walk: clears each background drawable's callback so it no longer points back to
	 * its view, recurses into the children, then empties the group.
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
			// AdapterView throws UnsupportedOperationException from removeAllViews, so those
			// groups keep their children and only their drawables are detached.
			if (!(view instanceof AdapterView<?>))
			{
				((ViewGroup) view).removeAllViews();
			}
		}
	}

	private void initControls()
	{
		// Fonts are loaded from assets on every onCreateView, and getActivity() requires the
		// fragment to be attached at this point.
		tfBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueBold.otf");
		tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueRoman.otf");

		// Each box forwards its taps to this fragment's onClick, which tells the boxes apart by
		// view id.
		layoutCaixa1 = (RelativeLayout) vista.findViewById(R.id.layoutCaixa1);
		layoutCaixa1.setOnClickListener(this);
		layoutCaixa2 = (RelativeLayout) vista.findViewById(R.id.layoutCaixa2);
		layoutCaixa2.setOnClickListener(this);
		layoutCaixa3 = (RelativeLayout) vista.findViewById(R.id.layoutCaixa3);
		layoutCaixa3.setOnClickListener(this);
		layoutCaixa4 = (RelativeLayout) vista.findViewById(R.id.layoutCaixa4);
		layoutCaixa4.setOnClickListener(this);

		imgVideoC1 = (ImageView) vista.findViewById(R.id.videoImatge_c1);
		txtProgramC1 = (TextView) vista.findViewById(R.id.videoProgram_c1);
		txtCapcaleraC1 = (TextView) vista.findViewById(R.id.videoProgram_capcalera1);

		imgVideoC2 = (ImageView) vista.findViewById(R.id.videoImatge_c2);
		txtProgramC2 = (TextView) vista.findViewById(R.id.videoProgram_c2);
		txtCapcaleraC2 = (TextView) vista.findViewById(R.id.videoProgram_capcalera2);

		imgVideoC3 = (ImageView) vista.findViewById(R.id.videoImatge_c3);
		txtProgramC3 = (TextView) vista.findViewById(R.id.videoProgram_c3);
		txtCapcaleraC3 = (TextView) vista.findViewById(R.id.videoProgram_capcalera3);

		imgVideoC4 = (ImageView) vista.findViewById(R.id.videoImatge_c4);
		txtProgramC4 = (TextView) vista.findViewById(R.id.videoProgram_c4);
		txtCapcaleraC4 = (TextView) vista.findViewById(R.id.videoProgram_capcalera4);

		// Only the header texts get the bold face here; the program titles get it inside each
		// populateCaixa method.
		txtCapcaleraC1.setTypeface(tfBold);
		txtCapcaleraC2.setTypeface(tfBold);
		txtCapcaleraC3.setTypeface(tfBold);
		txtCapcaleraC4.setTypeface(tfBold);
	}

	@Override
	public void onClick(View v)
	{
		// Maps box id to list index: layoutCaixa1 to 0, up to layoutCaixa4 to 3, in the same order
		// populateValues fills the boxes.
		switch (v.getId())
		{
			case R.id.layoutCaixa1:
				obrirDetallPrograma(arrayElements.get(0));
				break;
			case R.id.layoutCaixa2:
				obrirDetallPrograma(arrayElements.get(1));
				break;
			case R.id.layoutCaixa3:
				obrirDetallPrograma(arrayElements.get(2));
				break;
			case R.id.layoutCaixa4:
				obrirDetallPrograma(arrayElements.get(3));
				break;
		}
	}

	/**
	 * Shows one box per element, up to four. Boxes beyond the list length become INVISIBLE rather
	 * than GONE, so they keep their space and the visible boxes keep their positions. For example,
	 * two elements make boxes 1 and 2 visible and filled, while boxes 3 and 4 are invisible and
	 * left untouched.
	 */
	private void populateValues()
	{
		// With more than four elements, only the first four are shown and the rest are ignored.
		if (arrayElements.size() > 3)
		{
			layoutCaixa1.setVisibility(View.VISIBLE);
			layoutCaixa2.setVisibility(View.VISIBLE);
			layoutCaixa3.setVisibility(View.VISIBLE);
			layoutCaixa4.setVisibility(View.VISIBLE);

			populateCaixa1(arrayElements.get(0));
			populateCaixa2(arrayElements.get(1));
			populateCaixa3(arrayElements.get(2));
			populateCaixa4(arrayElements.get(3));
		}
		else
		{
			if (arrayElements.size() > 2)
			{
				layoutCaixa1.setVisibility(View.VISIBLE);
				layoutCaixa2.setVisibility(View.VISIBLE);
				layoutCaixa3.setVisibility(View.VISIBLE);
				layoutCaixa4.setVisibility(View.INVISIBLE);

				populateCaixa1(arrayElements.get(0));
				populateCaixa2(arrayElements.get(1));
				populateCaixa3(arrayElements.get(2));
			}
			else
			{
				if (arrayElements.size() > 1)
				{
					layoutCaixa1.setVisibility(View.VISIBLE);
					layoutCaixa2.setVisibility(View.VISIBLE);
					layoutCaixa3.setVisibility(View.INVISIBLE);
					layoutCaixa4.setVisibility(View.INVISIBLE);

					populateCaixa1(arrayElements.get(0));
					populateCaixa2(arrayElements.get(1));
				}
				else
				{
					if (arrayElements.size() == 1)
					{
						layoutCaixa1.setVisibility(View.VISIBLE);
						layoutCaixa2.setVisibility(View.INVISIBLE);
						layoutCaixa3.setVisibility(View.INVISIBLE);
						layoutCaixa4.setVisibility(View.INVISIBLE);

						populateCaixa1(arrayElements.get(0));
					}
					else
					{
						/* no hi ha cap video */
						layoutCaixa1.setVisibility(View.INVISIBLE);
						layoutCaixa2.setVisibility(View.INVISIBLE);
						layoutCaixa3.setVisibility(View.INVISIBLE);
						layoutCaixa4.setVisibility(View.INVISIBLE);
					}
				}
			}
		}

	}

	/**
	 * Fills box 1 in one of two modes, chosen by checkIfIsCapcalera on the title. Header mode
	 * shows only the title in the header text over a plain background. Otherwise the box shows the
	 * title in bold, a selector background and an image. A null element leaves the box as it was.
	 */
	@SuppressLint("NewApi")
	private void populateCaixa1(ElementLlistatProgrames _programa)
	{
		if (_programa != null)
		{
			String strNomPrograma = _programa.getTitol();

			if (checkIfIsCapcalera(strNomPrograma))
			{
				imgVideoC1.setVisibility(ImageView.GONE);
				txtProgramC1.setVisibility(TextView.GONE);
				txtCapcaleraC1.setVisibility(TextView.VISIBLE);
				txtCapcaleraC1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				txtCapcaleraC1.setText(strNomPrograma);
				layoutCaixa1.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.background_caixa_video));
			}
			else
			{

				imgVideoC1.setVisibility(ImageView.VISIBLE);
				txtProgramC1.setVisibility(TextView.VISIBLE);
				txtCapcaleraC1.setVisibility(TextView.GONE);
				layoutCaixa1.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.tblt_llistat_videos_item_background_selector));

				// An empty title hides the title view instead of showing blank text.
				if (!strNomPrograma.equals(""))
				{
					txtProgramC1.setText(strNomPrograma);
					txtProgramC1.setVisibility(TextView.VISIBLE);
				}
				else
				{
					txtProgramC1.setVisibility(TextView.GONE);
				}
				txtProgramC1.setTypeface(tfBold);

				// Every image whose size equals strMidaImatge is checked, and the last match is
				// kept because the loop never stops early. With no match the first image is used,
				// and with no images an empty ImatgeVideo is used so that getUrl can still be
				// called.
				ImatgeVideo imatge = null;
				for (ImatgeVideo imatgeItem : _programa.getDadesImatges())
				{
					if (imatgeItem.getSize().equals(strMidaImatge)) imatge = imatgeItem;
				}

				if (imatge == null)
				{
					if (_programa.getDadesImatges().size() > 0)
					{
						imatge = _programa.getDadesImatges().get(0);
					}
					else
					{
						imatge = new ImatgeVideo();
					}
				}

				// The view's tag is set to the requested URL before ImageManager is asked to load
				// that URL into this view.
				imgVideoC1.setTag(imatge.getUrl());
				ImageManager.Current(getActivity().getApplicationContext()).displayImageProgramTablet(imatge.getUrl(), getActivity(), imgVideoC1, null);
			}
		}
	}

	/**
	 * Same steps as populateCaixa1 for box 2, except that header mode hides the image as
	 * INVISIBLE, keeping its space, where box 1 uses GONE.
	 */
	@SuppressLint("NewApi")
	private void populateCaixa2(ElementLlistatProgrames _programa)
	{
		if (_programa != null)
		{
			String strNomPrograma = _programa.getTitol();

			if (checkIfIsCapcalera(strNomPrograma))
			{
				imgVideoC2.setVisibility(ImageView.INVISIBLE);
				txtProgramC2.setVisibility(TextView.GONE);
				txtCapcaleraC2.setVisibility(TextView.VISIBLE);
				txtCapcaleraC2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				txtCapcaleraC2.setText(strNomPrograma);
				layoutCaixa2.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.background_caixa_video));
			}
			else
			{

				imgVideoC2.setVisibility(ImageView.VISIBLE);
				txtProgramC2.setVisibility(TextView.VISIBLE);
				txtCapcaleraC2.setVisibility(TextView.GONE);
				layoutCaixa2.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.tblt_llistat_videos_item_background_selector));

				if (!strNomPrograma.equals(""))
				{
					txtProgramC2.setText(strNomPrograma);
					txtProgramC2.setVisibility(TextView.VISIBLE);
				}
				else
				{
					txtProgramC2.setVisibility(TextView.GONE);
				}
				txtProgramC2.setTypeface(tfBold);

				ImatgeVideo imatge = null;
				for (ImatgeVideo imatgeItem : _programa.getDadesImatges())
				{
					if (imatgeItem.getSize().equals(strMidaImatge)) imatge = imatgeItem;
				}

				if (imatge == null)
				{
					if (_programa.getDadesImatges().size() > 0)
					{
						imatge = _programa.getDadesImatges().get(0);
					}
					else
					{
						imatge = new ImatgeVideo();
					}
				}

				imgVideoC2.setTag(imatge.getUrl());
				ImageManager.Current(getActivity().getApplicationContext()).displayImageProgramTablet(imatge.getUrl(), getActivity(), imgVideoC2, null);
			}
		}
	}

	/**
	 * Same steps as populateCaixa2, applied to box 3.
	 */
	@SuppressLint("NewApi")
	private void populateCaixa3(ElementLlistatProgrames _programa)
	{
		if (_programa != null)
		{
			String strNomPrograma = _programa.getTitol();

			if (checkIfIsCapcalera(strNomPrograma))
			{
				imgVideoC3.setVisibility(ImageView.INVISIBLE);
				txtProgramC3.setVisibility(TextView.GONE);
				txtCapcaleraC3.setVisibility(TextView.VISIBLE);
				txtCapcaleraC3.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				txtCapcaleraC3.setText(strNomPrograma);
				layoutCaixa3.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.background_caixa_video));
			}
			else
			{

				imgVideoC3.setVisibility(ImageView.VISIBLE);
				txtProgramC3.setVisibility(TextView.VISIBLE);
				txtCapcaleraC3.setVisibility(TextView.GONE);
				layoutCaixa3.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.tblt_llistat_videos_item_background_selector));

				if (!strNomPrograma.equals(""))
				{
					txtProgramC3.setText(strNomPrograma);
					txtProgramC3.setVisibility(TextView.VISIBLE);
				}
				else
				{
					txtProgramC3.setVisibility(TextView.GONE);
				}
				txtProgramC3.setTypeface(tfBold);

				ImatgeVideo imatge = null;
				for (ImatgeVideo imatgeItem : _programa.getDadesImatges())
				{
					if (imatgeItem.getSize().equals(strMidaImatge)) imatge = imatgeItem;
				}

				if (imatge == null)
				{
					if (_programa.getDadesImatges().size() > 0)
					{
						imatge = _programa.getDadesImatges().get(0);
					}
					else
					{
						imatge = new ImatgeVideo();
					}
				}

				imgVideoC3.setTag(imatge.getUrl());
				ImageManager.Current(getActivity().getApplicationContext()).displayImageProgramTablet(imatge.getUrl(), getActivity(), imgVideoC3, null);
			}
		}
	}

	/**
	 * Same steps as populateCaixa2, applied to box 4.
	 */
	@SuppressLint("NewApi")
	private void populateCaixa4(ElementLlistatProgrames _programa)
	{
		if (_programa != null)
		{
			String strNomPrograma = _programa.getTitol();

			if (checkIfIsCapcalera(strNomPrograma))
			{
				imgVideoC4.setVisibility(ImageView.INVISIBLE);
				txtProgramC4.setVisibility(TextView.GONE);
				txtCapcaleraC4.setVisibility(TextView.VISIBLE);
				txtCapcaleraC4.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				txtCapcaleraC4.setText(strNomPrograma);
				layoutCaixa4.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.background_caixa_video));
			}
			else
			{

				imgVideoC4.setVisibility(ImageView.VISIBLE);
				txtProgramC4.setVisibility(TextView.VISIBLE);
				txtCapcaleraC4.setVisibility(TextView.GONE);
				layoutCaixa4.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.tblt_llistat_videos_item_background_selector));

				if (!strNomPrograma.equals(""))
				{
					txtProgramC4.setText(strNomPrograma);
					txtProgramC4.setVisibility(TextView.VISIBLE);
				}
				else
				{
					txtProgramC4.setVisibility(TextView.GONE);
				}
				txtProgramC4.setTypeface(tfBold);

				ImatgeVideo imatge = null;
				for (ImatgeVideo imatgeItem : _programa.getDadesImatges())
				{
					if (imatgeItem.getSize().equals(strMidaImatge)) imatge = imatgeItem;
				}

				if (imatge == null)
				{
					if (_programa.getDadesImatges().size() > 0)
					{
						imatge = _programa.getDadesImatges().get(0);
					}
					else
					{
						imatge = new ImatgeVideo();
					}
				}

				imgVideoC4.setTag(imatge.getUrl());
				ImageManager.Current(getActivity().getApplicationContext()).displayImageProgramTablet(imatge.getUrl(), getActivity(), imgVideoC4, null);
			}
		}
	}

	/**
	 * Returns true only for an exact, case-sensitive match with one of eleven fixed labels, from
	 * "#" and "AB" through "VWXYZ". For example, "AB" matches while "ab" and "ABC" do not.
	 * Matching entries are drawn as headers with no image.
	 */
	private boolean checkIfIsCapcalera(String strNomPrograma)
	{
		boolean resultat = false;

		if (strNomPrograma.equals("#") || strNomPrograma.equals("AB") || strNomPrograma.equals("CD") || strNomPrograma.equals("E")
				|| strNomPrograma.equals("FG") || strNomPrograma.equals("HIJK") || strNomPrograma.equals("L") || strNomPrograma.equals("MNOP")
				|| strNomPrograma.equals("QRS") || strNomPrograma.equals("TU") || strNomPrograma.equals("VWXYZ"))
		{
			resultat = true;
		}

		return resultat;
	}

	/**
	 * Shortens a time string in four steps: cut it to eight characters, turn colons into dots,
	 * drop a leading "00." when the result is longer than five characters, and blank any result
	 * over two characters that has no dot. For example, "00:12:34" becomes "00.12.34" and then
	 * "12.34"; "1234" becomes ""; "12" stays "12".
	 */
	private String getDataFormatejada(String _durada)
	{
		String strResultat = _durada;
		/* Reduïm la durada */
		if (strResultat.length() > 8) strResultat = strResultat.substring(0, 8);

		strResultat = strResultat.replace(":", ".");

		if (strResultat.length() > 5)
		{
			if (strResultat.startsWith("00."))
			{
				/* treiem les 2 primeres zeros */
				strResultat = strResultat.substring(3, strResultat.length());
			}
		}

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
	 * Does nothing when the element's ID contains "separador_". Otherwise it opens the program's
	 * video list and passes the ID, the related ID, the title, the origin tag, an image URL and
	 * teAlertes set to false.
	 */
	private void obrirDetallPrograma(ElementLlistatProgrames _programa)
	{
		if (!_programa.getProgramaID().contains("separador_"))
		{
			Intent i = new Intent(getActivity(), ProgramVideoListActivityTablet.class);

			Bundle b = new Bundle();
			b.putString("ProgramaID",  _programa.getProgramaID());
			b.putString("ProgramaIDRelacionats", _programa.getProgramaIDRel());
			b.putString("ProgramaNom", _programa.getTitol());
			b.putString("listTypeOrigin", listTypeOrigin);

			ImatgeVideo imatge = null;
			for (ImatgeVideo imatgeItem : _programa.getDadesImatges())
			{
				// Uses the literal "400x80", which has the same value as strMidaImatge; changing
				// one does not change the other.
				if (imatgeItem.getSize().equals("400x80")) imatge = imatgeItem;
			}

			if (imatge == null)
			{
				if (_programa.getDadesImatges().size() > 0)
				{
					imatge = _programa.getDadesImatges().get(0);
				}
				else
				{
					imatge = new ImatgeVideo();
				}
			}

			b.putString("ProgramaImatgeUrl", imatge.getUrl());
			b.putBoolean("teAlertes", false);

			i.putExtras(b);
			startActivity(i);
		}
	}

}
