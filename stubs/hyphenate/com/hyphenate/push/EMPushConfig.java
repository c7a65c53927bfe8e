// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.push.EMPushConfig, which vendor
// push channels are enabled.
package com.hyphenate.push;

import android.content.Context;

import java.util.EnumSet;
import java.util.Set;

public class EMPushConfig {
    private final Set<EMPushType> enabledPushTypes;

    private EMPushConfig(Set<EMPushType> enabledPushTypes) {
        this.enabledPushTypes = enabledPushTypes;
    }

    public Set<EMPushType> getEnabledPushTypes() {
        return enabledPushTypes;
    }

    public static class Builder {
        private final Set<EMPushType> types = EnumSet.noneOf(EMPushType.class);

        public Builder(Context context) {
        }

        public Builder enableVivoPush(boolean enable) {
            if (enable) types.add(EMPushType.VIVOPUSH);
            return this;
        }

        public Builder enableHonorPush() {
            types.add(EMPushType.HONORPUSH);
            return this;
        }

        /**
         * The app key and secret are ignored here, unlike the SDK, which uses them to register
         * with OPPO push.
         */
        public Builder enableOppoPush(String appKey, String appSecret) {
            types.add(EMPushType.OPPOPUSH);
            return this;
        }

        public EMPushConfig build() {
            Set<EMPushType> copy = EnumSet.noneOf(EMPushType.class);
            copy.addAll(types);
            return new EMPushConfig(copy);
        }
    }
}
