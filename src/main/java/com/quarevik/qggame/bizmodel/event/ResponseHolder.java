/*
 * Empty public class with no fields, constructors or methods of its own.
 */
package com.quarevik.qggame.bizmodel.event;

public class ResponseHolder {

}
