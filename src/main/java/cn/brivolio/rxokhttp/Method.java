/*
 * Lists the six HTTP verbs used by this package for requests.
 */
package cn.brivolio.rxokhttp;

enum Method {

    GET,
    POST,
    PUT,
    DELETE,
    HEAD,
    PATCH

}
