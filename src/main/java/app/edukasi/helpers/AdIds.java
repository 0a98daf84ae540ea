package app.edukasi.helpers;

public class AdIds {

    // Google's published sample ad units: the app's own unit ids are not known
    public static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
}
