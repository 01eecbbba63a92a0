/*
 * Binds an alphabetical list of programs to list rows and supplies the section data that lets the
 * list jump by initial letter. The constructor walks the list once, reduces each title's first
 * character to a section key and records the first position of each key; the sorted keys become
 * the sections. getView fills a recycled row through a cached holder, picks a thumbnail, and shows
 * a letter header when headerNeeded finds that the key changes from the previous row.
 * getCaracterSimplificat is the one rule that both the index and the headers use, so jump targets
 * and visible headers share the same keys.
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
import android.widget.SectionIndexer;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.classesBase.ElementLlistatProgrames;
import cat.tv3.eng.tresac.Classes.classesBase.ImatgeVideo;
import cat.tv3.eng.tresac.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class ProgramListItemAdapter extends ArrayAdapter<ElementLlistatProgrames> implements SectionIndexer {

    // Per a la separacio pel filtre d'abecedari
    HashMap<String, Integer> alphaIndexer;
    /**
     * Section keys in ascending String order. Because '#' sorts before 'A', titles that start with
     * a non-letter form the first section. The field stays null when the adapter is built with an
     * empty list, because it is only assigned inside the loop.
     */
    String[] sections;

    public ArrayList<ElementLlistatProgrames> programes;

    private Activity activity;
    boolean needSeparator = false;


    /********* Constructor*********/
    public ProgramListItemAdapter(Activity _activity, int textViewResourceId, ArrayList<ElementLlistatProgrames> _programes) {
        super(_activity, textViewResourceId, _programes);

        // This is the same list reference passed to the ArrayAdapter, so getView and headerNeeded
        // read positions in the order the index was built from.
        programes = _programes;
        activity = _activity;

        // Generem el array amb les dades de l'abecedari
        alphaIndexer = new HashMap<String, Integer>();
        // The list is not sorted here and only the first index of each key is kept, so jump
        // targets line up with the visible headers only when titles arrive ordered by their key.
        for (int i = 0; i < _programes.size(); i++)
        {
            ElementLlistatProgrames prog = _programes.get(i);

            // Empty titles get no key, since substring(0, 1) would fail on them, but they still
            // take up a position.
            if (!prog.getTitol().equals("")){
                String caracter = prog.getTitol().substring(0, 1);
                caracter = getCaracterSimplificat(caracter);

                // Guardem la primera posicio de cada lletra
                if (!alphaIndexer.containsKey(caracter)) {
                    // Only the first index per key is kept. For example, titles 'Alfa', 'amic',
                    // 'Bit' give A→0 and B→2; 'amic' also maps to A and leaves the map unchanged.
                    alphaIndexer.put(caracter, i);
                }
            }

            // The key set is copied and sorted again after every item, so after the last iteration
            // sections holds every key in the map.
            Set<String> sectionLetters = alphaIndexer.keySet();

            // create a list from the set to sort
            ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
            Collections.sort(sectionList);

            sections = new String[sectionList.size()];

            sectionList.toArray(sections);

        }


    }


    /********* View Holder Class to cache views  *********/
    public static class ViewHolder {

        public TextView headerView;
        public TextView programaTitle;
        public ImageView programaImatge;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        ViewHolder holder;//to reference the child views for later actions


        if (v == null) {

            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            v = vi.inflate(R.layout.program_list_item, null);
            holder = new ViewHolder();//cache view fields into the holder

            holder.headerView = (TextView) v.findViewById(R.id.separator_programes);
            holder.programaTitle = (TextView) v.findViewById(R.id.programaTitle);
            holder.programaImatge = (ImageView) v.findViewById(R.id.programaImatge);

            // The holder is stored on the row so that a recycled row skips the findViewById
            // lookups.
            v.setTag(holder);
        } else {
            //pull out the View holder that holds the look up cache values
            holder = (ViewHolder) v.getTag();
        }

        ElementLlistatProgrames programa = programes.get(position);

        if (programa != null) {

            holder.programaTitle.setText(programa.getTitol());

            Typeface tfRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/HelveticaNeueRoman.otf");
            holder.programaTitle.setTypeface(tfRegular);

            ImatgeVideo imatge = null;

            // The loop does not stop at a match, so if several images are sized 141x51 the last
            // one wins. With none, the first image is used; with no images at all, a new
            // ImatgeVideo is used.
            for (ImatgeVideo imatgeItem : programa.getDadesImatges()) {
                if (imatgeItem.getSize().equals("141x51")) {
                    imatge = imatgeItem;
                }
            }

            if (imatge == null) {
                if (programa.getDadesImatges().size() > 0) {
                    imatge = programa.getDadesImatges().get(0);
                } else {
                    imatge = new ImatgeVideo();
                }
            }

            // The URL tag is set before the load is requested, which ties a reused image view to
            // the row it now shows.
            holder.programaImatge.setTag(imatge.getUrl());

            ImageManager.Current(activity.getApplicationContext()).displayImageProgram(imatge.getUrl(), activity, holder.programaImatge, null);

            //check if header is needed
            boolean needSeparator = headerNeeded(position);
            if (needSeparator) {
                // Mostra el separador de l'abecedari
                if (!programes.get(position).getTitol().equals("")) {

                    holder.headerView.setText(getCaracterSimplificat(programes.get(position).getTitol().substring(0, 1)));
                }
                holder.headerView.setVisibility(View.VISIBLE);
            } else {
                // NO Mostra el separador de l'abecedari
                holder.headerView.setVisibility(View.GONE);
            }

        }

        return v;

    }



    // A partir del caràcter de la secció retorna la posició de la llista on es fa el salt
    @Override
    public int getPositionForSection(int section) {
        // Maps a section index from getSections back to the first list position. For example,
        // titles '3 Cat', 'Alfa', 'Bit' give sections ['#', 'A', 'B'], and section 1 returns 1. An
        // index outside sections throws ArrayIndexOutOfBoundsException.
        return alphaIndexer.get(sections[section]);
    }

    // implement SectionIndexer and override the following two methods
    @Override
    public int getSectionForPosition(int position) {
        return 1;
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    /**
     * Position 0 always gets a header. Elsewhere a header appears only when both this title and
     * the previous one are non-empty and their simplified initials differ. So 'alfa' after 'Alfa'
     * gets none, and a row that follows an empty title never gets one.
     */
    private boolean headerNeeded(int position) {

        boolean needHeader = false;

        if (position == 0) {
            needHeader = true;
        } else {
            ElementLlistatProgrames progAnterior = programes.get(position -1);
            ElementLlistatProgrames prog = programes.get(position);

            if (!progAnterior.getTitol().equals("") &&
                    !prog.getTitol().equals("")) {

                if (!getCaracterSimplificat(prog.getTitol().substring(0, 1)).equals(getCaracterSimplificat(progAnterior.getTitol().substring(0, 1))))
                {
                    needHeader = true;
                }
            }
        }

        return needHeader;
    }

    /**
     * Reduces one character to its section key. It lowercases the character, folds the vowel and
     * letter variants held in string resources onto a plain capital, uppercases any other single
     * a–z letter, and turns everything else into '#'. For example, 'b' gives 'B' and '7' gives
     * '#'. Each branch reads the resource strings again on every call.
     */
    private String getCaracterSimplificat(String letter)
    {
        String caracter = letter;

        caracter = caracter.toLowerCase();
        if (caracter.equals("a") || caracter.equals(activity.getResources().getString(R.string.a_oberta)) || caracter.equals(activity.getResources().getString(R.string.a_tancada)) || caracter.equals(activity.getResources().getString(R.string.a_dieresis)) || caracter.equals(activity.getResources().getString(R.string.a_circumflex))) {
            caracter = "A";
        }
        else if (caracter.equals("e") || caracter.equals(activity.getResources().getString(R.string.e_oberta)) || caracter.equals(activity.getResources().getString(R.string.e_tancada)) || caracter.equals(activity.getResources().getString(R.string.e_dieresis)) || caracter.equals(activity.getResources().getString(R.string.e_circumflex))) {
            caracter = "E";
        }
        else if (caracter.equals("i") || caracter.equals(activity.getResources().getString(R.string.i_oberta)) || caracter.equals(activity.getResources().getString(R.string.i_tancada)) || caracter.equals(activity.getResources().getString(R.string.i_dieresis)) || caracter.equals(activity.getResources().getString(R.string.i_circumflex))) {
            caracter = "I";
        }
        else if (caracter.equals("o") || caracter.equals(activity.getResources().getString(R.string.o_oberta)) || caracter.equals(activity.getResources().getString(R.string.o_tancada)) || caracter.equals(activity.getResources().getString(R.string.o_dieresis)) || caracter.equals(activity.getResources().getString(R.string.o_circumflex))) {
            caracter = "O";
        }
        else if (caracter.equals("u") || caracter.equals(activity.getResources().getString(R.string.u_oberta)) || caracter.equals(activity.getResources().getString(R.string.u_tancada)) || caracter.equals(activity.getResources().getString(R.string.u_dieresis)) || caracter.equals(activity.getResources().getString(R.string.u_circumflex))) {
            caracter = "U";
        }
        else if (caracter.equals(activity.getResources().getString(R.string.c_trencada))) {
            caracter = "C";
        }
        else if (caracter.equals(activity.getResources().getString(R.string.enya))) {
            caracter = "N";
        }
        else if (caracter.matches("[a-z]")) {
            caracter = caracter.toUpperCase();
        }
        else {
            caracter = "#";
        }

        return caracter;

    }


}
