package com.mr.el_ahly.utilites;

/**
 * Builds the web service's URLs from one base URL. It points at the content server of stubs/ on
 * this machine unless the system property "webservice.url" names another, and a test may set
 * BASE_URL itself.
 */
public class WebService {
	public static String BASE_URL = System.getProperty("webservice.url", "http://localhost:8080/");

	public String getMatchesListURL() {
		return BASE_URL + "matches";
	}

	public String getMatchesDetailsURL(String matchId) {
		return BASE_URL + "matches/" + matchId;
	}

	public String getNewsListURL(int page) {
		return BASE_URL + "news?page=" + page;
	}

	public String getNewsDetailsURL(String id) {
		return BASE_URL + "news/" + id;
	}

	public String getVideosListURL(int page) {
		return BASE_URL + "videos?page=" + page;
	}

	public String getGallaryListURL() {
		return BASE_URL + "albums";
	}

	public String getAlbumIagesListURL(int page, String albumID) {
		return BASE_URL + "albums/" + albumID + "/images?page=" + page;
	}

	public String getAlbumVideosListURL(int page, String albumID) {
		return BASE_URL + "albums/" + albumID + "/videos?page=" + page;
	}
}
