package app.model;

/**
 * Wraps a single customerTaskType integer set by the constructor.
 */
public class TaskTypeItem {

    public TaskTypeItem(int customerTaskType) {
        this.customerTaskType = customerTaskType;
    }

    public int customerTaskType;
}
