/*
 * Binds a list of videos to rows and turns the final row into a 'loading more' cell until the list
 * reaches the size set by setMaxItems. getView chooses between the two row layouts and marks each
 * view with a cell-type tag, so a recycled loading cell is not reused as a video row. Video rows
 * show the program name or subtitle, the title, a duration shortened by getDataFormatejada, the
 * date and a thumbnail. getView reads both counts each time it binds a row, so a change to them
 * shows on the next redraw.
 */
package cat.tv3.eng.tresac.Classes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.classesBase.ElementLlistatVideos;
import cat.tv3.eng.tresac.Classes.classesBase.ImatgeVideo;
import cat.tv3.eng.tresac.R;

import java.util.ArrayList;

public class VideoListExpandibleItemAdapter extends ArrayAdapter<ElementLlistatVideos> {

    public ArrayList<ElementLlistatVideos> videos;

    private Activity activity;
    /**
     * The list size at which the loading row stops. While videos.size() differs from this value,
     * the last position is drawn as the loading cell. Because it starts at 0, a non-empty list
     * shows the loading cell until this is set.
     */
    private int intMaxItems = 0;
    /**
     * The number shown in the loading text. A value of 0 or less selects the generic loading
     * message instead.
     */
    private int intNumLoadingItems = 0;


    /********* Constructor *********/
    public VideoListExpandibleItemAdapter(Activity _activity, int textViewResourceId, ArrayList<ElementLlistatVideos> _videos) {
        super(_activity, textViewResourceId, _videos);

        videos = _videos;
        activity = _activity;


    }


    /********* View Holder Class to cache views *********/
    public static class ViewHolder {

        public TextView programTitle;
        public TextView videoTitle;
        public TextView videoDurada;
        public TextView videoDataEmissio;
        public ImageView videoImatge;
        public ImageView playVideoImatge;
        public ImageView rellotgeImatge;
        public LinearLayout numVideoLayout;

    }

    @Override
    public int getCount() {

        return  videos.size();

    }

    public void setMaxItems(int _intMaxItems) {

        intMaxItems = _intMaxItems;

    }

    public void setNumLoadingItems(int _intNumItems) {

        intNumLoadingItems = _intNumItems;

        Log.d("TV3", "Loading:" + String.valueOf(intNumLoadingItems));


    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        ViewHolder holder;//to reference the child views for later actions
        boolean esUltimElement = false;

        String strTipusCasella;

        LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Marks the last position. Unless the list is complete, the element stored there is not
        // drawn, and its slot shows the loading cell instead.
        if (position + 1 == videos.size()) {
            esUltimElement = true;
        }

        if (v == null) {

            v = vi.inflate(R.layout.video_list_item, null);
            holder = new ViewHolder();//cache view fields into the holder
            holder.programTitle = (TextView) v.findViewById(R.id.videoProgram);
            holder.videoTitle = (TextView) v.findViewById(R.id.videoTitle);
            holder.videoDurada = (TextView) v.findViewById(R.id.videoDurada);
            holder.videoImatge = (ImageView) v.findViewById(R.id.videoImatge);
            holder.playVideoImatge = (ImageView) v.findViewById(R.id.imagePlay);
            holder.rellotgeImatge = (ImageView) v.findViewById(R.id.imatgeRellotge);
            holder.videoDataEmissio = (TextView) v.findViewById(R.id.videoDataEmissio);
            holder.numVideoLayout = (LinearLayout) v.findViewById(R.id.numVideoLayout);
            v.setTag(holder);
            // The cell-type tag lets later calls tell whether a recycled view holds the video
            // layout or the loading layout.
            v.setTag(R.id.tipusCela,"normal");

        } else {

            //pull out the View holder that holds the look up cache values
            strTipusCasella = (String) v.getTag(R.id.tipusCela);
            // A recycled loading cell has the wrong layout, so a fresh video row is inflated
            // instead of reusing it.
            if (strTipusCasella.equals("loading")) {
                v = vi.inflate(R.layout.video_list_item, null);
                holder = new ViewHolder();//cache view fields into the holder
                holder.programTitle = (TextView) v.findViewById(R.id.videoProgram);
                holder.videoTitle = (TextView) v.findViewById(R.id.videoTitle);
                holder.videoDurada = (TextView) v.findViewById(R.id.videoDurada);
                holder.videoImatge = (ImageView) v.findViewById(R.id.videoImatge);
                holder.playVideoImatge = (ImageView) v.findViewById(R.id.imagePlay);
                holder.rellotgeImatge = (ImageView) v.findViewById(R.id.imatgeRellotge);
                holder.videoDataEmissio = (TextView) v.findViewById(R.id.videoDataEmissio);
                holder.numVideoLayout = (LinearLayout) v.findViewById(R.id.numVideoLayout);
                v.setTag(holder);
            }

            // Reads the holder back from whichever view is now in v: either the recycled one or
            // the one just inflated.
            holder = (ViewHolder) v.getTag();


        }


        // Example: with 20 videos and intMaxItems at 20, every row is a video row. With
        // intMaxItems at 50, position 19 becomes the loading cell.
        if (!esUltimElement || intMaxItems == videos.size()) {

            holder.numVideoLayout.setVisibility(View.GONE);


            ElementLlistatVideos video = videos.get(position);

            if (video != null) {

                String strNomPrograma = video.getNomPrograma();
                // Falls back from the program name to the subtitle, and hides the line when both
                // are empty.
                if (!strNomPrograma.equals("")) {
                    holder.programTitle.setText(strNomPrograma);
                    holder.programTitle.setVisibility(View.VISIBLE);
                } else {
                    String strSubtitol = video.getSubtitol();
                    if (!strSubtitol.equals("")) {
                        holder.programTitle.setText(strSubtitol);
                        holder.programTitle.setVisibility(View.VISIBLE);
                    } else {
                        holder.programTitle.setVisibility(View.GONE);
                    }
                }

                holder.videoTitle.setText(video.getTitol());
                String strDurada = getDataFormatejada(video.getDurada());
                holder.videoDurada.setText(strDurada);
                holder.videoDataEmissio.setText(video.getData());

                // INVISIBLE hides the clock but keeps its space in the layout, so rows without a
                // duration stay aligned.
                if (!strDurada.equals("")) {
                    holder.rellotgeImatge.setVisibility(View.VISIBLE);
                } else {
                    holder.rellotgeImatge.setVisibility(View.INVISIBLE);
                }


                Typeface tfBold = Typeface.createFromAsset(activity.getAssets(), "fonts/HelveticaNeueBold.otf");
                Typeface tfRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/HelveticaNeueRoman.otf");

                holder.programTitle.setTypeface(tfRegular);
                holder.videoTitle.setTypeface(tfBold);
                holder.videoDurada.setTypeface(tfRegular);
                holder.videoDataEmissio.setTypeface(tfRegular);


                ImatgeVideo imatge = null;

                // Takes the last image sized 320x180; failing that, the first image; failing that,
                // a new empty ImatgeVideo.
                for (ImatgeVideo imatgeItem : video.getDadesImatges()) {
                    if (imatgeItem.getSize().equals("320x180")) {
                        imatge = imatgeItem;
                    }
                }

                if (imatge == null) {
                    if (video.getDadesImatges().size() > 0) {
                        imatge = video.getDadesImatges().get(0);
                    } else {
                        imatge = new ImatgeVideo();
                    }
                }

                holder.videoImatge.setTag(imatge.getUrl());


                ImageManager.Current(activity.getApplicationContext()).displayImage(imatge.getUrl(), activity, holder.videoImatge, null);


            }

            // A view freshly inflated in place of a loading cell has no cell-type tag until this
            // line sets it.
            v.setTag(R.id.tipusCela,"normal");


        } else {

            // Última cel·la: indicador de càrrega de més elements
            v = vi.inflate(R.layout.video_list_item_loading, null);
            // A new loading layout is inflated on every call, whatever convertView holds. The view
            // is then marked as loading, disabled and made non-clickable.
            v.setTag(R.id.tipusCela,"loading");
            v.setTag(holder);

            v.setEnabled(false);
            v.setClickable(false);

            TextView loadingText = (TextView) v.findViewById(R.id.textViewLoadingItems);
            Typeface tfRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/HelveticaNeueRoman.otf");
            loadingText.setTypeface(tfRegular);

            if (intNumLoadingItems > 0) {

                // Joins part1, the count and part2 with spaces, so the number sits between the two
                // resource strings.
                String strTextLoading = activity.getResources().getString(R.string.loading_text_part1) + " " + String.valueOf(intNumLoadingItems) + " " + activity.getResources().getString(R.string.loading_text_part2) ;

                loadingText.setText(strTextLoading);

            } else {
                loadingText.setText(activity.getResources().getString(R.string.loading_text));
            }



        }


        return  v;
    }

    /**
     * Shortens a duration string. It is cut to 8 characters and ':' becomes '.'. A leading '00.'
     * hour is dropped when more than 5 characters remain. A result over 2 characters with no '.'
     * is treated as invalid and emptied. For example, '00:05:30.000' becomes '00.05.30' and then
     * '05.30'; '01:23:45' becomes '01.23.45'; '12345' becomes ''; '45' stays '45'.
     */
    private String getDataFormatejada(String _durada) {
        String strResultat = _durada;

        if (strResultat.length() > 8) {
            strResultat = strResultat.substring(0, 8);
        }

        strResultat = strResultat.replace(":", ".");

        if (strResultat.length() > 5) {
            if (strResultat.startsWith("00.")) {

                strResultat = strResultat.substring(3, strResultat.length());

            }
        }

        if (strResultat.length() > 2) { // temps invàlid
            if (!strResultat.contains(".")) {
                strResultat = "";
            }
        }

        return strResultat;
    }


}
