/*
 * Describes one listed app by its name, package name and icon string, and each of these starts as
 * an empty string. It also keeps two static lists of such entries that every caller shares. The
 * lists are public, and the static getters and setters reach them too.
 */
package world.studio.classes.court.online.lab;

import java.util.ArrayList;

public class AppInfo {

    public static ArrayList<AppInfo> getNewUpdatedApps() {
        return newUpdatedApps;
    }

    /**
     * Replaces the shared list reference itself, so a caller still holding the old list keeps it
     * unchanged.
     */
    public static void setNewUpdatedApps(ArrayList<AppInfo> newUpdatedApps) {
        AppInfo.newUpdatedApps = newUpdatedApps;
    }

    public static ArrayList<AppInfo> getTrendingApps() {
        return trendingApps;
    }

    public static void setTrendingApps(ArrayList<AppInfo> trendingApps) {
        AppInfo.trendingApps = trendingApps;
    }

    public static ArrayList<AppInfo> newUpdatedApps = new ArrayList<AppInfo>();
    public static ArrayList<AppInfo> trendingApps = new ArrayList<AppInfo>();

    String appName =""
            , pkgName="", appIcon ="";

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPkgName() {
        return pkgName;
    }
}
