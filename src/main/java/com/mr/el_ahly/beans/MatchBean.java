package com.mr.el_ahly.beans;

/**
 * Match record held entirely as strings, goals and IDs included. Fields default to "", so unset
 * values never read as null unless a setter is given null. The same match fields also appear on
 * NewsBean, which is what NewsGridAdapter renders.
 */
public class MatchBean {
	private String ArRoundName = "";
	private String EntityType = "";
	private String GroupName = "";
	private String HomeArCountry = "";
	private String HomeArName = "";
	private String HomeFlagURL = "";
	/**
	 * The goal counts are strings, so no arithmetic or comparison is done on them here.
	 */
	private String HomeGoals = "";
	private String HomeLogoURL = "";
	private String HomeTeamID = "";
	private String Id = "";
	private String MatchStatusID = "";
	private String SeasonFullName = "";
	private String StadiumArName = "";
	/**
	 * Kept as raw text; nothing in this class parses or checks its format.
	 */
	private String StartDate = "";
	private String StatusName = "";
	private String VisitorArCountry = "";
	private String VisitorArName = "";
	private String VisitorFlagURL = "";
	private String VisitorGoals = "";
	private String VisitorLogoURL = "";
	private String VisitorTeamID = "";

	/**
	 * @return The ArRoundName
	 */
	public String getArRoundName() {
		return ArRoundName;
	}

	/**
	 * 
	 * @param arRoundName
	 *            The ArRoundName
	 */
	public void setArRoundName(String arRoundName) {
		ArRoundName = arRoundName;
	}

	/**
	 * @return The EntityType
	 */
	public String getEntityType() {
		return EntityType;
	}

	/**
	 * 
	 * @param entityType
	 *            The EntityType
	 */
	public void setEntityType(String entityType) {
		EntityType = entityType;
	}

	/**
	 * @return The GroupName
	 */
	public String getGroupName() {
		return GroupName;
	}

	/**
	 * 
	 * @param groupName
	 *            The GroupName
	 */
	public void setGroupName(String groupName) {
		GroupName = groupName;
	}

	/**
	 * @return The HomeArCountry
	 */
	public String getHomeArCountry() {
		return HomeArCountry;
	}

	/**
	 * 
	 * @param homeArCountry
	 *            The HomeArCountry
	 */
	public void setHomeArCountry(String homeArCountry) {
		HomeArCountry = homeArCountry;
	}

	/**
	 * @return The HomeArName
	 */
	public String getHomeArName() {
		return HomeArName;
	}

	/**
	 * 
	 * @param homeArName
	 *            The HomeArName
	 */
	public void setHomeArName(String homeArName) {
		HomeArName = homeArName;
	}

	/**
	 * @return The HomeFlagURL
	 */
	public String getHomeFlagURL() {
		return HomeFlagURL;
	}

	/**
	 * 
	 * @param homeFlagURL
	 *            The HomeFlagURL
	 */
	public void setHomeFlagURL(String homeFlagURL) {
		HomeFlagURL = homeFlagURL;
	}

	/**
	 * @return The HomeGoals
	 */
	public String getHomeGoals() {
		return HomeGoals;
	}

	/**
	 * 
	 * @param homeGoals
	 *            The HomeGoals
	 */
	public void setHomeGoals(String homeGoals) {
		HomeGoals = homeGoals;
	}

	/**
	 * @return The HomeLogoURL
	 */
	public String getHomeLogoURL() {
		return HomeLogoURL;
	}

	/**
	 * 
	 * @param homeLogoURL
	 *            The HomeLogoURL
	 */
	public void setHomeLogoURL(String homeLogoURL) {
		HomeLogoURL = homeLogoURL;
	}

	/**
	 * @return The HomeTeamID
	 */
	public String getHomeTeamID() {
		return HomeTeamID;
	}

	/**
	 * 
	 * @param homeTeamID
	 *            The HomeTeamID
	 */
	public void setHomeTeamID(String homeTeamID) {
		HomeTeamID = homeTeamID;
	}

	/**
	 * @return The Id
	 */
	public String getId() {
		return Id;
	}

	/**
	 * 
	 * @param id
	 *            The Id
	 */
	public void setId(String id) {
		Id = id;
	}

	/**
	 * @return The MatchStatusID
	 */
	public String getMatchStatusID() {
		return MatchStatusID;
	}

	/**
	 * 
	 * @param matchStatusID
	 *            The MatchStatusID
	 */
	public void setMatchStatusID(String matchStatusID) {
		MatchStatusID = matchStatusID;
	}

	/**
	 * @return The SeasonFullName
	 */
	public String getSeasonFullName() {
		return SeasonFullName;
	}

	/**
	 * 
	 * @param seasonFullName
	 *            The SeasonFullName
	 */
	public void setSeasonFullName(String seasonFullName) {
		SeasonFullName = seasonFullName;
	}

	/**
	 * @return The StadiumArName
	 */
	public String getStadiumArName() {
		return StadiumArName;
	}

	/**
	 * 
	 * @param stadiumArName
	 *            The StadiumArName
	 */
	public void setStadiumArName(String stadiumArName) {
		StadiumArName = stadiumArName;
	}

	/**
	 * @return The StartDate
	 */
	public String getStartDate() {
		return StartDate;
	}

	/**
	 * 
	 * @param startDate
	 *            The StartDate
	 */
	public void setStartDate(String startDate) {
		StartDate = startDate;
	}

	/**
	 * @return The StatusName
	 */
	public String getStatusName() {
		return StatusName;
	}

	/**
	 * 
	 * @param statusName
	 *            The StatusName
	 */
	public void setStatusName(String statusName) {
		StatusName = statusName;
	}

	/**
	 * @return The VisitorArCountry
	 */
	public String getVisitorArCountry() {
		return VisitorArCountry;
	}

	/**
	 * 
	 * @param visitorArCountry
	 *            The VisitorArCountry
	 */
	public void setVisitorArCountry(String visitorArCountry) {
		VisitorArCountry = visitorArCountry;
	}

	/**
	 * @return The VisitorArName
	 */
	public String getVisitorArName() {
		return VisitorArName;
	}

	/**
	 * 
	 * @param visitorArName
	 *            The VisitorArName
	 */
	public void setVisitorArName(String visitorArName) {
		VisitorArName = visitorArName;
	}

	/**
	 * @return The VisitorFlagURL
	 */
	public String getVisitorFlagURL() {
		return VisitorFlagURL;
	}

	/**
	 * 
	 * @param visitorFlagURL
	 *            The VisitorFlagURL
	 */
	public void setVisitorFlagURL(String visitorFlagURL) {
		VisitorFlagURL = visitorFlagURL;
	}

	/**
	 * @return The VisitorGoals
	 */
	public String getVisitorGoals() {
		return VisitorGoals;
	}

	/**
	 * 
	 * @param visitorGoals
	 *            The VisitorGoals
	 */
	public void setVisitorGoals(String visitorGoals) {
		VisitorGoals = visitorGoals;
	}

	/**
	 * @return The VisitorLogoURL
	 */
	public String getVisitorLogoURL() {
		return VisitorLogoURL;
	}

	/**
	 * 
	 * @param visitorLogoURL
	 *            The VisitorLogoURL
	 */
	public void setVisitorLogoURL(String visitorLogoURL) {
		VisitorLogoURL = visitorLogoURL;
	}

	/**
	 * @return The VisitorTeamID
	 */
	public String getVisitorTeamID() {
		return VisitorTeamID;
	}

	/**
	 * 
	 * @param visitorTeamID
	 *            The VisitorTeamID
	 */
	public void setVisitorTeamID(String visitorTeamID) {
		VisitorTeamID = visitorTeamID;
	}

}
