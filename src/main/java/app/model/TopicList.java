/*
 * Topic listing with two lists of TopicItem, the full topic list and the recommended topics, which
 * share one item shape. Each item carries an image, title, about text, counts kept as strings,
 * dynamic URLs, two label URLs, an integer id and a recommended flag.
 */
package app.model;

import java.util.List;

public class TopicList {

    /**
     * topicList : [{"imgUrl":"<String>","title":"<String>","about":"<String>","dynamicUrls":["<String>"],"contentNum":"<String>","joinNum":"<String>","pageViewNum":"<String>","labelUrl":"<String>","labelUrl1":"<String>","id":<Integer>,"recommendStatus":<boolean>}]
     * recommendTopicList : [{"imgUrl":"<String>","title":"<String>","about":"<String>","dynamicUrls":["<String>"],"contentNum":"<String>","joinNum":"<String>","pageViewNum":"<String>","labelUrl":"<String>","labelUrl1":"<String>","id":<Integer>,"recommendStatus":<boolean>}]
     */

    public List<TopicItem> topicList;
    public List<TopicItem> recommendTopicList;


    public static class TopicItem {
        /**
         * imgUrl : <String>
         * title : <String>
         * about : <String>
         * dynamicUrls : ["<String>"]
         * contentNum : <String>
         * joinNum : <String>
         * pageViewNum : <String>
         * id : <Integer>
         * labelUrl : <String>
         * labelUrl1 : <String>
         * recommendStatus : <boolean>
         */

        public String imgUrl;
        public String title;
        public String about;
        /**
         * Content, page view and join counts arrive as strings, so any arithmetic needs parsing
         * first and must handle null.
         */
        public String contentNum;
        public String pageViewNum;
        public List<String> dynamicUrls;
        public String labelUrl;
        public String labelUrl1;
        public String joinNum;
        /**
         * Stays 0 when the payload omits id, which cannot be told apart from a real id of 0.
         */
        public int id;
        public boolean recommendStatus;

    }
}
