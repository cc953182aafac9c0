// Stand-in for the SlidingMenu library (not served here). Declared in a layout with two
// children: the activity's content first, then the menu, which is laid over the content's
// left side while open. toggle opens a closed menu and closes an open one.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		getChildAt(1).setVisibility(View.GONE);
	}

	public void toggle(boolean animate) {
		View menu = getChildAt(1);
		menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
