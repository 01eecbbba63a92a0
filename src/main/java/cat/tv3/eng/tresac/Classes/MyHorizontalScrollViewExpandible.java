package cat.tv3.eng.tresac.Classes;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Horizontal strip of blocks that grows with more pages: its owner listens for the scroll to stop
 * (startScrollerTask, OnScrollStoppedListener) and loads more when it stops at the right edge.
 */
public class MyHorizontalScrollViewExpandible extends MyHorizontalScrollViewPullToRefresh {

	public MyHorizontalScrollViewExpandible(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
