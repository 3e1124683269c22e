// Stands in for RongCloud IMKit's RongUserInfoManager: the user-info cache, filled by RongIM and by the app's provider.
package io.rong.imkit.userInfoCache;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongUserInfoManager {
    private static final RongUserInfoManager instance = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new HashMap<>();
    private RongIM.UserInfoProvider provider;
    private boolean cacheProvided;

    public static RongUserInfoManager getInstance() {
        return instance;
    }

    public void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.provider = provider;
        cacheProvided = isCacheUserInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) cache.put(userInfo.getUserId(), userInfo);
    }

    /** The cached user, else the provider's answer (cached if asked); null when neither knows the id. */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        UserInfo info = cache.get(userId);
        if (info == null && provider != null) {
            info = provider.getUserInfo(userId);
            if (cacheProvided) setUserInfo(info);
        }
        return info;
    }
}
