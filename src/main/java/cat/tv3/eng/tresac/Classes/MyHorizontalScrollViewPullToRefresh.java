/*
 * A horizontal scroll view that turns a pull back to the left edge into a refresh callback, and
 * reports when scrolling has come to rest. onScrollChanged records the rightmost position reached
 * in intLastX. It arms a refresh when the view rests at x 0, then calls OnScrollChangedListener on
 * a later move that does not go right. After firing, canRefresh stays false until scrollerTask
 * sees the same scroll position on two checks 100 ms apart. That task runs only after
 * startScrollerTask is called, so refreshes stay blocked until a caller starts it.
 */
package cat.tv3.eng.tresac.Classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.Scroller;

public class MyHorizontalScrollViewPullToRefresh extends HorizontalScrollView {

	private OnScrollChangedListener onScrollChangedListener;
	private OnScrollStoppedListener onScrollStoppedListener;
	private int initialPosition;
	private Scroller scroller;
	private boolean isReadyToRefresh = false;
	private boolean canRefresh = true;
	/**
	 * Rightmost x seen since the last refresh. Starting at 1 lets a first event at x 0 pass the
	 * currX <= intLastX test.
	 */
	private int intLastX = 1;
	/**
	 * Delay in milliseconds between the stop checks posted by startScrollerTask and scrollerTask.
	 */
	private int newCheck = 100;
	private Runnable scrollerTask;
	
	public MyHorizontalScrollViewPullToRefresh(Context context, AttributeSet attrs) {
		super(context, attrs);

		scroller=new Scroller(context, new OvershootInterpolator());

		scrollerTask = new Runnable() {

			public void run() {

				scroller.computeScrollOffset();
				int newPosition = getScrollX();
				// The position saved one delay earlier equals the current one, so the view has
				// stopped; this is the only place canRefresh becomes true again.
				if(initialPosition - newPosition == 0){//has stopped
					canRefresh = true;
					if(onScrollStoppedListener!=null){
						onScrollStoppedListener.onScrollStopped();
					}

				}else{
					initialPosition = getScrollX();
					// Still moving: save the new position and poll again, so the task keeps
					// re-posting itself until two reads match.
					MyHorizontalScrollViewPullToRefresh.this.postDelayed(scrollerTask, newCheck);
				}
			}
		};
	}

	public void resetPullToRefresh(){
		// A large value makes every real position count as currX <= intLastX. A new refresh then
		// needs a rest at 0 followed by any move that does not go right.
		intLastX = 999999;
	}
	
	public interface OnScrollStoppedListener{
		void onScrollStopped();
	}

	public interface OnScrollChangedListener{
		void onScrollChanged();
	}

	public void setOnScrollStoppedListener(MyHorizontalScrollViewPullToRefresh.OnScrollStoppedListener listener){
		onScrollStoppedListener = listener;
	}

	public void setOnScrollChangedListener(MyHorizontalScrollViewPullToRefresh.OnScrollChangedListener listener){
		onScrollChangedListener = listener;
	}

	public void startScrollerTask(){
		initialPosition = getScrollX();
		MyHorizontalScrollViewPullToRefresh.this.postDelayed(scrollerTask, newCheck);
	}

	@Override
	protected void onScrollChanged(int currX, int currY, int oldX, int oldY) {
		
		// Does nothing while a refresh is locked out or when x equals the recorded mark; for
		// example, after a refresh at x 0 a second event at 0 is ignored.
		if (canRefresh && intLastX != currX) {
			if (currX <= intLastX) {
				if (isReadyToRefresh && currX <= oldX) { //armed and still pulling back: trigger the refresh
					isReadyToRefresh = false;
					intLastX = currX;
					canRefresh = false;
					onScrollChangedListener.onScrollChanged();
				}else if (currX == 0 &&  currX == oldX && this.getScrollX() == 0) { //resting at the start: arm the refresh
					isReadyToRefresh = true;
				}
			}else if(currX - intLastX > 0){
				intLastX = currX;
			}
		}

		// The base class still gets every scroll change, whatever the refresh logic decided.
		super.onScrollChanged(currX, currY, oldX, oldY);
	}
}
