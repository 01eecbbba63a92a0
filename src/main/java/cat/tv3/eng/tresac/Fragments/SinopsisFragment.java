/*
 * Shows one programme's synopsis in a dialog. onCreateDialog restores the Programa, channel id and
 * date from the arguments, inflates and fills the synopsis view, and places it in the frame of a
 * transparent-styled Dialog whose background dismisses it when tapped. The alert button's
 * background shows whether an alert already exists for an id built from channel, programme, date
 * and time. A tap on that button hands the schedule to AlertaProgramacioTabletClass together with
 * the button. Each dismissal reports a day offset to the tracking helper.
 */
package cat.tv3.eng.tresac.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.DialogFragment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.AlertaProgramacioTabletClass;
import cat.tv3.eng.tresac.Classes.classesBase.AlertDetails;
import cat.tv3.eng.tresac.Classes.classesBase.Programa;
import cat.tv3.eng.tresac.R;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;

import com.adobe.adms.measurement.ADMS_Measurement;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Dialog with a programme's synopsis, channel icon and alert button. newInstance puts its state in
 * the arguments, so a recreated dialog has it too.
 */
public class SinopsisFragment extends DialogFragment implements View.OnClickListener,
		DialogInterface.OnDismissListener {

	
	private Programa programa;
	private String strIDCanal;
	private String strDataProgramacio;

	/**
	 * Kept for AlertaProgramacioTabletClass, which receives it on each alert tap.
	 */
	private Activity activity;

	private TextView txtNomPrograma;
	private TextView txtTitolCapitol;
	private TextView txtData;
	private TextView txtTextSinopsis;
	private ImageView imgCanal;
	private ImageButton btnAlerta;
	private View vista;
	Dialog d;

	boolean dialog = false;

	/**
	 * Callers must use this factory, because onCreateDialog reads all three values from the
	 * arguments and has no other source for them.
	 */
	public static SinopsisFragment newInstance(Programa _programa,
			String _strIDCanal, String _strDataProgramacio) {
		SinopsisFragment instance = new SinopsisFragment();
		Bundle args = new Bundle();
		args.putSerializable("programa", _programa);
		args.putString("canal", _strIDCanal);
		args.putString("data", _strDataProgramacio);
		instance.setArguments(args);

		return instance;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// getArguments() is read without a null check, so the fragment must be created through
		// newInstance.
		programa = (Programa) getArguments().getSerializable("programa");
		strIDCanal = getArguments().getString("canal");
		strDataProgramacio = getArguments().getString("data");
		activity = getActivity();
		
		vista = View.inflate(this.getActivity(),
				R.layout.sinopsis_simple_tablet, null);
		
		// Order matters: initControls uses programa and strIDCanal set above, and populateValues
		// writes into the views that initControls looks up.
		this.initControls();
		this.populateValues();

		d = new Dialog(getActivity(), R.style.FragmentDialogFondoTransparente);
		// The container layout must contain frameDialog; the synopsis view is added into that
		// frame rather than set as the content directly.
		d.setContentView(R.layout.dialog_fragment_container_sinopsis_tablet);
		FrameLayout f = (FrameLayout) d.findViewById(R.id.frameDialog);
		f.addView(vista);
		dialog = true;
		
		// If the container has no fondo view, findViewById returns null, and the catch leaves the
		// dialog without tap-outside dismissal.
		try{
			d.findViewById(R.id.fondo).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		}catch(Exception e){
			//Do nothing
		}
	   
		return d;
		
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
        // vista is null if onCreateDialog never ran; the empty catch lets that and any teardown
        // error pass.
        try {
        	unbindDrawables(vista);
        } catch (Exception e){}
	}
	
	 /**
	  * Works depth first: clears each background's callback, recurses into every child, then
	  * empties the group. AdapterView subclasses are not emptied because they throw on
	  * removeAllViews.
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
	
	
	
	private void initControls() {
		this.txtNomPrograma = (TextView) vista
				.findViewById(R.id.sinopsis_programa);
		this.txtTitolCapitol = (TextView) vista.findViewById(R.id.sinopsis_capitol);
		this.txtData = (TextView) vista.findViewById(R.id.sinopsis_data);
		this.txtTextSinopsis = (TextView) vista.findViewById(R.id.sinopsis_text);
		this.imgCanal = (ImageView) vista.findViewById(R.id.imgSinopsisCanal);
		this.btnAlerta = (ImageButton) vista
				.findViewById(R.id.imageButtonProgramarAlerta);
		this.btnAlerta.setOnClickListener(this);
		
		
		// The alert id has the form channel_programme_date_time, with colons dropped from the
		// time, so a time of "21:30" contributes "2130". AlertDetails.exists is queried with this
		// exact string.
		String alertaID = this.strIDCanal
				+ "_"
				+ this.programa.getProgramaID()
				+ "_"
				+ this.strDataProgramacio
				+ "_"
				+ this.getHoraFormatejada(this.programa
						.getHora());
		
		if (!AlertDetails.exists(alertaID)) {
			this.btnAlerta.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bg_button_graella_sinopsis_tablet_selector));
		} else {
			this.btnAlerta
					.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.bg_button_graella_tablet_selected));

		}
	
		Typeface tfBold = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/HelveticaNeueBold.otf");

		this.txtNomPrograma.setTypeface(tfBold);

	}

	/**
	 * Strips every colon, so "21:30" becomes "2130".
	 */
	private String getHoraFormatejada(String strHora) {
		String strResultat = "";

		if (strHora != "") {
			strResultat = strHora.replace(":", "");
		}

		return strResultat;
	}

	private void populateValues() {
		this.txtNomPrograma.setText(this.programa.getTitol());

		// An empty chapter hides its row with GONE so the layout closes the gap. An empty
		// description instead shows the no-info string resource.
		if(!this.programa.getCapitol().equals("")){
			this.txtTitolCapitol.setText(Html.fromHtml(this.programa.getCapitol()).toString());
			this.txtTitolCapitol.setVisibility(View.VISIBLE);
		} else {
			this.txtTitolCapitol.setVisibility(View.GONE);
		}
		
		if(!this.programa.getDescripcio().equals(""))
			this.txtTextSinopsis.setText(Html.fromHtml(this.programa.getDescripcio())
				.toString());
		else
			this.txtTextSinopsis.setText(getActivity().getResources().getString((R.string.no_graella_programa_info_text)));
		
		this.txtData.setText(this.programa.getHora());
		// The channel icon is hidden with GONE when no cached bitmap is found.
		Bitmap bitmap = this.getImatgeCanal(strIDCanal);

		if (bitmap != null) {
			this.imgCanal.setVisibility(View.VISIBLE);
			this.imgCanal.setImageBitmap(bitmap);
		} else
			this.imgCanal.setVisibility(View.GONE);

	}

	/**
	 * Looks for a file named after the channel id in TV3/thumbs_canals on external storage when it
	 * is mounted, otherwise in the app cache dir. Returns null when the directory is missing or
	 * the file can't be decoded; decodeFile also returns null for a missing file.
	 */
	private Bitmap getImatgeCanal(String _strIDCanal) {

		File cacheDir;

		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			File sdDir = Environment.getExternalStorageDirectory();
			cacheDir = new File(sdDir, "TV3/thumbs_canals");
		} else
			cacheDir = getActivity().getCacheDir();

		if (cacheDir.exists()) {
			File f = new File(cacheDir, _strIDCanal);
			Bitmap bitmap = BitmapFactory.decodeFile(f.getPath());
			if (bitmap != null)
				return bitmap;
		}

		return null;

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.imageButtonProgramarAlerta:

            Log.d("TV3", "ID PROGRAMA: " + programa.getProgramaID());
			// A new scheduler object is created on every tap.
			AlertaProgramacioTabletClass scheduler = new AlertaProgramacioTabletClass(
					programa, activity, strIDCanal, strDataProgramacio,
					btnAlerta);
			scheduler.mostrarProgramacioAlerta();

			break;
		}

	}


	/**
	 * On every dismiss, reports the number of days from today to the yyyyMMdd strDataProgramacio.
	 * strDataProgramacio must parse as an int, or NumberFormatException is thrown.
	 */
	@Override
	@SuppressLint("SimpleDateFormat")
	public void onDismiss(DialogInterface dialog)
	{
	    super.onDismiss(dialog);
	    Log.d("onDismissSinopsis", "tv3way");
	    Calendar c = Calendar.getInstance();
	    // Today is formatted and then parsed back through the same yyyyMMdd format, so both times
	    // fall at local midnight and their difference spans whole days.
	    SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
	    String formattedDate = df.format(c.getTime());

	    Integer dia;
	    try {
	        // Dividing by the milliseconds in a day and rounding absorbs daylight-saving days. A
	        // target two days ahead across a 23-hour day gives 47 h / 24 h ≈ 1.96, which rounds to
	        // 2.
	        dia = (int) Math.round((df.parse(strDataProgramacio).getTime()
	                - df.parse(formattedDate).getTime()) / 86400000.0);
	    } catch (ParseException e) {
	        // Reached only when a string fails to parse as a date. Subtracting yyyyMMdd integers
	        // equals the day count only when both dates fall in the same month.
	        dia = (Integer.parseInt(strDataProgramacio)) - (Integer.parseInt(formattedDate));
	    }

	    // dia is 0 for today and negative for past dates.
	    TrackingHelper.trackDayProgramming(ADMS_Measurement.sharedInstance(getActivity().getApplication()), dia ,  null);
	}
	
}
