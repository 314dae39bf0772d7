/*
 * Holds package-wide settings: a fixed 30,000 request timeout and a mutable debug flag.
 */
package cn.brivolio.rxokhttp;

class Configuration {
    public static final int REQ_TIMEOUT = 30 * 1000;
    static boolean DEBUG = false;
}
