package app.net;

public class SdkInfo {
    // The server's address is a setting: the system property app.net.urlPrefix.
    public static String getUrlPrefix() {
        return System.getProperty("app.net.urlPrefix", "");
    }
}
