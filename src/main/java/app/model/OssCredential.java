/*
 * Holds the endpoint, URL prefix, region, bucket and directory plus the key id, key secret and
 * security token strings.
 */
package app.model;

public class OssCredential {

    public String endpoint;
    public String httpUrlPre;
    public String region;
    public String bucket;
    public String directory;
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
}
