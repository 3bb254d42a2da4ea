package app.model;

/**
 * Tells whether a plate can be stuck and gives its type.
 */
public class StickPlate {

    /**
     * ableToStick : <boolean>
     * plateType : <Integer>
     */

    public boolean ableToStick;
    public int plateType;

}
