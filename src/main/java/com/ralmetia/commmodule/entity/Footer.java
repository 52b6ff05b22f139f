/*
 * Empty type with no fields or behaviour.
 */
package com.ralmetia.commmodule.entity;

public class Footer {
}
