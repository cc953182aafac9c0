/*
 * Carries an image's five strings between screens. writeToParcel and the Parcel constructor must
 * use the same field order. Android calls CREATOR to rebuild beans, and arrays of them, from a
 * Parcel.
 */
package com.mr.el_ahly.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of an album. It is Parcelable so the list can travel in the Intent that opens
 * ImageDisplayActivity.
 */
public class ImageBean implements Parcelable {
	/**
	 * Each field starts as "", so a bean made with the empty constructor reads as empty, not null.
	 * A setter given null still writes null, and readString brings null back.
	 */
	private String ID = "";
	private String AlbumName = "";
	private String SourceURL = "";
	private String ThumbnailURL = "";
	private String FileName = "";

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getAlbumName() {
		return AlbumName;
	}

	public void setAlbumName(String albumName) {
		AlbumName = albumName;
	}

	public String getSourceURL() {
		return SourceURL;
	}

	public void setSourceURL(String sourceURL) {
		SourceURL = sourceURL;
	}

	public String getThumbnailURL() {
		return ThumbnailURL;
	}

	public void setThumbnailURL(String thumbnailURL) {
		ThumbnailURL = thumbnailURL;
	}

	public String getFileName() {
		return FileName;
	}

	public void setFileName(String fileName) {
		FileName = fileName;
	}

	/**
	 * Reads the strings in exactly the order writeToParcel writes them.
	 */
	public ImageBean(Parcel in) {
		ID = in.readString();
		AlbumName = in.readString();
		SourceURL = in.readString();
		ThumbnailURL = in.readString();
		FileName = in.readString();
	}

	public ImageBean() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// To add a field, add it here and in the Parcel constructor at the same place. Otherwise
		// every later string is read into the wrong field.
		dest.writeString(ID);
		dest.writeString(AlbumName);
		dest.writeString(SourceURL);
		dest.writeString(ThumbnailURL);
		dest.writeString(FileName);
	}

	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors.
		return 0;
	}

	public static final Parcelable.Creator<ImageBean> CREATOR = new Parcelable.Creator<ImageBean>() {
		public ImageBean createFromParcel(Parcel in) {
			return new ImageBean(in);
		}

		public ImageBean[] newArray(int size) {
			return new ImageBean[size];
		}
	};
}
