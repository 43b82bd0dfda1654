/*
 * Plain role-data record whose getters return the public fields as assigned, so unset ones stay 0
 * or null. M3011Test expects M3011User.submitExtraData to pass on only records with dataType 3,
 * with the int serverID sent as text, so 12 becomes "12".
 */
package com.melsalia.mixsdk.model;

// Filled by the game, read by M3011SDK.
public class UserExtraData {

	public int dataType;
	public int serverID;
	public String serverName;
	public String roleID;
	public String roleName;
	public String roleLevel;
	public int vipLevel;
	public int moneyNum;
	public String profession;
	public int power;

	public int getDataType() {
		return dataType;
	}

	public int getServerID() {
		return serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public String getRoleID() {
		return roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public int getMoneyNum() {
		return moneyNum;
	}

	public String getProfession() {
		return profession;
	}

	public int getPower() {
		return power;
	}
}
