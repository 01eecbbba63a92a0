// Stand-in for the Didomi consent SDK (not served by any registry here): only the members this project calls.
package io.didomi.sdk.models;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The user's consent per vendor, keyed by vendor id. */
public class CurrentUserStatus {

    private final Map<String, VendorStatus> vendors;

    public CurrentUserStatus(Map<String, VendorStatus> vendors) {
        this.vendors = Collections.unmodifiableMap(new LinkedHashMap<>(vendors));
    }

    public Map<String, VendorStatus> getVendors() {
        return vendors;
    }

    @Override
    public String toString() {
        return "CurrentUserStatus{vendors=" + vendors.values() + "}";
    }

    public static class VendorStatus {

        private final String id;
        private final Boolean enabled;

        public VendorStatus(String id, Boolean enabled) {
            this.id = id;
            this.enabled = enabled;
        }

        /** Whether the user agreed to this vendor. */
        public Boolean getEnabled() {
            return enabled;
        }

        @Override
        public String toString() {
            return id + "=" + enabled;
        }
    }
}
