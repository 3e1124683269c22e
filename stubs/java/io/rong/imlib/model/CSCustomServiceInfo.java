// Stands in for RongCloud IMLib's CSCustomServiceInfo: the user's details shown to customer service.
package io.rong.imlib.model;

public class CSCustomServiceInfo {
    private String nickName;

    public static class Builder {
        private final CSCustomServiceInfo info = new CSCustomServiceInfo();

        public Builder nickName(String nickName) {
            info.nickName = nickName;
            return this;
        }

        public CSCustomServiceInfo build() {
            return info;
        }
    }
}
