/*
 * Task summary model with completed, total and uncompleted counts plus a list of TaskItem entries.
 * Each entry has a cover image, description, count, completed value and a type code matching one
 * of the TYPE_ constants.
 */
package app.model;

import java.util.List;

public class CustomerTaskList {

    /**
     * Values for TaskItem.customerTaskType run from 1 through 10, so an unset type of 0 matches
     * none of them.
     */
    public static final int TYPE_MOMENT_LIKE = 1;
    public static final int TYPE_MOMENT_COMMENT = 2;
    public static final int TYPE_MOMENT_RELEASE = 3;
    public static final int TYPE_MOMENT_SHARE = 4;
    public static final int TYPE_SHARE_FRIEND = 5;
    public static final int TYPE_LOOK_NEW = 6;
    public static final int TYPE_BEAUTY_SETTING = 7;
    public static final int TYPE_BIND_PHONE = 8;
    public static final int TYPE_UPDATE_HEADER = 9;
    public static final int TYPE_RECORD_VOICE = 10;
    /**
     * customerTaskVOList : [{"coverImage":"<String>","customerTaskType":<Integer>,"description":"<String>","taskCount":<Integer>}]
     * totalCompletedTaskCount : <Integer>
     * totalTaskCount : <Integer>
     * totalUnCompletedTaskCount : <Integer>
     */

    public int totalCompletedTaskCount;
    public int totalTaskCount;
    public int totalUnCompletedTaskCount;
    public List<TaskItem> customerTaskVOList;

    public static class TaskItem {
        /**
         * coverImage : <String>
         * customerTaskType : <Integer>
         * description : <String>
         * taskCount : <Integer>
         */

        public String coverImage;
        public int customerTaskType;
        public String description;
        public int taskCount;
        /**
         * Absent from the JSON shape above, so it stays 0 when the payload omits it.
         */
        public int completed;
    }
}
