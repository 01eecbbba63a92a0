/*
 * Receives the new and previous scroll offsets from a MyObservableHorizontalScrollView.
 */
package cat.tv3.eng.tresac.Classes;

public interface ScrollViewListener {
    void onScrollChanged(MyObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy);
}
