/*
 * Holds one boolean, invDelUser, which is false when unset.
 */
package app.model;

public class UserDeleteFlag {

    /**
     * invDelUser : <boolean>
     */

    public boolean invDelUser;

}
