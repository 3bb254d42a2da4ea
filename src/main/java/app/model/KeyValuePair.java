package app.model;

/**
 * Plain key and value strings.
 */
public class KeyValuePair {

    /**
     * key : <String>
     * value : <String>
     */

    public String key;
    public String value;



}
