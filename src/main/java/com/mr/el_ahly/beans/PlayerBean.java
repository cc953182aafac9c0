/*
 * Holds one player's display data (id, name, image, shirt number) plus three flags for a goal, a
 * yellow card and being out, each read and written through plain getters and setters.
 */
package com.mr.el_ahly.beans;

public class PlayerBean {
	/**
	 * Every String starts as an empty string and every flag as false, so getters on a fresh bean
	 * return non-null values.
	 */
	String ID="";
	String playerName = "";
	String playerImg = "";
	/**
	 * The shirt number is kept as text, not as an int.
	 */
	String playerNumber = "";
	boolean isGoal = false;
	boolean isYelloCard = false;
	boolean isOut = false;

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public String getPlayerImg() {
		return playerImg;
	}

	public void setPlayerImg(String playerImg) {
		this.playerImg = playerImg;
	}

	public String getPlayerNumber() {
		return playerNumber;
	}

	public void setPlayerNumber(String playerNumber) {
		this.playerNumber = playerNumber;
	}

	public boolean isGoal() {
		return isGoal;
	}

	public void setGoal(boolean isGoal) {
		this.isGoal = isGoal;
	}

	public boolean isYelloCard() {
		return isYelloCard;
	}

	public void setYelloCard(boolean isYelloCard) {
		this.isYelloCard = isYelloCard;
	}

	public boolean isOut() {
		return isOut;
	}

	public void setOut(boolean isOut) {
		this.isOut = isOut;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

}
