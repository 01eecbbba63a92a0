package cat.tv3.eng.tresac.Fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cat.tv3.eng.tresac.R;

/**
 * Last block of a horizontal video strip: the loading indicator shown while more videos are
 * downloaded.
 */
public class VideoListLoadingFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View vista = inflater.inflate(R.layout.video_list_item_loading, container, false);

		TextView loadingText = (TextView) vista.findViewById(R.id.textViewLoadingItems);
		loadingText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueRoman.otf"));

		return vista;
	}
}
