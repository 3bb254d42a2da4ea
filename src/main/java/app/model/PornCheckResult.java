/*
 * Result of an image check for a session: pass status, handling type, the per-image label and
 * score, and any error text.
 */
package app.model;

public class PornCheckResult {

    /**
     * Non-static inner class, so each instance belongs to an enclosing PornCheckResult.
     */
    public class ImagePornCheck {
        /**
         * label  : 类型
         * rate   : 分值
         */

        public int label;
        public double rate;
        public int suggestion;

        @Override
        public String toString() {
            // Shows only label and rate and leaves out suggestion. For example, label 2 and rate
            // 0.9 give a heading line followed by lines ending in 2 and 0.9.
            StringBuilder showContentBuilder = new StringBuilder();
            showContentBuilder.append("检测结果\n类型 :    ")
                    .append(label).append("\n")
                    .append("分值 : ")
                    .append(rate);
            return showContentBuilder.toString();
        }
    }

    /**
     * sessionNo         : 会话ID
     * imagePassStatus   : 是否继续会话
     * videoPornProcessType: 色情问题处理类别
     * imagePornCheckRes : 图片鉴黄信息
     * errorMsg          : 图片鉴黄错误信息
     */
    public String sessionNo;
    public int imagePassStatus;
    public int videoPornProcessType;
    public ImagePornCheck imagePornCheckRes;
    public String errorMsg;

}
