/*
 * Binds a list of ElementLlistatVideos to rows inflated from R.layout.video_list_item, one row per
 * list position. getView reuses a recycled row when the list passes one, reading its child views
 * from the ViewHolder stored as the row's tag; otherwise it inflates a new row and caches its
 * views there. For each row it shows the rank only when the listing type matches the most-viewed
 * string resource, fills the texts, and shortens the duration through getDataFormatejada. It then
 * hands the chosen image URL to ImageManager.
 */
package cat.tv3.eng.tresac.Classes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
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

/**
 * L'adaptador èsta format per ArrayList que conté la informaciò del item
 */
public class VideoListItemAdapter extends ArrayAdapter<ElementLlistatVideos> {

    /**
     * The same list is passed to super, and getView reads items from it by position, so it must
     * hold the same items the adapter counts.
     */
    public ArrayList<ElementLlistatVideos> videos;
    private Activity activity;
    /**
     * Listing type that getView compares with R.string.TIPUS_LLISTAT_MESVISTOS; it must be
     * non-null, because equals is called on it.
     */
    private String strTipusLlistat;

    public VideoListItemAdapter(Activity _activity, int textViewResourceId, ArrayList<ElementLlistatVideos> _videos, String _strTipusLlistat)
    {
        super(_activity, textViewResourceId, _videos);
        this.videos = _videos;
        this.activity = _activity;
        this.strTipusLlistat = _strTipusLlistat;
    }

    /**
     * Caches a row's child views so a recycled row skips the findViewById lookups; it is attached
     * with setTag on the row and read back with getTag.
     */
    public static class ViewHolder
    {
        public TextView programTitle;
        public TextView videoTitle;
        public TextView videoDurada;
        public ImageView videoImatge;
        public ImageView playVideoImatge;
        public ImageView rellotgeImatge;
        public TextView videoDataEmissio;
        public LinearLayout numVideoLayout;
        public TextView numVideoText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v = convertView;
        ViewHolder holder;

        // A null convertView means there is no row to recycle, so a new row is inflated and its
        // holder built; otherwise the holder attached when that row was first inflated is reused.
        if(v == null)
        {
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.video_list_item, null);

            holder = new ViewHolder();

            holder.programTitle = (TextView) v.findViewById(R.id.videoProgram);
            holder.videoTitle = (TextView) v.findViewById(R.id.videoTitle);
            holder.videoDurada = (TextView) v.findViewById(R.id.videoDurada);
            holder.videoImatge = (ImageView) v.findViewById(R.id.videoImatge);
            holder.playVideoImatge = (ImageView) v.findViewById(R.id.imagePlay);
            holder.rellotgeImatge = (ImageView) v.findViewById(R.id.imatgeRellotge);
            holder.videoDataEmissio = (TextView) v.findViewById(R.id.videoDataEmissio);
            holder.numVideoLayout = (LinearLayout) v.findViewById(R.id.numVideoLayout);
            holder.numVideoText = (TextView) v.findViewById(R.id.numVideoText);

            v.setTag(holder);
        }
        else
            holder = (ViewHolder)v.getTag();

        // La part de pintar el numero del video solament es en l'objecte mes vistos =)
        if (strTipusLlistat.equals(activity.getString(R.string.TIPUS_LLISTAT_MESVISTOS))) {
            holder.numVideoLayout.setVisibility(View.VISIBLE);
            // The rank is 1-based: position 0 shows "1" and position 4 shows "5".
            holder.numVideoText.setText(String.valueOf(position + 1));
        }
        else {
            // GONE frees the space the number would take, and it must be set on every call because
            // a recycled row may have shown the number for a most-viewed listing.
            holder.numVideoLayout.setVisibility(View.GONE);
        }

        // Mirem si tenim algun video a gestionar
        ElementLlistatVideos video = videos.get(position);
        if (video != null)
        {
            String strNomPrograma = video.getNomPrograma();
            // An empty program name hides the title view completely; getNomPrograma must not
            // return null, since equals is called on it.
            if (!strNomPrograma.equals("")) {
                holder.programTitle.setText(strNomPrograma);
                holder.programTitle.setVisibility(View.VISIBLE);
            }
            else
                holder.programTitle.setVisibility(View.GONE);

            holder.videoTitle.setText(video.getTitol());

            String strDurada = getDataFormatejada(video.getDurada());
            holder.videoDurada.setText(strDurada);
            holder.videoDataEmissio.setText(video.getData());

            // The clock icon becomes INVISIBLE, keeping its space, when the formatted duration is
            // empty, for example a duration such as "125" with no separator.
            if (!strDurada.equals(""))
                holder.rellotgeImatge.setVisibility(View.VISIBLE);
            else
                holder.rellotgeImatge.setVisibility(View.INVISIBLE);

            Typeface tfBold = Typeface.createFromAsset(activity.getAssets(),"fonts/HelveticaNeueBold.otf");
            Typeface tfRegular = Typeface.createFromAsset(activity.getAssets(),"fonts/HelveticaNeueRoman.otf");

            holder.programTitle.setTypeface(tfRegular);
            holder.videoTitle.setTypeface(tfBold);
            holder.videoDurada.setTypeface(tfRegular);
            holder.numVideoText.setTypeface(tfBold);
            holder.videoDataEmissio.setTypeface(tfRegular);

            // Busquem la imatge amb un tamany concret si no existeix agafem la primera si n'hi ha algun
            ImatgeVideo imatge = null;
            // There is no break, so if several images have size "320x180" the last one is kept.
            for (ImatgeVideo imatgeItem: video.getDadesImatges()) {
                if (imatgeItem.getSize().equals("320x180")) {
                    imatge = imatgeItem;
                }
            }
            // No he trobat imatge de la mida que volem
            if (imatge == null) {
                // With no images at all, a blank ImatgeVideo is used so that getUrl below can
                // still be called.
                if (video.getDadesImatges().size()>0 )
                    imatge = video.getDadesImatges().get(0);
                else
                    imatge = new ImatgeVideo();
            }

            // Linkem el tag amb la url a carregar, ja que estem reutilitzant elements
            // Evitem a la vegada que es carreguin unes imatges en les altres
            holder.videoImatge.setTag(imatge.getUrl());
            // Cridem al gestor d'imatges per carregar la imatge
            ImageManager.Current(activity.getApplicationContext()).displayImage(imatge.getUrl(), activity, holder.videoImatge, null);
        }
        return v;
    }

    //##################################################################################################
    //
    //****************************** Miscel·lania de mètodes *********************************
    //
    //##################################################################################################

    private String getDataFormatejada(String _durada) {
        // _durada must not be null. For "00:23:45" the steps give "00.23.45" and then "23.45",
        // while "01:02:03.5" is cut to "01:02:03" and becomes "01.02.03".
        String strResultat = _durada;

        if (strResultat.length() > 8)
            strResultat = strResultat.substring(0, 8);

        strResultat = strResultat.replace(":", ".");

        // The length test keeps a five-character "00.45" unchanged; only longer values lose their
        // leading zero-hour part.
        if (strResultat.length() > 5 && strResultat.startsWith("00."))
            strResultat = strResultat.substring(3, strResultat.length());

        // A result longer than two characters with no '.' is dropped: "125" gives "" while "45"
        // stays "45".
        if (strResultat.length() > 2 && !strResultat.contains("."))
            strResultat = "";

        return strResultat;
    }
}
