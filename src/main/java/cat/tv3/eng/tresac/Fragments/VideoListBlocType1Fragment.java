/*
 * Shows up to five video entries in a fixed tablet block of five clickable boxes, and opens a
 * detail screen when one is tapped. onCreateView inflates the layout and reads the video list from
 * the fragment arguments under "arrayElements". initControls then binds every widget field, and
 * populateValues decides which boxes are visible and fills each from the list entry at the
 * matching position. Box n corresponds to list index n-1, both when filling and in onClick, so the
 * list in arrayElements is the shared state that ties display and navigation together. onDestroy
 * walks the inflated view tree to detach background drawables and remove child views.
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
import cat.tv3.eng.tresac.Classes.classesBase.ElementLlistatVideos;
import cat.tv3.eng.tresac.Classes.classesBase.ImatgeVideo;
import cat.tv3.eng.tresac.R;
import cat.tv3.eng.tresac.VideoDetailActivityTablet;

import java.util.ArrayList;

/**
 * The fragment is itself the click listener for all five boxes, and onClick tells them apart by
 * view id rather than by separate listener objects.
 */
public class VideoListBlocType1Fragment extends Fragment implements View.OnClickListener
{
    // Constants
    public static int NUM_ELEMENTS = 5;

    /**
     * Filled only from the fragment arguments in onCreateView. populateValues and onClick both
     * index into it by position, so its order decides which video lands in which box and which one
     * a tap opens.
     */
    private ArrayList<ElementLlistatVideos> arrayElements;

    /**
     * Root of the inflated layout. Every findViewById in initControls goes through it, and
     * onDestroy passes it to unbindDrawables.
     */
    private View vista;

    /**
     * The two column containers; populateValues hides the second with GONE when the list has three
     * or fewer entries.
     */
    private LinearLayout layoutColumna1;
    private LinearLayout layoutColumna2;
    /**
     * The five tappable boxes, one per list position, toggled between VISIBLE and INVISIBLE by
     * populateValues.
     */
    private LinearLayout layoutCaixa1;
    private LinearLayout layoutCaixa2;
    private LinearLayout layoutCaixa3;
    private LinearLayout layoutCaixa4;
    private LinearLayout layoutCaixa5;
    /**
     * Per-box widgets, where the suffix C1 to C5 matches box 1 to 5 and list index 0 to 4. Each
     * populateCaixa method writes only the widgets that carry its own suffix.
     */
    private ImageView imgVideoC1;
    private ImageView imgPlayC1;
    private LinearLayout layoutNumVideoC1;
    private TextView txtNumVideoC1;
    private TextView txtProgramC1;
    private TextView txtTitleC1;
    private ImageView imgRellotgeC1;
    private TextView txtDuradaC1;
    private TextView txtDataC1;
    private ImageView imgVideoC2;
    private ImageView imgPlayC2;
    private LinearLayout layoutNumVideoC2;
    private TextView txtNumVideoC2;
    private TextView txtProgramC2;
    private TextView txtTitleC2;
    private ImageView imgRellotgeC2;
    private TextView txtDuradaC2;
    private TextView txtDataC2;
    private ImageView imgVideoC3;
    private ImageView imgPlayC3;
    private LinearLayout layoutNumVideoC3;
    private TextView txtNumVideoC3;
    private TextView txtProgramC3;
    private TextView txtTitleC3;
    private ImageView imgRellotgeC3;
    private TextView txtDuradaC3;
    private TextView txtDataC3;
    private ImageView imgVideoC4;
    private ImageView imgPlayC4;
    private LinearLayout layoutNumVideoC4;
    private TextView txtNumVideoC4;
    private TextView txtProgramC4;
    private TextView txtTitleC4;
    private ImageView imgRellotgeC4;
    private TextView txtDuradaC4;
    private TextView txtDataC4;
    private ImageView imgVideoC5;
    private ImageView imgPlayC5;
    private LinearLayout layoutNumVideoC5;
    private TextView txtNumVideoC5;
    private TextView txtProgramC5;
    private TextView txtTitleC5;
    private ImageView imgRellotgeC5;
    private TextView txtDuradaC5;
    private TextView txtDataC5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        this.vista = inflater.inflate(R.layout.video_list_item_bloc_1_tablet, container, false);
        Bundle args = getArguments();
        // Without arguments, arrayElements keeps whatever value it already had and is not assigned
        // here.
        if (args != null)
            this.arrayElements = args.getParcelableArrayList("arrayElements");
        // initControls must run before populateValues, because populateValues reads the widget
        // fields that initControls assigns from vista.
        initControls();
        populateValues();
        return this.vista;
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
        // If onCreateView never ran, vista is null and the resulting exception is swallowed here,
        // along with any other failure during the tree walk.
        try
        {
            unbindDrawables(this.vista);
        }
        catch (Exception ex)
        {

        }
    }

    /**
     * Recursively visits a view and all of its descendants. It clears each background drawable's
     * callback so the drawable no longer points back at its view, then empties every non-adapter
     * ViewGroup after its children have been handled.
     */
    private void unbindDrawables(View view)
    {
        if (view.getBackground() != null)
        {
            // setCallback(null) breaks the link from the drawable to the view, so a drawable that
            // outlives the view does not keep the view tree reachable.
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup)
        {
            // Children are visited before removeAllViews runs below, so every descendant is
            // unbound while it can still be reached through the parent.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            // AdapterView throws UnsupportedOperationException from removeAllViews, so its
            // children are unbound but left attached.
            if (view instanceof AdapterView<?>) {
                return;
            }

            ((ViewGroup) view).removeAllViews();
        }
    }

    /**
     * Looks up every widget in the inflated layout and casts it to the type the layout is expected
     * to declare. Only the five box layouts get this fragment as their click listener; the inner
     * views are just stored for populateValues.
     */
    private void initControls()
    {
        layoutColumna1=(LinearLayout)vista.findViewById(R.id.columna1);
        layoutColumna2=(LinearLayout)vista.findViewById(R.id.columna2);
        layoutCaixa1=(LinearLayout)vista.findViewById(R.id.layoutCaixa1);
        layoutCaixa1.setOnClickListener(this);
        layoutCaixa2=(LinearLayout)vista.findViewById(R.id.layoutCaixa2);
        layoutCaixa2.setOnClickListener(this);
        layoutCaixa3=(LinearLayout)vista.findViewById(R.id.layoutCaixa3);
        layoutCaixa3.setOnClickListener(this);
        layoutCaixa4=(LinearLayout)vista.findViewById(R.id.layoutCaixa4);
        layoutCaixa4.setOnClickListener(this);
        layoutCaixa5=(LinearLayout)vista.findViewById(R.id.layoutCaixa5);
        layoutCaixa5.setOnClickListener(this);
        imgVideoC1 =(ImageView)vista.findViewById(R.id.videoImatge_c1);
        imgPlayC1 =(ImageView)vista.findViewById(R.id.imagePlay_c1);
        layoutNumVideoC1=(LinearLayout)vista.findViewById(R.id.numVideoLayout_c1);
        txtNumVideoC1=(TextView)vista.findViewById(R.id.numVideoText_c1);
        txtProgramC1=(TextView)vista.findViewById(R.id.videoProgram_c1);
        txtTitleC1=(TextView)vista.findViewById(R.id.videoTitle_c1);
        imgRellotgeC1=(ImageView)vista.findViewById(R.id.imatgeRellotge_c1);
        txtDuradaC1=(TextView)vista.findViewById(R.id.videoDurada_c1);
        txtDataC1=(TextView)vista.findViewById(R.id.videoDataEmissio_c1);
        imgVideoC2 =(ImageView)vista.findViewById(R.id.videoImatge_c2);
        imgPlayC2 =(ImageView)vista.findViewById(R.id.imagePlay_c2);
        layoutNumVideoC2=(LinearLayout)vista.findViewById(R.id.numVideoLayout_c2);
        txtNumVideoC2=(TextView)vista.findViewById(R.id.numVideoText_c2);
        txtProgramC2=(TextView)vista.findViewById(R.id.videoProgram_c2);
        txtTitleC2=(TextView)vista.findViewById(R.id.videoTitle_c2);
        imgRellotgeC2=(ImageView)vista.findViewById(R.id.imatgeRellotge_c2);
        txtDuradaC2=(TextView)vista.findViewById(R.id.videoDurada_c2);
        txtDataC2=(TextView)vista.findViewById(R.id.videoDataEmissio_c2);
        imgVideoC3 =(ImageView)vista.findViewById(R.id.videoImatge_c3);
        imgPlayC3 =(ImageView)vista.findViewById(R.id.imagePlay_c3);
        layoutNumVideoC3=(LinearLayout)vista.findViewById(R.id.numVideoLayout_c3);
        txtNumVideoC3=(TextView)vista.findViewById(R.id.numVideoText_c3);
        txtProgramC3=(TextView)vista.findViewById(R.id.videoProgram_c3);
        txtTitleC3=(TextView)vista.findViewById(R.id.videoTitle_c3);
        imgRellotgeC3=(ImageView)vista.findViewById(R.id.imatgeRellotge_c3);
        txtDuradaC3=(TextView)vista.findViewById(R.id.videoDurada_c3);
        txtDataC3=(TextView)vista.findViewById(R.id.videoDataEmissio_c3);
        imgVideoC4 =(ImageView)vista.findViewById(R.id.videoImatge_c4);
        imgPlayC4 =(ImageView)vista.findViewById(R.id.imagePlay_c4);
        layoutNumVideoC4=(LinearLayout)vista.findViewById(R.id.numVideoLayout_c4);
        txtNumVideoC4=(TextView)vista.findViewById(R.id.numVideoText_c4);
        txtProgramC4=(TextView)vista.findViewById(R.id.videoProgram_c4);
        txtTitleC4=(TextView)vista.findViewById(R.id.videoTitle_c4);
        imgRellotgeC4=(ImageView)vista.findViewById(R.id.imatgeRellotge_c4);
        txtDuradaC4=(TextView)vista.findViewById(R.id.videoDurada_c4);
        txtDataC4=(TextView)vista.findViewById(R.id.videoDataEmissio_c4);
        imgVideoC5 =(ImageView)vista.findViewById(R.id.videoImatge_c5);
        imgPlayC5 =(ImageView)vista.findViewById(R.id.imagePlay_c5);
        layoutNumVideoC5=(LinearLayout)vista.findViewById(R.id.numVideoLayout_c5);
        txtNumVideoC5=(TextView)vista.findViewById(R.id.numVideoText_c5);
        txtProgramC5=(TextView)vista.findViewById(R.id.videoProgram_c5);
        txtTitleC5=(TextView)vista.findViewById(R.id.videoTitle_c5);
        imgRellotgeC5=(ImageView)vista.findViewById(R.id.imatgeRellotge_c5);
        txtDuradaC5=(TextView)vista.findViewById(R.id.videoDurada_c5);
        txtDataC5=(TextView)vista.findViewById(R.id.videoDataEmissio_c5);
    }

    @Override
    public void onClick(View v)
    {
        // Maps each box id to a fixed list index, from layoutCaixa1 to index 0 through
        // layoutCaixa5 to index 4, the same pairing populateValues uses when filling the boxes.
        switch (v.getId())
        {
            case R.id.layoutCaixa1:
                obrirActivityDetallVideo(this.arrayElements.get(0));
                break;
            case R.id.layoutCaixa2:
                obrirActivityDetallVideo(this.arrayElements.get(1));
                break;
            case R.id.layoutCaixa3:
                obrirActivityDetallVideo(this.arrayElements.get(2));
                break;
            case R.id.layoutCaixa4:
                obrirActivityDetallVideo(this.arrayElements.get(3));
                break;
            case R.id.layoutCaixa5:
                obrirActivityDetallVideo(this.arrayElements.get(4));
                break;
            default:
                break;
        }
    }

    /**
     * Picks a branch by list size and makes exactly that many boxes visible, capped at five. For
     * example, with 3 elements boxes 1 to 3 are shown and filled, boxes 4 and 5 become INVISIBLE,
     * and column 2 is set to GONE. With 7 elements only the first five are displayed and the rest
     * are ignored.
     */
    private void populateValues()
    {
        // A size above 4 means five or more entries, so all five boxes are used.
        if (this.arrayElements.size() > 4)
        {
            this.layoutCaixa1.setVisibility(View.VISIBLE);
            this.layoutCaixa2.setVisibility(View.VISIBLE);
            this.layoutCaixa3.setVisibility(View.VISIBLE);
            this.layoutCaixa4.setVisibility(View.VISIBLE);
            this.layoutCaixa5.setVisibility(View.VISIBLE);
            populateCaixa1(this.arrayElements.get(0));
            populateCaixa2(this.arrayElements.get(1));
            populateCaixa3(this.arrayElements.get(2));
            populateCaixa4(this.arrayElements.get(3));
            populateCaixa5(this.arrayElements.get(4));
        }
        else if (this.arrayElements.size() > 3)
        {
            this.layoutCaixa1.setVisibility(View.VISIBLE);
            this.layoutCaixa2.setVisibility(View.VISIBLE);
            this.layoutCaixa3.setVisibility(View.VISIBLE);
            this.layoutCaixa4.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the empty fifth slot's space, so the four filled
            // boxes hold their positions in the grid.
            this.layoutCaixa5.setVisibility(View.INVISIBLE);
            populateCaixa1(this.arrayElements.get(0));
            populateCaixa2(this.arrayElements.get(1));
            populateCaixa3(this.arrayElements.get(2));
            populateCaixa4(this.arrayElements.get(3));
        }
        else if (this.arrayElements.size() > 2)
        {
            this.layoutCaixa1.setVisibility(View.VISIBLE);
            this.layoutCaixa2.setVisibility(View.VISIBLE);
            this.layoutCaixa3.setVisibility(View.VISIBLE);
            this.layoutCaixa4.setVisibility(View.INVISIBLE);
            this.layoutCaixa5.setVisibility(View.INVISIBLE);
            // Column 2 is removed from the layout with GONE only in the three-, two- and
            // one-element branches; the four- and five-element branches and the empty case leave
            // it as inflated.
            this.layoutColumna2.setVisibility(View.GONE);
            populateCaixa1(this.arrayElements.get(0));
            populateCaixa2(this.arrayElements.get(1));
            populateCaixa3(this.arrayElements.get(2));
        }
        else if (this.arrayElements.size() > 1)
        {
            this.layoutCaixa1.setVisibility(View.VISIBLE);
            this.layoutCaixa2.setVisibility(View.VISIBLE);
            this.layoutCaixa3.setVisibility(View.INVISIBLE);
            this.layoutCaixa4.setVisibility(View.INVISIBLE);
            this.layoutCaixa5.setVisibility(View.INVISIBLE);
            this.layoutColumna2.setVisibility(View.GONE);
            populateCaixa1(this.arrayElements.get(0));
            populateCaixa2(this.arrayElements.get(1));
        }
        else if (this.arrayElements.size() == 1)
        {
            this.layoutCaixa1.setVisibility(View.VISIBLE);
            this.layoutCaixa2.setVisibility(View.INVISIBLE);
            this.layoutCaixa3.setVisibility(View.INVISIBLE);
            this.layoutCaixa4.setVisibility(View.INVISIBLE);
            this.layoutCaixa5.setVisibility(View.INVISIBLE);
            this.layoutColumna2.setVisibility(View.GONE);
            populateCaixa1(this.arrayElements.get(0));
        }
        else
        {
            // An empty list hides all five boxes but keeps their space, and neither column's
            // visibility is changed.
            this.layoutCaixa1.setVisibility(View.INVISIBLE);
            this.layoutCaixa2.setVisibility(View.INVISIBLE);
            this.layoutCaixa3.setVisibility(View.INVISIBLE);
            this.layoutCaixa4.setVisibility(View.INVISIBLE);
            this.layoutCaixa5.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills box 1 from one video entry; a null entry leaves the box as inflated. The program line
     * is hidden when the name is empty, the duration is reformatted and controls the clock icon,
     * fonts are applied, and the last image in the entry's image list is loaded into the
     * thumbnail. populateCaixa2 to populateCaixa5 repeat these steps for their own boxes.
     */
    private void populateCaixa1(ElementLlistatVideos _video)
    {
        if (_video != null)
        {
            String strNomPrograma = _video.getNomPrograma();
            // An empty program name hides the program text with GONE, so it takes no space above
            // the title; otherwise the name is shown.
            if (!strNomPrograma.equals(""))
            {
                this.txtProgramC1.setText(strNomPrograma);
                this.txtProgramC1.setVisibility(View.VISIBLE);
            }
            else
                this.txtProgramC1.setVisibility(View.GONE);
            this.txtTitleC1.setText(_video.getTitol());
            // The raw duration passes through getDataFormatejada, and that formatted result is
            // used both for the text and for the clock icon check below.
            String strDurada = getDataFormatejada(_video.getDurada());
            this.txtDuradaC1.setText(strDurada);
            this.txtDataC1.setText(_video.getData());

            // The clock icon only appears when the formatted duration is non-empty. INVISIBLE
            // keeps its space, so the date text does not shift when the duration is blank.
            if (!strDurada.equals(""))
                imgRellotgeC1.setVisibility(View.VISIBLE);
            else
                imgRellotgeC1.setVisibility(View.INVISIBLE);

            // Apply custom fonts
            Typeface tfBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueBold.otf");
            Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueRoman.otf");
            // Program, duration and date use the regular face and the title uses the bold face,
            // and every box repeats this same assignment.
            this.txtProgramC1.setTypeface(tfRegular);
            this.txtTitleC1.setTypeface(tfBold);
            this.txtDuradaC1.setTypeface(tfRegular);
            this.txtDataC1.setTypeface(tfRegular);

            // When the entry has no images, the thumbnail view is not touched and keeps whatever
            // the layout gives it.
            if (_video.getDadesImatges() != null && _video.getDadesImatges().size() > 0)
            {
                // The last element of the image list is the one displayed; for a list of three
                // images, index 2 is used.
                ImatgeVideo imatge = _video.getDadesImatges().get(_video.getDadesImatges().size() - 1);
                // The view's tag is set to the requested URL before displayImage is called, so the
                // view carries the URL it was last asked to show.
                this.imgVideoC1.setTag(imatge.getUrl());
                ImageManager.Current(getActivity().getApplicationContext()).displayImage(imatge.getUrl(), getActivity(), this.imgVideoC1, null);
            }
        }
    }

    /**
     * Same steps as populateCaixa1, writing to the C2 widgets; it is called with list index 1.
     */
    private void populateCaixa2(ElementLlistatVideos _video)
    {
        if (_video != null)
        {
            String strNomPrograma = _video.getNomPrograma();
            if (!strNomPrograma.equals(""))
            {
                this.txtProgramC2.setText(strNomPrograma);
                this.txtProgramC2.setVisibility(View.VISIBLE);
            }
            else
                this.txtProgramC2.setVisibility(View.GONE);
            this.txtTitleC2.setText(_video.getTitol());
            String strDurada = getDataFormatejada(_video.getDurada());
            this.txtDuradaC2.setText(strDurada);
            this.txtDataC2.setText(_video.getData());

            if (!strDurada.equals(""))
                imgRellotgeC2.setVisibility(View.VISIBLE);
            else
                imgRellotgeC2.setVisibility(View.INVISIBLE);

            Typeface tfBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueBold.otf");
            Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueRoman.otf");
            this.txtProgramC2.setTypeface(tfRegular);
            this.txtTitleC2.setTypeface(tfBold);
            this.txtDuradaC2.setTypeface(tfRegular);
            this.txtDataC2.setTypeface(tfRegular);

            if (_video.getDadesImatges() != null && _video.getDadesImatges().size() > 0)
            {
                ImatgeVideo imatge = _video.getDadesImatges().get(_video.getDadesImatges().size() - 1);
                this.imgVideoC2.setTag(imatge.getUrl());
                ImageManager.Current(getActivity().getApplicationContext()).displayImage(imatge.getUrl(), getActivity(), this.imgVideoC2, null);
            }
        }
    }

    /**
     * Same steps as populateCaixa1, writing to the C3 widgets; it is called with list index 2.
     */
    private void populateCaixa3(ElementLlistatVideos _video)
    {
        if (_video != null)
        {
            String strNomPrograma = _video.getNomPrograma();
            if (!strNomPrograma.equals(""))
            {
                this.txtProgramC3.setText(strNomPrograma);
                this.txtProgramC3.setVisibility(View.VISIBLE);
            }
            else
                this.txtProgramC3.setVisibility(View.GONE);
            this.txtTitleC3.setText(_video.getTitol());
            String strDurada = getDataFormatejada(_video.getDurada());
            this.txtDuradaC3.setText(strDurada);
            this.txtDataC3.setText(_video.getData());

            if (!strDurada.equals(""))
                imgRellotgeC3.setVisibility(View.VISIBLE);
            else
                imgRellotgeC3.setVisibility(View.INVISIBLE);

            Typeface tfBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueBold.otf");
            Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueRoman.otf");
            this.txtProgramC3.setTypeface(tfRegular);
            this.txtTitleC3.setTypeface(tfBold);
            this.txtDuradaC3.setTypeface(tfRegular);
            this.txtDataC3.setTypeface(tfRegular);

            if (_video.getDadesImatges() != null && _video.getDadesImatges().size() > 0)
            {
                ImatgeVideo imatge = _video.getDadesImatges().get(_video.getDadesImatges().size() - 1);
                this.imgVideoC3.setTag(imatge.getUrl());
                ImageManager.Current(getActivity().getApplicationContext()).displayImage(imatge.getUrl(), getActivity(), this.imgVideoC3, null);
            }
        }
    }

    /**
     * Same steps as populateCaixa1, writing to the C4 widgets; it is called with list index 3, and
     * only when the list has at least four entries.
     */
    private void populateCaixa4(ElementLlistatVideos _video)
    {
        if (_video != null)
        {
            String strNomPrograma = _video.getNomPrograma();
            if (!strNomPrograma.equals(""))
            {
                this.txtProgramC4.setText(strNomPrograma);
                this.txtProgramC4.setVisibility(View.VISIBLE);
            }
            else
                this.txtProgramC4.setVisibility(View.GONE);
            this.txtTitleC4.setText(_video.getTitol());
            String strDurada = getDataFormatejada(_video.getDurada());
            this.txtDuradaC4.setText(strDurada);
            this.txtDataC4.setText(_video.getData());

            if (!strDurada.equals(""))
                imgRellotgeC4.setVisibility(View.VISIBLE);
            else
                imgRellotgeC4.setVisibility(View.INVISIBLE);

            Typeface tfBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueBold.otf");
            Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueRoman.otf");
            this.txtProgramC4.setTypeface(tfRegular);
            this.txtTitleC4.setTypeface(tfBold);
            this.txtDuradaC4.setTypeface(tfRegular);
            this.txtDataC4.setTypeface(tfRegular);

            if (_video.getDadesImatges() != null && _video.getDadesImatges().size() > 0)
            {
                ImatgeVideo imatge = _video.getDadesImatges().get(_video.getDadesImatges().size() - 1);
                this.imgVideoC4.setTag(imatge.getUrl());
                ImageManager.Current(getActivity().getApplicationContext()).displayImage(imatge.getUrl(), getActivity(), this.imgVideoC4, null);
            }
        }
    }

    /**
     * Same steps as populateCaixa1, writing to the C5 widgets; it is called with list index 4, and
     * only when the list has five or more entries.
     */
    private void populateCaixa5(ElementLlistatVideos _video)
    {
        if (_video != null)
        {
            String strNomPrograma = _video.getNomPrograma();
            if (!strNomPrograma.equals(""))
            {
                this.txtProgramC5.setText(strNomPrograma);
                this.txtProgramC5.setVisibility(View.VISIBLE);
            }
            else
                this.txtProgramC5.setVisibility(View.GONE);
            this.txtTitleC5.setText(_video.getTitol());
            String strDurada = getDataFormatejada(_video.getDurada());
            this.txtDuradaC5.setText(strDurada);
            this.txtDataC5.setText(_video.getData());

            if (!strDurada.equals(""))
                imgRellotgeC5.setVisibility(View.VISIBLE);
            else
                imgRellotgeC5.setVisibility(View.INVISIBLE);

            Typeface tfBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueBold.otf");
            Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueRoman.otf");
            this.txtProgramC5.setTypeface(tfRegular);
            this.txtTitleC5.setTypeface(tfBold);
            this.txtDuradaC5.setTypeface(tfRegular);
            this.txtDataC5.setTypeface(tfRegular);

            if (_video.getDadesImatges() != null && _video.getDadesImatges().size() > 0)
            {
                ImatgeVideo imatge = _video.getDadesImatges().get(_video.getDadesImatges().size() - 1);
                this.imgVideoC5.setTag(imatge.getUrl());
                ImageManager.Current(getActivity().getApplicationContext()).displayImage(imatge.getUrl(), getActivity(), this.imgVideoC5, null);
            }
        }
    }

    /**
     * Formats a duration string for display. For example, "00:12:34" keeps its 8 characters,
     * becomes "00.12.34", loses its leading "00." because it is longer than 5, and is returned as
     * "12.34". "01:02:03.500" is cut to "01:02:03" and returned as "01.02.03". "120" has no dot
     * and more than two characters, so it is blanked. "45" and "" come back unchanged.
     */
    private String getDataFormatejada(String _durada)
    {
        String strResultat = _durada;
        // Keeps at most the first 8 characters, the length of an "hh:mm:ss" value, so anything
        // after the seconds is dropped.
        if (strResultat.length() > 8)
            strResultat = strResultat.substring(0, 8);
        // Reemplacem ":" per ".".
        strResultat = strResultat.replace(":", ".");
        // Si ens en sobra el "00." del principi, el traiem.
        if (strResultat.length() > 5 && strResultat.startsWith("00."))
            strResultat = strResultat.substring(3, strResultat.length());
        // Si no hi ha cap punt i te mes de dos caracters, deixem la durada en blanc.
        if (strResultat.length() > 2 && !strResultat.contains("."))
            strResultat = "";
        // An empty result is what makes the callers hide the clock icon.
        return strResultat;
    }

    /**
     * Opens the tablet video detail activity, passing the tapped entry's id, title, date, raw
     * unformatted duration, intro text and the name returned by getCodiEticIdName as bundle extras
     * under fixed keys.
     */
    private void obrirActivityDetallVideo(ElementLlistatVideos video)
    {
        Intent i = new Intent(getActivity(), VideoDetailActivityTablet.class);
        // With CLEAR_TOP, if a detail activity is already in the task, the activities above it are
        // closed instead of stacking another copy on top.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Afegim al Bundle les dades del video
        Bundle b = new Bundle();
        b.putString("VideoID", video.getItemID());
        b.putString("VideoTitol", video.getTitol());
        b.putString("VideoData", video.getData());
        b.putString("VideoDurada", video.getDurada());
        b.putString("VideoEntradeta", video.getEntradeta());
        b.putString("VideoCodiEticId", video.getCodiEticIdName());
        // This block always reports the previous screen as home to the detail activity, whichever
        // box was tapped.
        b.putBoolean("PreviousIsHome", true);
        i.putExtras(b);
        startActivity(i);
    }
}
