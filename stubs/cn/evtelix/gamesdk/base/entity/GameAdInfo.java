/*
 * Stand-in for the game SDK's description of an ad the game asks for.
 */
package cn.evtelix.gamesdk.base.entity;

public class GameAdInfo {

    private String serverId;
    private String roleId;
    private String roleLevel;
    private String roleName;
    private String extension;
    private String callBackUrl;
    private String positionId;
    private String sign;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public static class GameAdInfoBuilder {

        private final GameAdInfo info = new GameAdInfo();

        public GameAdInfoBuilder serverId(String serverId) {
            info.serverId = serverId;
            return this;
        }

        public GameAdInfoBuilder roleId(String roleId) {
            info.roleId = roleId;
            return this;
        }

        public GameAdInfoBuilder roleLevel(String roleLevel) {
            info.roleLevel = roleLevel;
            return this;
        }

        public GameAdInfoBuilder roleName(String roleName) {
            info.roleName = roleName;
            return this;
        }

        public GameAdInfoBuilder extension(String extension) {
            info.extension = extension;
            return this;
        }

        public GameAdInfoBuilder callBackUrl(String callBackUrl) {
            info.callBackUrl = callBackUrl;
            return this;
        }

        public GameAdInfoBuilder positionId(String positionId) {
            info.positionId = positionId;
            return this;
        }

        public GameAdInfoBuilder sign(String sign) {
            info.sign = sign;
            return this;
        }

        public GameAdInfo build() {
            return info;
        }
    }
}
