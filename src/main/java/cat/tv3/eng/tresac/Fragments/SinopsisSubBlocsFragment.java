/*
 * Shows a programme split into blocs. onCreateDialog restores the Programa, channel id and date
 * from the arguments, inflates the blocs view, and sets the title and channel icon. It hands the
 * programme's blocs to a BlocsListItemAdapter for the list and wraps the view in a transparent
 * dialog container whose background tap dismisses it. On dismissal the day offset between today
 * and the programme date goes to the tracking helper, and onDestroy detaches drawables from the
 * inflated tree.
 */
package cat.tv3.eng.tresac.Fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.DialogFragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.BlocsListItemAdapter;
import cat.tv3.eng.tresac.Classes.classesBase.Programa;
import cat.tv3.eng.tresac.R;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;

import com.adobe.adms.measurement.ADMS_Measurement;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SinopsisSubBlocsFragment extends DialogFragment implements AdapterView.OnItemClickListener {
	
	private Programa programa;
	private String strIDCanal;
	private String strDataProgramacio;
	
	private TextView txtNomPrograma;
	private ImageView imgCanal;
	private ListView listBlocs;
	
	private View vista;
	Dialog d;
	FrameLayout f;
	/**
	 * Built in populateValues from the programme's bloc list; the fragment passes itself to it
	 * along with the title, channel and date.
	 */
	BlocsListItemAdapter adapterBlocs;
	
	boolean dialog = false;

	
	 /**
	  * State is put in the arguments, so a recreated dialog has it too.
	  */
	 public static SinopsisSubBlocsFragment newInstance(Programa _programa, String _strIDCanal, String _strDataProgramacio) {

		 SinopsisSubBlocsFragment instance = new SinopsisSubBlocsFragment();
		 
		 Bundle args = new Bundle();
		 args.putSerializable("programa", _programa);
		 args.putString("canal", _strIDCanal);
		 args.putString("data", _strDataProgramacio);
		 instance.setArguments(args);
		 
		return instance;
	}
	
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		 // The arguments are read without a null check, so instances must come from newInstance.
		 programa = (Programa) getArguments().getSerializable("programa");
		 strIDCanal = getArguments().getString("canal");
		 strDataProgramacio = getArguments().getString("data");
	 
		 vista = View.inflate(getActivity(), R.layout.sinopsis_subblocs_tablet, null);

		 // initControls must come before populateValues, which writes into the title, icon and
		 // list views that initControls finds.
		 this.initControls();
		 this.populateValues();
		 
		 d = new Dialog(getActivity(),R.style.FragmentDialogFondoTransparente);
		 d.setContentView(R.layout.dialog_fragment_container_sinopsis_tablet);
		 f = (FrameLayout) d.findViewById(R.id.frameDialog);
		 f.addView(vista);
		 dialog = true;

		 // A missing fondo view makes findViewById return null, and the catch then leaves the
		 // background without a dismiss listener.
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
        try {
        	// vista is null if onCreateDialog never ran; the empty catch absorbs that and any
        	// teardown error.
        	unbindDrawables(vista);
        } catch (Exception e){}
	}
	
	 /**
	  * Detaches depth first: background callbacks are cleared on every view, and children are
	  * removed from every group except an AdapterView, whose removeAllViews throws. The ListView
	  * therefore keeps its rows.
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
		 
		 this.txtNomPrograma = (TextView)vista.findViewById(R.id.sinopsis_programa);
		 this.imgCanal = (ImageView)vista.findViewById(R.id.imgSinopsisCanal);
		 this.listBlocs = (ListView)vista.findViewById(R.id.listBlocs);
		 
		 
		 Typeface tfBold = Typeface.createFromAsset(getActivity().getAssets(),"fonts/HelveticaNeueBold.otf");
	
		 this.txtNomPrograma.setTypeface(tfBold);
		
	 
	 }
	 
	 private void populateValues(){
		 
		 this.txtNomPrograma.setText(this.programa.getTitol());
		
		
		 // The icon is hidden with GONE when no cached bitmap is found for the channel.
		 Bitmap bitmap = this.getImatgeCanal(strIDCanal);
		 
		 
		 if(bitmap != null){
			 this.imgCanal.setVisibility(View.VISIBLE);
			 this.imgCanal.setImageBitmap(bitmap);
		 }
		 else
			 this.imgCanal.setVisibility(View.GONE);
		 
		 
		 this.adapterBlocs = new BlocsListItemAdapter(this.getActivity(), this, R.layout.blocs_programa_list_item, this.programa.getBlocs(),this.programa.getTitol(),strIDCanal,strDataProgramacio);	 
		 this.listBlocs.setAdapter(this.adapterBlocs);
		 
		 
	 }
	 
	 
	 @Override
	 public void onItemClick(AdapterView<?> arg0, View arg1, int position,long id) {
					
	 }
	 
	 
	 /**
	  * Checks external storage TV3/thumbs_canals when mounted, otherwise the app cache dir, for a
	  * file named after the channel id. Returns null when the directory is absent or decoding
	  * fails.
	  */
	 private Bitmap getImatgeCanal(String _strIDCanal){
		 
		 File cacheDir;

			 if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
				 File sdDir = Environment.getExternalStorageDirectory();
				 cacheDir = new File(sdDir, "TV3/thumbs_canals");

			 }	else cacheDir = getActivity().getCacheDir();

		 if (cacheDir.exists()) {
			 File f = new File(cacheDir, _strIDCanal);
			 Bitmap bitmap = BitmapFactory.decodeFile(f.getPath());
			 if (bitmap != null)
				 return bitmap;
		 }

		 return null;

	 }

	 public void refreshListview(){

	 }


	@Override
	@SuppressLint("SimpleDateFormat")
	public void onDismiss(DialogInterface dialog)
	{
		super.onDismiss(dialog);
		Log.d("onDismissSinopsis", "tv3way");
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		String formattedDate = df.format(c.getTime());

		// Counts the days from today to strDataProgramacio (yyyyMMdd). A non-numeric date throws
		// NumberFormatException.
		int data = Integer.parseInt(strDataProgramacio);
		Calendar p = Calendar.getInstance();
		// clear() zeroes every field, including hour, minute and millisecond, so each calendar
		// lands on local midnight of its day.
		p.clear();
		// For an int whose digits are yyyyMMdd, data / 10000 gives the year, (data / 100) % 100
		// gives the month, and data % 100 gives the day. The month is reduced by 1 because
		// Calendar months start at 0.
		p.set(data / 10000, (data / 100) % 100 - 1, data % 100);
		Calendar t = Calendar.getInstance();
		t.clear();
		t.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		// Rounding the millisecond gap over 86400000 absorbs a 23- or 25-hour day: a 47-hour gap
		// gives about 1.96, counted as 2. Past dates give negative values.
		Integer dia = (int) Math.round((p.getTimeInMillis() - t.getTimeInMillis()) / 86400000.0);

		TrackingHelper.trackDayProgramming(ADMS_Measurement.sharedInstance(getActivity().getApplication()), dia ,  null);
	}
}
