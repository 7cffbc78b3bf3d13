// Stand-in for the channel's game SDK: what pay receives.
package cn.uc.gamesdk.info;

public class PaymentInfo {
	private boolean allowContinuousPay;
	private String customInfo;
	private int serverId;
	private String roleId;
	private String roleName;
	private float amount;

	public void setAllowContinuousPay(boolean allowContinuousPay) {
		this.allowContinuousPay = allowContinuousPay;
	}

	public void setCustomInfo(String customInfo) {
		this.customInfo = customInfo;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	@Override
	public String toString() {
		return "customInfo=" + customInfo + " serverId=" + serverId + " roleId=" + roleId
				+ " roleName=" + roleName + " amount=" + amount + " allowContinuousPay=" + allowContinuousPay;
	}
}
