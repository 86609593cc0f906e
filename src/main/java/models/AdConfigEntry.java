package models;

/**
 * One row of the interstitial ad settings: where the ad comes from, how often it shows, and the
 * on/off switches (1 = on).
 */
public class AdConfigEntry {
    private String adOriginName;
    private int adFrequency, showAd, globalSwitch;

    public void setAdOriginName(String adOriginName) { this.adOriginName = adOriginName; }
    public void setAdFrequency(int adFrequency) { this.adFrequency = adFrequency; }
    public void setShowAd(int showAd) { this.showAd = showAd; }
    public void setGlobalSwitch(int globalSwitch) { this.globalSwitch = globalSwitch; }

    public String getAdOriginName() { return adOriginName; }
    public int getAdFrequency() { return adFrequency; }
    public int getShowAd() { return showAd; }
    public int getGlobalSwitch() { return globalSwitch; }
}
