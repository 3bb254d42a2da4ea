package app.model;

/**
 * Data holder for a single HTTP API prefix string.
 */
public class ApiConfig {

    /**
     * httpApiPrefix : <String>
     */

    public String httpApiPrefix;
}
