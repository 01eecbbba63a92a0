/*
 * Shows a single video as a clickable box with its image, date, duration and title. onCreateView
 * reads the video from the "videoDetalls" argument and picks one of two layouts depending on
 * whether an "isVideoDetail" key is present. initControls then binds the views and populateValues
 * fills them. A tap opens the video detail screen with the video's item ID, and onDestroy detaches
 * drawable callbacks from the view tree.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.ImageManager;
import cat.tv3.eng.tresac.Classes.classesBase.ElementLlistatVideos;
import cat.tv3.eng.tresac.Classes.classesBase.ImatgeVideo;
import cat.tv3.eng.tresac.R;
import cat.tv3.eng.tresac.VideoDetailActivityTablet;

public class ProgramVideoListBlocFragment extends Fragment implements View.OnClickListener {

	private View vista;
	private RelativeLayout layoutCaixa1;
	private ImageView imgVideo;
	private TextView txtDurada, txtData, txtTitol;
	
	/**
	 * Stays null when the "videoDetalls" argument is absent, and populateValues then leaves the
	 * views unfilled.
	 */
	private ElementLlistatVideos videoDetails;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		Bundle args = getArguments();
		if (args != null)
		{
			if (args.containsKey("videoDetalls")) videoDetails = args.getParcelable("videoDetalls");
			
			// Only the key's presence is tested and its value is never read, so even a false value
			// selects the related-video layout.
			if (args.containsKey("isVideoDetail"))
			{
				vista = inflater.inflate(R.layout.video_detail_related_bloc_tablet, container, false);
			} else {
				vista = inflater.inflate(R.layout.program_video_list_bloc_tablet, container, false);
			}
		} else {
			vista = inflater.inflate(R.layout.program_video_list_bloc_tablet, container, false);
		}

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
			unbindDrawables(vista);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Same depth-first detach as in ProgramListBlocFragment: clears background callbacks and
	 * empties every group except AdapterViews.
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
			if (!(view instanceof AdapterView<?>))
			{
				((ViewGroup) view).removeAllViews();
			}
		}
	}

	private void initControls()
	{
		// Both layouts must contain these ids, because the same lookups run whichever layout was
		// inflated.
		layoutCaixa1 = (RelativeLayout) vista.findViewById(R.id.layout_caixa);
		layoutCaixa1.setOnClickListener(this);
		
		imgVideo = (ImageView) vista.findViewById(R.id.videoImatge);
		txtDurada = (TextView) vista.findViewById(R.id.videoDurada);
		txtData = (TextView) vista.findViewById(R.id.videoEmissio);
		txtTitol = (TextView) vista.findViewById(R.id.videoTitle);

		Typeface tfBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueBold.otf");
		Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueRoman.otf");

		txtData.setTypeface(tfRegular);
		txtDurada.setTypeface(tfRegular);
		txtTitol.setTypeface(tfBold);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.layout_caixa:
				obrirActivityDetallVideo(videoDetails);
				break;
		}
	}

	private void populateValues()
	{
		if (videoDetails != null)
		{
			ImatgeVideo imatge = null;
			// Prefers the image of size "151x85", keeping the last match, and falls back to the
			// first image or to an empty ImatgeVideo. A placeholder drawable is also passed to
			// ImageManager.
			for (ImatgeVideo imatgeItem : videoDetails.getDadesImatges())
			{
				if (imatgeItem.getSize().equals("151x85")) imatge = imatgeItem;
			}
	
			if (imatge == null)
			{
				if (videoDetails.getDadesImatges().size() > 0)
				{
					imatge = videoDetails.getDadesImatges().get(0);
				}
				else
				{
					imatge = new ImatgeVideo();
				}
			}
	
			imgVideo.setTag(imatge.getUrl());
			ImageManager.Current(getActivity().getApplicationContext()).displayImage(imatge.getUrl(), getActivity(), imgVideo, null, R.drawable.bg_no_imatge_detall_video);

			// Dates of at most ten characters are shown as given. Longer ones go through
			// getDataFormatejada, which keeps only the first eight characters with colons turned
			// into dots.
			if (videoDetails.getData().length() <= 10)
			{
				txtData.setText(videoDetails.getData());
			}
			else
			{
				txtData.setText(getDataFormatejada(videoDetails.getData()));
			}
			txtDurada.setText(getDataFormatejada(videoDetails.getDurada()));
			txtTitol.setText(videoDetails.getTitol());
		}
	}

	/**
	 * For example, "00:05:07" becomes "05.07", and any result over two characters with no dot
	 * becomes "".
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
	 * Starts VideoDetailActivityTablet with the video's item ID under "VideoID" as its only extra.
	 */
	private void obrirActivityDetallVideo(ElementLlistatVideos _video)
	{
		Intent i = new Intent(getActivity(), VideoDetailActivityTablet.class);
	
		Bundle b = new Bundle();
		b.putString("VideoID", _video.getItemID());
		i.putExtras(b);
	
		startActivity(i);
	}

}
