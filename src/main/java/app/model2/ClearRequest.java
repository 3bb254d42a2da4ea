/*
 * Wraps a single integer clearType passed to its constructor.
 */
package app.model2;

public class ClearRequest {
    public int clearType;
    public ClearRequest(int clearType){
        this.clearType = clearType;
    }
}
