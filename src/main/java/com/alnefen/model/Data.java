/*
 * Gson model for the data object of the settings reply, holding the popup and outer_ad sections;
 * each may be null when absent, and StService checks both.
 */
package com.alnefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
	@Expose
	@SerializedName("popup")
	private Popup popup;
	@Expose
	@SerializedName("outer_ad")
	private OuterAd outerAd;

	public Popup getPopup() {
		return popup;
	}

	public void setPopup(Popup popup) {
		this.popup = popup;
	}

	public OuterAd getOuterAd() {
		return outerAd;
	}

	public void setOuterAd(OuterAd outerAd) {
		this.outerAd = outerAd;
	}

	@Override
	public String toString() {
		return "Data{" +
				"popup=" + popup +
				", outerAd=" + outerAd +
				'}';
	}
}
