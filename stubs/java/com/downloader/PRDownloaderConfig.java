// Stand-in for PRDownloader's PRDownloaderConfig (not served by any registry): the settings handed to
// PRDownloader.initialize. The stand-in keeps download state in memory only, so it has nothing to hold.
package com.downloader;

public class PRDownloaderConfig {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        /** Accepted for the app's call; state is not stored in a database by the stand-in. */
        public Builder setDatabaseEnabled(boolean databaseEnabled) {
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig();
        }
    }
}
