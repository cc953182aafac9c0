package com.mr.el_ahly.beans;

/**
 * Goal record kept entirely as strings. The fields are package-private, so same-package code can
 * bypass the setters. Empty-string defaults mean unset fields read as "" rather than null.
 */
public class GoalsBean {
    String ArPlayerName ="";
    String MinuteScored ="";
    String TeamID ="";
    /**
     * @return The ArPlayerName
     */
    public String getArPlayerName() {
        return ArPlayerName;
    }

    /**
     * @param ArPlayerName The ArPlayerName
     */
    public void setArPlayerName(String ArPlayerName) {
        this.ArPlayerName = ArPlayerName;
    }
    /**
     * @return The MinuteScored
     */
    public String getMinuteScored() {
        return MinuteScored;
    }

    /**
     * @param MinuteScored The MinuteScored
     */
    public void setMinuteScored(String MinuteScored) {
        this.MinuteScored = MinuteScored;
    }
    /**
     * @return The TeamID
     */
    public String getTeamID() {
        return TeamID;
    }

    /**
     * @param TeamID The TeamID
     */
    public void setTeamID(String TeamID) {
        this.TeamID = TeamID;
    }
}
