/*
 * Gson model for one settings entry whose JSON keys match the st_* preference keys, such as
 * st_link_show and st_is_turn. DataListToken names List<DataM> so an array of them can be read.
 * Because the fields are primitives, a key absent from the JSON leaves false or 0.
 */
package com.alnefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataM {
	/**
	 * The JSON key st_channel maps to this field name.
	 */
	@Expose
	@SerializedName("st_channel")
	private String name;
	@Expose
	@SerializedName("st_link_show")
	private boolean linkShow;
	@Expose
	@SerializedName("st_link_text")
	private String linkText;
	@Expose
	@SerializedName("st_link_url")
	private String linkUrl;
	@Expose
	@SerializedName("st_link_action")
	private boolean linkAction;
	@Expose
	@SerializedName("st_is_splash")
	private boolean isSplash;
	@Expose
	@SerializedName("st_is_turn")
	private boolean isTurn;
	/**
	 * Unlike Popup.delay this is a primitive int, so a missing key yields 0 rather than null.
	 */
	@Expose
	@SerializedName("st_delay_time")
	private int delayTime;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean getLinkShow() {
		return linkShow;
	}

	public void setLinkShow(boolean linkShow) {
		this.linkShow = linkShow;
	}


	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getLinkText() {
		return linkText;
	}

	public void setLinkText(String linkText) {
		this.linkText = linkText;
	}

	/**
	 * Returns the same field as getLinkShow; both accessors exist side by side.
	 */
	public boolean isLinkShow() {
		return linkShow;
	}

	public boolean getLinkAction() {
		return linkAction;
	}

	public void setLinkAction(boolean linkAction) {
		this.linkAction = linkAction;
	}

	public int getDelayTime() {
		return delayTime;
	}

	public void setDelayTime(int delayTime) {
		this.delayTime = delayTime;
	}

	public boolean getIsTurn() {
		return isTurn;
	}

	public void setIsTurn(boolean isTurn) {
		this.isTurn = isTurn;
	}

	public boolean getIsSplash() {
		return isSplash;
	}

	public void setIsSplash(boolean isSplash) {
		this.isSplash = isSplash;
	}
}
