/*
 * Shows one tablet row of up to two favourite videos taken from the "arrayElements" argument list,
 * and lets the user open or delete each one. onCreateView inflates the layout, reads the list,
 * binds the views and click listeners in initControls, then fills the boxes in populateValues.
 * That order is required because populateValues reads both the list and the bound views. A tap on
 * a box starts VideoDetailActivityTablet with that favourite's ID. A tap on a favourite button
 * deletes the entry, and a HomeActivityTablet host is asked to rebuild its favourites list.
 * onDestroy walks the view tree to detach drawables and remove child views.
 */
package cat.tv3.eng.tresac.Fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cat.tv3.eng.tresac.Classes.ImageManager;
import cat.tv3.eng.tresac.Classes.classesBase.PreferitDetails;
import cat.tv3.eng.tresac.HomeActivityTablet;
import cat.tv3.eng.tresac.R;
import cat.tv3.eng.tresac.VideoDetailActivityTablet;

import java.util.ArrayList;

public class PreferitListBlocType2Fragment extends Fragment implements View.OnClickListener  {

    //fields
    private View vista;

    private LinearLayout layoutColumna1;
    private LinearLayout layoutCaixa1;
    private LinearLayout layoutCaixa2;
    private ImageView imgVideoC1;
    private ImageView imgRellotgeC1;
    private ImageView imgPlayC1;
    private TextView txtProgramC1;
    private TextView txtTitleC1;
    private TextView txtDuradaC1;
    private ImageButton imgBtnPreferitC1;
    private TextView txtDataC1;

    private ImageView imgVideoC2;
    private ImageView imgRellotgeC2;
    private ImageView imgPlayC2;
    private TextView txtProgramC2;
    private TextView txtTitleC2;
    private TextView txtDuradaC2;
    private ImageButton imgBtnPreferitC2;
    private TextView txtDataC2;

    /**
     * Favourites for this row. Only indices 0 and 1 are ever shown or acted on; it stays null when
     * the fragment has no arguments.
     */
    private ArrayList<PreferitDetails> arrayElements;

    /** variable que ha de contenir el número d'elements per apagar i encendre en funcio de
     *   quins estan plens i quins no
     * */
    public static int NUM_ELEMENTS = 2;

    /**
     * Returns the inflated root, which is also kept in vista so that initControls, the populate
     * methods and onDestroy all work on the same tree.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        vista = inflater.inflate(R.layout.video_list_item_bloc_2_tablet, container, false);
        //recuperem els elements passats per getArguments
        Bundle args = getArguments();
        // Without arguments nothing is assigned here, and populateValues then runs with a null
        // list.
        if (args != null) {
            arrayElements = args.getParcelableArrayList("arrayElements");
        }

        // Must run before populateValues, which writes to the views and visibility of the fields
        // bound here.
        initControls();
        populateValues();
        return  vista;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from the cleanup is swallowed, including the case where vista is still
        // null because onCreateView never ran.
        try{
            unbindDrawables(vista);
        }catch (Exception ex){}

    }

    /**
     * Depth-first: children are handled before their parent's child list is cleared, and every
     * background's callback is set to null on the way.
     */
    private void unbindDrawables(View view) {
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
            // AdapterView does not support removeAllViews and throws, so its children are detached
            // from drawables but not removed.
            if(!(view instanceof AdapterView)) {
                ((ViewGroup) view).removeAllViews();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void initControls(){
        layoutColumna1 = (LinearLayout) vista.findViewById(R.id.columna1);

        layoutCaixa1 = (LinearLayout) vista.findViewById(R.id.layoutCaixa1);
        // Both boxes and both favourite buttons route to this fragment's onClick, which tells them
        // apart by view ID.
        layoutCaixa1.setOnClickListener(this);
        layoutCaixa2 = (LinearLayout) vista.findViewById(R.id.layoutCaixa2);
        layoutCaixa2.setOnClickListener(this);

        //columna1
        imgVideoC1 = (ImageView) vista.findViewById(R.id.videoImatge_c1);
        imgPlayC1 = (ImageView) vista.findViewById(R.id.imagePlay_c1);

        txtProgramC1 = (TextView) vista.findViewById(R.id.videoProgram_c1);
        txtTitleC1 = (TextView) vista.findViewById(R.id.videoTitle_c1);

        imgRellotgeC1 = (ImageView) vista.findViewById(R.id.imatgeRellotge_c1);
        txtDuradaC1 = (TextView) vista.findViewById(R.id.videoDurada_c1);
        txtDataC1 = (TextView) vista.findViewById(R.id.videoDataEmissio_c1);

        imgBtnPreferitC1 = (ImageButton) vista.findViewById(R.id.btnPreferit_c1);
        imgBtnPreferitC1.setOnClickListener(this);

        //columna2
        imgVideoC2 = (ImageView) vista.findViewById(R.id.videoImatge_c2);
        imgPlayC2 = (ImageView) vista.findViewById(R.id.imagePlay_c2);

        txtProgramC2 = (TextView) vista.findViewById(R.id.videoProgram_c2);
        txtTitleC2 = (TextView) vista.findViewById(R.id.videoTitle_c2);

        imgRellotgeC2 = (ImageView) vista.findViewById(R.id.imatgeRellotge_c2);
        txtDuradaC2 = (TextView) vista.findViewById(R.id.videoDurada_c2);
        txtDataC2 = (TextView) vista.findViewById(R.id.videoDataEmissio_c2);

        imgBtnPreferitC2 = (ImageButton) vista.findViewById(R.id.btnPreferit_c2);
        imgBtnPreferitC2.setOnClickListener(this);

        // Both buttons are made visible without regard to the list size; hiding for missing items
        // happens only through the box visibility set in populateValues.
        imgBtnPreferitC1.setVisibility(View.VISIBLE);
        imgBtnPreferitC2.setVisibility(View.VISIBLE);

    }

    /**
     * Box and button IDs map to fixed list positions, box or button 1 to index 0 and box or button
     * 2 to index 1, so a tap on a box that has no item would be out of range.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layoutCaixa1:
                // Opens the detail screen for the first favourite.
                obrirActivityDetallVideo(arrayElements.get(0));
                break;
            case R.id.layoutCaixa2:
                obrirActivityDetallVideo(arrayElements.get(1));
                break;
            case R.id.btnPreferit_c1:
                // Any failure while deleting is logged, and the list is refreshed so that it shows
                // the favourites that remain.
                try{
                    deleteFromFavourites(0);
                }
                catch (Exception ex){
                    onDeleteFailed(ex);
                }
                break;
            case R.id.btnPreferit_c2:
                try{
                    deleteFromFavourites(1);
                }
                catch (Exception ex){
                    onDeleteFailed(ex);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any size of two or more gives the same result: both boxes shown, filled from indices 0 and
     * 1, and the rest ignored. For example, a list of 7 behaves exactly like a list of 2.
     */
    private void populateValues(){
        //Ompliment de les caixes

        if(arrayElements.size()>5){
            layoutCaixa1.setVisibility(View.VISIBLE);
            layoutCaixa2.setVisibility(View.VISIBLE);
            populateCaixa1(arrayElements.get(0));
            populateCaixa2(arrayElements.get(1));
        }
        else if(arrayElements.size()>4){
            layoutCaixa1.setVisibility(View.VISIBLE);
            layoutCaixa2.setVisibility(View.VISIBLE);
            populateCaixa1(arrayElements.get(0));
            populateCaixa2(arrayElements.get(1));
        }
        else if(arrayElements.size()>3){
            layoutCaixa1.setVisibility(View.VISIBLE);
            layoutCaixa2.setVisibility(View.VISIBLE);
            populateCaixa1(arrayElements.get(0));
            populateCaixa2(arrayElements.get(1));
        }
        else if(arrayElements.size()>2){
            layoutCaixa1.setVisibility(View.VISIBLE);
            layoutCaixa2.setVisibility(View.VISIBLE);
            populateCaixa1(arrayElements.get(0));
            populateCaixa2(arrayElements.get(1));
        }
        else if(arrayElements.size()>1){
            layoutCaixa1.setVisibility(View.VISIBLE);
            layoutCaixa2.setVisibility(View.VISIBLE);
            populateCaixa1(arrayElements.get(0));
            populateCaixa2(arrayElements.get(1));
        }
        else if(arrayElements.size()==1){
            //Amagar la caixa 2
            layoutCaixa1.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the empty box's space, so the first box keeps its
            // position in the row.
            layoutCaixa2.setVisibility(View.INVISIBLE);
            populateCaixa1(arrayElements.get(0));
        }
        else{
            //Amagar columna sencera
            layoutCaixa1.setVisibility(View.INVISIBLE);
            // An empty list hides both boxes and fills nothing.
            layoutCaixa2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills column 1 from one favourite and does nothing for null; getPrograma and getDurada must
     * return non-null strings, since equals and length are called on them.
     */
    private void populateCaixa1(PreferitDetails _preferit){
        if(_preferit != null) {

            String strNomPrograma = _preferit.getPrograma();

            // An empty programme name collapses its TextView with GONE so that the title moves up.
            if (!strNomPrograma.equals("")) {
                txtProgramC1.setText(strNomPrograma);
                txtProgramC1.setVisibility(View.VISIBLE);
            }
            else {
                txtProgramC1.setVisibility(View.GONE);
            }

            //Assignem el títol
            txtTitleC1.setText(_preferit.getTitol());

            //Assignem la durada del vídeo
            String strDurada = getDataFormatejada(_preferit.getDurada());
            txtDuradaC1.setText(strDurada);
            //TODO: la data la podem eliminar????
            txtDataC1.setText("");
            // The date field is always blanked and removed from layout.
            txtDataC1.setVisibility(View.GONE);

            // The clock icon goes INVISIBLE, not GONE, when the formatted duration is empty, so
            // the row layout does not shift.
            if (!strDurada.equals("")) {
                imgRellotgeC1.setVisibility(View.VISIBLE);
            }
            else {
                imgRellotgeC1.setVisibility(View.INVISIBLE);
            }

            //Carreguem les fonts dels textviews
            Typeface TfBold, TfRegular;
            // Both typefaces are loaded from assets on every call, and getActivity must be
            // non-null here.
            TfBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueBold.otf");
            TfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueRoman.otf");

            txtProgramC1.setTypeface(TfRegular);
            txtTitleC1.setTypeface(TfBold);
            txtDuradaC1.setTypeface(TfRegular);
            txtDataC1.setTypeface(TfRegular);

            // The image URL is stored as the view's tag before the same URL and view are handed to
            // ImageManager to load.
            imgVideoC1.setTag(_preferit.getUrlImatge());
            ImageManager.Current(getActivity().getApplicationContext()).displayImage(_preferit.getUrlImatge(), getActivity(), imgVideoC1, null);
        }
    }

    /**
     * Mirrors populateCaixa1 field for field, using the column 2 views.
     */
    private void populateCaixa2(PreferitDetails _preferit){
        if(_preferit != null) {

            String strNomPrograma = _preferit.getPrograma();

            if (!strNomPrograma.equals("")) {
                txtProgramC2.setText(strNomPrograma);
                txtProgramC2.setVisibility(View.VISIBLE);
            }
            else {
                txtProgramC2.setVisibility(View.GONE);
            }

            //Assignem el títol
            txtTitleC2.setText(_preferit.getTitol());

            //Assignem la durada del vídeo
            String strDurada = getDataFormatejada(_preferit.getDurada());
            txtDuradaC2.setText(strDurada);
            //TODO: la data la podem eliminar????
            txtDataC2.setText("");
            txtDataC2.setVisibility(View.GONE);


            if (!strDurada.equals("")) {
                imgRellotgeC2.setVisibility(View.VISIBLE);
            }
            else {
                imgRellotgeC2.setVisibility(View.INVISIBLE);
            }

            //Carreguem les fonts dels textviews
            Typeface TfBold, TfRegular;
            TfBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueBold.otf");
            TfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueRoman.otf");

            txtProgramC2.setTypeface(TfRegular);
            txtTitleC2.setTypeface(TfBold);
            txtDuradaC2.setTypeface(TfRegular);
            txtDataC2.setTypeface(TfRegular);

            imgVideoC2.setTag(_preferit.getUrlImatge());
            ImageManager.Current(getActivity().getApplicationContext()).displayImage(_preferit.getUrlImatge(), getActivity(), imgVideoC2, null);
        }

    }

    /**
     * Formats a duration string for display. For "01:23:45.678" it cuts to "01:23:45", then gives
     * "01.23.45". For "00:04:30" it gives "00.04.30" and then "04.30". For "120" it returns ""
     * because there is no separator, while "45" stays "45".
     */
    private String getDataFormatejada(String _durada){
        String strResultat  = _durada;

        // Keeps only the first 8 characters, the width of "hh:mm:ss", dropping any fractional
        // part.
        if (strResultat.length() > 8) {
            strResultat = strResultat.substring(0, 8);
        }

        //Canviem els : per . per mostrar el temps correctament
        strResultat = strResultat.replace(":",".");

        //Treiem hores si no n'hi ha
        if(strResultat.length() > 5 && strResultat.startsWith("00.")){
            // Only strips a leading zero-hour "00." when at least "mm.ss" would remain, so "00.5"
            // is left unchanged.
            strResultat = strResultat.substring(3, strResultat.length());
        }
        //Si no hi ha punt deixem la duració en blanc
        if(strResultat.length() > 2 && !strResultat.contains(".")){
            // A value longer than two characters with no separator is treated as unformatted and
            // shown as blank; values of two characters or fewer pass through.
            strResultat = "";
        }
        return strResultat;
    }

    /**
     * Passes only the favourite's ID, under the "VideoID" extra, to the detail screen.
     */
    private void obrirActivityDetallVideo(PreferitDetails preferit){
        Intent i = new Intent(getActivity(), VideoDetailActivityTablet.class);
        Bundle b = new Bundle();
        b.putString("VideoID", preferit.getPreferitID());
        i.putExtras(b);
        startActivity(i);
    }

    /**
     * Logs the failure, then triggers the same host refresh as a successful delete, so that the
     * row is rebuilt from whatever favourites remain.
     */
    private void onDeleteFailed(Exception ex){
        Log.e("PreferitListBlocType2", "Error deleting favourite", ex);
        if(getActivity() instanceof HomeActivityTablet) {
            ((HomeActivityTablet) getActivity()).refreshLlistatPreferits();
        }
    }

    /**
     * Deletes by the ID at the given position, confirms with a toast, then refreshes the host
     * list. Any exception from the delete stops the toast and refresh here and is handled in
     * onDeleteFailed by the caller.
     */
    private void deleteFromFavourites(int _intPosPreferit){
        //Esborrar el preferit
        PreferitDetails.delete(arrayElements.get(_intPosPreferit).getPreferitID());
        // The toast appears only after PreferitDetails.delete returns without throwing.
        Toast.makeText(getActivity(), R.string.video_detail_preferit_eliminat, Toast.LENGTH_SHORT).show();

        //refrescar el llistat de preferits
        if(getActivity() instanceof HomeActivityTablet) {
            ((HomeActivityTablet) getActivity()).refreshLlistatPreferits();
        }
    }
}
