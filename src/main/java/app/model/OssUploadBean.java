/*
 * Describes one file to upload: its local path, a type constant, the name prefix derived from that
 * type and the remote file name. The three-argument constructor builds the name itself, while the
 * four-argument one stores a given name. ossAbsPath, checkInfo and fileMd5 are never set here. The
 * no-argument constructor leaves every field unset, so bucketSubName and ossFileName stay null
 * there.
 */
package app.model;

import android.text.TextUtils;

import app.util.AppGlobals;

import java.util.Date;
import java.util.Random;

public class OssUploadBean {
    public static final int TYPE_USER_AUTH = 0;
    public static final int TYPE_USER_HEADER = 1;
    public static final int TYPE_USER_DYNAMIC = 2;
    public static final int TYPE_USER_DYNAMIC_VOICE = 10;
    public static final int TYPE_USER_DYNAMIC_DIS = 13;
    public static final int TYPE_USER_IDCARD_POS = 11;
    public static final int TYPE_USER_IDCARD_NES = 12;

    public static final int TYPE_USER_ALBUM = 3;
    public static final int TYPE_IM_PHOTO = 4;

    public static final int TYPE_USER_LOG = 5;
    public static final int TYPE_USER_LIVE_CHECK = 6;//直播识别
    public static final int TYPE_USER_REPORT = 7;//用户上报
    public static final int TYPE_UNKNOW = 8;
    public static final int TYPE_USER_OTHER_HEADER = 9;//他人头像上传
    public static final int TYPE_USER_AUDIO = 15;//开场录音
    public static final int TYPE_USER_HEAD_VIDEO = 14;
    public static final int TYPE_USER_MOMENT_VIDEO = 16;

    public static final int TYPE_USER_HEADER_CN = 17;
    public static final int TYPE_GROUP_PIC = 18;

    /**
     * Private and only set by constructors; the no-argument constructor leaves it 0, which is the
     * value of TYPE_USER_AUTH.
     */
    private int uploadType;

    public OssUploadBean(){

    }

    public OssUploadBean(String uploadFilePath, int uploadType, boolean needCheck) {
        this.uploadType = uploadType;
        this.needCheck = needCheck;
        this.uploadFilePath = uploadFilePath;
        // Must run after uploadType and uploadFilePath are assigned, since getOssFileName reads
        // both; a null path makes it throw NullPointerException.
        this.bucketSubName = getBucketSubName(uploadType);
        this.ossFileName = getOssFileName();
    }

    public boolean needCheck;

    public String bucketSubName;
    public String uploadFilePath;
    public String ossFileName;
    public String ossAbsPath;//oss绝对路径
    public PornCheckResult checkInfo;
    public String fileMd5;

    /**
     * Keeps the caller's file name as given.
     */
    public OssUploadBean(String ossFileName, String uploadFilePath, int uploadType, boolean needCheck) {
        // Uses the parameter, not the field, so the order of these assignments does not matter.
        this.bucketSubName = getBucketSubName(uploadType);
        this.ossFileName = ossFileName;
        this.uploadFilePath = uploadFilePath;
        this.uploadType = uploadType;
        this.needCheck = needCheck;
    }

    /**
     * Builds prefix_id_millis_digits plus the extension; for path /a/b.jpg, type 1 and accessId 42
     * the result looks like user_header_42_<millis>_<six digits>.jpg. Each call gives a new name,
     * because the timestamp and the random digits change.
     */
    public String getOssFileName() {
        int point = uploadFilePath.lastIndexOf(".");
        String suffix = "";
        // point > 0 skips both a missing dot (-1) and a leading dot at index 0; lastIndexOf also
        // matches dots in directory names, so /a.b/file gives .b/file.
        if (point > 0) {
            suffix = uploadFilePath.substring(point,uploadFilePath.length());
        }
        // Drops suffixes longer than five characters including the dot: .jpeg (5) stays, .b/file
        // (7) becomes empty.
        if (suffix.length() > 5){
            suffix = "";
        }
        // The live-check type always uses accessId and pendingToken, even when accessId is empty.
        if (uploadType == TYPE_USER_LIVE_CHECK){
            return getBucketSubName(uploadType) + "_" + AppGlobals.accessId +"_"+AppGlobals.pendingToken + "_" + new Date().getTime() + "_" + randomString() + suffix;

        }
        // For every other type, deviceId takes the place of accessId when accessId is null or
        // empty.
        if (TextUtils.isEmpty(AppGlobals.accessId)){
            return getBucketSubName(uploadType) + "_" +  AppGlobals.deviceId + "_" + new Date().getTime() + "_" + randomString() + suffix;
        }else {
            return getBucketSubName(uploadType) + "_" + AppGlobals.accessId + "_" + new Date().getTime() + "_" + randomString() + suffix;
        }
    }

    /**
     * Maps a type constant to its name prefix; both ID card types share user_idcard, and any value
     * without a case, such as TYPE_UNKNOW (8), gets unknow.
     */
    public static String getBucketSubName(int uploadType) {
        switch (uploadType) {
            case TYPE_USER_AUTH:
                return "user_auth";
            case TYPE_USER_IDCARD_NES:
            case TYPE_USER_IDCARD_POS:
                return "user_idcard";
            case TYPE_USER_HEADER:
                return "user_header";
            case TYPE_USER_DYNAMIC:
                return "user_dynamic";
            case TYPE_USER_DYNAMIC_VOICE:
                return "dynamic_voice";
            case TYPE_USER_DYNAMIC_DIS:
                return "user_dynamic_discuss";
            case TYPE_USER_ALBUM:
                return "user_album";
            case TYPE_IM_PHOTO:
                return "user_im_photo";
            case TYPE_USER_LOG:
                return "user_log";
            case TYPE_USER_LIVE_CHECK:
                return "user_live_check";
            case TYPE_USER_OTHER_HEADER:
                return "user_other_header";
            case TYPE_USER_HEAD_VIDEO:
                return "user_video";
            case TYPE_USER_REPORT:
                return "user_report";
            case TYPE_USER_AUDIO:
                return "user_audio";
            case TYPE_USER_MOMENT_VIDEO:
                return "user_moment_video";//视频流
            case TYPE_USER_HEADER_CN:
                return "user_header_cn";
            case TYPE_GROUP_PIC:
                return "user_team_pic";
            default:
                return "unknow";
        }
    }

    public int getUploadType() {
        return uploadType;
    }

    // 6位随机数字串
    public String randomString() {
        int len = 6;
        char[] sCode = new char[len];
        // A new Random is made on every call.
        Random mRand = new Random();
        for (int i = 0; i < len; i++) {
            // Each character is '0' plus nextInt(10), so it lies in 0 to 9; draws 4,0,7,1,9,2 give
            // 407192.
            sCode[i] = (char) ('0' + mRand.nextInt(10));
        }
        return new String(sCode);
    }

    /**
     * Leaves out uploadType, needCheck, checkInfo and fileMd5.
     */
    @Override
    public String toString() {
        return "OssUploadBean{" +
                "bucketSubName='" + bucketSubName + '\'' +
                ", uploadFilePath='" + uploadFilePath + '\'' +
                ", ossFileName='" + ossFileName + '\'' +
                ", ossAbsPath='" + ossAbsPath + '\'' +
                '}';
    }
}
