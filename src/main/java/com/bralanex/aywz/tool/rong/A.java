/*
 * Empty class with no fields or methods.
 */
package com.bralanex.aywz.tool.rong;

public class A {
}
