/*
 * Stand-in for the game SDK's charge: the role, the product and the game's signature over them.
 */
package cn.evtelix.gamesdk.base.entity;

public class GameChargeInfo {

    private String roleId;
    private String roleName;
    private String roleLevel;
    private String roleVipLevel;
    private String serverId;
    private String serverName;
    private String cpOrderId;
    private String productId;
    private String productName;
    private String productDesc;
    private int amount;
    private int rate;
    private String cpCallbackInfo;
    private String cpNotifyUrl;
    private String userId;
    private String cpSign;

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

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setCpCallbackInfo(String cpCallbackInfo) {
        this.cpCallbackInfo = cpCallbackInfo;
    }

    public void setCpNotifyUrl(String cpNotifyUrl) {
        this.cpNotifyUrl = cpNotifyUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCpSign(String cpSign) {
        this.cpSign = cpSign;
    }
}
