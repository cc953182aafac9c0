// Stand-in for GreenDroid's PageIndicator (not served here): a row of dots, the active one
// white and activated, the others grey.
package greendroid.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class PageIndicator extends LinearLayout {
	private int activeDot;

	public PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDotCount(int count) {
		removeAllViews();
		int size = (int) (8 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			LayoutParams params = new LayoutParams(size, size);
			params.setMargins(size / 2, 0, size / 2, 0);
			addView(new View(getContext()), params);
		}
		setActiveDot(activeDot);
	}

	public void setActiveDot(int index) {
		activeDot = index;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setActivated(i == index);
			getChildAt(i).setBackgroundColor(i == index ? Color.WHITE : Color.GRAY);
		}
	}
}
