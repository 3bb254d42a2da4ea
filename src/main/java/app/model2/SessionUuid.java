/*
 * Pairs a sessionId string with a uuid string, both set by the constructor.
 */
package app.model2;

public class SessionUuid {
    public String sessionId;
    public String uuid;
    public SessionUuid(String sessionId, String uuid) {
        this.sessionId = sessionId;
        this.uuid = uuid;
    }
}
