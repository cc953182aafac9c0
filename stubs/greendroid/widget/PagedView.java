// Stand-in for GreenDroid's PagedView (not served here): shows the adapter's view for the current
// page, moves one page on a horizontal swipe or to any page on scrollToPage, and tells its
// listener of every move.
package greendroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PagedView extends FrameLayout {

	public interface OnPagedViewChangeListener {
		void onStartTracking(PagedView pagedView);

		void onStopTracking(PagedView pagedView);

		void onPageChanged(PagedView pagedView, int previousPage, int newPage);
	}

	private PagedAdapter adapter;
	private OnPagedViewChangeListener listener;
	private int currentPage;
	private View pageView;
	private float downX;
	private final int touchSlop;

	public PagedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnPageChangeListener(OnPagedViewChangeListener listener) {
		this.listener = listener;
	}

	public void setAdapter(PagedAdapter adapter) {
		this.adapter = adapter;
		currentPage = 0;
		showPage();
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void scrollToPage(int page) {
		if (adapter == null || page < 0 || page >= adapter.getCount() || page == currentPage) {
			return;
		}
		int previousPage = currentPage;
		currentPage = page;
		showPage();
		if (listener != null) {
			listener.onPageChanged(this, previousPage, page);
		}
	}

	private void showPage() {
		removeAllViews();
		if (adapter != null && adapter.getCount() > 0) {
			pageView = adapter.getView(currentPage, pageView, this);
			addView(pageView);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			if (listener != null) {
				listener.onStartTracking(this);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (listener != null) {
				listener.onStopTracking(this);
			}
			float dx = ev.getX() - downX;
			if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > touchSlop) {
				// A swipe to the left shows the next page, to the right the previous one.
				scrollToPage(dx < 0 ? currentPage + 1 : currentPage - 1);
			}
			return true;
		default:
			return handled;
		}
	}
}
