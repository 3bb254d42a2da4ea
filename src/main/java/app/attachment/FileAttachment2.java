/*
 * Stores a catalog and a chartlet name under type code 3, written to and read from the data object
 * under those two keys.
 */
package app.attachment;

import com.alibaba.fastjson.JSONObject;

public class FileAttachment2 extends BaseAttachment {

    public String catalog;

    public String chartlet;

    public FileAttachment2() {
        super(3);
    }

    /**
     * A null or empty mediaId passes through unchanged as the chartlet.
     */
    public FileAttachment2(String catalog, String mediaId) {
        super(3);
        this.catalog = catalog;

        // drop the file extension from the chartlet name
        if (mediaId != null && mediaId.length() > 0) {
            // Only the last dot counts, e.g. "smile.png" becomes "smile" and "a.b.gif" becomes
            // "a.b"; a name with no dot is kept whole.
            int index = mediaId.lastIndexOf('.');
            if (index > -1 && index < mediaId.length()) {
                mediaId = mediaId.substring(0, index);
            }
        }

        this.chartlet = mediaId;
    }

    @Override
    public JSONObject buildData() {
        JSONObject data = new JSONObject();
        data.put("catalog", catalog);
        data.put("chartlet", chartlet);
        return data;
    }

    @Override
    public void applyData(JSONObject data) {
        catalog = data.getString("catalog");
        chartlet = data.getString("chartlet");
    }
}
