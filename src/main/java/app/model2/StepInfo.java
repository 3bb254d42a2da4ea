/*
 * Wraps a single integer stepIndex passed to its constructor.
 */
package app.model2;

public class StepInfo {
    public int stepIndex;

    public StepInfo(int stepIndex) {
        this.stepIndex = stepIndex;
    }
}
