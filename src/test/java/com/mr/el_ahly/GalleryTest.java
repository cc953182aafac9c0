/*
 * Tests the gallery from the home screen onward. Before each test, serveImages writes three PNG
 * files and an album listing into the served folder. openViewer taps through the albums and the
 * images grid and starts ImageDisplayActivity from the Intent it records. The tests then check
 * paging with its dots, saving by long press, and sharing.
 */
package com.mr.el_ahly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.widget.GridView;

import com.mr.el_ahly.fragments.ImagesGridFragment;

import greendroid.widget.PageIndicator;
import greendroid.widget.PagedView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Native graphics, so PNG and JPEG encoding and decoding give real pixels.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest extends AppHarness {

	static String imageURL(int i) {
		// base comes from AppHarness.serve, and JUnit runs a superclass's @Before methods before
		// this class's.
		return base + "images/photo" + i + ".png";
	}

	/** Album 3 holds three small red pictures, served with the URLs of this run's server. */
	@Before
	public void serveImages() throws Exception {
		File images = new File(folder, "images");
		images.mkdirs();
		// A 4-by-4 bitmap, filled red, saved as each of the three photos.
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		StringBuilder json = new StringBuilder("[");
		for (int i = 1; i <= 3; i++) {
			try (FileOutputStream out = new FileOutputStream(new File(images, "photo" + i + ".png"))) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			// A comma goes before every object except the first, so the array stays valid JSON.
			// SourceURL and ThumbnailURL point at the same file.
			json.append(i > 1 ? "," : "").append("{\"ID\":\"" + i + "\",\"AlbumName\":\"Training\",\"SourceURL\":\""
					+ imageURL(i) + "\",\"ThumbnailURL\":\"" + imageURL(i) + "\",\"FileName\":\"photo" + i + "\"}");
		}
		File album = new File(folder, "albums/3");
		album.mkdirs();
		// The listing is written as albums/3/images.json in the served folder.
		Files.write(new File(album, "images.json").toPath(), json.append("]").toString().getBytes());
	}

	/** Opens the albums, the images album, and the viewer on the image at that position. */
	static ImageDisplayActivity openViewer(int position) throws Exception {
		RootScreenActivity root = openFromHome(R.id.button_Pictures);
		final GridView albums = (GridView) root.findViewById(R.id.gallary_grid_View);
		// The album list comes from resources/server; this waits until both albums show, with
		// Training first.
		waitUntil(() -> albums.getAdapter().getCount() == 2);
		assertEquals("Training", text(row(albums, 0), R.id.gallary_text));
		tap(albums, 0);
		// Tapping an album replaces the section with the images grid.
		assertTrue(section(root) instanceof ImagesGridFragment);
		final GridView images = (GridView) root.findViewById(R.id.images_grid_View);
		waitUntil(() -> images.getAdapter().getCount() == 3);
		tap(images, position);
		Intent intent = shadowOf(root).getNextStartedActivity();
		assertEquals(ImageDisplayActivity.class.getName(), intent.getComponent().getClassName());
		// Robolectric only records the Intent, so launch starts the viewer from it.
		return launch(ImageDisplayActivity.class, intent);
	}

	@Test
	public void viewerOpensOnTheTappedImageAndSwipesWithItsDots() throws Exception {
		ImageDisplayActivity viewer = openViewer(1);
		PagedView pager = (PagedView) viewer.findViewById(R.id.paged_view);
		PageIndicator dots = (PageIndicator) viewer.findViewById(R.id.page_indicator_other);
		assertEquals(3, dots.getChildCount());
		// Position 1 is the second of the three pages, and its dot is the one activated.
		assertEquals(1, pager.getCurrentPage());
		assertTrue(dots.getChildAt(1).isActivated());

		// A drag from x 250 to 50 moves left, to the next page; the drag back returns to page 1.
		swipe(pager, 250, 50);
		assertEquals(2, pager.getCurrentPage());
		assertTrue(dots.getChildAt(2).isActivated());
		assertFalse(dots.getChildAt(1).isActivated());
		swipe(pager, 50, 250);
		assertEquals(1, pager.getCurrentPage());
		assertTrue(dots.getChildAt(1).isActivated());
	}

	@Test
	public void longPressThenOkSavesTheImageAndCancelSavesNothing() throws Exception {
		ImageDisplayActivity viewer = openViewer(2);
		PagedView pager = (PagedView) viewer.findViewById(R.id.paged_view);
		// Position 2 is the third image, FileName photo3, and the viewer saves it with .jpg added.
		final File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo3.jpg");
		saved.getParentFile().mkdirs();
		saved.delete();

		// Where the file can't be opened (here a folder stands at its path), nothing is saved and
		// the viewer stays open.
		saved.mkdir();
		// A long press on the pager's first child opens the save dialog.
		pager.getChildAt(0).performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The latest dialog is the progress shown after OK; once it closes, the save attempt is
		// over.
		final Dialog progress = ShadowDialog.getLatestDialog();
		waitUntil(() -> !progress.isShowing());
		idle();
		assertFalse(viewer.isFinishing());
		saved.delete();

		pager.getChildAt(0).performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		// Cancel leaves no file behind.
		assertFalse(saved.exists());

		pager.getChildAt(0).performLongClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The save finishes in the background, so the test waits until the file has bytes.
		waitUntil(() -> saved.length() > 0);
		byte[] jpeg = Files.readAllBytes(saved.toPath());
		Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		// Decoding the saved JPEG gives the 4-pixel-wide picture. JPEG is lossy, so the pixel is
		// checked against a range rather than pure red.
		assertEquals(4, bitmap.getWidth());
		int pixel = bitmap.getPixel(1, 1);
		assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 50);
	}

	@Test
	public void shareOffersTheShownImagesURL() throws Exception {
		ImageDisplayActivity viewer = openViewer(1);
		viewer.findViewById(R.id.share_btn).performClick();
		Intent chooser = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// Position 1 is the second image, so the text is the album name, a space, and photo2's
		// URL.
		assertEquals("Training " + imageURL(2), share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
