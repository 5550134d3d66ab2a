/*
 * Declares a single callback that supplies an application name string to implementers' callers.
 */
package torvetor.ytengine.listeners;

public interface YTListener {

    String getApplicationName();

}
