package com.mr.el_ahly.beans;

/**
 * One minute-by-minute row of a match. Strings start as "", so unset fields read as empty.
 */
public class MatchDetailsBean {
	private String Minute = "", Event = "", eventImage = "", Description = "";

	public String getMinute() {
		return Minute;
	}

	public void setMinute(String minute) {
		Minute = minute;
	}

	public String getEvent() {
		return Event;
	}

	public void setEvent(String event) {
		Event = event;
	}

	public String geteventImage() {
		return eventImage;
	}

	public void seteventImage(String eventImage) {
		this.eventImage = eventImage;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}
}
