/*
 * onTouchEvent drives a four-state machine (idle, pulling, ready to release, refreshing) from how
 * far the finger has dragged, and setState keeps the header's spinner and text in step with it.
 * resetHeader measures the header and hides it behind a negative top padding equal to its height;
 * pulling shrinks that padding so the header slides into view. Every touch is then passed to
 * ListView, so normal scrolling keeps working.
 */
package cat.tv3.eng.tresac.Classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListView with a hidden header: pulling the top of the list down shows it, and releasing it once
 * fully pulled calls OnRefreshListener.onRefresh. The header shows the loading state until the
 * owner calls onRefreshComplete, optionally with the text of the last update.
 */
public class PullToRefreshListView extends ListView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	private static final String TEXT_PULL = "Estira per actualitzar";
	private static final String TEXT_RELEASE = "Deixa anar per actualitzar";
	private static final String TEXT_REFRESHING = "Actualitzant...";

	private static final int IDLE = 0;
	private static final int PULL_TO_REFRESH = 1;
	private static final int RELEASE_TO_REFRESH = 2;
	private static final int REFRESHING = 3;

	private OnRefreshListener onRefreshListener;
	private LinearLayout header;
	private ProgressBar progress;
	private TextView textState;
	private TextView textLastUpdated;
	private int headerHeight;
	private int state = IDLE;
	/**
	 * -1 means no pull is tracked; otherwise it is the Y at which the list was at its top.
	 */
	private float downY = -1;

	public PullToRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		header = new LinearLayout(context);
		header.setOrientation(LinearLayout.VERTICAL);
		header.setGravity(Gravity.CENTER_HORIZONTAL);
		progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		progress.setVisibility(View.GONE);
		textState = new TextView(context);
		textLastUpdated = new TextView(context);
		textLastUpdated.setVisibility(View.GONE);
		header.addView(progress);
		header.addView(textState);
		header.addView(textLastUpdated);
		// The false keeps the header from being selected.
		addHeaderView(header, null, false);
		// Sets headerHeight and hides the header before the first layout.
		resetHeader();
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	public void onRefreshComplete(CharSequence lastUpdated) {
		if (lastUpdated != null) {
			textLastUpdated.setText(lastUpdated);
			textLastUpdated.setVisibility(View.VISIBLE);
		}
		onRefreshComplete();
	}

	public void onRefreshComplete() {
		resetHeader();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// A pull counts only if the first row is visible when the finger goes down.
				downY = (getFirstVisiblePosition() == 0) ? event.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				// A drag that started lower in the list begins to track once it has scrolled up to
				// the top.
				if (downY < 0 && getFirstVisiblePosition() == 0) downY = event.getY();
				if (downY >= 0 && state != REFRESHING) {
					// Halving slows the header down; a 300 px drag with a 100 px header gives
					// pulled = 150, padding 50, and since 150 > 100 the state is ready to release.
					int pulled = (int) ((event.getY() - downY) / 2);
					if (pulled > 0) {
						header.setPadding(0, pulled - headerHeight, 0, 0);
						setState(pulled > headerHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH);
					} else if (state != IDLE) {
						// Dragging back above the start point hides the header again.
						resetHeader();
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				downY = -1;
				// Without a listener, nothing refreshes and the header is reset instead.
				if (state == RELEASE_TO_REFRESH && onRefreshListener != null) {
					// Zero padding keeps the whole header shown while loading.
					header.setPadding(0, 0, 0, 0);
					setState(REFRESHING);
					onRefreshListener.onRefresh();
				} else if (state != REFRESHING) {
					resetHeader();
				}
				break;
		}
		return super.onTouchEvent(event);
	}

	private void setState(int newState) {
		state = newState;
		progress.setVisibility(state == REFRESHING ? View.VISIBLE : View.GONE);
		textState.setText(state == REFRESHING ? TEXT_REFRESHING : state == RELEASE_TO_REFRESH ? TEXT_RELEASE : TEXT_PULL);
	}

	private void resetHeader() {
		setState(IDLE);
		header.setPadding(0, 0, 0, 0);
		// Measured with zero padding and no size limit to get its natural height, which grows once
		// the last-update line is visible.
		header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headerHeight = header.getMeasuredHeight();
		header.setPadding(0, -headerHeight, 0, 0);
	}
}
