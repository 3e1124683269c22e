/*
 * Declares a class with no members, so its type alone carries meaning.
 */
package com.bralanex.aywz.tool.event

class ReceiveMessage
