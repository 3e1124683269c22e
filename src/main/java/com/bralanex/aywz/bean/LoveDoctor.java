/*
 * Declares a class with no fields or methods.
 */
package com.bralanex.aywz.bean;

public class LoveDoctor {}
