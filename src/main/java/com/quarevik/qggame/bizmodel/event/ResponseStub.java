/*
 * Empty public class declaring no fields, constructors or methods.
 */
package com.quarevik.qggame.bizmodel.event;

public class ResponseStub {

}
