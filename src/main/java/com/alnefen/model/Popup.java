/*
 * Gson model for the popup section of the settings reply; StService copies each field into the
 * st_link_* and st_delay_time preferences.
 */
package com.alnefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Popup {
	/**
	 * Boxed types let an absent JSON key stay null, which keeps a missing value distinct from
	 * false or 0.
	 */
	@Expose
	@SerializedName("available")
	private Boolean available;
	@Expose
	@SerializedName("delay")
	private Integer delay;
	@Expose
	@SerializedName("is_redirect")
	private Boolean isRedirect;
	@Expose
	@SerializedName("redirect_url")
	private String redirectUrl;
	@Expose
	@SerializedName("content")
	private String content;

	public Boolean getAvailable() {
		return available;
	}

	public void setAvailable(Boolean available) {
		this.available = available;
	}

	public Integer getDelay() {
		return delay;
	}

	public void setDelay(Integer delay) {
		this.delay = delay;
	}

	public Boolean getIsRedirect() {
		return isRedirect;
	}

	public void setIsRedirect(Boolean isRedirect) {
		this.isRedirect = isRedirect;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public String toString() {
		return "Popup{" +
				"available=" + available +
				", delay=" + delay +
				", isRedirect=" + isRedirect +
				", redirectUrl='" + redirectUrl + '\'' +
				", content='" + content + '\'' +
				'}';
	}
}
