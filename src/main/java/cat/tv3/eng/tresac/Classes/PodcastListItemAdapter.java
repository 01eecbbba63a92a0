/*
 * A list adapter for podcasts that shows letter headers and offers alphabetical fast-scroll
 * sections. The constructor maps each simplified first letter to the first row that has it, and
 * builds the sorted sections array that getSections and getPositionForSection read. getView fills
 * recycled rows. For rows that are not sub-podcasts, it calls headerNeeded, which compares the
 * row's letter with that of the nearest earlier non-sub-podcast. getCaracterSimplificat reduces a
 * first character to one uppercase letter or "#", and serves both the index and the headers so
 * they agree.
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

import cat.tv3.eng.tresac.Classes.classesBase.PodcastDetails;
import cat.tv3.eng.tresac.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class PodcastListItemAdapter extends ArrayAdapter<PodcastDetails>  implements SectionIndexer{
	
	public ArrayList<PodcastDetails> podcasts;
	private Activity activity;
	/**
	 * Simplified letter mapped to the first list position whose title starts with it.
	 */
	HashMap<String, Integer> alphaIndexer;	
	/**
	 * Sorted keys of alphaIndexer; a section number indexes into this array.
	 */
	String[] sections;
	boolean needSeparator = false;




	public PodcastListItemAdapter(Activity a, int textViewResourceId, ArrayList<PodcastDetails> _podcasts) {
		super(a, textViewResourceId, _podcasts);
		podcasts = _podcasts;
		activity = a;
		
		// creo l'index alfabètic
		alphaIndexer = new HashMap<String, Integer>();
		// Titles are keyed by their simplified first letter. Empty titles are left out of the
		// index. Each letter maps to the first position carrying it.
		for (int i=0;i<_podcasts.size();i++) {
			PodcastDetails podcast = _podcasts.get(i);
			if (!podcast.getTitol().equals("")) {
				String caracter = podcast.getTitol().substring(0,1);
				caracter = getCaracterSimplificat(caracter);
				if (!alphaIndexer.containsKey(caracter)) {
					alphaIndexer.put(caracter, i);
				}
			}
			// Rebuilt on every pass, so after the loop it holds the keys from the whole list. An
			// empty list leaves sections null. For example, "Bon dia", "Bits", "Cuina" give B to
			// 0, C to 2, and sections [B, C].
			Set<String> sectionLetters = alphaIndexer.keySet();
			ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
			Collections.sort(sectionList);
			sections = new String[sectionList.size()];		
			sectionList.toArray(sections);
		}

	}
	
	public static class ViewHolder {
		public TextView podcastTitle;
		public ImageView subPodcastImatge;
		public TextView headerView;
	}
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;
        
        // Inflates and looks up child views only when there is no recycled row. The holder is kept
        // in the tag so a recycled row skips the lookups.
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.podcast_list_item, null);
            holder = new ViewHolder();
	        holder.headerView = (TextView)v.findViewById(R.id.separator_podcasts);
            holder.podcastTitle = (TextView)v.findViewById(R.id.podcastTitle);
            holder.subPodcastImatge = (ImageView)v.findViewById(R.id.subPodcastImatge);
            v.setTag(holder);
            
        } else 
        	holder = (ViewHolder)v.getTag();
        
        // Sub-podcast rows never get a header because headerNeeded is only consulted in the else
        // branch.
        boolean needHeader = false;
        
        PodcastDetails dadesPodcast = podcasts.get( position );
        if( dadesPodcast != null ) {
        	
	        holder.podcastTitle.setText(dadesPodcast.getTitol());
	        Typeface tfRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/HelveticaNeueRoman.otf");            
	        holder.podcastTitle.setTypeface(tfRegular);
	        
	        if(dadesPodcast.isSubPodcast()) {
	        	holder.subPodcastImatge.setVisibility(View.VISIBLE);
	        } else {
	        	holder.subPodcastImatge.setVisibility(View.GONE);	        	
		        needHeader = headerNeeded(position);
	        }

	       	if(needHeader){
	       		// The header text is set only for a non-empty title, but the header is made
	       		// visible either way.
	       		if (!dadesPodcast.getTitol().equals("")) {
	       			holder.headerView.setText(getCaracterSimplificat(dadesPodcast.getTitol().substring(0,1)));	       		
	       		}
		        holder.headerView.setVisibility(View.VISIBLE);
	        }else{
		        holder.headerView.setVisibility(View.GONE);
	        }	        
	       
        }
        return v;
    }

    public int getPositionForSection(int section) {
		// Turns a section number into the first row of that letter, for example section 1 in [B,
		// C] returns 2.
		return alphaIndexer.get(sections[section]);
	}

	public int getSectionForPosition(int position) {
		return 1;
	}

	public Object[] getSections() {
		return sections;
	}       
	
	private boolean headerNeeded(int position){	
		boolean needHeader = false;
		// The first row always opens a section.
		if (position == 0) { //First
			needHeader = true;
		}else{
			PodcastDetails p1 = podcasts.get(position);
			PodcastDetails p2 = podcasts.get(position-1);
			
			// Walks back over sub-podcasts to the nearest main row. For [A main, sub, sub, B main]
			// at position 3 it stops at i = 3, then compares A with B. If every earlier row is a
			// sub-podcast, p2 stays the row just before.
			if (p2.isSubPodcast()) {
				//looking for a non-subpodcast before
				boolean trobat = false;
				int i = 1;
				
				while (!trobat) {
					if (position - i >= 0) {//while start of podcast array is not reached
						if (podcasts.get(position - i).isSubPodcast()) {
							i += 1;
						}else {
							trobat = true;
							p2 = podcasts.get(position-i);
						}	
					}else {
						//considerarem que el que busquem es el primer
						trobat = true;
					}
				}				
			}
			
			// An empty title on either side never starts a section; only a change in simplified
			// letter does.
			if (!p2.getTitol().equals("") && !p1.getTitol().equals("") && !getCaracterSimplificat(p1.getTitol().substring(0, 1)).equals(getCaracterSimplificat(p2.getTitol().substring(0, 1)))) {
				//We are in a new Titol section				
				needHeader = true;				
			}			
		}
		
		return needHeader;		
	}
		
	
    /**
     * Lowercases the letter, then folds plain vowels and the listed variants onto uppercase A, E,
     * I, O, U, and the two single cases onto C and N. Any other a to z letter is uppercased and
     * anything else gives "#". For example "Z" gives "Z" and "7" gives "#".
     */
    private String  getCaracterSimplificat(String letter) {
    	String s = letter.toLowerCase();
    	if (s.equals("a") || s.equals("\ufffd") || s.equals("\ufffd") || s.equals("\ufffd") || s.equals("\ufffd")) {
    		return "A";
    	}else if (s.equals("e") || s.equals("\ufffd") || s.equals("\ufffd") || s.equals("\ufffd") || s.equals("\ufffd")) {
    		return "E";
    	}else if (s.equals("i") || s.equals("\ufffd") || s.equals("\ufffd") || s.equals("\ufffd") || s.equals("\ufffd")) {
    		return "I";
    	}else if (s.equals("o") || s.equals("\ufffd") || s.equals("\ufffd") || s.equals("\ufffd") || s.equals("\ufffd")) {
    		return "O";    		
    	}else if (s.equals("u") || s.equals("\ufffd") || s.equals("\ufffd") || s.equals("\ufffd") || s.equals("\ufffd")) {
    		return "U";
    	}else if (s.equals("\ufffd")) {
    		return "C";
    	}else if (s.equals("\ufffd")) {
    		return "N";
    	}else{
    		if (s.matches("[a-z]")) {
    			return s.toUpperCase();
    		}else {
    			return "#";
    		}
    	}
    }


}
