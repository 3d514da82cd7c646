// Stand-in for PRDownloader's Error (not served by any registry): handed to OnDownloadListener.onError
// when the server answers with an error status or the connection or file fails. The app reads no
// details from it.
package com.downloader;

public class Error {
}
