// Stand-in for GreenDroid's PagedAdapter (not served here): the adapter type a PagedView shows.
package greendroid.widget;

import android.widget.BaseAdapter;

public abstract class PagedAdapter extends BaseAdapter {
}
