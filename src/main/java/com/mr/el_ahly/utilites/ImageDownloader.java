/*
 * AsyncTask runs the steps in order. onPreExecute, on the main thread, sets the bar to 0, disables
 * the button and sets the text. doInBackground reads the whole response into memory, publishes
 * percent progress when the length is known, and decodes the bytes. onPostExecute, back on the
 * main thread, hides the bar and turns the button back on before it reports a bitmap or a failure.
 */
package com.mr.el_ahly.utilites;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one image off the main thread and decodes it. Progress shows in the given progress
 * bar; the result shows in the image and text views, and the listener gets the bitmap on the main
 * thread. A failed download reaches the text view only.
 */
public class ImageDownloader extends AsyncTask<Void, Integer, Bitmap> {

	public interface ImageLoaderListener {
		void onImageDownloaded(Bitmap bmp);
	}

	private String url;
	private ProgressBar progressBar;
	private Button button;
	private ImageView imageView;
	private TextView textView;
	/**
	 * Replaced by the decoded bitmap in onPostExecute; the value given to the constructor only
	 * stays if the download fails.
	 */
	private Bitmap bmp;
	private ImageLoaderListener listener;

	public ImageDownloader(String url, ProgressBar progressBar, Button button, ImageView imageView,
			TextView textView, Context context, Bitmap bmp, ImageLoaderListener listener) {
		this.url = url;
		this.progressBar = progressBar;
		this.button = button;
		this.imageView = imageView;
		this.textView = textView;
		this.bmp = bmp;
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		progressBar.setVisibility(View.VISIBLE);
		progressBar.setProgress(0);
		button.setEnabled(false);
		textView.setText("Downloading");
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// getContentLength gives -1 when the server sends no length. Then no progress is
			// published and the bar stays at 0.
			int length = connection.getContentLength();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, read);
				if (length > 0) {
					// Percent of the bytes read so far; for example, 8192 of 32768 bytes gives
					// 8192*100/32768 = 25. Multiplying first keeps integer division from rounding
					// to 0. The product fits in an int for up to about 21 million bytes.
					publishProgress(bytes.size() * 100 / length);
				}
			}
			in.close();
			connection.disconnect();
			// decodeByteArray returns null for bytes it can't decode, and onPostExecute treats
			// that like a failed download.
			return BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size());
		} catch (IOException e) {
			e.printStackTrace();
			// null is the failure signal that onPostExecute checks.
			return null;
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// values[0] is the latest percent, from 0 to 100.
		progressBar.setProgress(values[0]);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		progressBar.setVisibility(View.GONE);
		button.setEnabled(true);
		if (result == null) {
			textView.setText("Download failed");
			return;
		}
		bmp = result;
		imageView.setImageBitmap(bmp);
		textView.setText("Download complete");
		// listener is called without a null check, so callers must pass one.
		listener.onImageDownloaded(bmp);
	}
}
