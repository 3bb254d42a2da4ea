package app.model;

import java.util.List;

/**
 * Wraps the topic group entries.
 */
public class TopicGroupList {

    /**
     * list : [{"about":"<String>","imgUrl":"<String>","label":"<String>","labelUrl":"<String>","slogan":"<String>","title":"<String>","topicId":<Integer>}]
     */

    public List<TopicGroupItem> list;

    /**
     * A single group entry, tied to its topic by topicId.
     */
    public static class TopicGroupItem {
        /**
         * about : <String>
         * imgUrl : <String>
         * label : <String>
         * labelUrl : <String>
         * slogan : <String>
         * title : <String>
         * topicId : <Integer>
         */

        public String about;
        public String imgUrl;
        public String label;
        public String labelUrl;
        public String slogan;
        public String title;
        public int topicId;


    }
}
