/*
 * Plain order record: callers assign the public fields directly and the getters return them
 * unchanged. Nothing here fills defaults or validates, so an unset string stays null and an unset
 * price stays 0.
 */
package com.melsalia.mixsdk.model;

// Filled by the game, read by M3011SDK.
public class PayParams {

	public String productName;
	public String productDesc;
	public int price;
	public String serverId;
	public String serverName;
	public String roleId;
	public String roleName;
	public String orderID;

	public String getProductName() {
		return productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public int getPrice() {
		return price;
	}

	public String getServerId() {
		return serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getOrderID() {
		return orderID;
	}
}
