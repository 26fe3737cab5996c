/*
 * Stand-in for FastBle (com.clj.fastble:FastBleLib:2.3.x/2.4.0), which no registry reachable here serves (it was
 * published on jcenter/JitPack only). Holds only the members the app calls.
 * Which devices a scan reports, and for how long it runs.
 */
package com.clj.fastble.scan;

public class BleScanRuleConfig {

    private final String[] deviceNames;
    private final boolean fuzzy;
    private final long scanTimeOut;

    private BleScanRuleConfig(Builder builder) {
        deviceNames = builder.deviceNames;
        fuzzy = builder.fuzzy;
        scanTimeOut = builder.scanTimeOut;
    }

    /** True when no names were given, or the name equals (fuzzy: contains) one of them. */
    public boolean matches(String name) {
        if (deviceNames == null || deviceNames.length == 0) {
            return true;
        }
        if (name == null) {
            return false;
        }
        for (String wanted : deviceNames) {
            if (fuzzy ? name.contains(wanted) : name.equals(wanted)) {
                return true;
            }
        }
        return false;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private String[] deviceNames;
        private boolean fuzzy;
        private long scanTimeOut = 10000;

        public Builder setDeviceName(boolean fuzzy, String... names) {
            this.fuzzy = fuzzy;
            this.deviceNames = names;
            return this;
        }

        public Builder setScanTimeOut(long millis) {
            this.scanTimeOut = millis;
            return this;
        }

        public BleScanRuleConfig build() {
            return new BleScanRuleConfig(this);
        }
    }
}
