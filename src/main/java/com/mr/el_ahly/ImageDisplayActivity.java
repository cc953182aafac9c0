package com.mr.el_ahly;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.mr.el_ahly.beans.ImageBean;
import com.mr.el_ahly.fragments.ImageTopBarFragment;
import com.mr.el_ahly.utilites.ImageDownloader;
import com.mr.el_ahly.utilites.MyVolley;

import greendroid.widget.PageIndicator;
import greendroid.widget.PagedAdapter;
import greendroid.widget.PagedView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Swipeable pager over the image list passed in the intent. A long press offers to save an image
 * to the public Pictures folder.
 */
public class ImageDisplayActivity extends FragmentActivity {

	private ProgressDialog mProgressDialog;
	private ImageDownloader mDownloader;
	private static Bitmap bmp = null;
	private FileOutputStream fos;
	Tracker tracker;
	public ImageTopBarFragment topBarFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Removing Title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_image_display);

		topBarFragment = new ImageTopBarFragment();

		// Add Top bar to specific frame on layout
		getSupportFragmentManager().beginTransaction().replace(R.id.ImagesActionBarFragment, topBarFragment).commit();
		//Progress dialog that will be shown while image downloading
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setTitle("Downloading");
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		Images_List = new ArrayList<ImageBean>();

		//getting data came from previous view
		Intent intent = getIntent();
		// The intent must carry an "Images_List" extra. Without it the list is null and size()
		// throws on the next line.
		Images_List = intent.getParcelableArrayListExtra("Images_List");
		PAGE_COUNT = Images_List.size();
		// Starting page. It defaults to 0 when the caller gives none.
		poistion = intent.getIntExtra("position", 0);
		// Getting the PagedView from the layout.
		final PagedView pagedView = (PagedView) findViewById(R.id.paged_view);
		pagedView.setOnPageChangeListener(mOnPagedViewChangedListener);

		// Instanciate an Adapater and attatch it to the PagedView.
		pagedView.setAdapter(new PhotoSwipeAdapter(Images_List));

		// Get the Page indicator (dots) and declare how many pages there is
		mPageIndicatorOther = (PageIndicator) findViewById(R.id.page_indicator_other);
		// The dot count is fixed at the list size when the activity is created.
		mPageIndicatorOther.setDotCount(PAGE_COUNT);
		// Marks the pager's initial page. Later moves reach the indicator through
		// mOnPagedViewChangedListener.
		setActivePage(pagedView.getCurrentPage());
		//Set recicved poistion to be current position on the PagedView
		pagedView.scrollToPage(poistion);

		pagedView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Uses the page currently shown to choose which image to offer for download.
				int i = pagedView.getCurrentPage();

				ImageBean bean = Images_List.get(i);
				showDowloadDialog(bean.getSourceURL(), bean.getFileName());
				return true;
			}
		});
	}

	// Set the correct page position in the page indicator
	private void setActivePage(int page) {
		mPageIndicatorOther.setActiveDot(page);
	}

	private PageIndicator mPageIndicatorOther;
	private int PAGE_COUNT = 0;
	ArrayList <ImageBean> Images_List;
	int poistion;

	// register to listen onPageChange
	private PagedView.OnPagedViewChangeListener mOnPagedViewChangedListener = new PagedView.OnPagedViewChangeListener() {
		@Override
		public void onStopTracking(PagedView pagedView) {
		}

		@Override
		public void onStartTracking(PagedView pagedView) {
		}

		@Override
		public void onPageChanged(PagedView pagedView, int previousPage, int newPage) {
			setActivePage(newPage);
		}
	};

	// Paged Adapter that holding images
	private class PhotoSwipeAdapter extends PagedAdapter {

		/**
		 * Keeps the list reference it was given rather than a copy.
		 */
		ArrayList<ImageBean> Images_List;
		int pos=0;
		//Volley image loader that will load the images
		private ImageLoader imageLoader;

		public PhotoSwipeAdapter(ArrayList<ImageBean> List) {
			Images_List = List;
			imageLoader = MyVolley.getImageLoader();
		}

		@Override
		public int getCount() {
			return Images_List.size();
		}

		@Override
		public Object getItem(int position) {
			return Images_List.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			Holder holder;

			// A recycled view already has its Holder tag, which skips the findViewById lookup.
			if (convertView == null) {
				// create a view based on view_image layout and set
				// the correct id
				convertView = getLayoutInflater().inflate(R.layout.view_image, parent, false);
				holder = new Holder();
				holder.Image_view_album = (NetworkImageView) convertView.findViewById(R.id.Image_view_album);
				// assign the holder to the convert view
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();

			}

			final ImageBean BEAN = Images_List.get(position);

			// setting image url
			holder.Image_view_album.setImageUrl(BEAN.getSourceURL(),
					imageLoader);
			// These are overwritten on every bind, so they hold the most recently bound page's
			// position, URL and album name. A long press offers the image of its own page.
			pos=position;
			topBarFragment.image_url=BEAN.getSourceURL();
			topBarFragment.albume_name = BEAN.getAlbumName();
			//handling the long click on the single images
			convertView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					ImageBean bean = Images_List.get(position);
					showDowloadDialog(bean.getSourceURL(), bean.getFileName());
					return true;
				}
			});
			return convertView;
		}

		private class Holder {
			NetworkImageView Image_view_album;
		}

	}

	/**
	 * The flow is: confirm, show the spinner, download, then save the result under FileName.
	 */
	public void showDowloadDialog(final String URL, final String FileName){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Download Image ?").setTitle("");
		//When Ok is pressed will show the progressDialog and the downloading will be started
		builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// User clicked Yes
				dialog.dismiss();
				mProgressDialog.show();

				mDownloader=new ImageDownloader(URL,
						new ProgressBar(getApplicationContext()),
						new Button(getApplicationContext()),
						new ImageView(getApplicationContext()),
						new TextView(getApplicationContext()),
						getApplicationContext(),
						bmp, new ImageDownloader.ImageLoaderListener() {

					@Override
					public void onImageDownloaded(Bitmap bmp) {
						// Stored in the static field because saveImageToSD reads bmp rather than
						// taking it as a parameter.
						ImageDisplayActivity.bmp=bmp;
						mProgressDialog.dismiss();
						saveImageToSD(FileName);

					}
				});

				mDownloader.execute();
			}
		}
		);

		builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// User cancelled the dialog
				dialog.dismiss();

			}
		});

		AlertDialog dialog = builder.create();
		// Show the alert dialog
		dialog.show();
	}

	//Downloaded image will be saved to the externalStorage
	private void saveImageToSD(String FileName){


		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The whole JPEG is encoded at quality 100 into memory before anything is written to disk.
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

		// The target is FileName plus ".jpg" in the public Pictures directory, for example
		// Pictures/goal.jpg. Reusing a name replaces that file.
		File file = new File(Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
				+ File.separator
				+ FileName
				+ ".jpg");
		try {
			// Returns false without throwing when the file already exists. FileOutputStream then
			// truncates it.
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			fos = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			// The file can't be opened, as with no Pictures folder: nothing is saved.
			e.printStackTrace();
			return;
		}

		try {
			fos.write(bytes.toByteArray());

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void onStart() {
		super.onStart();

		// Sends a screen-view hit each time the activity starts.
		tracker = ((AnalyticsClass)getApplication()).getTracker(AnalyticsClass.TrackerName.APP_TRACKER);
		tracker.setScreenName("Image View Screen");
		tracker.send(new HitBuilders.AppViewBuilder().build());
	}

}
