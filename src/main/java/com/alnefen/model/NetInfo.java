/*
 * Gson model of the net_info reply: an error_code integer and a nested data object, named by
 * @SerializedName; a reply without error_code reads as 0.
 */
package com.alnefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NetInfo {
	@Expose
	@SerializedName("error_code")
	private int errorCode;
	@Expose
	@SerializedName("data")
	private Data data;

	public int getErrorCode() {
		return errorCode;
	}

	public Data getData() {
		return data;
	}

	@Override
	public String toString() {
		return "NetInfo{" +
				"errorCode=" + errorCode +
				", data=" + data +
				'}';
	}
}
