/*
 * Holds the URL of a rules page.
 */
package app.model;

public class RuleInfo {

    public String ruleUrl;

}
