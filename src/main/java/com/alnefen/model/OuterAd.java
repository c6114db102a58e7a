/*
 * Gson model of the outer_ad object. is_turn is a Boolean, so an absent key reads as null.
 */
package com.alnefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OuterAd {
	@Expose
	@SerializedName("is_turn")
	private Boolean isTurn;

	public Boolean getIsTurn() {
		return isTurn;
	}

	@Override
	public String toString() {
		return "OuterAd{" +
				"isTurn=" + isTurn +
				'}';
	}
}
