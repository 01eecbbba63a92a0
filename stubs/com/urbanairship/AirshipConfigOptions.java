// Stand-in for the Urban Airship SDK (not served by any registry here): only the members this project calls.
package com.urbanairship;

/** The takeoff config, built with newBuilder(). */
public class AirshipConfigOptions {

    /**
     * These fields are package-private in this stub, so app code cannot read them back, whereas
     * the Airship SDK exposes the built config's values publicly.
     */
    final String developmentAppKey;
    final String developmentAppSecret;
    final String productionAppKey;
    final String productionAppSecret;
    final boolean inProduction;
    final int notificationIcon;
    final String notificationChannel;
    final String site;
    final String[] urlAllowList;
    final String[] urlAllowListScopeOpenUrl;
    final String[] urlAllowListScopeJavaScriptInterface;
    final boolean promptForPermissionOnUserNotificationsEnabled;

    private AirshipConfigOptions(Builder builder) {
        developmentAppKey = builder.developmentAppKey;
        developmentAppSecret = builder.developmentAppSecret;
        productionAppKey = builder.productionAppKey;
        productionAppSecret = builder.productionAppSecret;
        inProduction = builder.inProduction;
        notificationIcon = builder.notificationIcon;
        notificationChannel = builder.notificationChannel;
        site = builder.site;
        urlAllowList = builder.urlAllowList.clone();
        urlAllowListScopeOpenUrl = builder.urlAllowListScopeOpenUrl.clone();
        urlAllowListScopeJavaScriptInterface = builder.urlAllowListScopeJavaScriptInterface.clone();
        promptForPermissionOnUserNotificationsEnabled = builder.promptForPermissionOnUserNotificationsEnabled;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The key of the pair selected by inProduction. */
    String appKey() {
        return inProduction ? productionAppKey : developmentAppKey;
    }

    String appSecret() {
        return inProduction ? productionAppSecret : developmentAppSecret;
    }

    public static class Builder {
        private String developmentAppKey;
        private String developmentAppSecret;
        private String productionAppKey;
        private String productionAppSecret;
        private boolean inProduction;
        private int notificationIcon;
        private String notificationChannel;
        private String site = "US";
        private String[] urlAllowList = new String[0];
        private String[] urlAllowListScopeOpenUrl = new String[0];
        private String[] urlAllowListScopeJavaScriptInterface = new String[0];
        private boolean promptForPermissionOnUserNotificationsEnabled = true;

        public Builder setDevelopmentAppKey(String developmentAppKey) {
            this.developmentAppKey = developmentAppKey;
            return this;
        }

        public Builder setDevelopmentAppSecret(String developmentAppSecret) {
            this.developmentAppSecret = developmentAppSecret;
            return this;
        }

        public Builder setProductionAppKey(String productionAppKey) {
            this.productionAppKey = productionAppKey;
            return this;
        }

        public Builder setProductionAppSecret(String productionAppSecret) {
            this.productionAppSecret = productionAppSecret;
            return this;
        }

        public Builder setNotificationIcon(int notificationIcon) {
            this.notificationIcon = notificationIcon;
            return this;
        }

        public Builder setNotificationChannel(String notificationChannel) {
            this.notificationChannel = notificationChannel;
            return this;
        }

        public Builder setSite(String site) {
            this.site = site;
            return this;
        }

        public Builder setInProduction(boolean inProduction) {
            this.inProduction = inProduction;
            return this;
        }

        public Builder setUrlAllowList(String[] urlAllowList) {
            this.urlAllowList = urlAllowList == null ? new String[0] : urlAllowList.clone();
            return this;
        }

        public Builder setUrlAllowListScopeOpenUrl(String[] urlAllowListScopeOpenUrl) {
            this.urlAllowListScopeOpenUrl = urlAllowListScopeOpenUrl == null ? new String[0] : urlAllowListScopeOpenUrl.clone();
            return this;
        }

        public Builder setUrlAllowListScopeJavaScriptInterface(String[] urlAllowListScopeJavaScriptInterface) {
            this.urlAllowListScopeJavaScriptInterface = urlAllowListScopeJavaScriptInterface == null
                    ? new String[0] : urlAllowListScopeJavaScriptInterface.clone();
            return this;
        }

        public Builder setIsPromptForPermissionOnUserNotificationsEnabled(boolean enabled) {
            this.promptForPermissionOnUserNotificationsEnabled = enabled;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
