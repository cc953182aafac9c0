/*
 * Carries one feed entry that can be either a news article or a match, with every value held as a
 * String. NewsGridAdapter reads EntityType to decide which group of fields it shows: "MatchItem"
 * entries use the team, goal, date and status fields, and all other entries use ImageURL and
 * Title. As a Parcelable it can be passed between Android components. writeToParcel writes all 27
 * fields in a fixed order, and the Parcel constructor reads them back in that same order through
 * CREATOR.
 */
package com.mr.el_ahly.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsBean implements Parcelable {
	/**
	 * Every field starts as "" so that an entry built with the no-argument constructor returns
	 * empty text rather than null. The adapter relies on this when it calls equalsIgnoreCase on
	 * the entity type and equals on the status name.
	 */
	private String ID = "";
	private String Date = "";
	private String EntityType = "";
	private String ImageURL = "";
	private String NewsHeaders = "";
	private String Summary = "";
	private String Title = "";
	/**
	 * Match fields. They are only read when EntityType is "MatchItem" (compared without regard to
	 * case).
	 */
	private String ArRoundName = "";
	private String GroupName = "";
	private String HomeArCountry = "";
	private String HomeArName = "";
	private String HomeFlagURL = "";
	private String HomeGoals = "";
	private String HomeLogoURL = "";
	private String HomeTeamID = "";
	/**
	 * Kept apart from ID, so an entry carries its own ID and the MatchId as separate values.
	 */
	private String MatchId = "";
	private String MatchStatusID = "";
	private String SeasonFullName = "";
	private String StadiumArName = "";
	private String StartDate = "";
	private String StatusName = "";
	private String VisitorArCountry = "";
	private String VisitorArName = "";
	private String VisitorFlagURL = "";
	private String VisitorGoals = "";
	private String VisitorLogoURL = "";
	private String VisitorTeamID = "";


	/**
	 * 
	 * @return The ID
	 */
	public String getID() {
		return ID;
	}

	/**
	 * 
	 * @param iD
	 *            The ID
	 */
	public void setID(String iD) {
		ID = iD;
	}

	public String getDate() {
		return Date;
	}

	public void setDate(String date) {
		Date = date;
	}

	/**
	 * The adapter compares this without regard to case against "MatchItem" to choose the match
	 * cell.
	 */
	public String getEntityType() {
		return EntityType;
	}

	public void setEntityType(String entityType) {
		EntityType = entityType;
	}

	public String getImageURL() {
		return ImageURL;
	}

	public void setImageURL(String imageURL) {
		ImageURL = imageURL;
	}

	public String getNewsHeaders() {
		return NewsHeaders;
	}

	public void setNewsHeaders(String newsHeaders) {
		NewsHeaders = newsHeaders;
	}

	public String getSummary() {
		return Summary;
	}

	public void setSummary(String summary) {
		Summary = summary;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getArRoundName() {
		return ArRoundName;
	}

	public void setArRoundName(String arRoundName) {
		ArRoundName = arRoundName;
	}

	public String getGroupName() {
		return GroupName;
	}

	public void setGroupName(String groupName) {
		GroupName = groupName;
	}

	public String getHomeArCountry() {
		return HomeArCountry;
	}

	public void setHomeArCountry(String homeArCountry) {
		HomeArCountry = homeArCountry;
	}

	public String getHomeArName() {
		return HomeArName;
	}

	public void setHomeArName(String homeArName) {
		HomeArName = homeArName;
	}

	public String getHomeFlagURL() {
		return HomeFlagURL;
	}

	public void setHomeFlagURL(String homeFlagURL) {
		HomeFlagURL = homeFlagURL;
	}

	public String getHomeGoals() {
		return HomeGoals;
	}

	public void setHomeGoals(String homeGoals) {
		HomeGoals = homeGoals;
	}

	public String getHomeLogoURL() {
		return HomeLogoURL;
	}

	public void setHomeLogoURL(String homeLogoURL) {
		HomeLogoURL = homeLogoURL;
	}

	public String getHomeTeamID() {
		return HomeTeamID;
	}

	public void setHomeTeamID(String homeTeamID) {
		HomeTeamID = homeTeamID;
	}

	public String getMatchId() {
		return MatchId;
	}

	public void setMatchId(String matchId) {
		MatchId = matchId;
	}

	public String getMatchStatusID() {
		return MatchStatusID;
	}

	public void setMatchStatusID(String matchStatusID) {
		MatchStatusID = matchStatusID;
	}

	public String getSeasonFullName() {
		return SeasonFullName;
	}

	public void setSeasonFullName(String seasonFullName) {
		SeasonFullName = seasonFullName;
	}

	public String getStadiumArName() {
		return StadiumArName;
	}

	public void setStadiumArName(String stadiumArName) {
		StadiumArName = stadiumArName;
	}

	/**
	 * The adapter parses this with the pattern yyyy-MM-dd'T'HH:mm:ss. Text in any other form
	 * leaves the shown date empty.
	 */
	public String getStartDate() {
		return StartDate;
	}

	public void setStartDate(String startDate) {
		StartDate = startDate;
	}

	/**
	 * Compared exactly, with case and spacing mattering, against one fixed status text to toggle
	 * between the status image and the status label.
	 */
	public String getStatusName() {
		return StatusName;
	}

	public void setStatusName(String statusName) {
		StatusName = statusName;
	}

	public String getVisitorArCountry() {
		return VisitorArCountry;
	}

	public void setVisitorArCountry(String visitorArCountry) {
		VisitorArCountry = visitorArCountry;
	}

	public String getVisitorArName() {
		return VisitorArName;
	}

	public void setVisitorArName(String visitorArName) {
		VisitorArName = visitorArName;
	}

	public String getVisitorFlagURL() {
		return VisitorFlagURL;
	}

	public void setVisitorFlagURL(String visitorFlagURL) {
		VisitorFlagURL = visitorFlagURL;
	}

	public String getVisitorGoals() {
		return VisitorGoals;
	}

	public void setVisitorGoals(String visitorGoals) {
		VisitorGoals = visitorGoals;
	}

	public String getVisitorLogoURL() {
		return VisitorLogoURL;
	}

	public void setVisitorLogoURL(String visitorLogoURL) {
		VisitorLogoURL = visitorLogoURL;
	}

	public String getVisitorTeamID() {
		return VisitorTeamID;
	}

	public void setVisitorTeamID(String visitorTeamID) {
		VisitorTeamID = visitorTeamID;
	}

	/**
	 * Reads the 27 strings in the exact order writeToParcel writes them. Adding, removing or
	 * reordering a field in one method without the other shifts every later value into the wrong
	 * field.
	 */
	public NewsBean(Parcel in) {
		ID = in.readString();
		Date = in.readString();
		EntityType = in.readString();
		ImageURL = in.readString();
		NewsHeaders = in.readString();
		Summary = in.readString();
		Title = in.readString();
		ArRoundName = in.readString();
		GroupName = in.readString();
		HomeArCountry = in.readString();
		HomeArName = in.readString();
		HomeFlagURL = in.readString();
		HomeGoals = in.readString();
		HomeLogoURL = in.readString();
		HomeTeamID = in.readString();
		MatchId = in.readString();
		MatchStatusID = in.readString();
		SeasonFullName = in.readString();
		StadiumArName = in.readString();
		StartDate = in.readString();
		StatusName = in.readString();
		VisitorArCountry = in.readString();
		VisitorArName = in.readString();
		VisitorFlagURL = in.readString();
		VisitorGoals = in.readString();
		VisitorLogoURL = in.readString();
		VisitorTeamID = in.readString();
	}

	/**
	 * Leaves every field at "" for code that fills the entry through setters.
	 */
	public NewsBean() {
	}

	/**
	 * The flags are not used. Each field is written as a String, and the Parcel constructor
	 * depends on this order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ID);
		dest.writeString(Date);
		dest.writeString(EntityType);
		dest.writeString(ImageURL);
		dest.writeString(NewsHeaders);
		dest.writeString(Summary);
		dest.writeString(Title);
		dest.writeString(ArRoundName);
		dest.writeString(GroupName);
		dest.writeString(HomeArCountry);
		dest.writeString(HomeArName);
		dest.writeString(HomeFlagURL);
		dest.writeString(HomeGoals);
		dest.writeString(HomeLogoURL);
		dest.writeString(HomeTeamID);
		dest.writeString(MatchId);
		dest.writeString(MatchStatusID);
		dest.writeString(SeasonFullName);
		dest.writeString(StadiumArName);
		dest.writeString(StartDate);
		dest.writeString(StatusName);
		dest.writeString(VisitorArCountry);
		dest.writeString(VisitorArName);
		dest.writeString(VisitorFlagURL);
		dest.writeString(VisitorGoals);
		dest.writeString(VisitorLogoURL);
		dest.writeString(VisitorTeamID);

	}

	/**
	 * Returns 0 because only strings are written and no file descriptors are included.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android finds this static field by name when it rebuilds a NewsBean from a Parcel.
	 * createFromParcel hands off to the Parcel constructor.
	 */
	public static final Parcelable.Creator<NewsBean> CREATOR = new Parcelable.Creator<NewsBean>() {
		public NewsBean createFromParcel(Parcel in) {
			return new NewsBean(in);
		}

		// Returns an array of nulls with the requested length, which Android fills in when it
		// unparcels arrays.
		public NewsBean[] newArray(int size) {
			return new NewsBean[size];
		}
	};
}
