/*
 * Immutable pair of a node path and the text read from it.
 */
package cn.torsalio.cloudstack.dynconfig.domain;

public class Configuration {

    public final String path, value;

    public Configuration(String path, String value) {
        this.path = path;
        this.value = value;
    }
}
