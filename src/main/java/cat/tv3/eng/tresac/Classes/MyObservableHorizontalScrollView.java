/*
 * Calls the registered ScrollViewListener after the view's own onScrollChanged, passing the view
 * itself so one listener can tell several views apart.
 */
package cat.tv3.eng.tresac.Classes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view that tells its ScrollViewListener every change of its scroll offsets.
 */
public class MyObservableHorizontalScrollView extends HorizontalScrollView {

	private ScrollViewListener scrollViewListener = null;

	public MyObservableHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Replaces any earlier listener; null stops the callbacks.
	 */
	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
		}
	}
}
