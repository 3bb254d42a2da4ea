/*
 * Carries an update check result: whether a newer build exists and whether it is forced, plus its
 * version, log, image and package URL.
 */
package app.model;

public class AppVersionInfo {

    /**
     * 是否有新版本，true有，false没有
     */
    public boolean updateFlag;

    /**
     * 是否需要强制更新，true是，false否
     */
    public boolean isForceUpdate;

    /**
     * 版本编号
     */
    public String appver;

    /**
     * 版本编码
     */
    public int versionCode;

    /**
     * 变更日志
     */
    public String updateLog;

    /**
     * 背景图片
     */
    public String imgUrl;

    /**
     * 安装包下载地址
     */
    public String apkUrl;
}
