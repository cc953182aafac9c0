/*
 * Carries one video's data (id, embed code, thumbnail and source URLs, file name) and an FB flag
 * with its own video id, all through plain getters and setters.
 */
package com.mr.el_ahly.beans;

public class VideosBean {
	/**
	 * All fields start as empty strings or false, so an unset value reads as an empty string
	 * rather than null.
	 */
	private String ID = "", EmbedCode="", ThumbnailURL = "", SourceURL = "",
			FileName = "";
	/**
	 * isFB and VideoFBID are set separately; setting one does not change the other.
	 */
	private boolean isFB = false;
	private String VideoFBID="";

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getEmbedCode() {
		return EmbedCode;
	}

	public void setEmbedCode(String embedCode) {
		EmbedCode = embedCode;
	}

	public String getThumbnailURL() {
		return ThumbnailURL;
	}

	public void setThumbnailURL(String thumbnailURL) {
		ThumbnailURL = thumbnailURL;
	}

	public String getSourceURL() {
		return SourceURL;
	}

	public void setSourceURL(String sourceURL) {
		SourceURL = sourceURL;
	}

	public String getFileName() {
		return FileName;
	}

	public void setFileName(String fileName) {
		FileName = fileName;
	}

	public boolean isFB() {
		return isFB;
	}

	public void setFB(boolean isFB) {
		this.isFB = isFB;
	}

	public String getVideoFBID() {
		return VideoFBID;
	}

	public void setVideoFBID(String videoFBID) {
		VideoFBID = videoFBID;
	}

}
