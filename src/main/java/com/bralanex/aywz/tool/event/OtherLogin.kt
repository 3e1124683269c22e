/*
 * Declares an empty class; any two instances carry identical, empty content.
 */
package com.bralanex.aywz.tool.event

class OtherLogin
