/*
 * Lets implementers expose a string key that identifies their HTTP task.
 */
package cn.brivolio.rxokhttp;

public interface HttpCycleContext {
    String getHttpTaskKey();
}
