package com.xiantu.sdk.open.data;

// Stand-in for the channel SDK's role data.
public class RoleBody {

	public String serverId;
	public String serverName;
	public String roleId;
	public String roleName;
	public String roleLevel;
	public String roleVipLevel;
	public String roleGold;
	public String roleDiamond;
	public String roleProfession;
	public String reincarnationLevel;
	public String combat;
	public String extend;

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setRoleVipLevel(String roleVipLevel) {
		this.roleVipLevel = roleVipLevel;
	}

	public void setRoleGold(String roleGold) {
		this.roleGold = roleGold;
	}

	public void setRoleDiamond(String roleDiamond) {
		this.roleDiamond = roleDiamond;
	}

	public void setRoleProfession(String roleProfession) {
		this.roleProfession = roleProfession;
	}

	public void setReincarnationLevel(String reincarnationLevel) {
		this.reincarnationLevel = reincarnationLevel;
	}

	public void setCombat(String combat) {
		this.combat = combat;
	}

	public void setExtend(String extend) {
		this.extend = extend;
	}
}
