package com.xiantu.sdk.open.data;

// Stand-in for the channel SDK's order: the billing stand-in answers without reading it.
public class OrderBody {

	public void setProductName(String productName) {

	}

	public void setProductDesc(String productDesc) {

	}

	public void setProductPrice(int productPrice) {

	}

	public void setGameServerId(String gameServerId) {

	}

	public void setGameServerName(String gameServerName) {

	}

	public void setRoleId(String roleId) {

	}

	public void setRoleName(String roleName) {

	}

	public void setCpNumber(String cpNumber) {

	}
}
